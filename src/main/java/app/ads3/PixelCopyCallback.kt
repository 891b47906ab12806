/*
 * Implements PixelCopy's finish listener by passing the result code, together with the stored flag
 * and ad object, to x9_2.a.
 */
package app.ads3

import android.view.PixelCopy

import com.inmobi.media.x9_2

import kotlin.jvm.internal.Ref

class PixelCopyCallback(
    val done: Ref.BooleanRef,
    val ad: x9_2
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(screenShotCopyResult: Int) {
        x9_2.a(done, ad, screenShotCopyResult)
    }

}
