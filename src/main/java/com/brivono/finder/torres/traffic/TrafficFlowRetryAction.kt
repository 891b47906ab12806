/*
 * A no-argument callback that sends DismissAction to the view model.
 */
package com.brivono.finder.torres.traffic

class TrafficFlowRetryAction(private val viewModel: TrafficFlowViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.sendAction(TrafficFlowViewModel.Action.DismissAction)
    }
}
