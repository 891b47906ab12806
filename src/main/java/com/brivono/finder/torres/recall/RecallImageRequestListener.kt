package com.brivono.finder.torres.recall

import com.brivono.finder.torres.recall.RecallNotifier.RecallRequest

class RecallImageRequestListener(
    private val entry: RecallRequest
) : coil.request.f.b_2 {

    /**
     * Cancellation takes the same callback path as a.
     */
    override fun onCancel() {
        entry.callback.invoke(entry, entry.launchCounter)
    }

    override fun b(
        result: coil.request.n_2
    ) {
        // Only b hands result.a to the poster.
        entry.poster.invoke(entry, result.a, entry.launchCounter)
    }

    override fun a(
        request: coil.request.f,
        result: coil.request.d_2
    ) {
        entry.callback.invoke(entry, entry.launchCounter)
    }
}
