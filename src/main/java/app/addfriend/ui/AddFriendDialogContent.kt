/*
 * Builds the content of a dialog that stacks three white, rounded cards over a drawable painted
 * behind the whole column. The first two cards are clickable as a whole, and each runs a handler
 * object built from the dismiss callback, the map view model and the activity. The third card is
 * not clickable itself: its only click target is the gradient button at its bottom, whose handler
 * takes a composition Context instead of the activity. Every handler is built inside remember, so
 * recomposition reuses the same instance until one of its keys changes.
 */
package app.addfriend.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.brivono.finder.torres.alert.history.AlertHistoryHandler
import com.brivono.finder.torres.country.page.SearchStateAction
import com.brivono.finder.torres.guide.GuideSelectAction
import com.brivono.finder.torres.map.MainMapViewModel

/**
 * Holds the three values that every card handler needs, so the composable body below can take no
 * parameters; callers render the dialog by calling the instance itself, as in
 * AddFriendDialogContent(dismiss, viewModel, activity)().
 */
class AddFriendDialogContent(
    val onDismissRequest: () -> Unit,
    val mapState: MainMapViewModel,
    val activity: Activity,
) {

    /**
     * Declared as the invoke operator so an instance can be called like a composable function; it
     * must run inside a composition because it reads LocalContext and resources.
     */
    @Composable
    operator fun invoke() {
        // getDrawable returns a nullable Drawable, and the result goes to AlertHistoryHandler
        // without a null check, so that handler receives null if the resource cannot be loaded;
        // remember(drawable) then rebuilds the draw lambda only when a different drawable object
        // comes back.
        val drawable = ContextCompat.getDrawable(
            LocalContext.current,
            2131232116
        )
        // The header drawable is painted behind the whole dialog content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind(remember(drawable) { AlertHistoryHandler(drawable, 4) })
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // Read once here so the share button's remember can use it as a key; if the
            // composition's Context changes, a new SearchStateAction is built with it.
            val context = LocalContext.current
            // Modifiers apply in order, so the 16dp top padding sits outside both the white
            // background and the click region, and it acts as a gap between cards that does not
            // respond to taps.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .clickable(
                        onClick = remember(onDismissRequest, mapState, activity) {
                            // Created once per key set; without remember, a new click lambda
                            // object would be allocated on every recomposition.
                            AddFriendActionHandler(onDismissRequest, mapState, activity)
                        }
                    )
            ) {
                // Each card's header row uses the same layout: a leading icon, a title that takes
                // the free width, and a trailing 16dp icon.
                Row(
                    modifier = Modifier
                        .padding(16.dp, 16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(2131231765),
                        contentDescription = null
                    )
                    // weight(1.0f) makes the title fill all width left over after the two images,
                    // which pushes the trailing image to the right edge; the color is ARGB black
                    // at alpha 0xCC, about 80% opacity.
                    Text(
                        text = stringResource(2131952330),
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(horizontal = 8.dp),
                        color = Color(0xCC000000),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // All three header rows use the same resource id for this trailing 16dp image.
                    Image(
                        painter = painterResource(2131231254),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
                // The divider is inset by 16dp on each side, so it does not reach the card's
                // rounded edges; alpha 0x0D gives a very faint line.
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color(0x0D000000)
                )
                // Body text is lighter (alpha 0x98) and smaller than the title, which sets it
                // apart from the header row.
                Text(
                    text = stringResource(2131952032),
                    modifier = Modifier.padding(16.dp),
                    color = Color(0x98000000),
                    fontSize = 14.sp
                )
            }
            // Same card layout as the first card, with different resources and a different click
            // handler.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .clickable(
                        onClick = remember(onDismissRequest, mapState, activity) {
                            // Receives the same three values as the first card's handler, plus a
                            // trailing integer argument of 1.
                            GuideSelectAction(onDismissRequest, mapState, activity, 1)
                        }
                    )
            ) {
                Row(
                    modifier = Modifier
                        .padding(16.dp, 16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(2131231730),
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(2131951663),
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(horizontal = 8.dp),
                        color = Color(0xCC000000),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Image(
                        painter = painterResource(2131231254),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color(0x0D000000)
                )
                Text(
                    text = stringResource(2131952033),
                    modifier = Modifier.padding(16.dp),
                    color = Color(0x98000000),
                    fontSize = 14.sp
                )
            }
            // No clickable modifier here, so tapping the card body does nothing; only the gradient
            // button below responds to taps.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(12.dp))
            ) {
                Row(
                    modifier = Modifier
                        .padding(16.dp, 16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(2131231799),
                        contentDescription = null
                    )
                    // The third card's title, styled the same as the other two titles.
                    Text(
                        text = stringResource(2131952331),
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(horizontal = 8.dp),
                        color = Color(0xCC000000),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Image(
                        painter = painterResource(2131231254),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color(0x0D000000)
                )
                // This description is followed by a bordered box and a button, so this card is
                // taller than the other two.
                Text(
                    text = stringResource(2131952332),
                    modifier = Modifier.padding(16.dp),
                    color = Color(0x98000000),
                    fontSize = 14.sp
                )
                // Bordered box showing text formatted with the app's package name
                Text(
                    text = stringResource(2131951732, LocalContext.current.packageName),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .border(1.dp, Color(0x33000000), RoundedCornerShape(8.dp))
                        .padding(10.dp),
                    color = Color(0xCB000000),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Gradient share button
                Text(
                    text = stringResource(2131951834),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp, bottom = 16.dp)
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFF0028FF),
                                    Color(0xFF39A6FB)
                                )
                            ),
                            RoundedCornerShape(12.dp)
                        )
                        .padding(vertical = 12.dp)
                        .clickable(
                            onClick = remember(onDismissRequest, mapState, context) {
                                // The modifier chain applies clickable after the inner vertical
                                // padding, so the tap region covers the text area inside the
                                // gradient background rather than the full padded button.
                                SearchStateAction(1, context, onDismissRequest, mapState)
                            }
                        ),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
