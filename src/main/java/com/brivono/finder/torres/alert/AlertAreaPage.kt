/*
 * Builds the Compose screen for an area alert, where a title bar sits above a map area, a search
 * box and a bottom action button, with dialogs and overlays drawn on top. root places TitleBar and
 * center, and center places the map, search row, bottom button and loading composable. Every
 * composable that takes an AlertAreaModel defaults it through viewModel(), so within one
 * ViewModelStoreOwner they all share the same instance. Search text goes to submitAddress, the
 * bottom button reads isAlertEnabled and isInsideArea, and both the close icon and the
 * background-location permission result call startWith.
 */
package com.brivono.finder.torres.alert

import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.AdsActionLambda
import com.brivono.finder.torres.alert.widget.AreaMap
import com.brivono.finder.torres.alert.widget.AreaMapConfig
import com.brivono.finder.torres.alert.widget.AreaTitleBar
import com.brivono.finder.torres.dialog.AdLoadingDialog
import app.ui.theme.NormalTheme
import area.delete.AreaDeleteDialog
import area.delete.BackgroundLocationPermissionDialog

/**
description：区域预警页面内容组合类
 */
class AlertAreaPage {

    /**
     * The helper objects are created once per AlertAreaPage and only supply composables.
     * bottomPanel and mapOverlay refer to the objects themselves rather than to new instances.
     */
    private val titleBar = AreaTitleBar()
    private val infoCard = AreaMap()

    private val bottomPanel = BackgroundLocationPermissionDialog
    private val mapOverlay = AreaDeleteDialog

    private val adBanner = AreaMapConfig()

    /**
     * Children are matched to constraints by their layoutId strings, so renaming an id on only one
     * side leaves that child unconstrained at the top-start corner. searchBox hangs 8dp under
     * topBanner, so its vertical position follows the measured height of the map composable.
     */
    @Composable
    fun center(modifier: Modifier) {
        ConstraintLayout(constraintSet = ConstraintSet {
            val topInfoCard = createRefFor("topBanner")
            constrain(topInfoCard) {
                top.linkTo(parent.top, 0.dp)
                centerHorizontallyTo(parent)
            }

            val searchBox = createRefFor("searchBox")
            constrain(searchBox) {
                top.linkTo(topInfoCard.bottom, 8.dp)
                centerHorizontallyTo(parent)
            }

            val mapProgress = createRefFor("mapProgress")
            constrain(mapProgress) {
                centerTo(parent)
            }


            val bottomLayout = createRefFor("bottomLayout")
            constrain(bottomLayout) {
                bottom.linkTo(parent.bottom, 0.dp)
                centerHorizontallyTo(parent)
            }
        },
            modifier = modifier,
        ) {
            // Later children draw over earlier ones, so AreaMapLoading, which has no layoutId, is
            // placed at the default position on top of the map, search box and button.
            infoCard.AreaGoogleMap(Modifier.layoutId("topBanner"))
            mapSearch(Modifier.layoutId("searchBox"))
            mapBottomButton(Modifier.layoutId("bottomLayout"))
            mapOverlay.AreaMapLoading()
        }
    }

    /**
     * LocalInspectionMode is true in a preview, so root skips MapConfig and permissionContent
     * here.
     */
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    fun content() {
        NormalTheme {
            root()
        }
    }

