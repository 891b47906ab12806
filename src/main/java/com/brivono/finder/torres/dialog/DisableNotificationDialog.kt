/*
 * Shows a two-button confirmation dialog in Compose before the notification toolbar is turned off.
 * DisableNotificationDialog only decides whether the window exists. DisableNotificationContent
 * draws the card with the question and the two buttons, wired straight to the callbacks. Neither
 * composable holds state, so the dialog stays open for as long as the caller keeps passing show =
 * true.
 */
@file:JvmName("DisableNotificationDialogKt")

package com.brivono.finder.torres.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.brivono.finder.torres.R

/**
 * Asks before the notification toolbar is turned off. onDelete confirms, onCancel keeps it on;
 * dismissing the dialog counts as cancel.
 */
@Composable
fun DisableNotificationDialog(show: Boolean, onCancel: () -> Unit, onDelete: () -> Unit) {
    // With show false nothing is composed, so the caller closes the dialog by changing show inside
    // onCancel or onDelete.
    if (show) {
        // A back press and a tap outside the card both reach onDismissRequest, which is onCancel.
        Dialog(onDismissRequest = onCancel) {
            DisableNotificationContent(show, onCancel, onDelete)
        }
    }
}

@Composable
fun DisableNotificationContent(show: Boolean, onCancel: () -> Unit, onDelete: () -> Unit) {
    // A white card with 16dp rounded corners; it fills the width the Dialog window gives it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.notification_toolbar_disable_tips),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xcc000000),
            textAlign = TextAlign.Center,
        )
        // weight(1f) on both boxes splits the row evenly, with 16dp between them.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The grey Cancel box runs onCancel directly. The click does not close the dialog by
            // itself.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .background(Color(0xffe2e2e2), RoundedCornerShape(12.dp))
                    .clickable(onClick = onCancel),
                contentAlignment = Alignment.Center
            ) {
                Text(stringResource(R.string.cancel), color = Color(0x99000000), fontSize = 16.sp)
            }
            // The blue Confirm box runs onDelete and likewise leaves closing to the caller.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .background(Color(0xff2881fc), RoundedCornerShape(12.dp))
                    .clickable(onClick = onDelete),
                contentAlignment = Alignment.Center
            ) {
                Text(stringResource(R.string.confirm), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
