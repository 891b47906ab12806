/*
 * Draws a circular alert area over a map, with a title above it and a drag handle that resizes it.
 * Three view-model states link the parts: mapZoom is the circle centre's vertical pixel position,
 * zoomLevel is the circle's width in pixels, and isInsideArea picks the text and background.
 * Dragging the handle writes zoomLevel and recentres the circle. OverlyMarketEffect mirrors
 * zoomLevel into the circle's dp size, and the title reads zoomLevel to sit on the circle's top
 * edge.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.AlertAreaModel
import kotlin.math.roundToInt
import ui.compose.common.dpToPx

class AreaOverlyMarket {
    /**
     * 圆形区域上方的提示标题
     */
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    fun AreaCircleTitle(
        modifier: Modifier,
        viewModel: AlertAreaModel = viewModel()
    ) {
        // remember keeps the same state object across recompositions, and reading its value below
        // makes this composable recompose when the inside/outside flag changes.
        val isInside = remember { viewModel.isInsideArea }
        val unitInsideArea by rememberUpdatedState(isInside.value)
        val mapZoom = remember { viewModel.mapZoom }
        // While mapZoom is zero nothing is drawn; the box below does the same.
        if (mapZoom.floatValue == 0f) {
            return
        }
        val zoomLevel = remember { viewModel.zoomLevel }
        val tip = if (unitInsideArea) {
            stringResource(R.string.text_inside_area)
        } else {
            stringResource(R.string.text_outside_area)
        }
        val configuration = LocalConfiguration.current
        val titleWidth = 266.dp
        val titleHeight = 64.dp
        val screenWidth = configuration.screenWidthDp
        // 计算标题左边距（像素值）,左右居中
        val centerLeftPx = screenWidth.dp.dpToPx() - titleWidth.dpToPx()
        // On a 360 dp screen at density 2 this gives (720 - 532) / 2 = 94 px.
        val marginLeft = (centerLeftPx / 2f).roundToInt()
        // Puts the title's bottom on the circle's top edge: with mapZoom 800 px, a 128 px title
        // and zoomLevel 400 px, the top is 800 - 128 - 200 = 472, so the bottom is at 600, which
        // is 800 - 400 / 2.
        val marginTop = (mapZoom.floatValue - titleHeight.dpToPx() -
                zoomLevel.floatValue / 2f).roundToInt()

        // 使用 Box + offset 定位子元素：(x, y) 偏移
        Box(
            modifier = modifier.offset { IntOffset(marginLeft, marginTop) }
        ) {
            Image(
                painter = painterResource(R.drawable.ic_area_prompt),
                contentDescription = "",
                modifier = Modifier.size(titleWidth, titleHeight),
                contentScale = ContentScale.Crop,
            )
            // The text is drawn over the image in the same Box. The 18 dp top padding moves it
            // down into the image, and the 3 dp horizontal padding inside the 266 dp width leaves
            // 260 dp of centred text.
            Text(
                tip,
                modifier = Modifier
                    .padding(top = 18.dp)
                    .width(titleWidth)
                    .padding(horizontal = 3.dp),
                color = Color(0xCD000000),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * 圆形区域及其拖动手柄
     */
    @Composable
    fun AreaCircleBox(
        modifier: Modifier,
        viewModel: AlertAreaModel = viewModel()
    ) {
        val isInside = remember { viewModel.isInsideArea }
        val mapZoom = remember { viewModel.mapZoom }
        if (mapZoom.floatValue == 0f) {
            return
        }
        // 背景图 & 容器尺寸
        val bgResId = if (isInside.value) R.drawable.ic_round_area_inner
        else R.drawable.ic_round_area_outer
        // This value only seeds imageSizeDp and the first offset.
        val radiusPx = viewModel.radius.dp.dpToPx()
        // 外层最大半径/最小半径（像素）
        val outerRadiusPx = viewModel.maxRadius.dp.dpToPx()
        val innerRadiusPx = viewModel.minRadius.dp.dpToPx()
        val zoomLevel = remember { viewModel.zoomLevel }
        val density = LocalDensity.current.density
        val metrics = LocalConfiguration.current
        val screenWidth = metrics.screenWidthDp.dp

        // 圆的初始尺寸（dp）
        val imageSizeDp = remember {
            // This is remembered once, so later changes to radius do not resize the image. Only
            // OverlyMarketEffect writes it afterwards.
            mutableStateOf(
                (radiusPx / density).dp
            )
        }
        val handleSize = 36.dp
        OverlyMarketEffect(
            zoomLevel,
            imageSizeDp
        )
        // Offset 左上角即：(屏幕宽度 - 直径) / 2
        val fullCircleSize = screenWidth.dpToPx() - radiusPx
        val xPosition = (fullCircleSize / 2f).roundToInt()
        val yPosition = (mapZoom.floatValue - radiusPx / 2f).roundToInt()
        // The offset is computed only on first composition. After that only the drag handler
        // replaces it.
        val (circleOffset, setCircleOffset) = remember { mutableStateOf(IntOffset(xPosition, yPosition)) }
        Box(
            modifier = modifier.offset { circleOffset }
        ) {
            Image(
                painter = painterResource(bgResId),
                contentDescription = "",
                modifier = Modifier.size(imageSizeDp.value),
                contentScale = ContentScale.Crop,
            )
            // 拖动手柄：拖动时调整圆的大小并重新居中
            Image(
                painter = painterResource(2131231794),
                contentDescription = "",
                modifier = Modifier
                    .size(handleSize)
                    .offset {
                        val handlePx = handleSize.roundToPx()
                        val sizePx = zoomLevel.floatValue.roundToInt()
                        // Read at layout time, so it follows zoomLevel. With zoomLevel 400 and a
                        // 72 px handle the offset is (328, 164): the handle touches the circle's
                        // right edge and its centre is at height 200.
                        IntOffset(sizePx - handlePx, (sizePx - handlePx) / 2)
                    }
                    .pointerInput(Unit) {
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            // Only horizontal drag counts: moving right 30 px turns 400 into 430.
                            // Results outside the min/max radius pixels are clamped to the nearer
                            // bound.
                            val newSize = (zoomLevel.floatValue + dragAmount.x)
                                .coerceIn(innerRadiusPx, outerRadiusPx)
                            zoomLevel.floatValue = newSize
                            // Recentres so the circle grows evenly instead of from its top-left
                            // corner. For 430 px on a 720 px screen with mapZoom 800, the offset
                            // becomes (145, 585).
                            setCircleOffset(
                                IntOffset(
                                    ((screenWidth.toPx() - newSize) / 2f).roundToInt(),
                                    (mapZoom.floatValue - newSize / 2f).roundToInt()
                                )
                            )
                        }
                    },
            )
        }
    }

    /**
     * A coroutine collects every change of imageSizeState and writes size / density into
     * realImageSizeState, so 430 px at density 2 becomes 215 dp. The first emission replaces the
     * initial dp value, and the density read at launch is used for all later conversions.
     */
    @Composable
    fun OverlyMarketEffect(
        imageSizeState: MutableFloatState,
        realImageSizeState: MutableState<Dp>,
        viewModel: AlertAreaModel = viewModel()
    ) {
        val density = LocalDensity.current.density
        // The Unit key starts the collector once and cancels it when the composable leaves
        // composition.
        LaunchedEffect(Unit) {
            // 像素尺寸变化时同步更新 dp 尺寸
            snapshotFlow { imageSizeState.floatValue }.collect { size ->
                realImageSizeState.value = (size / density).dp
            }
        }
    }
}
