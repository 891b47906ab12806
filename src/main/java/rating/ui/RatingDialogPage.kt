/*
 * Shows a rating dialog anchored to the bottom of the screen, with a star bar, a feedback box for
 * ratings of one to four stars, and a submit button. RatingGuideDialog shows the dialog while
 * either a caller-owned forced flag or the state's own showDialog flag is true.
 * rememberRatingDialogState keeps one MapDistanceState for that place in the composition, seeds it
 * from the app and stored preferences, and passes it lifecycle events until it is completed or
 * already shown. RatingContent, RatingInputEditText and RatingButton read and write that shared
 * state's stars, feedback text and selection, and the button hands the state and forced flag to
 * RatingButtonClick.
 */
@file:JvmName("RatingDialogPage")

package rating.ui

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.main.rating.ratingbar.RatingBar
import com.brivono.finder.torres.main.rating.ratingbar.model.RatingInterval
import com.melody.dialog.any_pop.DirectionState
import com.melody.dialog.any_pop.AnyPopDialog
import com.melody.dialog.any_pop.AnyPopDialogProperties
import app.analytics.EventTracker
import app.ui.theme.AppColors
import app.util2.PreferenceStore
import ratingbarstyle.RatingBarStyle
import ui.compose.common.NoIndication

/**
 * The default flags: with enabled false, rememberRatingDialogState never adds
 * RatingActivityEffect.
 */
internal val defaultFlags = DialogFlags(enabled = false, highlightPanel = false)
/**
 * Turns both flags on, so an activity host also gets RatingActivityEffect, and highlightPanel
 * reaches the state through every lifecycle event.
 */
internal val highlightFlags = DialogFlags(enabled = true, highlightPanel = true)

@Composable
fun RatingGuideDialog(
    forcedDisplay: MutableState<Boolean>,
    ratingFlags: DialogFlags = defaultFlags
) {
    val state = rememberRatingDialogState(ratingFlags)
    val context = LocalContext.current
    // remember with no key keeps the MutableState passed on the first composition, so the dismiss
    // callback and the tracked source read that instance.
    val display = remember { forcedDisplay }
    val dialogProperties = remember { AnyPopDialogProperties(DirectionState.BOTTOM) }

    // The dialog is composed while either flag is true. Once both are false, AnyPopDialog and the
    // show effect below leave the composition.
    if (display.value || state.showDialog.value) {
        // The dismiss callback hands the context and the forced flag to state.onDismiss. No other
        // dismiss path exists in this file.
        AnyPopDialog(
            Modifier,
            false,
            dialogProperties,
            { state.onDismiss(context, display) }
        ) {
            // NoIndication replaces the default press indication for every clickable inside the
            // dialog, including the submit button.
            CompositionLocalProvider(LocalIndication provides NoIndication) {
                RatingContent(state, forcedDisplay)
            }
        }
        if (!LocalInspectionMode.current && !state.hasShown.value) {
            // This runs during composition on each pass while hasShown is false.
            // rememberRatingDialogState reads the same key the next time it creates a state, to
            // set fiveStarShown.
            PreferenceStore.putBoolean("key_is_showed_five_star", true)
        }
        // This effect runs once each time the dialog appears, not on every recomposition while
        // it is visible.
        if (!LocalInspectionMode.current) LaunchedEffect(Unit) {
            // A forced display is reported without a source
            val source = if (display.value) "" else state.source
            // With no source the map stays empty, so a forced display sends the event with no
            // parameters. Otherwise the map holds the single entry source = state.source.
            val params = LinkedHashMap<String, String>()
            if (source.length > 0) {
                params["source"] = source
            }
            EventTracker.track("event_praise_guide_show", params, null)
        }
    }
}

@Composable
private fun rememberRatingDialogState(ratingFlags: DialogFlags): MapDistanceState {
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    // The state is created once for this place in the composition. Preview mode skips the app and
    // preference lookups so the layout can render without them.
    val stateHolder = remember {
        val state = MapDistanceState()
        if (!isPreview) {
            state.ratingState().guideEnabled.value = App.getApp().isRatingGuideEnabled()
            if (PreferenceStore.preferences.getBoolean("key_is_showed_five_star", false)) {
                state.ratingState().fiveStarShown.value = true
            }
        }
        // The state is wrapped in a state holder so the observer and the effects all reach the
        // same object through stateHolder.value.
        mutableStateOf(state)
    }

    // Observers are only needed while the dialog can still be shown
    if (!stateHolder.value.isCompleted.value && !stateHolder.value.hasShown.value) {
        // This main-looper handler is passed to every onLifecycleEvent call, so anything posted
        // through it runs on the UI thread.
        val handler = remember { Handler(Looper.getMainLooper()) }
        val lifecycleObserver = remember {
            // Forwards each lifecycle event, together with the flags, to the current state object.
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    stateHolder.value.onLifecycleEvent(event, ratingFlags, handler)
                }
            }
        }
        // Keyed on owner: a new owner removes the observer from the old lifecycle before adding it
        // to the new one. When isCompleted or hasShown turns true, this block leaves the
        // composition, onDispose removes the observer, and the remembered handler and observer are
        // dropped.
        DisposableEffect(owner) {
            owner.lifecycle.addObserver(lifecycleObserver)
            onDispose {
                owner.lifecycle.removeObserver(lifecycleObserver)
            }
        }
        // This needs an activity context and enabled flags, so with defaultFlags the effect is
        // never added.
        if (context is ComponentActivity && ratingFlags.enabled) {
            // remember, keyed on context and owner, reuses one RatingActivityEffect. The effect
            // itself restarts only when context changes.
            DisposableEffect(
                context,
                remember(context, owner) { RatingActivityEffect(context, owner, stateHolder) }
            )
        }
    }
    return stateHolder.value
}

