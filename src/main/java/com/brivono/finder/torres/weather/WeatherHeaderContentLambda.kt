/*
 * Lays out the weather header inside a ConstraintLayout scope. It draws a full-size background,
 * then the condition icon and its localized label, a column with the date text and the large
 * current temperature, and a row with the high and low values. The icon and the temperature column
 * form a packed horizontal chain. Each child gets its links from a small constraint lambda,
 * remembered so it keeps its identity across recompositions. The scope's helpers hash is read
 * before reset and again after building, and onHelpersChanged runs only when the two differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivono.finder.torres.weather

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brivono.finder.torres.R

/**
 * Content of the weather header ConstraintLayout: background, condition icon and text,
 * current temperature and the temperature range
 */
class WeatherHeaderContentLambda(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val header: LocWeatherUtil.HeaderInfo,
    private val isInEditMode: Boolean,
    private val context: Context,
    private val viewModel: WeatherViewModel
) {
    
    @Composable
    operator fun invoke() {
        // The hash is taken before reset so it can be compared with the value after this pass
        // declares its chain again. Reset starts the ref and helper bookkeeping afresh for each
        // composition.
        val changedBitmask = scope.helpersHashCode
        scope.reset()
        val constraintLayoutScope = scope
        // The background is emitted first and has no constraints, so it fills the layout beneath
        // every later child.
        val painter = painterResource(id = R.drawable.header_bg)
        val imageModifier = Modifier.fillMaxSize()
        Image(
            painter = painter,
            contentDescription = null,
            modifier = imageModifier
        )
        
        // The four refs are destructured in order, so their names follow the order in which
        // createRefs hands them out.
        val (iconRef, conditionRef, rangeRef, temperatureRef) = constraintLayoutScope.createRefs()
        // The header's weather code picks both the icon drawable and the condition string resource
        // used below.
        val currentWeatherCond = WeatherMappings.getWeatherIcon(header.code)
        // The packed chain keeps the icon and the temperature column together as one group.
        constraintLayoutScope.createHorizontalChain(
            iconRef,
            temperatureRef,
            chainStyle = ChainStyle.Packed
        )
        
        val iconPainter = painterResource(id = currentWeatherCond.icResId)
        // Remember with no key returns the same object on every recomposition, so the icon's
        // constraints are not rebuilt.
        val neededLinks: (ConstrainScope) -> Unit = remember { TopStartConstraint }
        
        Image(
            painter = iconPainter,
            contentDescription = null,
            modifier = with(constraintLayoutScope) {
                Modifier.constrainAs(iconRef, neededLinks)
            }.size(120.dp)
        )
        
        val localizedString = stringResource(id = currentWeatherCond.weatherCodeResId)
        val anotherSetOfLinks: (ConstrainScope) -> Unit = remember { StartBottomConstraint }
        
        Text(
            text = localizedString,
            modifier = with(constraintLayoutScope) {
                Modifier.constrainAs(conditionRef, anotherSetOfLinks)
            },
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        )
        
        // Keyed on iconRef, so the column's link to the icon's end is rebuilt only when that
        // reference changes.
        val anotherConstraintScope: (ConstrainScope) -> Unit = remember(iconRef) { StartEndConstraint(iconRef) }
        
        val anotherModifier = with(constraintLayoutScope) {
            // Padding comes after constrainAs, which adds a 12dp gap between the icon and the
            // column.
            Modifier.constrainAs(temperatureRef, anotherConstraintScope)
        }.padding(start = 12.dp)
        
        Column(modifier = anotherModifier) {
            // The view model's MutableState is captured once, and reading its value makes this
            // Text recompose whenever the view model updates it.
            val batteryStateFlow: MutableState<String> = remember { viewModel.dateText }
            
            Text(
                text = batteryStateFlow.value,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp
                )
            )
            
            // The -12dp offset moves the large text up toward the date line. An offset does not
            // change the measured size, so the column's layout is unaffected.
            val temperatureText = LocWeatherUtil.formatTemperatureText(isInEditMode, header.temperature, context)
            Text(
                text = temperatureText,
                modifier = Modifier.offset(y = (-12).dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 72.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        
        // Built from conditionRef and remembered under that key, so the range row's constraints
        // follow the condition label's reference.
        val applyConstraintLinks: (ConstrainScope) -> Unit =
            remember(conditionRef) { ReferenceConstraints(conditionRef) }
        
        val constraintLinked = with(constraintLayoutScope) {
            Modifier.constrainAs(rangeRef, applyConstraintLinks)
        }
        
        Row(
            modifier = constraintLinked,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The high and low values are converted with the same edit-mode flag, then shown
            // through toString.
            val editMode = isInEditMode
            val highTemp = header.highTemperature
            val adjustedHigh = LocWeatherUtil.convertTemperature(context, highTemp, editMode)
            val anotherEditMode = isInEditMode
            val lowTemp = header.lowTemperature
            val adjustedLow = LocWeatherUtil.convertTemperature(context, lowTemp, anotherEditMode)
            val drawablePainter2 = painterResource(id = R.drawable.ic_arrow_up)
            
            Image(
                painter = drawablePainter2,
                contentDescription = null
            )
            
            Text(
                text = adjustedHigh.toString(),
                modifier = Modifier.padding(start = 2.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp
                )
            )
            
            val arrowPainter = painterResource(id = R.drawable.ic_arrow_down)
            
            // The 10dp start padding separates the low arrow from the high value.
            Image(
                painter = arrowPainter,
                contentDescription = null,
                modifier = Modifier.padding(start = 10.dp)
            )
            
            Text(
                text = adjustedLow.toString(),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp
                )
            )
        }
        
        val finalHelperHashCode = scope.helpersHashCode
        // A different hash means the chain declarations changed during this pass, so the caller is
        // notified to react.
        if (finalHelperHashCode != changedBitmask) {
            onHelpersChanged.invoke()
        }
    }
}
