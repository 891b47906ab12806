/*
 * Builds the alert history screen in Compose: a gradient ConstraintLayout that stacks an ad
 * banner, a title bar with divider, two date boxes and a paged list of alert cards, plus a
 * date-time picker dialog. Every composable that takes a view model defaults to viewModel(), so
 * under one ViewModelStoreOwner they all share one AlertHistoryViewModel2. Its state holders carry
 * the dialog flag, date texts, date range and query text. Taps on the date boxes and the back
 * button go to invoker objects built from that view model, and the date range in it keys the Pager
 * that feeds the list.
 */
package com.brivono.finder.torres.alert.history

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.compose.collectAsLazyPagingItems
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.CommonTitleBar
import com.brivono.finder.torres.alert.widget.DateTimePicker
import com.brivono.finder.torres.ads.compose.BannerFragmentAdView
import com.brivono.finder.torres.ads.compose.CallbackInvoker
import com.brivono.finder.torres.ads.compose.ExpressActionLambda
import com.brivono.finder.torres.ads.compose.ActionInvoker
import com.brivono.finder.torres.ads.compose.rememberExpressFragmentAds
import com.brivono.finder.torres.database.AlertInfo
import kotlinx.coroutines.flow.map
import app.ui.theme.NormalTheme

/**
 * Holds no fields; its composables are instance methods so the instance can be passed on as the
 * page to AlertHistoryHandler and LazyColumnContent.
 */
class AlertHistoryPage {
    /**
     * Preview entry point that wraps Root in NormalTheme so the preview renders with the app
     * theme.
     */
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    fun Content() {
        NormalTheme {
            Root()
        }
    }

