/*
 * Runs the screen for adding or editing a tracked friend's display name and gender. The friend is
 * identified by a secure code passed in the launch intent. onCreate closes the screen if the code
 * is missing. Otherwise it sets OnCreateContent as the Compose root, which puts the code, the view
 * model, the ad info and the from-add flag into this class's composition locals. It then collects
 * the view model's events with UiStateCollector. The composables below read those locals instead
 * of taking parameters, so they only work under that provider; Launcher.start writes the extras
 * onCreate reads.
 */
package com.brivono.finder.torres.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.ui.theme.AppColors
import app.ui.theme.NormalTheme
import com.brivono.finder.torres.R
import com.brivono.finder.torres.composable.clickScaleAnim
import com.brivono.finder.torres.main.sampleUserInfo
import com.brivono.finder.torres.simplify.getSourcePrefix
import kotlinx.coroutines.launch

class FriendEditActivity : ComponentActivity() {

    /**
     * Assigned first thing in onCreate, before the extra check, so every later step and every
     * composable path can use it.
     */
    private lateinit var viewModel: FriendEditViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[FriendEditViewModel::class.java]
        // A launch without the secure code has nothing to edit, so the activity finishes before
        // any content, collection or analytics is set up.
        if (intent.hasExtra("key_secure_code").not()) {
            finish()
            return
        }
        val securityCode = intent.getStringExtra("key_secure_code")!!
        // Defaults to true when the extra is absent, the same default Launcher.start uses.
        val fromAdd = intent.getBooleanExtra("key_extra_from_add", true)
        // The ad page name is the source prefix followed by a fixed suffix; for example, prefix
        // "a_" gives "a_edit_friend_display_name_page_native_express".
        val content = OnCreateContent(securityCode, viewModel, Launcher.AdInner(getSourcePrefix()+"edit_friend_display_name_page_native_express"), fromAdd, this)
        setContent { content() }

        // lifecycleScope cancels this collection when the activity is destroyed, and each event is
        // handled on the main thread by UiStateCollector.
        lifecycleScope.launch {
            viewModel.events.collect(
                UiStateCollector(
                    this@FriendEditActivity
                )
            )
        }

