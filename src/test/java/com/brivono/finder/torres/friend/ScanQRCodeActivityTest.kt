package com.brivono.finder.torres.friend

import android.content.Intent
import android.os.Looper
import androidx.camera.core.ImageProxy
import com.brivono.finder.torres.App
import com.brivono.finder.torres.alert.QrResultOrForecastLambda
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ScanQRCodeActivityTest {
    /** A grey camera frame (luminance plane only) showing a QR code of [text]. */
    private fun frameOf(text: String): ImageProxy {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val luminance = ByteArray(200 * 200) { if (matrix[it % 200, it / 200]) 0 else -1 }
        val plane = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy.PlaneProxy::class.java)) { _, m, _ ->
            if (m.name == "getBuffer") ByteBuffer.wrap(luminance) else 0
        } as ImageProxy.PlaneProxy
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) { "getPlanes" -> arrayOf<ImageProxy.PlaneProxy>(plane); "getWidth", "getHeight" -> 200; else -> null }
        } as ImageProxy
    }

    @Test
    fun aScannedCodeFillsTheSecureCodeOfTheAddFriendPage() {
        val scanner = Robolectric.buildActivity(ScanQRCodeActivity::class.java).setup().get()
        ScanQRCodeActivity.QrCodeAnalyzer(QrResultOrForecastLambda(scanner, 1)).analyze(frameOf("K7P2M9QX"))
        val scan = shadowOf(scanner)
        assertEquals(102, scan.resultCode)

        val addFriend = Robolectric.buildActivity(AddFriendActivity::class.java, Intent()).setup().get()
        addFriend.resultLauncher!!.launch(Intent(addFriend, ScanQRCodeActivity::class.java))
        shadowOf(addFriend).receiveResult(shadowOf(addFriend).nextStartedActivity, scan.resultCode, scan.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("K7P2M9QX", addFriend.viewModel!!.nickname.value)
    }
}
