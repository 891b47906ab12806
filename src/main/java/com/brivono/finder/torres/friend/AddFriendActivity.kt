/*
 * Runs the screen for adding a friend by security code: the user types a code or scans a QR code
 * into the view model's `nickname` state, then presses Next, which calls the view model's
 * `onNextClick`. The activity and its composables share that view model through the `viewModel`
 * field and the `LocalFriendViewModel` composition local, and the scan result returns through
 * `resultLauncher`. `onCreate` wires everything in order: back handling, the view model, the
 * composed content, the launcher, and a collector for the view model's `events`. A success event
 * opens the friend edit screen and closes this one. A toast event shows a message. The
 * `key_extra_guide` extra switches back handling, the logged event and the flag passed on.
 */
package com.brivono.finder.torres.friend

import android.content.Intent
import androidx.activity.addCallback
import com.brivono.finder.torres.process.BindSecureCodeTipActivity
import android.os.Bundle
import android.widget.Toast
import app.ui.util.installBackHandler
import app.analytics.EventTracker
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.share.ShareTutorialActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brivono.finder.torres.R
import com.brivono.finder.torres.simplify.getSourcePrefix
import ui.compose.common.NoIndication
import kotlinx.coroutines.launch
import app.ui.theme.NormalTheme
import app.ui.theme.AppColors

class AddFriendActivity : FragmentActivity() {

    class AdHolder {
        data class AdInner(val bottomNativePageName: String)
    }

    companion object {
        /**
         * The `xx` value is only the default seen outside a provider; `onCreate` always provides a
         * real `AdInner` around the content.
         */
        val LocalAdInner: ProvidableCompositionLocal<AdHolder.AdInner> =
            staticCompositionLocalOf { AdHolder.AdInner("xx") }
        /**
         * No model is supplied here. `AddTrackScaffold` must provide one before `AddFriendView`
         * reads `LocalFriendViewModel.current`.
         */
        @JvmField
        val LocalFriendViewModel: ProvidableCompositionLocal<AddFriendViewModel> =
            staticCompositionLocalOf(AddFriendLocalThrower() as () -> AddFriendViewModel)
    }

    /**
     * Assigned in `onCreate` before `setContent`. It stays null only if the composables run
     * without that step, and then the scaffold creates its own model.
     */
    var viewModel: AddFriendViewModel? = null
    /**
     * The scan button calls this with a safe call, so while it is null a tap does nothing.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        installBackHandler("return_add_new_friend_page_standalone")
        // In the guide, leaving the code page shows the secure-code tip first: it goes back to
        // entering a code, or skips to home.
        if (intent.getBooleanExtra("key_extra_guide", false)) onBackPressedDispatcher.addCallback(this) {
            // The callback starts the tip screen but does not finish this activity, so this page
            // stays on the back stack underneath it. Because the callback is tied to this
            // activity's lifecycle, it is removed when the activity is destroyed.
            startActivity(Intent(this@AddFriendActivity, BindSecureCodeTipActivity::class.java))
        }

        // Scoped to the activity, so the typed code and the events flow survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[AddFriendViewModel::class.java]

        // The page name is the source prefix followed by the fixed suffix, for example
        // "main_add_friend_page_native_express".
        val adInner = AdHolder.AdInner(
            getSourcePrefix() + "add_friend_page_native_express"
        )

        setContent {
            // Composables below this point read `adInner` instead of the default from the
            // companion.
            CompositionLocalProvider(LocalAdInner provides adInner) {
                AddTrackScaffold()
            }
        }

        // Registration has to happen before the activity reaches STARTED, which is why it is done
        // in onCreate. A scanned code (result 102) fills the secure-code field.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (it.resultCode == 102) viewModel?.nickname?.value = it.data?.getStringExtra("qr_scan_result_result") ?: "" }

        // The collector lives as long as the activity's lifecycle scope, so events are handled
        // even while the activity is stopped. If there is no view model, the coroutine simply
        // ends.
        lifecycleScope.launch {
            val eventsFlow = viewModel?.events ?: return@launch

            eventsFlow.collect { uiEvent ->
                when (uiEvent) {
                    is AddFriendViewModel.UiEvent.ToastAction -> {
                        // `toastTextId` is passed as a string resource id, so the view model sends
                        // ids rather than text.
                        Toast.makeText(
                            this@AddFriendActivity,
                            uiEvent.toastTextId,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is AddFriendViewModel.UiEvent.CheckTrackIdSuccess -> {
                        // The guide flag is passed on so the edit screen knows it is inside the
                        // guide.
                        FriendEditActivity.Launcher.start(
                            uiEvent.trackId,
                            this@AddFriendActivity,
                            guide = intent.getBooleanExtra("key_extra_guide", false)
                        )
                        // Finishing here means pressing back on the edit screen does not return to
                        // the code entry page.
                        finish()
                    }

                    is AddFriendViewModel.UiEvent.ServerError -> {
                    }
                }
            }
        }

        // Exactly one show event is logged per `onCreate`: with the guide extra false or absent it
        // is `event_add_new_friend_page_show`, otherwise the guide event. A recreated activity
        // logs again.
        if (intent.getBooleanExtra("key_extra_guide", false)) {
            EventTracker.logEvent(null, "event_guide_add_friend_page_show")
        } else {
            EventTracker.logEvent(null, "event_add_new_friend_page_show")
        }
    }

    /**
     * Wraps the screen in the theme and supplies the composition locals that `AddFriendView`
     * depends on.
     */
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    fun AddTrackScaffold() {
        NormalTheme {
            // Falls back to a composition-scoped view model when the activity has none
            val model = viewModel ?: viewModel<AddFriendViewModel>()
            // `NoIndication` replaces the press indication for every `clickable` below, so the
            // back arrow and the tutorial link give no visual feedback. The buttons give feedback
            // through `clickScaleAnim` instead.
            CompositionLocalProvider(
                LocalIndication provides NoIndication,
                LocalFriendViewModel provides model
            ) {
                AddFriendView()
            }
        }
    }

