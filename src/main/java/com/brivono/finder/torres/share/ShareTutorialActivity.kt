/*
 * Shows an in-app tutorial as a Compose screen: a title bar over either a list of two guides or
 * one of two scrollable guide pages made of step texts and screenshots. TutorialViewModel holds
 * the shared state: pageIndex picks the page and titleResIdState the title. onCreate seeds both
 * from the _extra_route_page intent extra, and the back handler reads and resets them. The list
 * items pass their clicks to callbacks built around the view model, and a back press returns from
 * a guide page to the list only when the screen was opened on the list. Outside preview mode, each
 * page passes its own key to EventTracker.clearKey when it is composed.
 */
package com.brivono.finder.torres.share

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.EventTracker
import app.ui.theme.AppColors
import app.ui.theme.TutorialTheme
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.AlertCallback
import com.brivono.finder.torres.alert.widget.AlertActionTask
import com.brivono.finder.torres.ads.compose.ActionInvoker
import com.brivono.finder.torres.ads.compose.ComposeCallback
import ui.compose.common.NoIndication

class ShareTutorialActivity : ComponentActivity() {
    companion object {
        /**
         * Intent extra key read once in onCreate: 0 or an absent extra opens the guide list, 1 the
         * secure code guide and 2 the track location guide; any other value sets neither page nor
         * title.
         */
        const val _extra_route_page: String = "_extra_route_page"
    }

    /**
     * Set in onCreate from the viewModels delegate and null in previews, where the composables
     * fall back to the Compose viewModel() lookup instead.
     */
    var viewModel : TutorialViewModel? = null

    @Composable
    fun titleBar(viewModel: TutorialViewModel){
        // The remembered value is the state object itself, not its current number, so reading
        // .value below still recomposes the title whenever onCreate or the back handler changes
        // it.
        val titleResId = remember {
            viewModel.titleResIdState
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.sl_back_arrow_blue),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable(onClick = remember(this@ShareTutorialActivity) {
                        // Keyed on the activity so the same click lambda is kept across
                        // recompositions of the title bar.
                        ActionInvoker(this@ShareTutorialActivity, 8) as () -> Unit
                    }),
            )
            Text(
                text = stringResource(id = titleResId.value),
                modifier = Modifier
                    .padding(start = 4.dp),
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }

    @Composable
    @Preview(locale = "vi", showBackground = true, showSystemUi = true, heightDp = 1900)
    fun trackLocationPage() {
        // True only when rendered by the preview tooling, so previews skip the tracker call; in
        // the app the call sits in the composable body and runs again on each recomposition of
        // this page.
        val context = LocalInspectionMode.current
        if(!context){
            EventTracker.clearKey(null, "event_track_my_friend_location_page_show")
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Each step text is followed by its screenshots: 30 dp above each later step, 16 dp
            // above most images, 12 dp above the last one, then a 26 dp spacer at the bottom;
            // img_secure_code_05 is shared with the secure code page.
            stepItem(id = R.string.ts_step_track_location)
            imageItem(id = R.drawable.img_track_02,  modifier = Modifier
                .padding(top = 16.dp))
            stepItem(id = R.string.ts_step_track_friend, modifier = Modifier
                .padding(top = 30.dp));
            imageItem(id = R.drawable.img_secure_code_05, modifier = Modifier
                .padding(top = 16.dp))

            imageItem(id = R.drawable.img_track_04, modifier = Modifier
                .padding(top = 16.dp))

            stepItem(id = R.string.ts_step_input_code, Modifier
                .padding(top = 30.dp))
            imageItem(id = R.drawable.img_track_05, modifier = Modifier
                .padding(top = 16.dp))

            stepItem(id = R.string.ts_step_view_map, modifier = Modifier
                .padding(top = 30.dp));
            imageItem(id = R.drawable.img_track_06, modifier = Modifier
                .padding(top = 12.dp))
            Spacer(modifier = Modifier
                .height(26.dp))
        }
    }

    @Composable
    @Preview(locale = "vi", showBackground = true, heightDp = 1100)
    fun secureCodeGuidePage() {
        // Same preview check as the track page, so the tracker call runs only in the app.
        val context = LocalInspectionMode.current
        if(!context){
            EventTracker.clearKey(null, "event_find_my_secure_code_page_show")
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Same layout as the track page, with one step followed by three screenshots and then
            // the sharing step with one more, but this page ends without a bottom spacer.
            stepItem(id = R.string.ts_step_get_code)
            imageItem(id = R.drawable.img_secure_code_01,  modifier = Modifier
                .padding(top = 16.dp))
            imageItem(id = R.drawable.img_secure_code_05,  modifier = Modifier
                .padding(top = 16.dp))
            imageItem(id = R.drawable.img_secure_code_03,  modifier = Modifier
                .padding(top = 16.dp))
            stepItem(id = R.string.ts_step_share_code, modifier = Modifier
                .padding(top = 30.dp));
            imageItem(id = R.drawable.img_secure_code_04, modifier = Modifier
                .padding(top = 16.dp))
        }
    }

