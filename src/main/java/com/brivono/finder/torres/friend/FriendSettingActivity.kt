/*
 * Shows a settings screen for one tracked friend, built with Jetpack Compose inside a
 * FragmentActivity. onCreate reads a TrackUserInfo from the launching Intent and seeds the
 * FriendSettingViewModel's current user and processing flag. It then provides the view model and
 * an AdInner through composition locals and composes TrackedScaffold. Content reads the view
 * model's state holders to draw a profile header, an edit row, a tracking toggle and a delete
 * button, and DeleteDialog appears while the view model's selected user is non-null. Taps call
 * view model methods, and the view model answers through eventChannel, which onCreate collects to
 * show toasts or return to the main list.
 */
package com.brivono.finder.torres.friend

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import com.brivono.finder.torres.R
import com.brivono.finder.torres.composable.clickScaleAnim
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.main.sexIconResId
import com.brivono.finder.torres.simplify.getSourcePrefix
import app.ui.util.installBackHandler
import ui.compose.common.NoIndication
import kotlinx.coroutines.launch
import app.ui.theme.NormalTheme
import app.ui.theme.AppColors
import app.ui.theme.AppTypography.withSansSerifMedium
import tracking.nano.Track.TrackUserInfo

class FriendSettingActivity : FragmentActivity() {
    /**
     * Assigned in onCreate before setContent. TrackedScaffold falls back to a composition-scoped
     * view model while this is null, which is what happens in a preview, where onCreate never
     * runs.
     */
    private var viewModel: FriendSettingViewModel? = null

    companion object {
        /**
         * Has no usable default: reading LocalViewModel with no provider above throws. Content and
         * DeleteDialog must therefore run beneath the provider in TrackedScaffold or in onCreate.
         */
        @JvmField
        val LocalViewModel = staticCompositionLocalOf<FriendSettingViewModel> { error("FriendSettingViewModel not provided") }

        /**
         * Uses the same failing default. Only onCreate provides it, so a TrackedScaffold composed
         * on its own, as in the preview, has no AdInner in scope.
         */
        @JvmField
        val LocalNativeExpress = staticCompositionLocalOf<AdInner> { error("AdInner not provided") }
    }

    // <editor-fold desc="UI内容">
    @Preview(locale = "de", showBackground = true, showSystemUi = true)
    @Composable
    fun TrackedScaffold(
    ) {
        // In the running activity this resolves to the instance onCreate stored. The viewModel()
        // fallback is reached only when the field is still null.
        val vm = viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel<FriendSettingViewModel>()
        NormalTheme {
            // Provides the view model again, although onCreate already did, so the tree also works
            // when TrackedScaffold is composed alone. NoIndication replaces the default press
            // feedback for every clickable below.
            CompositionLocalProvider(
                LocalIndication provides NoIndication,
                LocalViewModel provides vm
            ) {
                Scaffold(modifier = Modifier.fillMaxSize()) {
                    Column(Modifier.fillMaxSize()) {
                        TitleBar()
                        Content()
                    }
                    // Placed after the Column, so it composes above the page. It returns early and
                    // draws nothing while no user is selected.
                    DeleteDialog()
                }
            }
        }
    }

