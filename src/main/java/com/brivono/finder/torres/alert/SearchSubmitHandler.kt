/*
 * Keyboard action callback that sends a SEARCH action to the AlertAreaModel, reading the query
 * text when the key is pressed, not at construction.
 */
package com.brivono.finder.torres.alert

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class SearchSubmitHandler(model: AlertAreaModel, queryState: MutableState<String>) : (KeyboardActionScope) -> Unit {
  @JvmField
  val model: AlertAreaModel

  @JvmField
  val queryState: MutableState<String>

  init {
    this.model = model
    this.queryState = queryState
  }

  override fun invoke(scope: KeyboardActionScope) {
    model.sendAction(AlertAreaModel.AlertAction.SEARCH(queryState.value))
  }
}
