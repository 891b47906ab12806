/*
 * Builds a full-size camera preview view for the given controller and sets up an image analysis
 * use case that passes frames to a QR code analyzer on the scan activity's camera executor. Used
 * as a function from Context to PreviewView. The camera provider is fetched as a future. Its
 * completion listener gets the future, the view, the lifecycle owner and the analysis use case,
 * and runs on the main thread. The view is returned at once, before that listener has run.
 */
package com.brivono.finder.torres.friend

import android.content.Context
import android.widget.LinearLayout
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.brivono.finder.torres.alert.QrResultOrForecastLambda

class CameraPreviewFactory(private val cameraController: LifecycleCameraController,
                           private val scanActivity: ScanQRCodeActivity,
                           private val lifecycleOwner: LifecycleOwner) : (Context) -> PreviewView {
                                override fun invoke(context: Context): PreviewView {
                                return run {
                                    val previewView = PreviewView(context).apply {
                                                    val layoutParams = LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    LinearLayout.LayoutParams.MATCH_PARENT)
                                                    setLayoutParams(layoutParams)
                                                    // COMPATIBLE makes the preview draw through a
                                                    // TextureView instead of a SurfaceView. FILL_START
                                                    // scales the stream to fill the view, anchored at
                                                    // the top-start corner, and crops whatever
                                                    // overflows.
                                                    setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
                                                    setScaleType(PreviewView.ScaleType.FILL_START)
                                                    // Attaching the controller gives the controller's
                                                    // camera use cases the view's surface to render
                                                    // into.
                                                    controller = cameraController
                                                }
                                                // getInstance completes asynchronously, so any work
                                                // that needs the provider has to wait in the
                                                // listener added below.
                                                val looperFuture = ProcessCameraProvider.getInstance(previewView.context)
                                                val imageAnalysis = ImageAnalysis.Builder().build()
                                                // Analysis runs on the activity's executor, not the
                                                // main thread, so the analyzer and its callback must
                                                // not touch views directly.
                                                imageAnalysis.setAnalyzer(scanActivity.cameraExecutor, ScanQRCodeActivity.QrCodeAnalyzer(QrResultOrForecastLambda(scanActivity, 1)))
                                                // The listener runs on the main executor only after
                                                // the provider future completes, which can be well
                                                // after this method has returned.
                                                looperFuture.addListener(
                                                    com.applovin.exoplayer2.h.e0_2(
                                                        looperFuture,
                                                        previewView,
                                                        lifecycleOwner,
                                                        imageAnalysis,
                                                        1),
                                                    ContextCompat.getMainExecutor(previewView.context))
                                // Returned before the provider is ready, so the view can be
                                // attached while binding is still pending.
                                previewView
                                     }

                                }
}
