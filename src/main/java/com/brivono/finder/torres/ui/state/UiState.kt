/*
 * Lists five distinct states, with ordinals from 0 (LOADING) to 4 (SERVER_ERROR).
 */
package com.brivono.finder.torres.ui.state

enum class UiState {
    LOADING, LOCATING, SUCCESS, NO_NETWORK, SERVER_ERROR
}
