/*
 * Builds the white rounded card that shows the latest area alert, and a wrapper that composes the
 * bottom bar content with a different indication. DisplayLastAlertLayout reads one AlertInfo and
 * lays out its nickname, a thin divider, and a row with the area title and an enter or leave
 * message that includes the alert time. OnContentLayout passes the view model, the activity and
 * this page into BottomBarContent and runs the composable it returns.
 */
package com.brivono.finder.torres.map

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.database.AlertInfo
import ui.compose.common.NoIndication
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class MainBottomPage {

    /**
     * The caller's modifier gets top padding and full width, and then the rounded white
     * background, so the card keeps any size or placement the caller set.
     */
    @Composable
    fun DisplayLastAlertLayout(lastAlert: AlertInfo, modifier: Modifier) {

        val bottomLayoutModifier =
            modifier
                .padding(top = 16.dp)
                .fillMaxWidth()

        Column(
            modifier = bottomLayoutModifier.background(
                shape = RoundedCornerShape(12.dp),
                color = Color.White
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = lastAlert.nickName,
                modifier = Modifier.padding(16.dp),
                color = Color(0xCC000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )

            Divider(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = 16.dp),
                color = Color(0x0D000000)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // Alerts younger than five minutes get the short label instead of a timestamp
                var timeStr: String
                // For example, an alert 120000 ms old is under the 300000 ms limit and shows the
                // label, while one 301000 ms old shows the formatted time. The age is measured
                // during composition, so the text changes only when the card recomposes.
                if ((System.currentTimeMillis() - lastAlert.alertTime) < TimeUnit.MINUTES.toMillis(5)) {
                    timeStr = App.getAppContext().getString(R.string.text_just_now)
                } else {
                    // Uses a new formatter in the device locale and treats alertTime as epoch
                    // milliseconds, as the subtraction above does.
                    timeStr = SimpleDateFormat(
                        "HH:mm  MM/dd/yyyy",
                        Locale.getDefault()
                    ).format(lastAlert.alertTime)
                }

                // isEnter picks the entry or departure message, and timeStr fills that string's
                // format argument in both cases.
                val alertStateDesc = if (lastAlert.isEnter) {
                    stringResource(R.string.text_what_see, timeStr)
                } else {
                    stringResource(R.string.text_gone_leave, timeStr)
                }

                // The weight gives the title whatever width is left, so the state text is measured
                // first and sits at the row's end.
                Text(
                    text = lastAlert.areaTitle,
                    modifier = Modifier.weight(1f),
                    fontSize = 14.sp,
                    color = Color(0x98000000)
                )

                Text(
                    alertStateDesc,
                    modifier = Modifier.padding(start = 6.dp),
                    color = Color(0x98000000)
                )
            }
        }
    }

    @Preview
    @Composable
    fun OnContentLayout(mapState: MainMapViewModel, activity: Activity) {

        // Everything that BottomBarContent composes reads NoIndication from LocalIndication
        // instead of the inherited value.
        CompositionLocalProvider(androidx.compose.foundation.LocalIndication provides NoIndication) {
            // The page passes itself as the third argument, and the returned object is invoked at
            // once as a composable.
            BottomBarContent(mapState, activity, this).invoke()
        }
    }
}
