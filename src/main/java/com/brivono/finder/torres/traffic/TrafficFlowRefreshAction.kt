/*
 * A no-argument callback that sends ResetAction to the view model.
 */
package com.brivono.finder.torres.traffic

class TrafficFlowRefreshAction(private val viewModel: TrafficFlowViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.sendAction(TrafficFlowViewModel.Action.ResetAction)
    }
}