    /**
     * The title bar matches the parent width. center runs from the title bar's bottom to the
     * parent's bottom with fillToConstraints, so its height is whatever the title bar leaves over.
     */
    @Composable
    fun root() {
        ConstraintLayout(constraintSet = ConstraintSet {
            val titleBar = createRefFor("titleBar")
            constrain(titleBar) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.matchParent
            }
            val center = createRefFor("center")
            constrain(center) {
                top.linkTo(titleBar.bottom, 0.dp)
                bottom.linkTo(parent.bottom, 0.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                height = Dimension.fillToConstraints
            }

        }, modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFFDEECFF),
                        Color(0xFFE6EDF9)
                    )
                )
            )) {
            titleBar.TitleBar(Modifier.layoutId("titleBar"))
            center(Modifier.layoutId("center"))
            // DeleteDialog, MapConfig, the permission prompt and the ad loading dialog carry no
            // layoutId and come after center, so they are drawn above the page content in this
            // order.
            mapOverlay.DeleteDialog()
            if (!LocalInspectionMode.current) {
                adBanner.MapConfig()
            }
            if (!LocalInspectionMode.current) {
                permissionContent()
            }
            adLoading()
        }
    }

    /**
     * Composes nothing below API 29 (Q), the level at which ACCESS_BACKGROUND_LOCATION exists as a
     * separate permission.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun permissionContent(
        model: AlertAreaModel = viewModel()
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The callback ignores the granted flag and calls startWith for any result. It is
            // remembered with model as key, so recompositions reuse the same lambda until the
            // model instance changes.
            val callBackground: (Boolean) -> Unit = remember(model) {
                {
                    model.startWith()
                }
            }
            val permissionState = rememberPermissionState(
                permission = Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                onPermissionResult = callBackground,
            )
            bottomPanel.PermissionDialog(permissionState = permissionState)
        }
    }

    /**
     * The Box fades from transparent to white behind the field and adds extra bottom padding while
     * the IME is visible (17dp against 5dp). The Row applies shadow before the white background
     * with the same 12dp corner shape, so the shadow outline matches the card.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun mapSearch(modifier: Modifier, model: AlertAreaModel = viewModel()) {
        Box(
            modifier = modifier
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.White)
                    )
                )
                .fillMaxWidth()
                // more space below the search box while the keyboard is shown
                .padding(bottom = (if (WindowInsets.isImeVisible) 17 else 5).dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .shadow(
                        elevation = 10.dp,
                        shape = RoundedCornerShape(12.dp),
                        spotColor = Color(0x3200064A)
                    )
                    .background(color = Color.White, shape = RoundedCornerShape(12.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The typed text lives only in this composition, not in the model, and plain
                // remember does not keep it across activity recreation. The model sees it only
                // when the Search IME action fires.
                var searchText by remember {
                    mutableStateOf("")
                }
                val hintText = stringResource(R.string.home_page_map_search_box)
                Spacer(modifier = Modifier.width(20.dp))
                BasicTextField(
                    value = searchText,
                    onValueChange = { newText -> searchText = newText },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(color = Color(0xCD000000), fontSize = 12.sp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        //地址发起搜索
                        model.submitAddress(searchText)
                    }),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box {
                            // The hint shares the Box with innerTextField and is drawn beneath it,
                            // so the cursor still shows while the hint is visible.
                            if (searchText.isEmpty()) {
                                Text(
                                    text = hintText,
                                    style = TextStyle(color = Color(0x68666666), fontSize = 12.sp)
                                )
                            }
                            innerTextField()
                        }
                    }
                )
                Spacer(modifier = Modifier.width(20.dp))
                // The click handler is built once per model instance from AdsActionLambda(model,
                // 1) and reused across recompositions.
                Image(
                    painter = painterResource(id = R.drawable.bg_area_delete_normal),
                    modifier = Modifier.size(16.dp)
                        .clickable(onClick = remember(model) { AdsActionLambda(model, 1) as () -> Unit }),
                    contentDescription = "",
                )
                Spacer(modifier = Modifier.width(20.dp))
            }
        }

    }

    @Composable
    fun mapBottomButton(modifier: Modifier, model: AlertAreaModel = viewModel()) {
        // The delegates read the model's state objects, so this composable recomposes whenever
        // alert enablement or the inside-area flag changes.
        val isOpenAlert by remember { model.isAlertEnabled }
        val insideArea by remember { model.isInsideArea }
        //设置的semColors在离开和进入区域中对应按钮的状态发和文案
        val isCanClick by rememberUpdatedState(!insideArea)
        val btnColor = if (isCanClick) {
            Color.White
        } else {
            Color(0x4C000000)
        }
        val semColors = if (isCanClick) {
            listOf(Color(0xFF0028FF), Color(0xFF39A6FB))
        } else {
            listOf(Color(0xFFE8E8E8), Color(0xFFE8E8E8))
        }
        // The label depends only on isOpenAlert, not on whether the button is clickable.
        val btnText = if (isOpenAlert) {
            R.string.btn_ear_the_distance
        } else {
            R.string.areadetail_areamap_removearea
        }

        val context = LocalContext.current
        Column(
            modifier = modifier
                .background(color = Color.White)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The tips row and its trailing 20dp spacer appear only while the alert is off.
            if (!isOpenAlert) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(id = R.string.home_page_map_top_tips_info),
                        modifier = Modifier.weight(1f),
                        color = Color(0xCD000000),
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // The click uses its own interaction source and no indication, so no ripple
                    // shows on tap.
                    Image(
                        painter = painterResource(id = R.drawable.icon_close),
                        contentDescription = "",
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // A non-VIP user whose tip count is at least 3, outside the overseas
                            // channel, gets the watch-video dialog, and the count is cleared and
                            // startWith runs only in its callback. For example, count 3 goes
                            // through the dialog, while count 2 acts at once. animState is flipped
                            // rather than set, so each accepted tap toggles it.
                            if (!FavoriteUtil.isVip() && TimeMarkUtil.getInstance().areaAlertTipsCount() >= 3
                                && !EReleaseChannelAdapterUtil.isOverseasEReleaseChannel(context)) {
                                WatchVideoDialogManager.showWatchVideoDialog(context) {
                                    TimeMarkUtil.getInstance().clearAreaAlertTipsCount()
                                    model.startWith()
                                    model.animState.value = !model.animState.value
                                }
                            } else {
                                model.startWith()
                                model.animState.value = !model.animState.value
                            }
                        }
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
            // When disabled, both colour stops are equal, so the horizontal gradient renders as a
            // flat grey.
            val btnBackColor = Brush.horizontalGradient(
                colors = semColors,
            )
            // The clickable follows the 12dp vertical padding in the modifier chain, so the tap
            // region is the padded inner area. With enabled bound to isCanClick,
            // clickBottomBtnForResult can only run outside the area.
            Text(
                text = stringResource(id = btnText),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = btnBackColor,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(vertical = 12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = isCanClick,
                    ) {
                        model.clickBottomBtnForResult()
                    },
                color = btnColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * The current value of isSaving is handed to AdLoadingDialog on each recomposition, which
     * happens whenever that state changes.
     */
    @Composable
    fun adLoading(model: AlertAreaModel = viewModel()) {
        val isFinish by remember { model.isSaving }
        AdLoadingDialog(isFinish)
    }
}
