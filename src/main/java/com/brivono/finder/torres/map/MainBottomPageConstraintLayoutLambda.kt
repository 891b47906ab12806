/*
 * Draws the map screen's bottom panel into a given ConstraintLayout scope. The panel has a
 * floating filter image at the top end, then a white rounded backdrop holding the map-type toggle
 * and the layers button. While viewModel.isRefreshing's value is false, a second backdrop below it
 * holds five tappable columns separated by thin dividers. Each tap hands viewModel and activity to
 * its own action object. When viewModel.selectedFriend holds a value, mainBottomPage draws it
 * between the backdrops.
 */
package com.brivono.finder.torres.map

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.brivono.finder.torres.R

/**
 * Holds the constraint scope it draws into plus the view model, activity and page used by the tap
 * actions and the alert card; call the instance from composable code running inside that scope.
 */
class MainBottomPageConstraintLayoutLambda(private val scope: ConstraintLayoutScope,
                                           private val viewModel: MainMapViewModel,
                                           private val activity: Activity,
                                           private val mainBottomPage: MainBottomPage) {
    @Composable
    operator fun invoke() {
        // Clears the constraints and helper ids registered on an earlier pass, so a recomposition
        // starts from an empty scope and does not keep stale links.
        scope.reset()
        with(scope) {
            // Thirteen references are created on every pass, but refDivider2 and the five
            // second-row references only get constraints while state.value is false. Several names
            // do not match their widgets: refColumn4Child is the filter image, and refInfoBottom,
            // refRefColumn11 and refColumn2 are dividers.
            val (
                refColumn4Child, refDivider1, refDivider2, refColumnHead1,
                refColumnHead1Child, refColumnHead2Child, refColumnHead3Child, refInfoBottom, refColumn3, refRefColumn11,
                refColumn31, refColumnHead2, refColumn2
            ) = scope.createRefs()

            //standard column from HERE
            //Standard Divider
            Divider(
                modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth()
                        .aspectRatio(3.9047618f)
                    .background(Color.White, RoundedCornerShape(12.dp)).constrainAs(refDivider1) {
                    // The backdrop hangs below the filter image, the only element tied to
                    // parent.top, so the whole panel stacks down from it. Its height is its width
                    // divided by 3.9047618, so a 390dp-wide backdrop is about 100dp tall, plus the
                    // 32dp top padding.
                    top.linkTo(refColumn4Child.bottom, 0.dp)
                },
                color = Color.Unspecified
            )

            // This one holder is read for the toggle's icon and label, whether the second row
            // exists, and the alert card's links and height. It is also handed to
            // ToggleMapTypeAction, so all of these follow a single value.
            val state = remember{ viewModel.isRefreshing }

            // Column: Map View start
            Box(modifier = Modifier.widthIn(60.dp, 100.dp).constrainAs(refColumnHead1Child){
                // Linking top and bottom to the backdrop centres the toggle on the backdrop's
                // laid-out box. That box includes the 32dp padding, so the centre sits 16dp above
                // the middle of the white area.
                top.linkTo(refDivider1.top, 0.dp)
                bottom.linkTo(refDivider1.bottom, 0.dp)
                // This toggle sits 16dp in from the parent's start edge.
                start.linkTo(parent.start, 16.dp)
            }
            ) {
                // The click area wraps both the icon and the label, and its 60–100dp width matches
                // the surrounding Box.
                Column(
                    modifier = Modifier
                        .widthIn(60.dp, 100.dp)
                        .clickable(onClick = ToggleMapTypeAction(viewModel, activity, state)
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The blue globe appears when state.value is true and the plain globe when it
                    // is false.
                    Image(
                        painter = painterResource(
                            if (state.value) R.drawable.ic_globe_svgrepo_com_blue else R.drawable.ic_globe_svgrepo_com
                        ), null
                    )
                    // The label reads map_view when state.value is true and satellite_view when it
                    // is false. 0xCC000000 is black at about 80% opacity, the text colour shared
                    // by every label here.
                    Text(
                        text = stringResource(
                            if (state.value) R.string.map_view else R.string.satellite_view
                        ), modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xCC000000),
                        fontSize = 14.sp, fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // Column: Layers
            Column(
                modifier = Modifier.widthIn(60.dp, 100.dp).constrainAs(refColumnHead2Child) {
                    // Uses the same vertical centring on the first backdrop as the map-type
                    // toggle.
                    top.linkTo(refDivider1.top, 0.dp)
                    // Sits 16dp to the right of the map-type toggle, so the two share the first row
                    // from the start edge.
                    start.linkTo(refColumnHead1Child.end, 16.dp)
                    bottom.linkTo(refDivider1.bottom, 0.dp)
                }.clickable(onClick = OpenMapTypeAction(viewModel, activity)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_layers),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.layers),
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0xCC000000),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // Pinned 16dp in from the parent's top-end corner and tappable on its own, outside
            // either backdrop.
            Image(painterResource(R.drawable.ic_filter_svgrepo_com_floating), null,
                modifier = Modifier.constrainAs(
                    refColumn4Child
                ) {
                    top.linkTo(parent.top, 0.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                }.clickable(onClick = OpenLayerAction(viewModel, activity))
            )

            //2nd secondary row start =====
            if(!state.value) {
                // The whole second row is composed only while state.value is false. This backdrop
                // starts at the first backdrop's bottom, and its 16dp padding forms the gap
                // between them.
                Divider(
                    modifier = Modifier.padding(top = 16.dp)
                            .fillMaxWidth()
                            .aspectRatio(3.9047618f)
                        .background(Color.White, RoundedCornerShape(12.dp)).constrainAs(refDivider2) {
                        top.linkTo(refDivider1.bottom, 0.dp)
                    }, color = Color.Unspecified
                )

                //column for getting directions
                Column(
                    modifier = Modifier.constrainAs(refColumnHead3Child) {
                        // The row's widgets are linked end to start across the width: directions,
                        // divider, map view, divider, settings, divider, then the last column. The
                        // first link goes to parent.start and the last to parent.end.
                        top.linkTo(refDivider2.top, 0.dp)
                        bottom.linkTo(refDivider2.bottom, 0.dp)
                        start.linkTo(parent.start, 0.dp)
                        end.linkTo(refInfoBottom.start, 0.dp)
                        // The width fills the span from parent.start to the first divider.
                        width = Dimension.fillToConstraints
                        // The height stretches to the backdrop's box. Every later widget in the
                        // row copies this column's top and bottom, so they share its vertical
                        // span.
                        height = androidx.constraintlayout.compose.Dimension.fillToConstraints
                    }
                        .clickable(
                            onClick = LaunchActionCallback(
                                viewModel,
                                activity
                            )
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_external_link_svgrepo_com),
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(R.string.directions),
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xCC000000),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // Separator between directions and map view. 0x0D000000 is black at about 5%
                // opacity, used for all three separators.
                Divider(
                    modifier = Modifier
                        .width(1.dp).constrainAs(refInfoBottom) {
                            top.linkTo(refColumnHead3Child.top, 0.dp)
                            bottom.linkTo(refColumnHead3Child.bottom, 0.dp)
                            start.linkTo(refColumnHead3Child.end, 0.dp)
                            end.linkTo(refColumn3.start, 0.dp)
                        }, color = Color(0x0D000000)
                )

                // map view
                Column(
                    modifier = Modifier.constrainAs(refColumn3) {
                        top.linkTo(refColumnHead3Child.top, 0.dp)
                        bottom.linkTo(refColumnHead3Child.bottom, 0.dp)
                        start.linkTo(refInfoBottom.end, 0.dp)
                        end.linkTo(refRefColumn11.start, 0.dp)
                        // Like the directions column, this one fills its span. The settings and
                        // last columns keep their content width inside their spans.
                        width = Dimension.fillToConstraints
                    }.clickable(onClick = ActivityActionInvoker(
                        viewModel, activity
                    )),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon and label here are fixed and do not follow state.value, unlike the
                    // first-row toggle.
                    Image(painter = painterResource(R.drawable.ic_globe_svgrepo_com_blue), null)
                    Text(
                        text = stringResource(R.string.map_view),
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xCC000000),
                        fontSize = 14.sp, fontWeight = FontWeight.SemiBold
                    )
                }

                Divider(
                    modifier = Modifier
                        .width(1.dp).constrainAs(refRefColumn11) {
                            top.linkTo(refColumnHead3Child.top, 0.dp)
                            bottom.linkTo(refColumnHead3Child.bottom, 0.dp)
                            start.linkTo(refColumn3.end, 0.dp)
                            end.linkTo(refColumn31.start, 0.dp)
                        }, color = Color(0x0D000000)
                )

                //settings
                Column(
                    modifier = Modifier.constrainAs(refColumn31) {
                        // The settings column takes its vertical span from the directions column,
                        // like every other widget in the row.
                        top.linkTo(refColumnHead3Child.top, 0.dp)
                        bottom.linkTo(refColumnHead3Child.bottom, 0.dp)
                        start.linkTo(refRefColumn11.end, 0.dp)
                        end.linkTo(refColumn2.start, 0.dp)
                    }
                        .clickable(onClick = LaunchActivityAction(viewModel, activity)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painter = painterResource(R.drawable.ic_settings_svgrepo_com), null)
                    Text(
                        text = stringResource(R.string.settings),
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xCC000000),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                Divider(
                    modifier = Modifier
                        .width(1.dp).constrainAs(refColumn2) {
                            top.linkTo(refColumnHead3Child.top, 0.dp)
                            bottom.linkTo(refColumnHead3Child.bottom, 0.dp)
                            start.linkTo(refColumn31.end, 0.dp)
                            end.linkTo(refColumnHead2
                                .start, 0.dp)
                        }, color = Color(0x0D000000)
                )

                // The last column closes the row by linking its end to parent.end.
                Column(
                    modifier = Modifier.constrainAs(refColumnHead2) {
                        top.linkTo(refColumnHead3Child.top, 0.dp)
                        bottom.linkTo(refColumnHead3Child.bottom, 0.dp)
                        start.linkTo(refColumn2.end, 0.dp)
                        end.linkTo(parent.end, 0.dp)
                    }.clickable(onClick = MapControllerAction(
                        viewModel, activity
                    )),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painter = painterResource(R.drawable.ic_globeasia_svgrepo_com), null)
                    Text(
                        text = stringResource(R.string.um),
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xCC000000),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // Nothing is drawn while selectedFriend is null. Otherwise its value goes to
            // DisplayLastAlertLayout.
            val stateAlertInfo = remember { viewModel.selectedFriend }
            // The non-null value is passed to DisplayLastAlertLayout, together with a modifier
            // placing the card below the first backdrop across the full width.
            stateAlertInfo.value?.also {
                mainBottomPage.DisplayLastAlertLayout(
                    it,
                    Modifier.constrainAs(
                        refColumnHead1
                    ) {
                        top.linkTo(refDivider1.bottom, 0.dp)
                        // The bottom link exists only while the second row does, because
                        // refDivider2 has no constraints otherwise.
                        if (!state.value) bottom.linkTo(refDivider2.top, 0.dp)
                        end.linkTo(parent.end, 0.dp)
                        start.linkTo(parent.start, 0.dp)
                        width = Dimension.fillToConstraints
                        // The card is a fixed 100dp tall when state.value is true, since it then
                        // has no bottom link to fill to. Otherwise its height comes from the span
                        // between its top and bottom links.
                        height =
                            if (state.value) Dimension.value(100.dp) else Dimension.fillToConstraints
                    }
                )
            }
        }

        //column end ========
    }
}
