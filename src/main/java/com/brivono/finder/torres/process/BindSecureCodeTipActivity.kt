/*
 * Presents a full-screen tip built entirely in Compose: a background picture under a dimming
 * layer, and on top of it a header picture with a white card below holding a title, a description,
 * a gradient action button and a skip link. onCreate installs the content once and provides
 * NoIndication as LocalIndication for everything inside. The action button only calls finish, so
 * the user returns to whichever activity opened this one. The skip link goes through skipToHome,
 * which tracks the click, starts MainTrackListActivity, writes a preference value and then
 * finishes.
 */
package com.brivono.finder.torres.process

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.brivono.finder.torres.composable.clickScaleAnim
import ui.compose.common.NoIndication
import app.ui.theme.AppColors
import app.analytics.EventTracker
import app.util2.PreferenceStore
import com.brivono.finder.torres.main.MainTrackListActivity

class BindSecureCodeTipActivity : ComponentActivity() {

    /** 绑定秘钥页说明卡 */
    @Composable
    fun Content() {
        // Box stacks its children in declaration order, so the picture is drawn first and the
        // dimming layer with the card sits above it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Crop scales the picture to cover the whole screen and cuts off whatever overflows,
            // rather than leaving empty bands.
            Image(
                painter = painterResource(2131231743),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Drawn after the full-screen image, so this colored layer covers it; the image shows
            // only as far as AppColors.Black60 lets it.
            Box(
                modifier = Modifier
                    .background(AppColors.Black60)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The 40dp horizontal padding narrows the area both children are constrained to,
                // and the enclosing Box centres this layout vertically.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp)
                ) {
                    val (image, card) = createRefs()
                    // aspectRatio fixes the height as the width divided by 2.2580645; for example,
                    // a picture 280dp wide is 124dp tall.
                    Image(
                        painter = painterResource(2131231835),
                        contentDescription = "",
                        modifier = Modifier
                            .aspectRatio(2.2580645f)
                            .constrainAs(image) {
                                top.linkTo(parent.top)
                                centerHorizontallyTo(parent)
                            }
                    )
                    Column(
                        modifier = Modifier
                            .constrainAs(card) {
                                // The card's top is pinned to the picture's bottom, and only the
                                // card's bottom corners are rounded, so picture and card read as
                                // one panel.
                                top.linkTo(image.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                // fillToConstraints stretches the card between the parent's start
                                // and end, so it spans the full padded width however short its
                                // text is.
                                width = Dimension.fillToConstraints
                            }
                            .background(
                                Color.White,
                                RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                            )
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(2131951754),
                            modifier = Modifier.padding(top = 12.dp),
                            color = AppColors.Black80,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = stringResource(2131951753),
                            modifier = Modifier.padding(top = 10.dp),
                            color = AppColors.Black80,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        // Modifier order matters here. The 30dp top padding comes before the
                        // background, so it is a gap above the button. The 12dp and 13dp padding
                        // comes after it, so it enlarges the gradient area around the label.
                        // clickScaleAnim receives finish as its action.
                        Text(
                            text = stringResource(2131951752),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 30.dp)
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(Color(0xFF0028FF), Color(0xFF39A6FB))
                                    ),
                                    RoundedCornerShape(12.dp)
                                )
                                .padding(top = 12.dp, bottom = 13.dp)
                                .clickScaleAnim { finish() },
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                        // The main button goes back to entering a code; this link leaves the
                        // guide for home.
                        Text(
                            text = stringResource(2131952335),
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .clickable { skipToHome() },
                            color = AppColors.Black60,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    /**
     * The guide's skip to home (the first commit's TipAction kind 0, whose class stays out of the
     * build: see README).
     */
    fun skipToHome() {
        // The tracking call is issued first, while this activity is still running, before anything
        // else in this method.
        EventTracker.clearKey(null, "event_guide_skip_to_home_click")
        // The next screen is started from this activity's context before finish runs at the end of
        // this method.
        MainTrackListActivity.Starter.start(this)
        // Stores 5 under the name NewUserProcessNode through PreferenceStore.putInt2, before this
        // screen closes.
        PreferenceStore.putInt2(5, "NewUserProcessNode")
        // finish removes this tip from the back stack, so pressing back on the main list does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Modifier.clickable without an explicit indication reads LocalIndication, so the skip
            // link's press feedback comes from NoIndication rather than the theme default.
            CompositionLocalProvider(LocalIndication provides NoIndication) {
                Content()
            }
        }
    }
}
