/*
 * Renders one alert as a list row: a 40 dp icon chosen by sex, then a column whose top line holds
 * the nickname and time and whose second line holds the subtitle. Both the alert and the subtitle
 * come in through the constructor, and invoke draws the row when called from composition.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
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

class PoliceItemContent(val alertInfo: AlertInfo, val subtitle: String) {

    @Composable
    operator fun invoke(){
        // Values 1 to 3 each pick their own icon; any other value, such as 0, falls back to the
        // second icon.
        val photoId = when (alertInfo.sex) {
            1 -> R.drawable.ic_police_1
            2 -> R.drawable.ic_police_2
            3 -> R.drawable.ic_police_3
            else -> R.drawable.ic_police_2
        }

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Image(modifier = Modifier.size(40.dp),painter = painterResource(photoId), contentDescription = "")
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.fillMaxWidth(),verticalArrangement = Arrangement.Top){
                Row(modifier = Modifier.fillMaxWidth(),horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the name whatever width the time leaves, ellipsizing long
                    // names; alpha 0xCC is 204/255, about 80% opaque black.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = alertInfo.nickName,
                        color = Color(0xCC000000),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The 10 dp gap keeps the name from touching the time once the name is
                    // ellipsized.
                    Spacer(modifier = Modifier.width(10.dp))
                    // Alpha 0x67 is 103/255, about 40% opaque, so the time reads fainter than the
                    // name.
                    Text(text = alertInfo.timeStr, fontSize = 12.sp,
                        color = Color(0x67000000),
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        maxLines = 1,)
                }
                Spacer(modifier = Modifier.height(7.dp))
                // The subtitle sits at 0x99 alpha, 153/255 or 60%, between name and time, and is
                // cut to one ellipsized line.
                Text(text = subtitle, fontSize = 12.sp,
                    color = Color(0x99000000),
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,)
            }

        }

    }

}
