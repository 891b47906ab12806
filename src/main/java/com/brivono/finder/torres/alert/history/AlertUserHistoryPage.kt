/*
 * Shows a scrollable, paged history of area enter and exit alerts drawn from
 * AlertHistoryViewModel. Root places a title bar, a divider, the alert list and a banner slot in a
 * ConstraintLayout. Center pages AlertInfo records through a Pager, gives each record a display
 * time, and passes the items to HistoryListLambda to fill a LazyColumn. PoliceItem and
 * UserPoliceItemContent draw a single alert card. Each composable calls viewModel() with the
 * default key, so within one ViewModelStoreOwner they all get the same AlertHistoryViewModel
 * instance.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.map
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.ExpressActionLambda
import com.brivono.finder.torres.ads.compose.StateActionLambda
import com.brivono.finder.torres.alert.AlertConstraintLambda
import com.brivono.finder.torres.alert.CommonTitleBar
import com.brivono.finder.torres.database.AlertInfo
import kotlinx.coroutines.flow.map
import app.ui.theme.NormalTheme
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class AlertUserHistoryPage {

    /**
     * This is both the preview entry point and the themed wrapper around Root, so Root's children
     * pick up NormalTheme.
     */
    @Composable
    @Preview(showBackground = true, showSystemUi = true)
    fun Content() {
        NormalTheme {
            Root()
        }
    }

    @Composable
    fun Root() {
        // ConstraintLayout places each child by its layoutId string, so "titleBar",
        // "titleBarDivider", "center" and "banner" must match the ids used in the ConstraintSet
        // built from AlertConstraintLambda(1, this).
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFDEECFF),
                            Color(0xFFE6EDF9)
                        )
                    )
                ),
            constraintSet = ConstraintSet(AlertConstraintLambda(1, this))
        ) {
            TitleBar(
                modifier = Modifier
                    .layoutId("titleBar")
            )
            TitleBarDivider(modifier = Modifier.layoutId("titleBarDivider"))
            Center(modifier = Modifier.layoutId("center"))
            Banner(Modifier.layoutId("banner"))
        }
    }

    @Composable
    fun TitleBar(modifier: Modifier, viewModel: AlertHistoryViewModel = viewModel()) {
        // The view model's query reference is cached for this composition, and the title is
        // formatted with query.value when the title bar composes.
        val query = remember { viewModel.query }
        // The back handler is remembered per view model, so recomposition does not build a new
        // lambda; it is cast to () -> Unit to fit CommonTitleBar's onBack parameter.
        CommonTitleBar(
            modifier = modifier,
            title = stringResource(R.string.location_alert_history_info, query.value),
            onBack = remember(viewModel) { ExpressActionLambda(viewModel, 2) as () -> Unit }
        )
    }

    @Composable
    fun TitleBarDivider(modifier: Modifier) {
        Divider(
            modifier = modifier.padding(bottom = 8.dp),
            thickness = 0.5.dp,
            color = Color.Black.copy(alpha = 0.05f)
        )
    }


    @Composable
    fun Center(
        modifier: Modifier,
        viewModel: AlertHistoryViewModel = viewModel()
    ) {
        // The Pager is remembered so that recomposition does not restart paging. Page size comes
        // from viewModel.maxItems, and enabled placeholders let the list reserve slots for items
        // not yet loaded. The factory from StateActionLambda is called each time Paging needs a
        // fresh PagingSource.
        val pager = remember {
            Pager(
                PagingConfig(pageSize = viewModel.maxItems, enablePlaceholders = true),
                pagingSourceFactory = StateActionLambda(viewModel, 1) as () -> androidx.paging.PagingSource<Int, AlertInfo>
            )
        }
        // The mapped flow is remembered against the pager so each recomposition does not start a
        // new flow and a new collection.
        val lazyPagingItems = remember(pager) {
            pager.flow
            .map<PagingData<AlertInfo>, PagingData<AlertInfo>> {
                // The time label is computed once, when a page is mapped, and is not refreshed
                // afterwards. For example, an alert 3 minutes old gets the within-five-minutes
                // text, while one 6 minutes old is formatted as hour:minute, two spaces, then
                // month/day/year.
                it.map { info ->
                    // Alerts from the last five minutes show a relative label instead of a timestamp
                    val timeStr = if (System.currentTimeMillis() - info.alertTime <
                        TimeUnit.MINUTES.toMillis(5)
                    ) {
                        // The mapping runs outside composition, so stringResource cannot be used
                        // here and the string is read through App.instance.
                        App.instance.getString(R.string.location_alert_time_within_five_min)
                    } else {
                        // SimpleDateFormat.format takes the millisecond Long as a Number and uses
                        // the device's default locale.
                        SimpleDateFormat("HH:mm  MM/dd/yyyy", Locale.getDefault())
                            .format(info.alertTime)
                    }
                    // The copy carries timeStr, which UserPoliceItemContent shows in the card's
                    // top-end corner.
                    return@map info.copyWithTimeStr(timeStr)
                }
            }
        }.collectAsLazyPagingItems()
        // The item content lambda is remembered against the paging items and the layout scope, so
        // HistoryListLambda is rebuilt only when either of them changes.
        LazyColumn(
            modifier = modifier,
            content = remember(lazyPagingItems, this) {
                HistoryListLambda(lazyPagingItems, this)
            }
        )
    }

    @Composable
    fun Banner(modifier: Modifier, viewModel: AlertHistoryViewModel = viewModel()) {
    }

    @Composable
    fun PoliceItem(modifier: Modifier, alert: AlertInfo) {
        val white = Color.White
        // isEnter picks the enter or the exit message, and both are formatted with the alert's
        // areaTitle.
        val tips = if (alert.isEnter) {
            stringResource(R.string.location_alert_enter, alert.areaTitle)
        } else {
            stringResource(R.string.location_alert_exit, alert.areaTitle)
        }
        Surface(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = white,
            content = {
                UserPoliceItemContent(alert, tips)
            }
        )
    }

}

@Composable
private fun UserPoliceItemContent(alert: AlertInfo, tips: String) {
    // A Box lets the time label sit at the top-end corner while the icon and text row stays
    // centered at the start.
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .size(36.dp)
                    .padding(6.dp),
                painter = painterResource(id = R.mipmap.location_alert_notification),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(6.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // This muted fixed label appears above the enter or exit message.
                Text(
                    text = stringResource(R.string.location_device_nickname),
                    color = Color(0x8A000000),
                    fontSize = 12.sp
                )
                Text(text = tips, color = Color(0xFF000000), fontSize = 14.sp)
            }
        }
        // alert.timeStr is either the relative label or the formatted date set in Center's
        // mapping.
        Text(
            modifier = Modifier.align(Alignment.TopEnd),
            text = alert.timeStr,
            color = Color(0x66000000),
            fontSize = 10.sp
        )
    }
}
