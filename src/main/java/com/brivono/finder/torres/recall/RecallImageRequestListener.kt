package com.brivono.finder.torres.recall

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.brivono.finder.torres.recall.RecallNotificationHelper.RecallRequest

class RecallImageRequestListener(
    private val entry: RecallRequest
) : ImageRequest.Listener {

    /**
     * Cancellation takes the same callback path as onError.
     */
    override fun onCancel(request: ImageRequest) {
        entry.callback?.invoke(entry, entry.launchCounter)
    }

    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult
    ) {
        // Only onSuccess hands the loaded drawable to the poster.
        entry.handler?.invoke(entry, result.drawable, entry.launchCounter)
    }

    override fun onError(
        request: ImageRequest,
        result: ErrorResult
    ) {
        entry.callback?.invoke(entry, entry.launchCounter)
    }
}
