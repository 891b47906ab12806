package com.brivono.finder.torres.alert.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

/**
 * Emits the config widgets, each tagged with a layoutId so a parent layout can place them by id.
 * Renaming an id here needs the same change in that layout.
 */
internal class MapConfigContent(
    private val config: AreaMapConfig,
) {
    @Composable
    operator fun invoke() {
        config.apply {
            configLabel(Modifier.layoutId("configNameLabel"))
            configNameEdit(Modifier.layoutId("configName"), null)
            configDistanceLabel(Modifier.layoutId("configRemindLabel"))
            configDistanceGroup(Modifier.layoutId("configRemindGroup"))
            configStatusLabel(Modifier.layoutId("configStatusLabel"))
            configTimeGroup(Modifier.layoutId("configAlertGroup"))
            configAlertButton(Modifier.layoutId("configAlertButton"), null)
        }
    }

}
