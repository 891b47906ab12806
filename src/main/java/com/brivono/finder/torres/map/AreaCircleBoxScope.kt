/*
 * Draws a map overlay of 52dp circular buttons inside a ConstraintLayout that the caller owns. On
 * one side is the ic_back button. On the opposite side is a column holding the map-type button
 * and, only while refreshVisible.value is true, a refresh button. invoke must run in composition,
 * and it binds the outer Box to parentReference through constrainAs, so that reference should come
 * from the same layoutScope. Every button draws the same drawable behind it through a remembered
 * painter. Click handlers are remembered function objects keyed on activity or viewModel, so they
 * are rebuilt only when those keys change.
 */
package com.brivono.finder.torres.map

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.brivono.finder.torres.R
import com.zenralix.matrix.SystemInfo
import ui.compose.common.pxToDp

/**
 * layoutScope and parentReference come from the enclosing ConstraintLayout, while activity and
 * viewModel only feed the click handlers.
 */
class AreaCircleBoxScope(
    private val layoutScope: ConstraintLayoutScope,
    private val parentReference: ConstrainedLayoutReference,
    private val activity: AppCompatActivity,
    private val viewModel: MainMapViewModel,
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        // The top offset is the SystemInfo.h result converted with pxToDp plus a fixed 4dp,
        // applied as padding before the constraints.
        val circleTopAdding = SystemInfo.h(context).pxToDp() + 4.dp
        val topMenuDrawableB = ContextCompat.getDrawable(context, R.drawable.shape_circle_r52_w_20)

        with(layoutScope) {
            Box(modifier = Modifier
                .padding(top = circleTopAdding, end = 4.dp)
                .fillMaxWidth()
                .constrainAs(parentReference) {
                    // Linking both top and bottom to the parent with wrapContent height centres
                    // the overlay vertically, and the end link pins it to the parent's end.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
            ) {
                // This Box has no align modifier, so it takes the outer Box's default top-start
                // position, and the 52dp minimum keeps the circle from shrinking to the icon.
                Box(modifier = Modifier
                    .padding(start = 4.dp)
                    .drawBehind(remember(topMenuDrawableB) { DrawableBackdropPainter(topMenuDrawableB) })
                    .defaultMinSize(52.dp, 52.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.clickable(
                            onClick = remember(activity) { BackOrGuideAddFriendAction(activity, 0) }
                        )
                    )
                }

                // The state object is captured once; later changes of viewModel are not picked up
                val refreshVisible = remember { viewModel.isRefreshing }

                // Aligning the column to CenterEnd puts it at the far side from the first button,
                // because the outer Box fills the width.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    verticalArrangement = Arrangement.Top
                ) {
                    Box(
                        modifier = Modifier
                            .drawBehind(remember(topMenuDrawableB) { DrawableBackdropPainterB(topMenuDrawableB) })
                            .defaultMinSize(52.dp, 52.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_map_type),
                            contentDescription = null,
                            modifier = Modifier.clickable(
                                onClick = remember(activity) { OpenMapTypesAction(activity = activity) }
                            )
                        )
                    }
                    // When this is false, the refresh Box is not composed at all, so no space is
                    // reserved; when true, it sits 10dp below the map-type button.
                    if (refreshVisible.value) {
                        Box(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .drawBehind(remember(topMenuDrawableB) { DrawableBackdropPainterC(topMenuDrawableB) })
                                .defaultMinSize(52.dp, 52.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_refresh),
                                contentDescription = null,
                                modifier = Modifier.clickable(
                                    onClick = remember(viewModel, activity) { AppCompatActionInvoker(viewModel, activity) }
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
