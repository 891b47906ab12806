/*
 * Shows the notification toolbar setting screen: a title bar whose back image ends the activity, a
 * white rounded card with a title, an on/off toggle image and a tips line, and a confirmation
 * dialog laid over it. onCreate resolves the starting on/off value into notificationEnabled before
 * composing, and that field alone picks the toggle drawable. showDisableDialog alone controls
 * whether the dialog shows, and onCancel resets it to false. Toggle taps go to ClickHandler and
 * confirmation goes to CallbackInvoker, each given this activity and a code (3 and 6). Both fields
 * are Compose state, so any write to them redraws the screen.
 */
package com.brivono.finder.torres.setting

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.CallbackInvoker
import com.brivono.finder.torres.alert.ClickHandler
import com.brivono.finder.torres.dialog.DisableNotificationDialog
import prefs.AppPreferences
import app.util2.ClientHolder
import app.ui.theme.NormalTheme

/**
 * The two state fields are public, so anything holding this activity can read or change them and
 * the UI follows.
 */
class NotificationToolbarActivity : ComponentActivity() {

    // 通知工具条状态 (UI), 初始化赋值, onCreate 方法中会赋值
    val notificationEnabled = mutableStateOf(false)
    // 显示禁用通知弹窗的状态
    val showDisableDialog = mutableStateOf(false)

    /**
     * Root composable: it reads both state fields, so a change to either one recomposes it, and
     * the back action calls finish() to close this activity.
     */
    @Preview(heightDp = 720, widthDp = 360)
    @Composable
    fun OnMainLayout() {
        // Box stacks its children, and the dialog is declared after the column, so it is drawn on
        // top of the card.
        Box(modifier = Modifier.fillMaxSize()) {
            // 主布局
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Top
            ) {
                // 标题栏
                TitleView(modifier = Modifier
                    .fillMaxWidth(), onClick = {
                    finish()
                })

                // 矩形区域1
                Column(
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(16.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    Row {
                        // weight(1f) gives the title all the width the toggle image leaves, which
                        // keeps the toggle at the right end of the row at its own size.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            text = stringResource(R.string.notification_toolbar),
                            color = Color(0xCC000000),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Turning on is saved at once and starts the resident notification's
                        // service. Turning off only opens the confirmation dialog, so nothing is
                        // stored until the user confirms.
                        Image(
                            modifier = Modifier
                                .clickable { ClickHandler(this@NotificationToolbarActivity, 3)() },
                            painter = painterResource(
                                id = when (notificationEnabled.value) {
                                    // A when over a Boolean covers true and false, so no else
                                    // branch is needed; e.g. a resolved true draws ic_toggle_on
                                    // and false draws ic_toggle_close.
                                    true -> {
                                        // 打开通知
                                        R.drawable.ic_toggle_on
                                    }

                                    false -> R.drawable.ic_toggle_close
                                }
                            ),
                            contentDescription = ""
                        )
                    }

                    // Sits under the title row inside the same card, with 16dp top padding as the
                    // gap, and is shown in either toggle state.
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(R.string.notification_tips),
                        color = Color(0x9A000000),
                        fontSize = 14.sp
                    )
                }
            }

            // 显示禁用通知的弹窗
            DisableNotificationDialog(
                show = showDisableDialog.value,
                onCancel = {
                    // 取消关闭通知
                    showDisableDialog.value = false
                },
                // A confirmed disable is stored as false and stops the service. Later visits show
                // it off, whatever the default flag says.
                onDelete = { CallbackInvoker(this@NotificationToolbarActivity, 6)() }
            )
        }

    }

    /**
     * Draws a 48dp-high bar with a back image and the screen name, then a divider; what back does
     * is left to the caller's onClick.
     */
    @Composable
    fun TitleView(modifier: Modifier, onClick: () -> Unit) {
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
                // clickable comes before padding in the chain, so the 8dp start padding is part of
                // the tap area too.
                Image(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable { onClick() }
                        .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    painter = painterResource(id = R.drawable.back),
                    contentDescription = ""
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = stringResource(id = R.string.notification_toolbar),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xCC000000)
                )
            }

            // A 1dp spacer with a faint black background serves as the divider under the bar.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(Color(0x0C000000))
            )
        }
    }

    /**
     * Resolves the toggle's start value in two steps: a default read from the page_default
     * preferences under key_fgs_default_status with true as its fallback, then
     * user_set_notification_toolbar read from ClientHolder.client with that default passed as the
     * second argument.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取 默认配置
        val b = AppPreferences.of(App.getContext()).page("page_default")
            .getBoolean("key_fgs_default_status", true)

        // 赋值
        notificationEnabled.value = ClientHolder.client.getBoolean(
            "user_set_notification_toolbar", b
        )

        // The state is assigned before setContent, so the first composition already draws the
        // resolved value instead of the initial false.
        setContent {
            NormalTheme() {
                OnMainLayout()
            }
        }
    }
}
