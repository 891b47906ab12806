/*
 * Draws full-screen placeholders that stand in for a screen's content while it loads, locates, or
 * fails. UIStateView picks one view from the UiState value, and the loading view spins its icons
 * with the angle from rotateAnim. The no-network and server-error views have the same layout and
 * differ only in image and message. Both pass the caller's retryClick to their button, so the
 * caller owns the retry logic and the state changes.
 */
package ui.state

import androidx.annotation.StringRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ui.state.UiState

/**
 * Stacks a spinning ring and icon above a message. The same string resource is used for the text
 * and for both images' content descriptions.
 */
@Composable
fun LoadingStateView(
    modifier: Modifier,
    @StringRes stringRes: Int,
) {
    // Padding comes before then(modifier), so the caller's modifier wraps the already padded
    // column.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 20.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // Each rotateAnim call remembers its own infinite transition, so the ring and the icon
            // run two separate animations that share one spec.
            Image(
                painter = painterResource(id = R.drawable.img_gradient_ellipse),
                contentDescription = stringResource(id = stringRes),
                modifier = Modifier
                    .size(64.dp)
                    .rotate(rotateAnim())
            )
            Image(
                painter = painterResource(id = R.drawable.ic_loading),
                contentDescription = stringResource(id = stringRes),
                modifier = Modifier
                    .size(28.dp)
                    .rotate(rotateAnim())
            )
        }
        Text(
            modifier = Modifier
                .padding(top = 12.dp),
            text = stringResource(id = stringRes),
            color = Color(0xCC000000),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Shows the offline image and tip above a retry button that calls retryClick on each tap.
 */
@Composable
fun NoNetworkStateView(
    modifier: Modifier,
    retryClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_ellipse_wifi),
            contentDescription = "",
            modifier = Modifier.wrapContentSize()
        )
        Text(
            modifier = Modifier
                .padding(top = 12.dp),
            text = stringResource(id = R.string.internet_instability_tips),
            color = Color(0xCC000000),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        // The padding is applied before size and clickable, so the 36 dp top gap is outside the
        // tappable area. Only the 128 by 44 dp gradient pill responds to taps.
        Box(
            modifier = Modifier
                .padding(top = 36.dp)
                .size(width = 128.dp, height = 44.dp)
                .background(
                    brush = Brush.horizontalGradient(listOf(Color(0xFF0028FF), Color(0xFF39A6FB))),
                    shape = RoundedCornerShape(12.dp)
                )
                .clickable { retryClick() }
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = stringResource(id = R.string.retry),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Has the same layout and button as NoNetworkStateView, with a server image and server error text.
 */
@Composable
fun ServerErrorStateView(
    modifier: Modifier,
    retryClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_ellipse_server),
            contentDescription = "",
            modifier = Modifier.wrapContentSize()
        )
        Text(
            modifier = Modifier
                .padding(top = 12.dp),
            text = stringResource(id = R.string.server_error_tips),
            color = Color(0xCC000000),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Box(
            modifier = Modifier
                .padding(top = 36.dp)
                .size(width = 128.dp, height = 44.dp)
                .background(
                    brush = Brush.horizontalGradient(listOf(Color(0xFF0028FF), Color(0xFF39A6FB))),
                    shape = RoundedCornerShape(12.dp)
                )
                .clickable { retryClick() }
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = stringResource(id = R.string.retry),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Draws nothing for SUCCESS, so the real content below shows through. Every other state covers the
 * full area with a flat background and centers the matching view.
 */
@Composable
fun UIStateView(
    modifier: Modifier = Modifier,
    uiState: UiState,
    retryClick: () -> Unit,
) {
    // Returning before the Box keeps the opaque full-size background off the screen once the data
    // is ready.
    if (uiState == UiState.SUCCESS) {
        return
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF3F4F5))
            .then(modifier),
    ) {
        // The child gets the caller's modifier again, plus center alignment inside the full-size
        // Box.
        val subModifier = modifier.align(Alignment.Center)
        when (uiState) {
            UiState.LOADING -> LoadingStateView(subModifier, R.string.loading)

            UiState.LOCATING -> LoadingStateView(subModifier, R.string.locating)

            UiState.NO_NETWORK -> NoNetworkStateView(subModifier, retryClick)

            UiState.SERVER_ERROR -> ServerErrorStateView(subModifier, retryClick)

            // The when needs this branch to be exhaustive, but the early return above means it is
            // never reached.
            UiState.SUCCESS -> {}
        }
    }
}

/**
 * Returns the current angle of a rotation from 0 to 360 degrees that repeats every 1000 ms at a
 * constant speed. For example, 250 ms in, the angle is 90. Restart jumps from 360 back to 0, which
 * looks the same on screen, so the spin stays smooth. Reading value during composition makes the
 * caller recompose on every frame.
 */
@Composable
fun rotateAnim(): Float {
    val animationTransition = rememberInfiniteTransition(label = "loading")
    return animationTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "loading"
    ).value
}
