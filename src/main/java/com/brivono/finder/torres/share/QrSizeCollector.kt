/*
 * Collects input-text emissions and ignores their value, regenerating the QR code at qrPxSize on
 * each one. In edit mode this runs on the caller's context, otherwise on the IO dispatcher.
 */
package com.brivono.finder.torres.share

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrSizeCollector<T>(
        private val isEditMode: Boolean,
        private val vm: QrViewModel,
        private val qrPxSize: Int
    ) : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            if (isEditMode) {
                vm.generateQrCode(qrPxSize)
            } else {
                withContext(Dispatchers.IO) {
                    vm.generateQrCode(qrPxSize)
                }
            }
        }
    }