    @Composable
    fun Root() {
        // Built on each composition of Root from this page and the value 1; it decides where each
        // layoutId-tagged child below is placed.
        val constraintSet = ConstraintSet(AlertHistoryHandler(this, 1))

        // Fills the screen behind every child with a two-stop top-to-bottom gradient.
        val modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(0xFFDEECFF),
                        Color(0xFFE6EDF9)
                    )
                )
            )

        // ConstraintLayout matches each child to the constraint set by its layoutId, so these id
        // strings must stay the same as the ones the set uses.
        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = modifier
        ) {
            Banner(modifier = Modifier.layoutId("banner"))

            TitleBar(modifier = Modifier.layoutId("titleBar"))

            TitleBarDivider(modifier = Modifier.layoutId("titleBarDivider"))

            HeadItem(modifier = Modifier.layoutId("headPicker"))

            Center(modifier = Modifier.layoutId("center"))

            // Has no layoutId; it only hands the dialog flag to DateTimePicker as its visible
            // value.
            TimePicker()
        }
    }

    @Composable
    fun TimePicker(vm: AlertHistoryViewModel2 = viewModel()) {
        // remember without keys keeps the view model's state holder for the life of this
        // composable; destructuring yields the current flag, which this composable reads and so
        // recomposes on, plus its setter.
        val (isDialogVisible, onSetDialogVisible) = remember { vm.isDialogVisible }

        // The view model's start and end millis become the lower and upper date bounds of the
        // picker.
        val startMillis = vm.startMillis
        val endMillis = vm.endMillis

        // Keyed on the setter so the cancel lambda is reused across recompositions; it only sets
        // the flag to false.
        val onDismiss = remember(onSetDialogVisible) {
            { onSetDialogVisible(false) }
        }

        // The confirm handler receives both the setter and the view model; it is remembered on
        // both, so DateTimePicker keeps the same instance until one of them changes.
        val onSetStartMillis = remember(onSetDialogVisible, vm) {
            DateSelectionHandler(onSetDialogVisible, vm)
        }

        DateTimePicker(
            visible = isDialogVisible,
            minDateMillis = startMillis,
            maxDateMillis = endMillis,
            onCancel = onDismiss,
            onConfirm = onSetStartMillis

        )
    }

    @Composable
    fun HeadItem(modifier: Modifier, vm: AlertHistoryViewModel2 = viewModel()) {
        // Only the text values are read; the setters are dropped because this row never writes the
        // date texts itself.
        val (startDateText, _) = remember { vm.startDateText }
        val (endDateText, _) = remember { vm.endDateText }

        // Both columns use weight 0.5f with fill, so they split what is left equally: on a 360dp
        // screen, 360 minus 32dp padding minus the 16dp gap leaves 312dp, so each box is 156dp
        // wide.
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier.weight(0.5f, true)
            ) {
                Spacer(modifier = Modifier.width(14.dp))

                Text(
                    text = stringResource(id = R.string.alert_his_main_date),
                    fontSize = 12.sp,
                    color = Color(0x99000000),
                    fontWeight = FontWeight.Normal
                )

                Spacer(modifier = Modifier.width(9.dp))
                // Tapping the start box runs ActionInvoker(vm, 2); remember(vm) keeps one instance
                // so the click handler stays the same between recompositions, and the cast
                // requires the invoker to be a () -> Unit.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                        .border(
                            1.dp,
                            Color(0x33000000),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            role = Role.Button,
                            onClick = remember(vm) { ActionInvoker(vm, 2) as () -> Unit }
                        )

                ) {
                    Text(
                        text = startDateText, fontSize = 12.sp, color = Color(0xCD000000),
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(8.dp)
                    )
                }

                // Only the left column ends with this spacer; since a Row is as tall as its
                // tallest child, it also sets the space below the right box.
                Spacer(modifier = Modifier.height(20.dp))
            }

            Spacer(modifier = Modifier.width(16.dp))


            Column(
                modifier = androidx.compose.ui.Modifier.weight(0.5f, true)
            ) {
                Spacer(modifier = Modifier.width(14.dp))

                Text(
                    text = stringResource(id = R.string.alert_his_top),
                    fontSize = 12.sp,
                    color = Color(0x99000000),
                    fontWeight = FontWeight.Normal

                )

                Spacer(modifier = Modifier.width(9.dp))
                // Mirrors the start box, but shows the end date text and runs CallbackInvoker(vm,
                // 1) on tap.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                        .border(
                            1.dp,
                            Color(0x33000000),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            role = Role.Button,
                            onClick = remember(vm) { CallbackInvoker(vm, 1) as () -> Unit }
                        )

                ) {
                    Text(
                        text = endDateText, fontSize = 12.sp, color = Color(0xCD000000),
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(8.dp)
                    )
                }
            }
        }
    }

    @Composable
    fun Center(
        modifier: Modifier,
        vm: AlertHistoryViewModel2 = viewModel(),
    ) {
        // These keep the state holders themselves rather than their values, so the paging source
        // factory receives the holders, not snapshots.
        val isSearchVisible = remember { vm.isSearchVisible }
        val startDateMillis = remember { vm.startDateMillis }
        val endDateMillis = remember { vm.endDateMillis }

        // Reading .value subscribes Center, so a new start or end date recomposes it and changes
        // the keys of the Pager below.
        val startMillis = startDateMillis.value
        val endMillis = endDateMillis.value

        // A change in either millis value builds a fresh Pager, so the list loads again from its
        // first page for the new range; otherwise the same Pager survives recompositions.
        val entries =
            remember(startMillis, endMillis) {
                // Page size comes from the view model; with placeholders enabled, items that are
                // not loaded yet count toward the list size and read as null.
                Pager(
                    config = PagingConfig(
                        pageSize = vm.pageSize,
                        enablePlaceholders = true,
                    ),
                    pagingSourceFactory = HistoryQueryAction(
                        vm,
                        startDateMillis,
                        endDateMillis
                    ) as () -> androidx.paging.PagingSource<Int, AlertInfo>
                )
            }

        // Each row gets its time label on the way (CenterMapCollector).
        val pagingData = remember(entries) { CenterMapFlow(entries.flow.map { it }) }.collectAsLazyPagingItems()

        // Resolved here because stringResource only works during composition; they are also keys
        // below, so new strings rebuild the list content.
        val areaTitle = stringResource(id = R.string.alert_his_top_hint)
        val titleAnsString = stringResource(id = R.string.alert_his_title)
        val titleServiceAndAwayString = stringResource(id = R.string.alert_his_title_service)

        // Rebuilt only when the page, a string, the paging items or the view model change;
        // isSearchVisible goes in as its state holder and is not a key.
        val content = remember(
            this@AlertHistoryPage,
            areaTitle,
            titleAnsString,
            titleServiceAndAwayString,
            pagingData,
            vm
        ) {
            LazyColumnContent(
                filterStart = areaTitle,
                filterEnd = titleAnsString,
                filterKeyword = titleServiceAndAwayString,
                pagingItems = pagingData,
                showHeader = isSearchVisible,
                page = this@AlertHistoryPage,
                viewModel = vm
            )
        }

        // Receives the remembered content and the center modifier from Root.
        LazyColumn(
            modifier = modifier,
            content = content
        )

    }

    @Composable
    fun PoliceItem(
        modifier: Modifier = Modifier,
        alertInfo: AlertInfo,
    ) {
        val bgColor = Color.White

        // isEnter false selects the leave format. Both formats take areaTitle as their only
        // argument.
        val alertTitle = if (!alertInfo.isEnter) {
            stringResource(id = R.string.alert_his_title_policeLeaveFormat, alertInfo.areaTitle)
        } else {
            stringResource(id = R.string.alert_his_title_policeFormat, alertInfo.areaTitle)
        }

        // Each alert is a white card with 16dp rounded corners, inset 16dp at the sides and 8dp
        // above and below, so two neighbouring cards sit 16dp apart.
        Surface(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = bgColor,
        ) {
            Column(
                modifier = Modifier.padding(14.dp)
            ) {
                // Header row with a bell icon and a tag chip, both drawn in PoliceColor, the chip
                // on a PoliceBgColor background.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Icon(
                        imageVector = Icons.Default.Notifications,
                        contentDescription = "알림아이콘",
                        modifier = Modifier.size(18.dp),
                        tint = PoliceColor
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Surface(
                        shape = RoundedCornerShape(20),
                        color = PoliceBgColor,
                        contentColor = Color.Unspecified
                    ) {
                        Text(
                            text = stringResource(id = R.string.alert_his_tag),
                            fontWeight = FontWeight.Bold,
                            fontSize = 11.sp,
                            color = PoliceColor,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                Text(text = alertTitle, fontWeight = FontWeight.Medium, fontSize = 13.sp)

                Spacer(modifier = Modifier.height(8.dp))


                // timeStr is shown as the AlertInfo holds it; no formatting happens here.
                Text(
                    text = alertInfo.timeStr,
                    fontSize = 11.sp,
                    color = TimeTextColor
                )
            }
        }
    }

    @Composable
    fun Banner(modifier: Modifier, viewModel: AlertHistoryViewModel2 = viewModel()) {
        // Only the query text is read; it also serves as the ads page name.
        val (queryText, _) = remember { viewModel.queryText }

        // TextUtils.isEmpty is true for null or zero-length text, so without a query text this
        // emits nothing and the banner slot stays empty.
        if (TextUtils.isEmpty(queryText)) return

        // Takes whatever fragment manager AlertHistoryActivity's composition local provides at
        // this point in the tree.
        val fragmentManager = AlertHistoryActivity.LocalFragmentManager.current
        BannerFragmentAdView(
            modifier = modifier,
            ads = rememberExpressFragmentAds(adsPageName = queryText),
            fragmentManager = fragmentManager
        )
    }

    @Composable
    fun TitleBar(
        modifier: Modifier,
        viewModel: AlertHistoryViewModel2 = viewModel()
    ) {
        val titleText = stringResource(id = R.string.alert_history_title)
        // remember(viewModel) keeps one back handler per view model; the cast turns it into the ()
        // -> Unit that CommonTitleBar expects.
        val onBackClick = remember(viewModel) { ExpressActionLambda(viewModel, 1) }
        CommonTitleBar(
            modifier = modifier,
            title = titleText,
            onBack = onBackClick as () -> Unit
        )
    }

    @Composable
    fun TitleBarDivider(modifier: Modifier) {
        // Draws a 0.5dp line in black at 5% alpha, with 8dp of padding below it before the next
        // child.
        Divider(
            modifier = modifier
                .padding(bottom = 8.dp), thickness = 0.5.dp,
            color = Color.Black.copy(alpha = 0.05f)
        )
    }

}
