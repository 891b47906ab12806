/*
 * Translucent full-screen activity that shows a bottom card with an authorization tip and a sample
 * switch row. onCreate makes the window full screen, sets the Compose content with press feedback
 * turned off, and starts a coroutine that finishes the activity after a delay. Tapping the dimmed
 * backdrop runs StateCheckAction with this activity and 3.
 */
package com.brivono.finder.torres.notification

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.StateCheckAction
import kotlinx.coroutines.delay
import ui.compose.common.NoIndication
import app.util2.JsonUtils.setFullScreen
import java.util.concurrent.TimeUnit

class OpenNotificationActivity : AppCompatActivity() {

    @Composable
    @Preview(widthDp = 360, heightDp = 640)
    fun contentView() {
        // The child is aligned to the bottom over a dimmed backdrop; because the card has no click
        // handler of its own, taps on it also reach this clickable.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xB3000000))
                .clickable(onClick = StateCheckAction(this@OpenNotificationActivity, 3) as () -> Unit),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only the top corners are rounded, so the card reads as a sheet resting on the bottom
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(id = R.string.grant_authorization_tips),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 24.dp),
                    color = Color(0xCC000000),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // Modifier order shapes the row: the outer paddings keep it off the card edges,
                // the border is drawn just inside them, and the inner padding keeps the text and
                // icon off the border.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp, bottom = 24.dp)
                        .border(
                            width = 1.dp,
                            color = Color(0x33000000),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 14.dp, vertical = 13.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text all the width left over after the image, so the
                    // image stays at the end and long text wraps.
                    Text(
                        text = stringResource(id = R.string.grant_authorization_content),
                        modifier = Modifier.weight(1f),
                        color = Color(0x99000000),
                        fontSize = 14.sp
                    )
                    Image(painter = painterResource(id = R.drawable.ic_notification_switch), contentDescription = null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen(this)
        setContent {
            // clickable reads LocalIndication, so providing NoIndication here removes the press
            // effect on the backdrop.
            CompositionLocalProvider(LocalIndication provides NoIndication) {
                contentView()
            }
        }
        // Close the screen automatically five seconds after it is resumed
        val delayMillis = TimeUnit.SECONDS.toMillis(5)
        // The block runs only while the activity is resumed; if it is paused when the delay ends,
        // finish waits until it resumes, and the job is cancelled on destroy.
        lifecycleScope.launchWhenResumed {
            delay(delayMillis)
            finish()
        }
    }
}
