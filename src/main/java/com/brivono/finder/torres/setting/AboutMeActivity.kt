/*
 * Shows an about screen built with Compose: a back bar, the app logo, the name and version text,
 * and two policy links near the bottom. onCreate sets the content once, wrapped in NormalTheme.
 * AboutMeView then places every element through a ConstraintSet whose references are matched to
 * composables by layoutId strings. Taps on the logo, the name and both links all go through
 * openWebPage, which starts WebActivity with a title and URL, while the back arrow finishes this
 * activity.
 */
package com.brivono.finder.torres.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.brivono.finder.torres.R
import com.brivono.finder.torres.web.WebActivity
import app.ui.theme.NormalTheme

class AboutMeActivity : ComponentActivity() {
    @Composable
    fun AboutMeView() {
        // 定义约束
        val constraints = ConstraintSet {
            // Each reference name here must equal the layoutId string given to a child below, and
            // a mismatch is not caught at compile time.
            val topTitle = createRefFor("title")
            val imageLogo = createRefFor("logo")
            val textAppName = createRefFor("appName")
            val textVersionName = createRefFor("versionName")
            val textPrivacy = createRefFor("privacy")
            val textService = createRefFor("service")
            val space = createRefFor("space")

            constrain(topTitle) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            constrain(imageLogo) {
                // The logo sits 116dp from the top, below the title bar, which is 49dp tall (a
                // 48dp row plus a 1dp divider), so the two do not overlap.
                top.linkTo(parent.top, margin = 116.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            constrain(textAppName) {
                // The app name and version stack under the logo with 12dp and 4dp gaps, and each
                // is centred by linking its start and end to the parent.
                top.linkTo(imageLogo.bottom, margin = 12.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            constrain(textVersionName) {
                top.linkTo(textAppName.bottom, margin = 4.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            // Privacy and service link to each other's edges horizontally, forming a chain between
            // 8dp parent margins, but vertically privacy sits 10dp above service, so the two links
            // appear staggered rather than side by side.
            constrain(textPrivacy) {
                bottom.linkTo(textService.top, margin = 10.dp)
                start.linkTo(parent.start, margin = 8.dp)
                end.linkTo(textService.start)
            }

            constrain(textService) {
                end.linkTo(parent.end, margin = 8.dp)
                bottom.linkTo(parent.bottom, margin = 8.dp)
                start.linkTo(textPrivacy.end)
            }

            // Only a top link is set, so the spacer sits below the service text, and with a 20dp
            // width and no height it takes no vertical space.
            constrain(space) {
                top.linkTo(textService.bottom)
            }
        }
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier
                .fillMaxSize()
        ) {
            TitleView(modifier = Modifier
                .layoutId("title"),
                onReleaseAction = this@AboutMeActivity::finish
            )
            Image(
                painter = painterResource(R.drawable.app_logo),
                contentDescription = "",
                modifier = Modifier
                    .layoutId("logo")
                    .size(128.dp)
                    .clickable {
                        openWebPage("https://www.baidu.com", "公司官网")
                    }
            )
            // The alpha byte in these colours sets the opacity of black: 0xcc is 80%, 0x4D is
            // about 30% and 0x99 is 60%.
            Text(stringResource(R.string.product_name), modifier = Modifier.layoutId("appName").clickable(onClick = {
                openWebPage("https://www.baiduc.com", "应用官网")
            }), color = Color(0xcc000000), fontSize = 32.sp, fontWeight = FontWeight.Bold)
            // The version text is a fixed string formatted into the about_app_version resource,
            // not read from the package.
            Text(stringResource(R.string.about_app_version, "1.0.60"), modifier = Modifier.layoutId("versionName"), color = Color(0x4D000000), fontSize = 14.sp, fontWeight = FontWeight.Normal)

            Text(stringResource(R.string.privacy_policy), modifier = Modifier.layoutId("privacy").clickable(onClick = {
                openWebPage("https://www.baidu.com", "隐私协议")
            }), color = Color(0x99000000), fontSize = 12.sp, textDecoration = TextDecoration.Underline)
            Text(stringResource(R.string.service_agreement), modifier = Modifier.layoutId("service").clickable(onClick = {
                openWebPage("https://www.baidu.com", "服务协议")
            }), color = Color(0x99000000), fontSize = 12.sp, textDecoration = TextDecoration.Underline)

            Spacer(modifier = Modifier.layoutId("space").width(20.dp))
        }
    }

    @Composable
    fun TitleView(modifier: Modifier, onReleaseAction: () -> Unit) {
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
                Image(painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable { onReleaseAction() }
                        .padding(start = 8.dp)
                )
                Text(
                    text = stringResource(R.string.about_title),
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color(0xcc000000),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500
                )
            }
            // A 1dp divider at about 5% black (alpha 0x0C) closes the bar.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(Color(0x0C000000))
            )
        }
    }

    /**
     * Each call starts a new WebActivity on top of this one, and the page is described only by
     * these two string extras, so renaming a key changes what that activity receives.
     */
    fun openWebPage(url: String, title: String) {
        startActivity(Intent(this, WebActivity::class.java).putExtra("extra_title", title).putExtra("extra_url", url))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set once, and AboutMeView reads all of its text from resources on each
        // composition.
        setContent {
            NormalTheme {
                AboutMeView()
            }
        }
    }
}
