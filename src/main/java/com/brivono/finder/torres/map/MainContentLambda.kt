/*
 * Wraps a page and a GuideStep state as a composable function object that draws the marker layout
 * for the current step.
 */
package com.brivono.finder.torres.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import model.GuideStep

class MainContentLambda(val page: MainContentPage, val placeState: MutableState<GuideStep>) : @Composable () -> Unit {


    @Composable
    override fun invoke() {

        page.AddMarkerLayout(placeState.value)
    }
}
