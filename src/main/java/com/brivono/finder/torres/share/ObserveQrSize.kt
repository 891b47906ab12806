/*
 * Regenerates the QR code whenever the view model's input text changes, until cancelled.
 */
package com.brivono.finder.torres.share

import androidx.compose.runtime.snapshotFlow

suspend fun observeQrSize(vm: QrViewModel, isEditMode: Boolean, qrPxSize: Int) {
            snapshotFlow {
                vm.inputTextState.value
            }.collect(QrSizeCollector(isEditMode, vm, qrPxSize = qrPxSize))
        }
