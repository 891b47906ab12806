/*
 * A Runnable whose selector a decides what to do with the four untyped captures. When a is 0, they
 * go straight to q.a_2.e. Any other value treats b as a pending camera-provider future, c as the
 * preview view, d as the lifecycle owner and e as an image analysis. It then binds a back-camera
 * preview plus that analysis to the owner.
 */
package com.applovin.exoplayer2.h

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

import com.google.common.util.concurrent.ListenableFuture
import com.brivono.finder.torres.friend.ScanQRCodeActivity

class e0_2(
    @JvmField val b: Any,
    @JvmField val c: Any,
    @JvmField val d: Any,
    @JvmField val e: Any,
    @JvmField val a: Int,
) : Runnable {

    override fun run() {
        // a selects which of the captured actions runs
        when (a) {
            0 -> q.a_2.e(b as q.a_2, c as q, d as j, e as m_2)
            else -> {
                val lifecycleOwner = d as LifecycleOwner
                val analysis = e as ImageAnalysis
                val qrCodeActivity = ScanQRCodeActivity.requestCode

                // ListenableFuture.get blocks the calling thread until the provider is ready and
                // rethrows any failure of the future.
                val cameraProvider: ProcessCameraProvider = (b as ListenableFuture<*>).get() as ProcessCameraProvider
                val preview = Preview.Builder().build().apply {
                    setSurfaceProvider((c as PreviewView).surfaceProvider)
                }
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                try {
                    // Clearing all earlier bindings first leaves exactly these two use cases
                    // attached to the camera.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, analysis)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
