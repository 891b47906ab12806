/*
 * Holds the Compose state for a share screen: text to encode, the QR bitmap made from it, a
 * tracking check box flag, a UI status and a hint's visibility and offset. generateQrCode turns
 * the current input into a bitmap, toggleHint and updateHintOffset replace the hint data as a
 * whole, and onCheckedChange stores the sharing choice and triggers a location report.
 */
package com.brivono.finder.torres.share

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.ui.state.UiState
import app.util2.PreferenceStore
import java.util.HashMap

class QrViewModel : ViewModel() {
    val inputText = mutableStateOf("2ijl3l05iklmrltrg9u3oijktjkngslewfltg")
    /**
     * Each ...State property refers to the same state object as the property above it, so a write
     * through either name is seen by readers of both.
     */
    val inputTextState = inputText

    val qrBitmap = mutableStateOf<Bitmap?>(null)
    val qrBitmapState = qrBitmap

    val isVisible = mutableStateOf(false)
    val isVisibleState = isVisible

    val isSelected = mutableStateOf(false)
    val isSelectedState = isSelected

    val uiState = mutableStateOf(UiState.SUCCESS)
    val uiStateHolder = uiState

    /**
     * Held as one immutable value that is swapped via copy, so every change produces a new
     * instance for observers of hintInfoState.
     */
    private val hintInfo = mutableStateOf(HintInfo(
        isShow = false,
        offsetX = 0f,
        imgWidthFloatDp = 250f,
        triangleCenterXOffset = 154f
    ))
    val hintInfoState = hintInfo

    data class HintInfo(@JvmField val isShow: Boolean, val offsetX: Float, val imgWidthFloatDp: Float, val triangleCenterXOffset: Float)

    /**
     * Clears the old bitmap first, so an empty input or a failed encode leaves qrBitmap null
     * rather than a stale code.
     */
    fun generateQrCode(size : Int) {
        qrBitmap.value = null
        if (inputText.value.isEmpty()) return
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"  // 指定字符集编码
        /**
         * With no margin the modules reach the bitmap edges, so any quiet zone has to come from
         * the surrounding layout.
         */
        hints[EncodeHintType.MARGIN] = 0  // 不留边距
        val multiFormatWriter = MultiFormatWriter()
        try {
            // 使用 ZXing 库生成二维码
            val bitMatrix: BitMatrix = multiFormatWriter.encode(inputText.value, BarcodeFormat.QR_CODE, size,
                size, hints)

            // Paints one pixel per matrix cell: a size of 4 gives 16 setPixel calls, each cell
            // blue when set and white otherwise.
            val bitmap = Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)

            // 遍历矩阵并设置对应的像素颜色
            for (x in 0 until size) {
                for (y in 0 until size) {
                    val colorValue = if (bitMatrix.get(x, y)) {
                        Color.parseColor("#FF2881FC")
                    } else {
                        Color.WHITE.toInt()}
                    bitmap.setPixel(x, y, colorValue)
                }
            }
            // Published only after every pixel is written, so observers never see a half-filled
            // bitmap.
            qrBitmap.value=bitmap
        } catch (_: Exception) { }
    }

    fun toggleHint() {
        // Only isShow flips; offsetX and the size values carry over to the next show.
        val show = !hintInfo.value.isShow
        hintInfo.value = hintInfo.value.copy(isShow = show)
    }

    /**
     * The hint's start offset in dp while it is shown, null while it is hidden.
     */
    val hintOffset: State<Float?> = derivedStateOf { hintInfo.value.let { if (it.isShow) it.offsetX else null } }

    fun updateHintOffset(offsetX: Float) {
        // Skips the write when the offset is unchanged, so repeated identical layout values create
        // no new HintInfo.
        if (hintInfo.value.offsetX != offsetX) {
            hintInfo.value = hintInfo.value.copy(offsetX = offsetX)
        }
    }

    /**
     * The "allow tracking" check box: stores whether my location is shared and reports it at once.
     */
    fun onCheckedChange(checked: Boolean) {
        isVisible.value = checked
        PreferenceStore.putBoolean("key_enable_share_my_location", checked)
        // The report is requested immediately whether the box was checked or unchecked.
        LocationManager.getInstance().reportAllCurrentLocationNet(immediate = true)
    }
}
