/*
 * Builds the body of the notification-permission dialog: a full-width box with an illustration
 * painted behind the top of a column, a title, a message and an enable button, plus a close icon
 * layered at the top-right corner. Both the close icon and the enable button run their caller's
 * callback first and then set the shared visible state to false, which dismisses the dialog.
 */
package com.brivono.finder.torres.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.brivono.finder.torres.R
import ui.compose.common.NoIndication
import ui.compose.common.dpToPx

@Composable
internal fun NotificationDialogContent(
    onCloseClick: () -> Unit,
    onEnableClick: () -> Unit,
    visibleState: MutableState<Boolean>
) {
    // The same width-filling modifier is the base for both the outer Box and the Column, so they
    // share one width.
    val boxFillModifier =
        Modifier
            .fillMaxWidth()

    Box(boxFillModifier) {
        var imageModifier: Modifier = Modifier
            .padding(top = 28.dp)
            .align(Alignment.TopEnd)
        // Closing also hides the dialog
        imageModifier = imageModifier.clickable {
            onCloseClick()
            visibleState.value = false
        }

        // If the drawable is null, the safe calls in drawBehind skip drawing and the column shows
        // no header.
        val drawable =
            ContextCompat.getDrawable(LocalContext.current, R.drawable.web_guide_notification)
        // This gives the header's bottom edge for the pixel-based bounds set in drawBehind.
        val dy = 142.dp.dpToPx()

        Column(
            modifier = boxFillModifier.drawBehind {
                // Header illustration across the top of the dialog
                drawable?.setBounds(0, 0, size.width.toInt(), dy.toInt())
                drawable?.draw(drawContext.canvas.nativeCanvas)
            },
            verticalArrangement = Arrangement.Top,
        ) {
            // The 150dp top padding puts the title just below the 142dp header image.
            Text(
                text = stringResource(R.string.alarm_permission_allow_warning),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xCC000000),
                textAlign = TextAlign.Center,
                modifier =
                Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 150.dp)
                    .fillMaxWidth()
            )
            Text(
                text = stringResource(R.string.common_permission_when_open_location_toast_content),
                fontSize = 14.sp,
                color = Color(0xCC000000),
                textAlign = TextAlign.Center,
                modifier =
                Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
            )

            // The clickable inside the button reads LocalIndication, so the button shows
            // NoIndication; the close icon is outside this scope and keeps the default.
            CompositionLocalProvider(LocalIndication provides NoIndication) {
                PermissionButtonContent(visibleState = visibleState, onEnableClick = onEnableClick)
            }
        }

        // The icon is the Box's last child, so it is drawn over the column and header.
        Image(
            modifier = imageModifier,
            painter = painterResource(R.drawable.icon_guide_close),
            contentDescription = null,
        )
    }
}