        // Chooses one of three page-show keys: from-add with guide uses the guide key, from-add
        // without guide uses the add key, and an edit launch (from-add false) uses the edit key.
        val extraFromAdd = intent.getBooleanExtra("key_extra_from_add", true)
        val guide = intent.getBooleanExtra("key_extra_guide", false)
        if(extraFromAdd){
            if(guide){
                EventTracker.clearKey(null, "event_guide_add_display_name_page_show")
            }else{
                EventTracker.clearKey(null, "event_add_display_name_page_show")
            }
        }else{
            EventTracker.clearKey(null, "event_edit_friend_display_name_page_show")
        }
    }

    /**
     * Sends one result event with "success" or "failed" as its result value; UiStateCollector
     * calls it after an add succeeds or hits a server error.
     */
    fun reportAddFriendResult(success: Boolean) {
        val result = if (success) "success" else "failed"
        EventTracker.sendEvent("event_add_friend_done_result", mapOf("result" to result), null)
    }

    /**
     * In inspection mode the view model comes from Compose's viewModel() and the locals are filled
     * from sample data. At runtime it reads LocalViewModel, and the list stays empty, so
     * ScaffoldContent adds nothing and relies on locals already provided by OnCreateContent. The
     * list is remembered per lifecycle owner.
     */
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    fun TrackedUserEditScaffold() {
        val viewModel = if (LocalInspectionMode.current) androidx.lifecycle.viewmodel.compose.viewModel<FriendEditViewModel>() else LocalViewModel.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val providedValues = remember(lifecycleOwner) { ArrayList<ProvidedValue<*>>() }
        // The preview has no activity to provide these values, so sample ones are used
        if (LocalInspectionMode.current) {
            // Uses the sample user's trackId as the secure code; the non-null assertion requires
            // that sample to carry one.
            val secureCode = remember { sampleUserInfo().trackId }
            providedValues.add(LocalSecureCode provides secureCode!!)
            providedValues.add(LocalViewModel provides viewModel)
        }
        NormalTheme {
            ScaffoldContent(providedValues, this@FriendEditActivity, viewModel).invoke()
        }
    }

    /**
     * The name field is bound to viewModel.nameInput and the gender boxes write viewModel.step.
     * The bottom button starts the save, and its outcome reaches the activity later through the
     * view model's events.
     */
    @Composable
    fun Content() {
        val viewModel = LocalViewModel.current
        val secureCode = LocalSecureCode.current
        val fromAdd = LocalExtraFromAdd.current
        Box(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                EditText(Modifier.padding(top = 12.dp), viewModel.nameInput)
                Row(Modifier.padding(top = 16.dp)) {
                    // Gender values are fixed per box: 1 for the male card, 3 for the female card,
                    // and 2 for the full-width "other" row below them.
                    CheckGenderBox(Modifier.weight(1f), 1) {
                        GenderImgView(Modifier.fillMaxWidth(), R.drawable.ic_gender_male, R.string.gender_male)
                    }
                    Spacer(Modifier.width(16.dp))
                    CheckGenderBox(Modifier.weight(1f), 3) {
                        GenderImgView(Modifier.fillMaxWidth(), R.drawable.ic_gender_female, R.string.gender_female)
                    }
                }
                CheckGenderBox(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp), 2
                ) {
                    Text(stringResource(R.string.gender_other), Modifier.align(Alignment.Center))
                }
            }
            // This button sits in the outer Box, so it overlays the column, anchored 54dp above
            // the bottom edge.
            Text(
                text = stringResource(2131952285),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 54.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFF0028FF), Color(0xFF39A6FB))),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(top = 12.dp, bottom = 13.dp)
                    .clickScaleAnim {
                        // A new SaveFriendClick is built with the current view model, flag and
                        // code on each click and run at once.
                        SaveFriendClick(viewModel, fromAdd, secureCode, this@FriendEditActivity).invoke()
                    },
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * The selection lives in viewModel.step. A box counts as selected when step equals its gender,
     * and a click sets step to that gender, so at most one box shows as selected. Reading intValue
     * during composition makes every box recompose when the selection changes.
     */
    @Composable
    fun CheckGenderBox(modifier: Modifier, gender: Int, content: @Composable BoxScope.() -> Unit) {
        val viewModel = LocalViewModel.current
        // The selected gender gets a border and a check mark
        val selectModifier = if (viewModel.step.intValue == gender) {
            Modifier
                .then(modifier)
                .border(2.dp, Color(0xFF2881FC), RoundedCornerShape(12.dp))
        } else {
            modifier
        }
        Box(
            Modifier
                .then(selectModifier)
                .clickable { viewModel.step.intValue = gender }
        ) {
            content()
            if (viewModel.step.intValue == gender) {
                // Drawn after content and aligned bottom-end, so the check mark sits on top of the
                // card's corner.
                Image(painterResource(2131231748), "", Modifier.align(Alignment.BottomEnd))
            }
        }
    }

    /**
     * Builds a white rounded card with a 64dp icon above its label; the caller's modifier comes
     * first, so the caller sets the width.
     */
    @Composable
    fun GenderImgView(modifier: Modifier, @DrawableRes icon: Int, @StringRes text: Int) {
        Column(
            Modifier
                .then(modifier)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(vertical = 14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(icon), "avatar", Modifier.size(64.dp))
            Text(
                stringResource(text),
                Modifier.padding(top = 12.dp),
                color = AppColors.Black80,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * The back icon calls onBack. The title text only appears when LocalExtraFromAdd is true, so
     * this must be composed under that local's provider.
     */
    @Composable
    fun TitleView(modifier: Modifier, onBack: () -> Unit) {
        Column(modifier) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(2131231572),
                    "",
                    Modifier
                        .fillMaxHeight()
                        .clickable { onBack() }
                        .padding(start = 8.dp)
                )
                if (LocalExtraFromAdd.current) {
                    Text(
                        stringResource(2131951660),
                        Modifier
                            .padding(start = 4.dp)
                            .weight(1f),
                        color = AppColors.Black80,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }

    /**
     * Edits are written straight into the passed state, so the caller's MutableState (here the
     * view model's nameInput) always holds the current text.
     */
    @Composable
    fun EditText(modifier: Modifier, state: MutableState<String>) {
        Row(
            modifier
                .fillMaxWidth()
                .height(56.dp)
                .then(Modifier.background(Color.White, RoundedCornerShape(12.dp))),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(16.dp))
            Image(painterResource(2131231781), "", Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            // remember without a key keeps the first state object passed in; if a caller later
            // passes a different MutableState, the field still reads and writes the first one.
            val text = remember { state }
            val hint = stringResource(2131951655)
            BasicTextField(
                value = text.value,
                onValueChange = { text.value = it },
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
                    // Hint is shown while the field is empty
                    if (text.value.isEmpty()) {
                        Text(text = hint, fontSize = 16.sp)
                    }
                    innerTextField()
                }
            )
        }
    }


    /**
     * Each local's default throws, so reading it outside a provider fails with "no provider"
     * rather than returning a fallback. Being static, a changed value recomposes the whole subtree
     * below the provider.
     */
    companion object {
        @JvmField
        val LocalViewModel = staticCompositionLocalOf<FriendEditViewModel> { error("no provider") }

        val LocalSecureCode = staticCompositionLocalOf<String>{ error("no provider") }

        val LocalExtraFromAdd = staticCompositionLocalOf<Boolean>{error("no provider")}

        /**
         * Carries the AdInner built in onCreate, with the prefixed native ad page name.
         */
        val LocalNativeAdInfo = staticCompositionLocalOf<Launcher.AdInner>{ error("no provider") }
    }


    /**
     * start writes the same three extra keys onCreate reads; fromAdd defaults to true and guide to
     * false.
     */
    class Launcher {
        companion object{
            fun start(
                secureCode: String,
                context: Context,
                fromAdd: Boolean = true,
                guide: Boolean = false
            ) {
                val intent = Intent(context, FriendEditActivity::class.java)
                intent.putExtra("key_secure_code", secureCode)
                intent.putExtra("key_extra_from_add", fromAdd)
                intent.putExtra("key_extra_guide", guide)
                context.startActivity(intent)
            }
        }
        data class AdInner(
            val bottomNativePageName: String
        )
    }
}