    @Composable
    @Preview(showBackground = true, showSystemUi = false)
    fun tutorialPageScaffold() {
        TutorialTheme {
            // Clickables below use NoIndication in place of the default indication, which covers
            // both the list items and the back arrow.
            CompositionLocalProvider(LocalIndication provides NoIndication) {
                // Uses the activity's view model once onCreate has set it; in previews the field
                // is null, so the Compose lookup supplies one.
                val model = viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel<TutorialViewModel>()
                Column(modifier = Modifier.fillMaxSize()) {
                    titleBar(viewModel = model)
                    // 0: guide list, 1: secure code guide, 2: track location guide
                    when (model.pageIndex.intValue) {
                        1 -> secureCodeGuidePage()
                        2 -> trackLocationPage()
                        else -> listContent()
                    }
                }
            }
        }
    }

    @Composable
    fun dividerSample() {
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = 0.5.dp, // Độ dày của đường kẻ
            color = androidx.compose.ui.graphics.Color(0x0c000000) // Màu của đường kẻ
        )
    }

    @Composable
    fun listItem(@StringRes id: Int, action: () -> Unit){
        // Wrapping action in an updated state gives a holder that stays the same object across
        // recompositions while its value follows the latest action, so the click wrapper keyed on
        // it below is not rebuilt.
        val actionState = rememberUpdatedState(newValue = action)
        // Order matters: the outer 16 dp padding lies outside both the click area and the white
        // rounded background, so they cover the same 60 dp tall card, and the inner 16 dp padding
        // only insets the text.
        Box(modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(60.dp)
            .clickable(onClick = remember(actionState) {
                ComposeCallback(actionState, 2) as () -> Unit
            })
            .background(
                color = androidx.compose.ui.graphics.Color.White,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 16.dp)
        ) {
            // Nội dung chữ sử dụng Material3
            Text(
                text = stringResource(id = id),
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyle(color = AppColors.Black80, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            )
        }
    }

    @Composable
    fun listContent() {
        // Same fallback as the scaffold: the activity's model when set, otherwise the Compose
        // lookup.
        val model = viewModel?: androidx.lifecycle.viewmodel.compose.viewModel<TutorialViewModel>()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(9.dp))
            // Each callback is remembered with the view model as its key, so it is rebuilt only
            // when a different model is supplied.
            val noArgCallback = remember(model) {
                AlertCallback(model, 2) as () -> Unit
            }
            listItem(action = noArgCallback, id = R.string.ts_secure_code_guide)

            Spacer(modifier = Modifier.height(16.dp))
            val noArgCallback2 = remember(model) {
                AlertActionTask(model, 6) as () -> Unit
            }
            listItem(action = noArgCallback2,id =  R.string.ts_track_my_family)
        }
    }

    @SuppressLint("ModifierParameter")
    @Composable
    fun stepItem(@StringRes id: Int, modifier: Modifier = Modifier){
        Text(
            text = stringResource(id = id),
            modifier = modifier
                .fillMaxWidth(),
            style = TextStyle(color = AppColors.Black80, fontSize = 14.sp)
        )
    }

    @SuppressLint("ModifierParameter")
    @Composable
    fun imageItem(@DrawableRes id: Int, modifier: Modifier){
        val painter = painterResource(id = id)
        val intrinsicSize = painter.intrinsicSize
        // Width over height of the drawable. For example, 1080 by 1920 gives 0.5625, so in a
        // column 328 dp wide the image fills that width and is about 583 dp tall.
        val aspectRatio = intrinsicSize.width / intrinsicSize.height
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.then(modifier).aspectRatio(ratio = aspectRatio),
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModels ties the instance to this activity, so it survives a configuration change and
        // keeps the page the user had open.
        val viewModel by viewModels<TutorialViewModel>()
        this.viewModel = viewModel
        // The scaffold reads pageIndex and titleResIdState as state, so setting them after
        // setContent still shows the chosen page and title.
        setContent {
            tutorialPageScaffold()
        }
        // Defaults to 0, the guide list, when the extra is absent.
        val extraRoutePage = intent.getIntExtra(_extra_route_page, 0)
        when(extraRoutePage){
            1 -> {
                viewModel.pageIndex.intValue = 1
                viewModel.titleResIdState.intValue = R.string.ts_title_secure_code
            }
            2 -> {
                viewModel.pageIndex.intValue = 2
                viewModel.titleResIdState.intValue = R.string.tt_track_info
            }
            // Only the list entry reports its key here; pages 1 and 2 report theirs when they are
            // composed.
            0 -> {
                EventTracker.clearKey(null, "event_tutorial_page_show")
            }
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Only a screen opened on the list steps back to it: from page 1 or 2, back
                    // resets the page and title and returns without finishing. A screen opened
                    // straight on a guide, or one already on the list, finishes the activity.
                    if(extraRoutePage == 0){
                        when(viewModel.pageIndex.intValue){
                            1,
                            2 -> {
                                viewModel.pageIndex.intValue = 0
                                viewModel.titleResIdState.intValue = R.string.ts_title_guide
                                return
                            }
                            else -> {}
                        }
                    }
                    finish()
                }
            }
        )
    }
}
