package com.brivono.finder.torres.alert.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.AlertAreaModel
import com.brivono.finder.torres.alert.CommonTitleBar

/**
 * The title row of the alert-area page. Back goes through the model's DismissAction, which the
 * activity handles like the back key.
 */
class AreaTitleBar {

    @Composable
    fun TitleBar(modifier: Modifier, model: AlertAreaModel = viewModel()) {
        CommonTitleBar(
            modifier = modifier,
            title = stringResource(R.string.tab_title_name_alert),
            onBack = remember(model) { { model.sendAction(AlertAreaModel.AlertAction.DismissAction) } }
        )
    }
}
