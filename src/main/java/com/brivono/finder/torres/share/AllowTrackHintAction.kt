/*
 * Forwards the allow-tracking hint action to the view model's toggleHint.
 */
package com.brivono.finder.torres.share

fun allowTrackHintAction(vm: QrViewModel) = vm.toggleHint()
