/*
 * Shows a modal confirmation card for deleting an area while a flag held by AlertAreaModel is
 * true. The card has a title, a message and a row of two equal-width buttons. The composables read
 * and write the view model's state directly, and setting that state to false removes the dialog on
 * the next recomposition. AreaMapLoading separately shows a progress spinner depending on the view
 * model's isLoadingMap state.
 */
package area.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.theme.AppColors
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.AlertAreaModel

/**
 * A stateless holder that groups the composables. All state they use lives in the AlertAreaModel
 * they receive or obtain through viewModel().
 */
object AreaDeleteDialog {
    /** A spinner in the middle of the page until the map may load. */
    @Composable
    fun AreaMapLoading(alertAreaModel: AlertAreaModel = viewModel()) {
        if (!alertAreaModel.isLoadingMap.value) {
            // The layout id tags the spinner so that a parent layout matching children by id can
            // place it.
            CircularProgressIndicator(Modifier.layoutId("mapProgress"))
        }
    }

    /**
     * Keeps the dialog's visibility in the view model's isLoading state rather than in local
     * state. Because of this, code outside the dialog can open or close it, and the flag survives
     * recomposition. The state object is captured once by remember. If a different AlertAreaModel
     * is passed later, the dialog keeps reading and writing the first one's state.
     */
    @Composable
    fun DeleteDialog(
        alertAreaModel: AlertAreaModel = viewModel()
    ) {
        // Visibility state is owned by the view model
        val isShow = remember { alertAreaModel.isLoading }
        // The Dialog is composed only while the flag is true. Writing false from any button or
        // dismissal drops it from the tree on the next recomposition.
        if (isShow.value) {
            // Turning off the platform default width lets the card span the window minus its own
            // 24dp side padding, instead of a fixed platform width.
            Dialog(
                onDismissRequest = remember { { isShow.value = false } },
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                )
            ) {
                // The padding comes before the background, so the white rounded card is inset 24dp
                // from each window edge rather than padded inside.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(16.dp)
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Spacer(
                        modifier = Modifier.size(20.dp)
                    )
                    // The 0xCC alpha is 204 of 255, so the text is about 80 percent opaque black.
                    Text(
                        text = stringResource(id = R.string.caption_area_delete),
                        color = Color(0xCC000000),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(
                        modifier = Modifier.size(20.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.caption_friend_delete),
                        color = Color(0xCC000000),
                        fontSize = 14.sp
                    )
                    Spacer(
                        modifier = Modifier.size(20.dp)
                    )

                    // The Row is inset 12dp on both sides, and its two weighted boxes share what
                    // is left. For example, a 300dp inner width minus the 16dp gap gives each box
                    // (300 − 16) / 2 = 142dp.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.Start
                    ){

                        // With the indication set to null, a tap shows no ripple. Role.Button
                        // still exposes the box to accessibility services as a button.
                        Box(
                            modifier = Modifier
                               .height(44.dp)
                               .weight(0.5f)
                               .background(
                                    color = Color(0xFFE2E2E2),
                                    shape = RoundedCornerShape(12.dp)
                               )
                               .clickable(
                                   interactionSource = remember { MutableInteractionSource() },
                                   role = Role.Button,
                                   onClick = remember(alertAreaModel) {
                                       {
                                           alertAreaModel.remove()
                                           isShow.value = false
                                       }
                                   },
                                   indication = null
                               ),
                            contentAlignment = Alignment.Center

                        ){
                            Text(
                                text = stringResource(R.string.caption_cancel),
                                color = AppColors.Black60,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }


                        Spacer(modifier = Modifier.width(16.dp))


                        // The horizontal gradient runs from the first colour at the left edge to
                        // the second at the right, clipped to the same 12dp rounded shape.
                        Box(
                            modifier = Modifier
                                .height(44.dp)
                                .weight(0.5f)
                                .background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFF0028FF),
                                            Color(0xFF39A6FB)
                                        )
                                    ),
                                 shape = RoundedCornerShape(12.dp)
                                )
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    role = Role.Button,
                                    onClick = remember { { isShow.value = false } },
                                    indication = null
                                ),
                            contentAlignment = Alignment.Center

                        ){
                            Text(
                                text = stringResource(R.string.caption_delete),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }

                    }
                    // The bottom spacer matches the 20dp top spacer, so the content sits with
                    // equal space above and below.
                    Spacer(
                        modifier = Modifier.size(20.dp)
                    )
                }

            }
        }
    }
}