    @Composable
    fun AddFriendView() {
        // Positions of the screen's elements, matched by layout id
        val constraints = ConstraintSet {
            val title = createRefFor("title")
            val editSecureCodeText = createRefFor("enterSecureCode")
            val scanQrText = createRefFor("scanQr")
            val findSecureCode = createRefFor("findSecureCode")
            val nextBtn = createRefFor("next")

            // Each id here must match a `layoutId` string in the layout below, or that child is
            // left unconstrained.
            constrain(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            constrain(editSecureCodeText) {
                // `fillToConstraints` stretches the field between the parent edges. Its own 16dp
                // horizontal padding then insets the visible box.
                top.linkTo(title.bottom, margin = 24.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }

            constrain(findSecureCode) {
                top.linkTo(editSecureCodeText.bottom, margin = 8.dp)
                // The field's 16dp padding is inside its constrained bounds, so this 16dp margin
                // lines the link up with the field's visible right edge.
                end.linkTo(editSecureCodeText.end, margin = 16.dp)
            }

            constrain(scanQrText) {
                // The scan button hangs below the link rather than below the field, so the link's
                // height pushes it down.
                top.linkTo(findSecureCode.bottom, margin = 16.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            constrain(nextBtn) {
                // The Next button is pinned 56dp above the bottom, independent of the other
                // elements.
                bottom.linkTo(parent.bottom, margin = 56.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }

        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier.fillMaxSize()
        ) {
            // This is the same model the scaffold provided: the activity's own, or the fallback.
            val viewModelVar = LocalFriendViewModel.current
            val contextVar = this@AddFriendActivity

            // Back navigation bar
            TitleView(
                modifier = Modifier.layoutId("title"),
                onBackClick = { contextVar.onBackPressedDispatcher.onBackPressed() }
            )

            // The view model's `nickname` state is passed in directly. Typing writes into the view
            // model, and a scan result written there in `onCreate` shows up in the field.
            EditText(
                Modifier
                    .padding(horizontal = 16.dp)
                    .layoutId("enterSecureCode"),
                viewModelVar.nickname
            )

            // Scan QR button
            Row(
                modifier = Modifier
                    .layoutId("scanQr")
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp)
                    .background(Color(0xFF5DA0FF), RoundedCornerShape(12.dp))
                    .clickScaleAnim {
                        // The result comes back to the callback registered in `onCreate`. Only
                        // result code 102 changes the field.
                        contextVar.resultLauncher?.launch(
                            Intent(contextVar, ScanQRCodeActivity::class.java)
                        )
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_qrcode_id),
                    contentDescription = null
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.scan_qr_to_add_cta),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // Where to find the security code
            Text(
                text = stringResource(R.string.where_to_find_my_security_code),
                color = AppColors.LinkColor,
                fontSize = 12.sp,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier
                    .layoutId("findSecureCode")
                    .clickable {
                        // Opens the tutorial with route extra 1. No result is expected back.
                        contextVar.startActivity(
                            Intent(
                                contextVar,
                                ShareTutorialActivity::class.java
                            ).putExtra("_extra_route_page", 1)
                        )
                    }
            )

            Text(
                text = stringResource(R.string.multi_device_next_step_btn_text),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .layoutId("next")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFF0028FF), Color(0xFF39A6FB))),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(top = 12.dp, bottom = 13.dp)
                    .clickScaleAnim {
                        // The activity reacts to the check only through the events collected in
                        // `onCreate`.
                        viewModelVar.onNextClick()
                    }
            )
        }
    }

    /**
     * `composed` gives each use its own press state and animation. The block runs inside the
     * composable that applies the modifier.
     */
    fun Modifier.clickScaleAnim(onClick: () -> Unit): Modifier = composed {
        // The pointer coroutine is keyed on `Unit` and never restarts, so it reads the click
        // through this state to call the latest lambda.
        val onClickState = rememberUpdatedState(onClick)
        var scale by remember { mutableStateOf(false) }
        // Animates between 1 and 0.95 as `scale` flips, rather than jumping.
        val animatedScale by animateFloatAsState(targetValue = if (scale) 0.95f else 1f)
        // Shrinks while pressed and fires the click only when released inside
        val modifier = Modifier.pointerInput(Unit) {
            awaitEachGesture {
                // By default this waits for a down that no other handler has consumed.
                val down = awaitFirstDown()
                // On a first touch `pressed` is true and `previousPressed` is false, so the down
                // is consumed and outer handlers ignore it.
                if (down.pressed != down.previousPressed) {
                    down.consume()
                }
                scale = true
                // Returns null if the pointer leaves the bounds or the gesture is cancelled. The
                // scale is reset either way, but the click fires only on a real release.
                val up = waitForUpOrCancellation()
                scale = false
                if (up != null) {
                    onClickState.value.invoke()
                }
            }
        }
        // The scale comes after `pointerInput` in the chain, so it applies to what follows. At the
        // call sites the content shrinks, while a background set earlier in the chain keeps its
        // size.
        modifier.scale(animatedScale)
    }

    /**
     * The back arrow only calls `onBackClick`. Here that goes through the back dispatcher, so in
     * the guide it triggers the same tip callback as the system back button.
     */
    @Composable
    fun TitleView(modifier: Modifier, onBackClick: () -> Unit) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable { onBackClick() }
                        .padding(start = 8.dp),
                    painter = painterResource(R.drawable.ic_navi_btn_back),
                    contentDescription = ""
                )
                // `weight(1f)` lets the title take all the row width left after the arrow.
                Text(
                    text = stringResource(R.string.add_friend_page_title),
                    color = AppColors.Black80,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f)
                )
            }
        }
    }

    @Composable
    fun EditText(
        modifier: Modifier, state: MutableState<String>
    ) {
        // A fixed 56dp white rounded row holding a search icon and a single text field that fills
        // the remaining width.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp)
                .then(Modifier.background(Color.White, RoundedCornerShape(12.dp))),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(16.dp))
            Image(
                painter = painterResource(R.drawable.ic_input_search),
                contentDescription = "",
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(8.dp))
            // Keeps the first state object passed in for the life of this composition.
            val textState = remember { state }
            val hint = stringResource(R.string.add_friend_input_hint)
            BasicTextField(
                value = textState.value,
                onValueChange = remember { { textState.value = it } },
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 4.dp),
                textStyle = TextStyle(
                    color = AppColors.Black80,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                ),
                cursorBrush = SolidColor(Color(0xFF7C09FF)),
                decorationBox = { innerTextField ->
                    Box {
                        // The hint is drawn only while the text is empty. Being declared first in
                        // the `Box`, it sits beneath the inner field.
                        if (textState.value.isEmpty()) {
                            Text(text = hint, fontSize = 16.sp)
                        }
                        innerTextField()
                    }
                }
            )
        }
    }
}
