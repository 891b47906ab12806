/*
 * Draws one alert-history row in Compose from an AlertInfo and a message line supplied by the
 * caller. The avatar is chosen from the alert's sex code. The nickname and time share the top line
 * and the message sits below them. The row keeps no state and handles no clicks, so everything it
 * shows comes from the two constructor values.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.R
import com.brivono.finder.torres.database.AlertInfo

/**
 * Renders one history row: an avatar, then the nickname and time on one line with the given text
 * under them.
 */
class AlertHistoryRowContent(
    private val alertInfo: AlertInfo,
    private val text: String,
) {

    /**
     * Called as content() inside a composable. The outer Row's 16dp padding surrounds both the
     * 40dp avatar and the text column.
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Image(
                painter = painterResource(
                    when (alertInfo.sex) {
                        // Sex code 1 gives the female picture and 3 gives the male one. Any other
                        // value, 0 or 2 included, falls to the unknown picture.
                        1 -> R.drawable.img_suspect_female
                        3 -> R.drawable.img_suspect_male
                        else -> R.drawable.img_suspect_unknown
                    }
                ),
                contentDescription = "",
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This Column has no weight, so fillMaxWidth takes whatever width the avatar and the
            // spacer leave in the Row.
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // weight(1f) gives the nickname all the space the time does not need. A long
                    // name is therefore cut with an ellipsis while the time stays whole.
                    Text(
                        text = alertInfo.nickName,
                        modifier = Modifier.weight(1f),
                        color = Color(0xCD000000),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The time has no weight, so the Row measures it at full width before the
                    // nickname. It is only clipped if the row itself is too narrow.
                    Text(
                        text = alertInfo.timeStr,
                        color = Color(0x67000000),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.height(7.dp))
                // Kept to one line with an ellipsis so a long message cannot make the row taller.
                Text(
                    text = text,
                    color = Color(0x99000000),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
