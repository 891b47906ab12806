/*
 * Composable pieces for a friend-edit screen, joined through private lambdas. surfaceLambda draws
 * a full-size Surface on the theme background whose content is dialogLambda, which shows
 * FriendEditDialog. FriendEditDialog passes a remembered processing flag that starts at true to
 * LoadingDialog, together with a null second argument. A banner lambda shows
 * CommonSmallExpressLoading, and genderBoxLambda draws a centred label inside a Box.
 */
package com.brivono.finder.torres.friend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.CommonSmallExpressLoading
import com.brivono.finder.torres.dialog.LoadingDialog
import app.ui.theme.AppColors

private val surfaceLambda = @Composable { FriendEditSurface() }

@Composable
private fun FriendEditSurface() {
    // dialogLambda is read when this composes, not when surfaceLambda is created, so it does not
    // matter that it is declared further down.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
        content = dialogLambda
    )
}

private val dialogLambda = @Composable { FriendEditDialog() }

@Composable
fun FriendEditDialog() {
    // remember keeps the same state object across recompositions, so LoadingDialog sees one flag.
    // A new one starting at true is made each time the dialog enters composition.
    var isFutureProcessing = remember { mutableStateOf(true) }
    LoadingDialog(isFutureProcessing, null)
}

private val adBannerLambda = @Composable { FriendEditAdBanner() }

@Composable
private fun FriendEditAdBanner() {
    CommonSmallExpressLoading()
}

/**
 * The BoxScope receiver is what lets GenderCheckBox call align.
 */
private val genderBoxLambda: @Composable BoxScope.() -> Unit = {
     GenderCheckBox()
}

@Composable
private fun BoxScope.GenderCheckBox() {
    // The label is always the male string resource.
    var gender = stringResource(R.string.male)
    var modifier = Modifier
        .align(Alignment.Center)
        .fillMaxWidth()

    // Modifier order matters here. The background comes after fillMaxWidth, so the white rounded
    // shape spans the full width. The padding comes after the background, so the 12 dp of vertical
    // space falls inside the white area.
    var modifier1 = modifier
        .background(Color.White, RoundedCornerShape(12.dp))

    var modifier2 = modifier1
        .padding(vertical = 12.dp)

    Text(
        text = gender,
        modifier = modifier2,
        color = AppColors.Black80,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}
