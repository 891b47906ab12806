/*
 * Shows a modal exit-confirmation dialog with a title, a Cancel button, an Exit button and a
 * native express ad strip underneath. Everything is driven by one Boolean state. While it is true,
 * the dialog is composed and a show event is logged once. The dismiss request, Cancel and Exit
 * each get a callback object built from the caller's lambda and that same state, so each action
 * can act on both.
 */
@file:JvmName("HomeQuitDialogKt")

package dialog

import app.analytics.EventTracker
import android.app.Activity
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.ExpressAdViewScaffold
import com.brivono.finder.torres.ads.compose.rememberExpressAds
import com.brivono.finder.torres.alert.ActionCallback
import com.brivono.finder.torres.alert.AlertActionCallback
import com.brivono.finder.torres.alert.ProviderFactory
import com.brivono.finder.torres.process.GuideActionRunner
import ui.compose.common.NoIndication

/**
 * Composable entry point. onExit defaults to a lambda obtained from ProviderFactory(2), remembered
 * so the same instance is reused across recompositions.
 */
@Composable
@Preview(widthDp = 360, heightDp = 640)
fun showHomeQuitDialog(
    activity: Activity,
    showDialog: MutableState<Boolean>,
    onCancel: () -> Unit,
    onExit: () -> Unit = remember { ProviderFactory(2) as () -> Unit }
) {
    // the state passed on first composition is kept for the dialog's lifetime
    val dialogState = remember { showDialog }
    // Reading value here subscribes this scope to the state, so setting it to false drops the
    // whole dialog from composition and setting it back to true composes it again.
    if (dialogState.value) {
        // Skipped in preview so rendering does not reach EventTracker. It runs once each time the
        // dialog becomes visible.
        if (LocalInspectionMode.current.not()) {
            // The context is read during composition because composition locals cannot be read
            // inside the effect's coroutine.
            val context = LocalContext.current
            LaunchedEffect(Unit) {
                EventTracker.clearKey(context, "event_exit_the_app_page_show")
            }
        }

        // One shape is used for both the white background and the clip, so the ad at the bottom is
        // cut to the same 16dp corners as the card.
        val shape = RoundedCornerShape(16.dp)
        // With the platform default width turned off, the card spans the window width minus the
        // 16dp horizontal padding applied below, instead of the platform's narrower dialog width.
        Dialog(
            properties = DialogProperties(usePlatformDefaultWidth = false),
            onDismissRequest = remember(onExit) { ActionCallback(4, onExit, dialogState) },
        ) {
            // Padding comes before background, so the 16dp acts as an outer margin around the
            // white card rather than inner spacing.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .background(Color.White, shape = shape)
                    .clip(shape), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 0xcc alpha gives about 80% black. The 24dp top padding is the card's only
                // space above the title.
                Text(
                    stringResource(R.string.exit_app),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xcc000000),
                    modifier = Modifier.padding(top = 24.dp).padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center,
                )

                // This spacer plus the Row's 16dp top padding leaves a 44dp gap between the title
                // and the buttons.
                Spacer(modifier = Modifier.height(28.dp))
                // Both clickable boxes below take their press feedback from NoIndication instead
                // of the surrounding default indication.
                CompositionLocalProvider(LocalIndication provides NoIndication) {
                    // Both boxes have weight 1f, so they split the space left after padding and
                    // the spacer. In the 360dp preview: 360 − 32 = 328, − 32 = 296, − 16 = 280,
                    // giving 140dp each, of which 8dp is padding, so each button is drawn 132dp
                    // wide.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp, bottom = 32.dp),
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The click handler is rebuilt only when onCancel changes. clickable sits
                        // after padding, so the 8dp gap is not tappable.
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .weight(1f)
                                .height(44.dp)
                                .background(Color(0xffe2e2e2), RoundedCornerShape(12.dp))
                                .clickable(
                                    onClick = remember(onCancel) { AlertActionCallback(onCancel, dialogState, 1) }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // 0x99 alpha renders the label at about 60% black on the light grey
                            // button.
                            Text(
                                stringResource(R.string.cancel),
                                color = Color(0x99000000),
                                fontSize = 16.sp
                            )
                        }

                        Spacer(modifier = Modifier.width(16.dp))

                        // Same size as Cancel. The Exit handler combines onExit with the dialog
                        // state and is remembered per onExit.
                        Box(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .height(44.dp)
                                .weight(1f)
                                .background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            Color(0xff0028ff),
                                            Color(0xff39a6fb),
                                        )
                                    ),
                                    RoundedCornerShape(12.dp)
                                )
                                .clickable(
                                    onClick = remember(onExit) { GuideActionRunner(1, onExit, dialogState) }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                stringResource(R.string.exit),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }

                // The ad fills the card width with height equal to width divided by 3.5; at 328dp
                // wide that is about 94dp. The shared lambda is passed as loadingContent.
                ExpressAdViewScaffold(
                    rememberExpressAds(
                        activity,
                        adsPageName = "exit_the_app_page_native_express",
                        adsCardId = "exit_the_app_page_native_express"
                    ),
                    Modifier.fillMaxWidth().aspectRatio(3.5f),
                    loadingContent = HomeQuitDialogComposables.homeQuitDialogLambda
                )
            }
        }
    }
}
