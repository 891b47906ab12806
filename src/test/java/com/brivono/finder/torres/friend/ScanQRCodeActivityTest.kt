/*
 * Drives the scan-to-add-friend flow end to end under Robolectric. It grants the camera
 * permission, registers a shadowed back camera for CameraX, opens the add-friend page and taps its
 * scan button, then builds the scanner from the intent that tap started. Once CameraX has bound
 * the scanner's analysis use case, the test passes a synthetic QR frame straight to the bound
 * analyzer. It then hands the scanner's result back to the add-friend page, whose view model must
 * end up with the decoded text as the nickname. frameOf builds that frame, and boundAnalyzer
 * reaches the analyzer through reflection.
 */
package com.brivono.finder.torres.friend

import android.Manifest
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.content.Intent
import android.graphics.ImageFormat
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.LifecycleCamera
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ScanQRCodeActivityTest {
    @get:Rule val screen = ComposeScreen()

    /** A grey camera frame (luminance plane only) showing a QR code of [text], each row padded to 256 bytes as cameras do. */
    private fun frameOf(text: String): ImageProxy {
        // A 200 by 200 BitMatrix in which matrix[x, y] is true for a dark module.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // Byte index it maps to column it % 256 and row it / 256, so index 513 is row 2, column 1.
        // Dark modules become 0, and light modules plus the 56 padding bytes at the end of each
        // row become -1 (0xFF).
        val luminance = ByteArray(256 * 200) { if (it % 256 < 200 && matrix[it % 256, it / 256]) 0 else -1 }
        // A dynamic proxy that answers only getBuffer and getRowStride; every other call on the
        // plane returns 0.
        val plane = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy.PlaneProxy::class.java)) { _, m, _ ->
            when (m.name) { "getBuffer" -> ByteBuffer.wrap(luminance); "getRowStride" -> 256; else -> 0 }
        } as ImageProxy.PlaneProxy
        // Width and height are both 200, so only the first 200 bytes of each 256-byte row count as
        // pixels. Any other method on the image returns null.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) { "getPlanes" -> arrayOf<ImageProxy.PlaneProxy>(plane); "getWidth", "getHeight" -> 200; else -> null }
        } as ImageProxy
    }

    /** The frame analyzer CameraX runs for [owner]'s bound camera (CameraX keeps both internal). */
    private fun boundAnalyzer(owner: ScanQRCodeActivity): ImageAnalysis.Analyzer? {
        // The repository class is not public, so its static getInstance is opened with
        // setAccessible and invoked with a null receiver.
        val repository = Class.forName("androidx.camera.lifecycle.LifecycleCameraRepository").getDeclaredMethod("getInstance")
            .apply { isAccessible = true }.invoke(null)
        val cameras = repository.javaClass.getDeclaredMethod("getLifecycleCameras").apply { isAccessible = true }.invoke(repository) as Collection<*>
        // Lifecycle owners are compared by identity, so only cameras bound to this scanner
        // instance count. The method returns null until one of them carries an ImageAnalysis.
        val analysis = cameras.map { it as LifecycleCamera }.filter { it.lifecycleOwner === owner }
            .flatMap { it.useCases }.filterIsInstance<ImageAnalysis>().firstOrNull() ?: return null
        // Reads the analyzer from the private field, which stays null until one has been set.
        return ImageAnalysis::class.java.getDeclaredField("mSubscribedAnalyzer").apply { isAccessible = true }.get(analysis) as ImageAnalysis.Analyzer?
    }

    @Test
    fun aGrantedCameraScansAFriendsCodeIntoTheAddFriendPage() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Granted before any activity is started, so the scanner finds the permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The phone's back camera, as CameraX reads it.
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        // Its output sizes by internal format: preview (PRIVATE), analysis (YUV_420_888), still (BLOB, 0x21).
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // Each of the three formats gets 320x240 and 640x480, since the height is width * 3 / 4.
        for (format in listOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21)) for (width in listOf(320, 640)) sizes.addOutputSize(format, Size(width, width * 3 / 4))
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(back).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        // Registers the configured characteristics with the shadow CameraManager under camera id
        // "0".
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("0", back)

        val addFriend = screen.launch(AddFriendActivity::class.java, Intent())
        screen.tap(addFriend, app.getString(R.string.scan_qr_to_add_cta))
        // The intent the add-friend page started on the tap. It is used to build the scanner and
        // again to route the result back.
        val scanIntent = shadowOf(addFriend).nextStartedActivity
        val scanner = Robolectric.buildActivity(ScanQRCodeActivity::class.java, scanIntent).setup()
        // CameraX starts in the background, then the scanner binds its preview and analysis.
        runFor(10_000) { boundAnalyzer(scanner.get()) != null }
        // Calls the analyzer directly on the test thread with a frame that encodes K7P2M9QX.
        boundAnalyzer(scanner.get())!!.analyze(frameOf("K7P2M9QX"))

        val scan = shadowOf(scanner.get())
        // The scanner must have set result code 102 after decoding.
        assertEquals(102, scan.resultCode)
        // Delivers the scanner's result code and intent to the add-friend page as if the scanner
        // had finished.
        shadowOf(addFriend).receiveResult(scanIntent, scan.resultCode, scan.resultIntent)
        screen.waitFor { addFriend.viewModel!!.nickname.value == "K7P2M9QX" }
        assertEquals("K7P2M9QX", addFriend.viewModel!!.nickname.value)
        // Takes the scanner through the rest of its lifecycle so nothing stays bound after the
        // test.
        scanner.pause().stop().destroy()
    }
}