@Composable
internal fun RatingContent(
    state: MapDistanceState,
    forcedDisplay: MutableState<Boolean>
) {
    val isPreview = LocalInspectionMode.current
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(Color.White)
            .padding(top = 32.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.str_rating_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = (12).dp),
            style = TextStyle(
                color = AppColors.Black80,
                fontSize = (22).sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

        // These are the same MutableState objects the state holds, so star and text changes made
        // here reach RatingButton and the click handler.
        val ratingStars = remember { state.ratingStars }
        val feedback = remember { state.feedback }

        if (isPreview) {
            // Preview pins the bar at three stars, which falls in the feedback range, so the hint
            // and text box render too.
            ratingStars.floatValue = 3.0f
        }

        // The last argument writes each new rating into ratingStars. remember keeps one lambda
        // instance across recompositions.
        RatingBar(
            Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            ratingStars.floatValue,
            painterResource(R.drawable.speed_timer_finish),
            painterResource(R.drawable.popup_games_car_boosting),
            null,
            null,
            0.dp,
            RatingBarStyle.Default,
            null,
            5,
            (12).dp,
            RatingInterval.Full,
            false,
            null,
            remember { { stars: Float -> ratingStars.floatValue = stars } }
        )

        Spacer(modifier = Modifier.height(32.dp))

        // True from 1 up to but not including 5. A rating of 3.0 shows the hint and text box,
        // while 0 or 5.0 hides them and the button follows the spacer directly.
        val showFeedback = ratingStars.floatValue >= 1.0f && ratingStars.floatValue < 5.0f
        if (showFeedback) {
            Text(
                text = stringResource(R.string.str_rating_hint),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp)
                    .padding(top = 12.dp),
                style = TextStyle(
                    color = AppColors.Black80,
                    fontSize = (16).sp,
                    textAlign = TextAlign.Center
                )
            )
            RatingInputEditText(feedbackState = feedback)
            Spacer(modifier = Modifier.height(22.dp))
        }

        RatingButton(state, forcedDisplay)
    }
}

@Composable
internal fun RatingInputEditText(
    feedbackState: MutableState<String>
) {
    val textColor = AppColors.Black80
    // The delegated read makes the field recompose on every edit, and writes go through
    // onValueChange straight to feedbackState.
    var feedback by feedbackState

    // Modifier order matters here: the first paddings set the outer margin, the border is drawn at
    // 76 dp high inside them, and the last padding insets the typed text from the border.
    BasicTextField(
        value = feedback,
        onValueChange = remember(feedbackState) { { text: String -> feedbackState.value = text } },
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .height(76.dp)
            .border(1.dp, Color(0x1A4D5050), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 7.dp),
        textStyle = TextStyle(
            color = textColor,
            fontSize = (14).sp
        ),
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            if (feedback.isEmpty()) {
                // The placeholder is drawn only while the text is empty. Because it comes before
                // innerTextField, the cursor and the text field draw over it.
                Text(
                    text = stringResource(R.string.str_rating_input_hint),
                    color = AppColors.Black40,
                    fontSize = (14).sp,
                )
            }
            innerTextField()
        }
    )
}

@Composable
internal fun RatingButton(state: MapDistanceState, forcedDisplay: MutableState<Boolean>) {
    // Selection decides whether taps are accepted, and the fill and text colors switch on the same
    // flag.
    val isClickable = state.selected.value
    val buttonColor = androidx.compose.ui.graphics.Color(if (isClickable) 0xFF0028FF else 0xFF39A6FB)
    val handler = LocalContext.current
    // The click handler is rebuilt only when the state, the context or the forced flag changes.
    val onClick = remember(state, handler, forcedDisplay) {
        RatingButtonClick(state, handler, forcedDisplay)
    }

    // clickable comes before clip, so the touch area is the full 44 dp rectangle rather than the
    // rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(44.dp)
            .clickable(enabled = isClickable, onClick = onClick)
            .clip(RoundedCornerShape(22.dp))
            .background(color = buttonColor)
    ) {
        Text(
            text = stringResource(R.string.feedback_submit),
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.Center),
            style = TextStyle(
                color = if (isClickable) androidx.compose.ui.graphics.Color.White else AppColors.Black60,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

        // The animation is loaded whatever the selection, so it is ready once selected turns true.
        // Its value stays null until loading finishes, and nothing is drawn until then.
        val compositionState = rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.five_star_button)
        )

        if (state.selected.value) {
            // Drawn after the Text, it lies on top of the label and loops for as long as the
            // selection holds.
            LottieAnimation(
                composition = compositionState.value,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(7f / 1.1f)
                    .clip(shape = RoundedCornerShape(22.dp))
                    .align(alignment = Alignment.Center),
                iterations = LottieConstants.IterateForever
            )
        }
    }
}
