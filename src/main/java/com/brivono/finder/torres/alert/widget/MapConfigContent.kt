/*
 * Emits the seven pieces of the area settings form from config. Each piece is tagged with a
 * layoutId that the surrounding layout uses to place it.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

internal class MapConfigContent(
    private val config: AreaMapConfig,
) {
    @Composable
    operator fun invoke() {
        config.apply {
            // If an id string is changed here, the matching id must change wherever the layout
            // looks these ids up, or that piece will not be placed.
            ConfigAreaNameLabel(Modifier.layoutId("configNameLabel"))
            LocationNameTextField(Modifier.layoutId("configName"))
            ConfigRemindLabel(Modifier.layoutId("configRemindLabel"))
            ConfigRemindGroup(Modifier.layoutId("configRemindGroup"))
            ConfigStatusLabel(Modifier.layoutId("configStatusLabel"))
            ConfigAlertGroup(Modifier.layoutId("configAlertGroup"))
            ConfigButton(Modifier.layoutId("configAlertButton"))
        }
    }

}
