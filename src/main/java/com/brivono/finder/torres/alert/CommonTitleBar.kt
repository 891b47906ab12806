/*
 * Draws a full-width row 48dp high with a 24dp back icon and a title, both centred vertically,
 * with 8dp before the icon and 4dp between the icon and the title. Tapping the icon calls onBack.
 * The caller's modifier is applied first, so fillMaxWidth and the fixed height are chained after
 * whatever it already sets.
 */
package com.brivono.finder.torres.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

@Composable
fun CommonTitleBar(
  modifier: Modifier,
  title: String,
  onBack: () -> Unit
) {
  Row(
    modifier = modifier.fillMaxWidth().height(48.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Spacer(modifier = Modifier.width(8.dp))
    Image(
      painter = painterResource(2131231572),
      contentDescription = "",
      modifier = Modifier.size(24.dp).clickable { onBack() }
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
      text = title,
      color = AppColors.Black80,
      fontSize = 16.sp,
      fontWeight = FontWeight.Medium,
      fontFamily = FontFamily.SansSerif
    )
  }
}
