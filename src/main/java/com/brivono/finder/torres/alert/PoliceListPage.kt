/*
 * Builds a Compose screen that lists alert areas. A ConstraintLayout stacks an optional ad banner,
 * a 48dp title bar and a scrolling list, and an ad-loading dialog is composed alongside them. Each
 * section gets its AlertAreaViewModel from viewModel(), so sections under the same owner share one
 * instance. The home, company, school, selected and other-area states from that view model go to
 * AlertListBuilder, which fills the LazyColumn. PoliceItem draws one area row, and the banner is
 * drawn only when the view model's query value is non-empty.
 */
package com.brivono.finder.torres.alert

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.BannerFragmentAdView
import com.brivono.finder.torres.ads.compose.rememberExpressFragmentAds
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.AreaTypeConverter.AreaType
import com.brivono.finder.torres.dialog.AdLoadingDialog
import app.ui.theme.NormalTheme

class PoliceListPage {
    /**
     * Wraps Root in NormalTheme so the preview shows the screen with the app theme applied.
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
        androidx.constraintlayout.compose.ConstraintLayout(androidx.constraintlayout.compose.ConstraintSet {
            // These ids must match the layoutId strings given to the children below; a child whose
            // id matches no reference gets no constraints from this set.
            val (banner, titleBar, center) = createRefsFor("banner", "titleBar", "center")
            // All three sections start at this guideline and end at the parent's absolute right,
            // so content is inset 16dp on the left only.
            val guidLeft = createGuidelineFromStart(16.dp)
            // The packed chain with bias 1f pushes the group toward the bottom when it is shorter
            // than the parent. The center's fillToConstraints height takes whatever space the
            // banner's wrapped height and the 48dp title bar leave.
            constrain(createVerticalChain(banner, titleBar, center, chainStyle = ChainStyle.Packed(1f))) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }

            constrain(banner) {
                start.linkTo(guidLeft)
                end.linkTo(parent.absoluteRight)
                height = Dimension.wrapContent
            }

            constrain(titleBar) {
                start.linkTo(guidLeft)
                end.linkTo(parent.absoluteRight)
                height = Dimension.value(48.dp)
            }

            constrain(center) {
                start.linkTo(guidLeft)
                end.linkTo(parent.absoluteRight)
                height = Dimension.fillToConstraints
            }

        }, modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .background(
                androidx.compose.ui.graphics.Brush.horizontalGradient(
                    listOf(
                        androidx.compose.ui.graphics.Color(0xFFDEECFF),
                        androidx.compose.ui.graphics.Color(0xFFE6EDF9)
                    )
                )
            )) {

            Banner(modifier = androidx.compose.ui.Modifier.layoutId("banner"))
            TitleBar(modifier = androidx.compose.ui.Modifier.layoutId("titleBar"))
            Center(modifier = androidx.compose.ui.Modifier.layoutId("center"))
            // AdLoading has no layoutId, so no constraint in the set applies to it.
            AdLoading()
        }

    }

    @Composable
    fun Banner(modifier: Modifier = Modifier) {
        androidx.compose.foundation.layout.Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        ) {
            AdBanner()
        }
    }

    @Composable
    fun TitleBar(modifier: Modifier = Modifier, alertViewModel: AlertAreaViewModel = viewModel()) {
        // Keyed on the view model, so the same action object is kept across recompositions and
        // rebuilt only if a different view model is supplied.
        val backAction = remember(alertViewModel) {
            AlertDismissAction(alertViewModel, 0)
        }
        CommonTitleBar(
            title = stringResource(R.string.string_alert_dialog),
            onBack = backAction,
            modifier = modifier
        )
    }

    @Composable
    fun Center(
        modifier: Modifier = Modifier, alertViewModel: AlertAreaViewModel = viewModel()
    ) {
        // Remembered without keys, so the references read on first composition are kept for as
        // long as this composable stays in the tree.
        val homeState = remember { alertViewModel.homeInfo }
        val companyState = remember { alertViewModel.companyInfo }
        val schoolState = remember { alertViewModel.schoolInfo }
        val otherState = remember { alertViewModel.selectInfo }
        val areasState = remember { alertViewModel.otherInfos }
        // Keyed on the page and view model, so the list content lambda is rebuilt only when either
        // changes, not on every recomposition.
        val listBuilder: LazyListScope.() -> Unit = remember(this@PoliceListPage, alertViewModel) {
            AlertListBuilder(
                items = areasState,
                page = this@PoliceListPage,
                actions = alertViewModel,
                homeState = homeState,
                companyState = companyState,
                schoolState = schoolState,
                otherState = otherState
            )
        }
        LazyColumn(modifier = modifier, content = listBuilder)
    }


    @Composable
    fun PoliceItem(
        modifier: Modifier = Modifier, info: AlertArea, itemClick: () -> Unit
    ) {
        val context = LocalContext.current
        // Any area type other than HOME, COMPANY or SCHOOL falls to the generic icon, and the
        // title below follows the same split.
        val icon = when (info.areaType) {
            AreaType.HOME -> R.drawable.icon_home
            AreaType.COMPANY -> R.drawable.icon_comp
            AreaType.SCHOOL -> R.drawable.icon_scho
            else -> R.drawable.icon_other
        }
        val title = when (info.areaType) {
            // The localized default is used only when the stored title is an empty string.
            AreaType.HOME -> info.title.ifEmpty { context.getString(R.string.string_home_alert_area) }
            AreaType.COMPANY -> info.title.ifEmpty { context.getString(R.string.string_company_alert_area) }
            AreaType.SCHOOL -> info.title.ifEmpty { context.getString(R.string.string_school_alert_area) }
            else -> info.title.ifEmpty { context.getString(R.string.string_other_alert_area) }
        }
        val interactionSource = remember { MutableInteractionSource() }
        // A new wrapper is made only when the caller passes a different itemClick lambda.
        val itemClickAction = remember(itemClick) { { itemClick() } }
        // Padding is applied before height, so the row is 60dp tall inside 8dp vertical padding
        // (76dp overall). Because clickable comes after both, only the inner 60dp area reacts to
        // taps, and indication = null means no ripple is shown.
        androidx.compose.material3.Surface(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .height(60.dp)
                .fillMaxWidth()
                .clickable(
                    indication = null,
                    interactionSource = interactionSource,
                    onClick = itemClickAction
                ),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
            content = {
                PoliceItemContent(icon, title)
            })
    }

    @Composable
    fun AdBanner(modifier: Modifier = Modifier, vm: AlertAreaViewModel = viewModel()) {
        val unitId = remember { vm.query }
        // TextUtils.isEmpty treats null and "" alike. In either case nothing is composed, and the
        // banner column wraps to zero height.
        if (TextUtils.isEmpty(unitId.value)) {
            return
        }
        // The fragment manager comes from a composition local on AlertListActivity, so this
        // composable needs a provider for it higher up in the tree.
        val fm = AlertListActivity.fragmentManagerLocal.current
        BannerFragmentAdView(
            modifier = modifier, ads = rememberExpressFragmentAds(unitId.value), fragmentManager = fm
        )
    }

    @Composable
    fun AdLoading(alertViewModel: AlertAreaViewModel = viewModel()) {
        val promptVisible = remember {
            alertViewModel.promptVisible
        }
        // The dialog's visibility is taken from promptVisible.value as read during this
        // composition.
        AdLoadingDialog(promptVisible.value)
    }
}
