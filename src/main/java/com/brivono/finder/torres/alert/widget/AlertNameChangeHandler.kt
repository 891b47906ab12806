/*
 * Handles each edit of an area's name: it reports to both callbacks whether the text is empty,
 * shows a tip if the text is over the configured limit, and then saves a copy of areaDao with the
 * text cut to that limit as its title.
 */
package com.brivono.finder.torres.alert.widget

import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.AlertAreaModel
import com.brivono.finder.torres.database.AlertArea

internal class AlertNameChangeHandler(
    private val onNameEmpty: (Boolean) -> Unit,
    private val onNameEmptyUpdate: (Boolean) -> Unit,
    private val onAreaSaved: (AlertArea) -> Unit,
    private val areaDao: AlertArea,
    private val configState: AreaMapConfig,
    private val alertArea: AlertAreaModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onNameEmpty(value.isEmpty())
        onNameEmptyUpdate(value.isEmpty())
        if (value.length > configState.getTextLimitSize()) {
            alertArea.sendAction(
                AlertAreaModel.AlertAction.TIPS(
                    R.string.string_30char
                )
            )
        }
        // With a limit of 10, a 13-character entry sends the tip and saves only its first 10
        // characters.
        val name = value.take(configState.getTextLimitSize())
        onAreaSaved(areaDao.copy(title = name))
    }

}