    @Composable
    fun TitleBar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.bd_btn_x_4_ripple),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable { finish() }
            )
            Text(
                text = stringResource(R.string.about_us_editor_details_txt),
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .weight(1f),
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }

    @Composable
    fun Content() {
        val vm = LocalViewModel.current
        // remember keeps the holder object taken from the view model, not a snapshot of its value.
        // The header and rows below read .value each time they compose, so they see whatever
        // onCreate or the view model last stored.
        val userState = remember { vm.currentUserInfo }
        // Seeded from the key_extra_is_me intent extra. While it is true, the edit row, the
        // tracking toggle and the delete button are all hidden, leaving only the avatar and the
        // name.
        val processing = remember { vm.isProcessing }

        Column {
            // weight(1f) gives this scrolling column all the height left after the delete button.
            // The button therefore stays pinned to the bottom while the upper part scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(userState.value.sexIconResId()), contentDescription = "",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .size(64.dp)
                )
                Text(
                    text = userState.value.nickName,
                    modifier = Modifier.padding(top = 12.dp),
                    color = AppColors.Black80,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                if (!processing.value) {
                    // Modifier order shapes the card. The first two paddings form the outer
                    // margin, background paints the white rounded card inside them, and sizeIn
                    // sets a 56dp minimum height. The last padding insets the content vertically,
                    // and because clickable comes after it, the tap target is only the area inside
                    // those insets.
                    val modifier = Modifier
                        .padding(top = 36.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .sizeIn(minHeight = 56.dp)
                        .padding(top = 19.dp, bottom = 18.dp)
                        .clickable {
                            // Opens FriendEditActivity for the current trackId. userState.value is
                            // read at click time, so the latest user is used even if it changed
                            // after composition.
                            FriendEditActivity.Launcher.start(userState.value.trackId, this@FriendSettingActivity, false)
                        }
                    ConstraintLayout(modifier) {
                        // The title is linked between the icon and the arrow. With its default
                        // wrap-content width, it is centred in the space between them.
                        val (icon, title, arrow) = createRefs()

                        Image(
                            painter = painterResource(R.drawable.bd_s_display_ico_0),
                            contentDescription = "",
                            modifier = Modifier
                                .size(18.dp)
                                .constrainAs(icon) {
                                    start.linkTo(parent.start, 16.dp)
                                    centerVerticallyTo(parent)
                                }
                        )

                        Text(
                            text = stringResource(R.string.permission_screen_detail_title),
                            modifier = Modifier.constrainAs(title) {
                                start.linkTo(icon.end, 8.dp)
                                end.linkTo(arrow.start, 8.dp)
                                centerVerticallyTo(parent)
                            },
                            fontSize = 16.sp,
                            color = AppColors.Black80,
                            fontWeight = FontWeight(400)
                        )

                        Image(
                            painter = painterResource(R.drawable.bd_us_xgico_icon), contentDescription = "", modifier = Modifier
                                .size(16.dp)
                                .constrainAs(arrow) {
                                    end.linkTo(parent.end, 16.dp)
                                    centerVerticallyTo(parent)
                                }
                        )
                    }

                    // A second card with the same inset pattern. padding(vertical = 16.dp) adds
                    // space both above it and below it.
                    ConstraintLayout(
                        Modifier
                            .padding(vertical = 16.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .background(Color.White, RoundedCornerShape(12.dp))
                            .sizeIn(minHeight = 56.dp)
                            .padding(top = 19.dp, bottom = 18.dp)
                    ) {
                        // Unlike the first card, this title is linked only at its start, so it
                        // stays left-aligned next to the icon.
                        val (icon, title, toggle) = createRefs()

                        Image(
                            painter = painterResource(2131231807),
                            contentDescription = "",
                            modifier = Modifier
                                .size(18.dp)
                                .constrainAs(icon) {
                                    start.linkTo(parent.start, 16.dp)
                                    centerVerticallyTo(parent)
                                }
                        )

                        Text(
                            text = stringResource(2131951931),
                            modifier = Modifier.constrainAs(title) {
                                start.linkTo(icon.end, 8.dp)
                                centerVerticallyTo(parent)
                            },
                            fontSize = 16.sp,
                            color = AppColors.Black80,
                            fontWeight = FontWeight(400)
                        )

                        // Icon reflects whether tracking is currently on for this user
                        Image(
                            painter = painterResource(if (userState.value.trackState == 1) 2131231651 else 2131231650),
                            contentDescription = "",
                            modifier = Modifier
                                .width(30.dp)
                                .height(16.dp)
                                .constrainAs(toggle) {
                                    // A tap hands the current user to switchTrackState. The
                                    // composable keeps no local toggle state, so the image only
                                    // changes after the view model stores a user with a different
                                    // trackState. A trackState of 1 selects one image, and any
                                    // other value selects the other.
                                    end.linkTo(parent.end, 16.dp)
                                    centerVerticallyTo(parent)
                                }
                                .clickable { vm.switchTrackState(userState.value) }
                        )
                    }
                }

            }

            // Sits outside the scrolling column, so it is never scrolled away. Like the cards, it
            // is hidden while processing is true.
            if (!processing.value) {
                // The tap passes the current user to showDeleteDialog. DeleteDialog shows whenever
                // the view model's selectedUserState holds a value.
                Row(
                    modifier = Modifier
                        .padding(bottom = 54.dp)
                        .fillMaxWidth()
                        .height(44.dp)
                        .padding(horizontal = 16.dp)
                        .background(Color(0xFFFF3232), RoundedCornerShape(12.dp))
                        .clickScaleAnim { vm.showDeleteDialog(userState.value) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Image(painter = painterResource(R.drawable.bd_tools_d), contentDescription = null)
                    Spacer(Modifier.width(4.dp))
                    Text(
                        stringResource(R.string.btn_delete_friend_txt),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }

    @Composable
    fun DeleteDialog() {
        val vm: FriendSettingViewModel = LocalViewModel.current
        // As in Content, the holder object is remembered and its value is read on each
        // composition. A null value makes the dialog disappear on the next recomposition.
        val selectedUserState = remember { vm.selectedUserState }
        // Only shown while a user is selected for deletion
        selectedUserState.value ?: return
        // Skipped in previews. It runs once each time the dialog opens for a selected user.
        if (!LocalInspectionMode.current) {
            val context = LocalContext.current
            LaunchedEffect(Unit) {
                EventTracker.track(context, "event_delete_friend_page_show")
            }
        }
        // onDismissRequest fires on a tap outside the dialog and on back, because DialogProperties
        // keeps dismissOnBackPress at its default of true. Both go to dismissDeleteDialog. With
        // usePlatformDefaultWidth off, fillMaxWidth with a 40dp horizontal margin sets the
        // dialog's width.
        Dialog(
            onDismissRequest = { vm.dismissDeleteDialog() },
            properties = DialogProperties(
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.lost_title_txt),
                    modifier = Modifier.padding(top = 20.dp),
                    style = TextStyle(
                        color = AppColors.Black80,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                Text(
                    stringResource(R.string.tip_detail_txt),
                    modifier = Modifier.padding(top = 20.dp),
                    style = TextStyle(
                        color = AppColors.Black80,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                )

                Row(
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 20.dp,
                        end = 12.dp,
                        bottom = 4.dp
                    ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons share weight 1 and the same aspect ratio, so they split the row
                    // width equally and have equal heights.
                    Box(modifier = Modifier
                        .weight(1F)
                        .aspectRatio(2.6363637f)
                        .background(Color(0xFFE2E2E2), RoundedCornerShape(12.dp))
                        .clickable {
                            // Passes the selection as read at click time. This button does not
                            // call dismissDeleteDialog itself.
                            vm.deleteFriend(selectedUserState.value)
                        }, contentAlignment = Alignment.Center) {
                        Text(
                            stringResource(id = R.string.btn_stop_tracking),
                            style = TextStyle(
                                    color = AppColors.Black60,
                                    fontSize = 16.sp
                                ).withSansSerifMedium()
                        )
                    }

                    Spacer(Modifier.width(16.dp))

                    Box(
                        modifier = Modifier
                            .weight(1F)
                            .aspectRatio(2.6363637f)
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFF0028FF),
                                        Color(0xFF39A6FB)
                                    )
                                ), shape = RoundedCornerShape(12.dp)
                            )
                            .clickable { vm.dismissDeleteDialog() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            stringResource(R.string.bd_SDK_cancel),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="生命周期">
    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        // The viewModels delegate is lazy. Assigning it to the field here forces creation of the
        // activity-scoped instance before any composition reads it.
        val vm by viewModels<FriendSettingViewModel>()
        viewModel = vm
        val adInner = AdInner(getSourcePrefix() + "friend_setting_page_native_express")
        // IntentCompat picks the correct getParcelableExtra call for the running API level, and
        // returns null if the extra is absent or of another type.
        val trackUserInfo = IntentCompat.getParcelableExtra(intent, "key_extra_data", TrackUserInfo::class.java)
        // Without a user, nothing can be drawn. The method returns before setContent, init and the
        // event collector, so none of them run for an Intent that lacks the extra.
        if (trackUserInfo == null) {
            finish()
            return
        }
        // Seeded before setContent, so the first composition already shows the user's nickname and
        // icon.
        vm.currentUserInfo.value = trackUserInfo
        // Defaults to false when the extra is missing, which shows the full set of controls.
        vm.isProcessing.value = intent.getBooleanExtra("key_extra_is_me", false)
        installBackHandler("")
        setContent {
            CompositionLocalProvider(
                LocalNativeExpress provides adInner,
                LocalViewModel provides vm
            ) {
                TrackedScaffold()
            }
        }
        // Runs after the user and the processing flag are seeded, so init sees both values.
        vm.init()

        // Logged on each onCreate that gets past the missing-user check. It passes a null context,
        // while DeleteDialog's event passes the composition's context.
        EventTracker.track(null, "event_friend_setting_page_show")

        // lifecycleScope cancels this collector when the activity is destroyed. Collection is not
        // limited to the started state, so events can also arrive while the screen is in the
        // background.
        lifecycleScope.launch {
            // The field was assigned above, so this early return is reached only if viewModel is
            // null.
            val eventChannel = viewModel?.eventChannel ?: return@launch
            eventChannel.collect { event ->
                if (event is FriendSettingViewModel.Event.Message2) {
                    // Shows the event's string resource as a short toast and keeps the screen
                    // open.
                    Toast.makeText(this@FriendSettingActivity, event.messageResId, Toast.LENGTH_SHORT).show()
                }
                if (event is FriendSettingViewModel.Event.Empty) {
                    // Opens the main track list and then finishes this screen, so back does not
                    // return to the settings of a friend who may no longer be there.
                    MainTrackListActivity.Starter.start(this@FriendSettingActivity)
                    this@FriendSettingActivity.finish()
                }
            }
        }
    }

    // </editor-fold>
}
