/*
 * Builds the guide screen that asks the user to pick a default map: a caption, an icon, a
 * description, a checkbox-style row, a next button and an ad loading dialog on top. Scaffold only
 * wraps ContentWidget in NormalTheme, and ContentWidget does all the layout. The checkbox image
 * shows the caller's MutableState, and this page never writes that state. A tap only forwards to
 * psClick, so the caller must change the state for the image to switch. A flag from
 * PermissionViewModel controls whether the dialog shows.
 */
package com.brivono.finder.torres.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.theme.AppColors
import com.brivono.finder.torres.R
import app.ui.theme.NormalTheme
import com.brivono.finder.torres.composable.CommonButton
import com.brivono.finder.torres.dialog.AdLoadingDialog

class PermissionPage {

    /**
     * When no viewModel is given, viewModel() returns the PermissionViewModel held by the nearest
     * ViewModelStoreOwner, so screens under that owner share it. If onImageClick is null, taps on
     * the check image do nothing.
     */
    @Composable
    @Preview
    fun Scaffold(
        state: MutableState<Boolean>,
        viewModel: PermissionViewModel = viewModel(),
        onNext: () -> Unit,
        onImageClick: (() -> Unit)?) {
        NormalTheme {
            ContentWidget(state, viewModel, onNext, onImageClick)
        }
    }

    @Composable
    fun ContentWidget(
        checked: MutableState<Boolean>,
        viewModel: PermissionViewModel,
        onNext: () -> Unit,
        psClick: (() -> Unit)?
    ) {
        // The state instance passed on first composition is kept for later recompositions
        val isChecked by remember { checked }
        // Box draws its children in order: first the top background, then the column over it, and
        // the ad loading dialog last, on top of both.
        Box(modifier = Modifier.background(Color(0xFFF3F4F5))) {
            TopBackgroundWidget()
            Column( modifier = Modifier
                .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally) {

                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                ) {
                    Text(
                        stringResource(R.string.select_default_map_caption),
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .align(Alignment.CenterStart),
                        color = AppColors.Black80,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif
                    )
                }

                Spacer(modifier = Modifier.size(46.dp))


                Image(
                    painter = painterResource(id = R.drawable.default_map_icon),
                    contentDescription = stringResource(id = R.string.app_name),
                    modifier = Modifier
                        .width(96.dp)
                        .height(96.dp)
                )
                Spacer(modifier = Modifier.size(24.dp))

                Text(
                    stringResource(R.string.select_default_map_description),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppColors.Black80,
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.size(24.dp))
                // Padding comes before background in this chain, so the white rounded area is
                // inset 16dp from each screen edge. Swapping the two would paint the padding white
                // too.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .background(Color.White, RoundedCornerShape(12.dp)),
                    verticalAlignment = Alignment.CenterVertically,

                ) {
                    Spacer(modifier = Modifier.size(16.dp))
                    // weight(1f) gives the text all leftover width, which keeps the check image
                    // and its 16dp spacer at the right end of the row.
                    Text(
                        stringResource(R.string.select_default_map_checkbox),
                        modifier = Modifier.weight(1.0f),
                        color = AppColors.Black80,
                        fontSize = 14.sp
                    )
                    // isChecked reads checked.value through the delegate, so any write to that
                    // state recomposes this row and switches between the two drawables.
                    val id = if (isChecked) R.drawable.checked else R.drawable.not_checked
                    Image(
                        painter = painterResource(id = id),
                        contentDescription = "",
                        modifier = Modifier
                            .pointerInput(null) {
                                // onPress runs as soon as the finger goes down, before any
                                // release, so a press that is then dragged away still calls
                                // psClick.
                                detectTapGestures(
                                    onPress = {
                                        psClick?.invoke()
                                    }
                                )
                            }
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                }
                // This weighted spacer takes all leftover column height, which pushes the button
                // and the bottom 24dp gap to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1.0f))
                CommonButton(
                    Modifier.padding(horizontal = 40.dp),
                    stringResource(R.string.permission_saved_map_next_btn),
                    { onNext() }
                )
                Spacer(modifier = Modifier.size(24.dp))
            }
            // remember keeps the first visible state object, and reading .value below subscribes
            // to it. A change to the flag recomposes the dialog call. The dismiss callback is
            // empty, so only the flag decides whether the dialog shows.
            val adLoadingState = remember { viewModel.visible }
            AdLoadingDialog(adLoadingState.value, onDismissRequest = {})
        }
    }
}
