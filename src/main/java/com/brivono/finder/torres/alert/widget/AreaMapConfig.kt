/*
 * Builds the Compose pieces of the area-alert setup screen: section labels, a name field, reminder
 * switches, enter and leave switches, a next button and a dimmed bottom-sheet overlay. Each widget
 * takes its AlertAreaModel from viewModel() by default, so widgets under one ViewModelStoreOwner
 * read and write the same model. The shared areaState holds the title and the whenMe, whenFriend,
 * isEnter and isLeave flags. Each switch reads its flag and gives the setter, the current state
 * and the flag to an action object, which serves as its click handler. The reminder switches gate
 * the enter and leave rows, and the isAreaVisible state is handed to the name field's handlers and
 * also decides how the next button looks.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import com.brivono.finder.torres.ActionHandler
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.AlertAreaModel
import com.brivono.finder.torres.database.AreaTypeConverter
import app.ui.theme.AppColors

/**
 * Holds no state of its own; each composable reads the model it is given, and the instance itself
 * is passed to the name-field change handler and to MapConfigContent.
 */
class AreaMapConfig {

    /** Longest area name kept; a longer input is cut and the string_30char tip shown. */
    fun getTextLimitSize() = 30

    /**
     * Stacks the enter and leave rows in a card with a 1dp border at 10% black (alpha 0x1A); both
     * rows resolve the default model, so they share one areaState.
     */
    @Composable
    fun ConfigAlertGroup(
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier
                .border(
                    1.dp,
                    Color(0x1A000000),
                    shape = RoundedCornerShape(8.dp)
                )
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            ConfigEnterLocationWidget()
            Spacer(modifier = Modifier.height(16.dp))
            ConfigLeaveLocationWidget()
        }
    }

    /**
     * Heading above the name field; ConfigRemindLabel and ConfigStatusLabel use the same padding,
     * color and font and differ only in the string shown.
     */
    @Composable
    fun ConfigAreaNameLabel(
        modifier: Modifier = Modifier,
    ) {
        Text(
            stringResource(R.string.area_name),
            modifier = modifier.padding(top = 16.dp, bottom = 8.dp),
            color = AppColors.Black80,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif
        )
    }

    /**
     * Next button whose look follows model.isAreaVisible: true gives a flat grey fill with 30%
     * black text (0x4C), false gives a blue horizontal gradient with white text.
     */
    @Composable
    fun ConfigButton(
        modifier: Modifier,
        model: AlertAreaModel = viewModel(),
    ) {
        // remember keeps the model's state object rather than a snapshot of it, so reading it
        // through `by` still recomposes this button when the model changes the value.
        val isVisible by remember { model.isAreaVisible }
        // Wraps the latest value in a State whose identity stays fixed across recompositions; the
        // click handler is given this State rather than a Boolean, so it can read the current
        // value without being rebuilt.
        val enableVisibleState = rememberUpdatedState(isVisible)
        val enableVisible by enableVisibleState
        // When the flag is true both gradient stops are the same grey, so the brush paints a solid
        // fill.
        val buttonBlush = if (enableVisible) listOf(Color(0xFFE8E8E8), Color(0xFFE8E8E8))
            else listOf(Color(0xFF0028FF), Color(0xFF39A6FB))

        val textColor = if (enableVisible) Color(0x4C000000) else Color(0xFFFFFFFF)
        val buttonModifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(
                brush = Brush.horizontalGradient(colors = buttonBlush),
                shape = RoundedCornerShape(8.dp)
            )
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            buttonModifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = remember(enableVisibleState, model) {
                    // Both keys stay the same across recompositions, so the handler is made once
                    // per model and reads the flag through enableVisibleState; clickable has no
                    // enabled gate here, so every tap reaches the handler whatever the flag is.
                    AlertDismissAction(model, enableVisibleState)
                }
            )
        ) {
            Text(
                stringResource(R.string.alert_next),
                modifier = Modifier.align(Alignment.Center),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    /**
     * Row for the enter notification; its switch icon shows isEnter and reacts to taps only while
     * at least one reminder, whenMe or whenFriend, is on.
     */
    @Composable
    fun ConfigEnterLocationWidget(
        modifier: Modifier = Modifier,
        model: AlertAreaModel = viewModel()
    ) {
        // Splits the model's MutableState into its current value and its setter; because remember
        // holds the state object, each new value set on it recomposes this row.
        val (areaState, setAreaState) = remember { model.areaState }
        val notifyOnEnter = areaState.isEnter
        // Keyed on both reminder flags, so the derived value is rebuilt whenever either changes;
        // for example whenMe=false and whenFriend=true gives true, and both false gives false.
        val areaCallbackEnable by remember(areaState.whenMe, areaState.whenFriend) {
            derivedStateOf { areaState.whenMe || areaState.whenFriend }
        }

        // With both reminders off the whole row fades to 40%, and the enabled argument below makes
        // the switch ignore taps.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .alpha(if (areaCallbackEnable) 1.0f else 0.4f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.alert_enter_location),
                modifier = Modifier.weight(1.0f),
                color = Color(0xB3000000),
                fontSize = 14.sp,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(22.dp))
            Image(
                painter = painterResource(if (notifyOnEnter) R.drawable.ic_on else R.drawable.ic_off),
                contentDescription = "",
                modifier = Modifier
                    .size(26.dp, 14.dp)
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                        enabled = areaCallbackEnable,
                        onClick = remember(setAreaState, areaState, notifyOnEnter) {
                            // Keyed on the setter, the whole areaState and the flag, so any change
                            // to areaState yields a new handler holding the snapshot from the
                            // latest composition, along with the flag as it was drawn.
                            ClearDatabaseAction(setAreaState, areaState, notifyOnEnter)
                        }
                    )
            )
        }
    }

    /**
     * Mirrors the enter row but is bound to isLeave; it has the same fade and tap gate and passes
     * the same three arguments to a different handler type.
     */
    @Composable
    fun ConfigLeaveLocationWidget(
        modifier: Modifier = Modifier,
        model: AlertAreaModel = viewModel()
    ) {
        val (areaState, setAreaState) = remember { model.areaState }
        val notifyOnLeave = areaState.isLeave
        val areaCallbackEnable by remember(areaState.whenMe, areaState.whenFriend) {
            derivedStateOf { areaState.whenMe || areaState.whenFriend }
        }

        Row(
            modifier = modifier
                .fillMaxWidth()
                .alpha(if (areaCallbackEnable) 1.0f else 0.4f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.alert_leave_location),
                modifier = Modifier.weight(1.0f),
                color = Color(0xB3000000),
                fontSize = 14.sp,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(22.dp))
            Image(
                painter = painterResource(if (notifyOnLeave) R.drawable.ic_on else R.drawable.ic_off),
                contentDescription = "",
                modifier = Modifier
                    .size(26.dp, 14.dp)
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                        enabled = areaCallbackEnable,
                        onClick = remember(setAreaState, areaState, notifyOnLeave) {
                            // Rebuilt whenever areaState or isLeave changes, so the handler
                            // receives the snapshot the switch was drawn from.
                            AlertCopySecondToggle(setAreaState, areaState, notifyOnLeave)
                        }
                    )
            )
        }
    }

    /**
     * White card holding the two reminder rows; switching both off here fades and locks the enter
     * and leave rows, because those read the same areaState flags.
     */
    @Composable
    fun ConfigRemindGroup(
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier
                .background(Color.White, RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.Top
        ) {
            ConfigRemindMeWidget()
            Spacer(modifier = Modifier.height(20.dp))
            ConfigRemindFriendWidget()
        }
    }

    @Composable
    fun ConfigRemindLabel(
        modifier: Modifier = Modifier,
    ) {
        Text(
            stringResource(R.string.alert_remind_on),
            modifier = modifier.padding(top = 16.dp, bottom = 8.dp),
            color = AppColors.Black80,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif
        )
    }

    /**
     * Switch for whenMe, drawn larger than the enter and leave switches (34×18 dp against 26×14
     * dp) and never disabled.
     */
    @Composable
    fun ConfigRemindMeWidget(
        modifier: Modifier = Modifier,
        model: AlertAreaModel = viewModel(),
    ) {
        val (areaState, setAreaState) = remember { model.areaState }
        val remindMe = areaState.whenMe
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.alert_remind_me),
                modifier = Modifier.weight(1.0f),
                color = Color(0xB3000000),
                fontSize = 14.sp,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(22.dp))
            Image(
                painter = painterResource(if (remindMe) R.drawable.ic_on else R.drawable.ic_off),
                contentDescription = "",
                modifier = Modifier
                    .size(34.dp, 18.dp)
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                        onClick = remember(setAreaState, areaState, remindMe) {
                            // Keyed on the setter, the state and the flag, so the handler holds
                            // the snapshot from the latest composition when it is invoked.
                            AlertCopyFirstToggle(setAreaState, areaState, remindMe)
                        }
                    )
            )
        }
    }

    /**
     * Twin of ConfigRemindMeWidget bound to whenFriend, with the same size and the same
     * always-enabled switch.
     */
    @Composable
    fun ConfigRemindFriendWidget(
        modifier: Modifier = Modifier,
        model: AlertAreaModel = viewModel(),
    ) {
        val (areaState, setAreaState) = remember { model.areaState }
        val remindFriend = areaState.whenFriend
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.alert_remind_friend),
                modifier = Modifier.weight(1.0f),
                color = Color(0xB3000000),
                fontSize = 14.sp,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(22.dp))
            Image(
                painter = painterResource(if (remindFriend) R.drawable.ic_on else R.drawable.ic_off),
                contentDescription = "",
                modifier = Modifier
                    .size(34.dp, 18.dp)
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                        onClick = remember(setAreaState, areaState, remindFriend) {
                            AlertCopyThirdToggle(setAreaState, areaState, remindFriend)
                        }
                    )
            )
        }
    }

    /**
     * Heading that shows R.string.location, styled the same as the other two section labels.
     */
    @Composable
    fun ConfigStatusLabel(
        modifier: Modifier = Modifier,
    ) {
        Text(
            stringResource(R.string.location),
            modifier = modifier.padding(top = 16.dp, bottom = 8.dp),
            color = AppColors.Black80,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif
        )
    }

    /**
     * Single-line name input with a location icon and a clear icon inside a 36dp bordered row; the
     * border is red (0xFFFF3232) while model.isDialogVisible is true and light grey otherwise.
     */
    @Composable
    fun LocationNameTextField(
        modifier: Modifier = Modifier,
        model: AlertAreaModel = viewModel()
    ) {
        val colorRed = Color(0xFFFF3232)
        val colorGary = Color(0xFFF0F0F0)
        // These two lines reuse model states under local names: isDialogVisible becomes isEmpty
        // and isAreaVisible becomes isFocus. Only their setters reach the handlers, and isEmpty
        // also picks the border color.
        val (isEmpty, setEmpty) = remember { model.isDialogVisible }
        val (isFocus, setFocus) = remember { model.isAreaVisible }
        val areaType by remember { model.areaType }
        val enableVisible by rememberUpdatedState(isEmpty)
        // areaType only picks the placeholder text: COMPANY and SCHOOL have their own strings, and
        // every other value falls through to the home string.
        val replace = when(areaType){
            AreaTypeConverter.AreaType.COMPANY->{ stringResource(id = R.string.alert_place_company)}
            AreaTypeConverter.AreaType.SCHOOL-> stringResource(id = R.string.alert_place_school)
            else-> stringResource(id =  R.string.alert_place_home)
        }
        val colorVisible = if (enableVisible) colorRed else colorGary
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(36.dp)
                .border(
                    width = 1.dp,
                    shape = RoundedCornerShape(8.dp),
                    color = colorVisible
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // title is the text shown and edited; the field keeps no text state of its own, so
            // typed input appears only once the change handler sets a new areaState.
            val (areaState, setAreaState) = remember { model.areaState }
            val name = areaState.title
            // One 12dp size serves the two outer spacers and both icons, keeping the row
            // symmetric.
            val size = 12f
            Spacer(modifier = Modifier.width(size.dp))
            Image(
                painter = painterResource(R.drawable.ic_location_name),
                contentDescription = "",
                modifier = Modifier.size(size.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            BasicTextField(
                value = name,
                onValueChange = remember(setEmpty, setFocus, setAreaState, areaState, this@AreaMapConfig, model) {
                    // Remembered with every input as a key, so each areaState change makes a new
                    // handler. It receives both setters, the current state, the model and this
                    // config, through which it can reach getTextLimitSize.
                    AlertNameChangeHandler(setEmpty, setFocus, setAreaState, areaState, this@AreaMapConfig, model)
                },
                modifier = Modifier.weight(1.0f),
                textStyle = TextStyle(
                    color = Color(0xCD000000),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box {
                        // The placeholder is drawn under the inner field in the same Box and only
                        // while the title is empty, so it disappears with the first character that
                        // reaches areaState.
                        if (areaState.title.isEmpty()) {
                            Text(
                                replace,
                                color = Color(0x33333333),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily.SansSerif
                            )
                        }
                        // The inner field has to be placed inside the decoration box; leaving it
                        // out would show nothing editable.
                        innerTextField()
                    }
                },
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(R.drawable.ic_clear),
                contentDescription = "",
                modifier = Modifier
                    .size(size.dp)
                    .clickable(
                        onClick = remember(setAreaState, areaState, setEmpty, setFocus) {
                            // Unlike the silent switches, the clear icon keeps clickable's default
                            // indication; the action object is cast to the plain click-lambda type
                            // that clickable accepts.
                            ResetEntryAction(setAreaState, areaState, setEmpty, setFocus) as () -> Unit
                        }
                    ))
            Spacer(modifier = Modifier.width(size.dp))
        }
    }

    /**
     * Full-screen overlay: a 60% black scrim (alpha 0x99) with a white sheet pinned to the bottom,
     * whose corners are rounded only at the top.
     */
    @Composable
    fun MapConfig(
        modifier: Modifier = Modifier,
        model: AlertAreaModel = viewModel()
    ) {

        // The ConstraintSet is built from ActionHandler(null, 1) on every call, ahead of the
        // visibility check below, and is given to the ConstraintLayout.
        val constraintSet = ConstraintSet(ActionHandler(null, 1) as ConstraintSetScope.() -> Unit)
        val (isSearching, setSearching) = remember { model.isSearching }
        // Always shown in the layout preview; otherwise only while searching.
        if (!LocalInspectionMode.current && !isSearching) {
            return
        }
        // A tap on the scrim sets isSearching to false, so the next composition takes the early
        // return and the overlay disappears.
        Box(
            modifier
                .background(Color(0x99000000))
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { setSearching(false) }

        ) {
            ConstraintLayout(
                constraintSet = constraintSet,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.White, RoundedCornerShape(26.dp, 26.dp, 0.dp, 0.dp))
                    .padding(16.dp)
            ) {
                // MapConfigContent receives this config and returns a composable function, which
                // is invoked at once inside the ConstraintLayout content.
                MapConfigContent(this@AreaMapConfig)()
            }
        }
    }

}
