/*
 * Casts its argument by kind. Kind 0 requires a PreviewView and yields Unit. Any other kind
 * requires a String and returns it unchanged. A wrong type throws ClassCastException.
 */
package com.brivono.finder.torres.friend

import androidx.camera.view.PreviewView

class PreviewCallbackOrIdentity(private val kind: Int) : (Any) -> Any {
    override fun invoke(context: Any): Any {
        return when (kind) {
            0 -> {
                val view = context as PreviewView
            }
            else -> {
                val s = context as String
                s
            }
        }
    }
}
