/*
 * Lays out the main map screen: a full-size top panel, a bottom panel pinned to the bottom edge,
 * the add-friend dialog and an ad-loading dialog. The bottom panel writes its measured pixel
 * height into a remembered int state, and the top panel's bottom padding reads that state, so the
 * two do not overlap. The three widgets are created lazily on first use and kept by this MainPage,
 * so each recomposition reuses the same instances.
 */
package com.brivono.finder.torres.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brivono.finder.torres.dialog.AdLoadingDialog
import ui.compose.common.dpToPx
import ui.compose.common.pxToDp
import app.addfriend.ui.AddFriendDialog

class MainPage {
    private val topPanel: MainContentPage by lazy { MainContentPage() }
    private val bottomPanel: MainBottomPage by lazy { MainBottomPage() }
    private val dialogWidget: AddFriendDialog by lazy { AddFriendDialog() }

    @Composable
    @Preview
    fun ContentWidget(
        viewModel: MainMapViewModel,
        mainActivity: MainMapActivity
    ) {
        Surface {
            OnMainLayout(viewModel, mainActivity)
        }
    }

    @Composable
    fun OnMainLayout(viewModel: MainMapViewModel, mainActivity: MainMapActivity) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // A 60 dp starting guess in pixels, used as padding until the bottom panel's first
            // measurement replaces it.
            val initialBottomHeight = 60.dp.dpToPx().toInt()
            val bottomHeightState = remember {
                mutableIntStateOf(initialBottomHeight)
            }
            // The top content leaves room for the measured height of the bottom panel.
            Box(
                modifier = Modifier
                    .padding(bottom = bottomHeightState.intValue.pxToDp())
                    .fillMaxSize()
            ) {
                topPanel.OnContentLayout(viewModel, mainActivity)
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned(remember {
                        { coordinates: LayoutCoordinates ->
                            bottomHeightState.intValue = coordinates.size.height
                        }
                    })
            ) {
                bottomPanel.OnContentLayout(viewModel, mainActivity)
            }

            dialogWidget.showDialog(viewModel, mainActivity)

            // The value is read through the remembered state object, so this dialog recomposes
            // when that state changes.
            val adLoading by remember { viewModel.adLoading }
            // The remembered no-op lambda ignores dismiss requests and stays one instance across
            // recompositions.
            AdLoadingDialog(adLoading, onDismissRequest = remember { {} })
        }
    }

}
