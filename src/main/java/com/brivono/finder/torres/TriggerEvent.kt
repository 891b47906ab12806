/*
 * Holds one recall trigger's scene, code and extras; equality compares all three.
 */
package com.brivono.finder.torres

import android.os.Bundle

data class TriggerEvent(
    val scene   : String?,
    val trigger : Int,
    val extra   : Bundle?
)
