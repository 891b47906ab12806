/*
 * Draws the body of a dialog about background access: a close icon above a white rounded card that
 * holds a centered title, a bold tip, a guide paragraph and a gradient confirm button. It keeps no
 * state of its own. The close icon and the confirm button both set the caller's dialogState to
 * false and then call onDismiss, so either one closes the dialog the same way.
 */
package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.R

@Composable
fun AccessBackgroundContent(
    onDismiss:()->Unit,
    dialogState:MutableState<Boolean>
) {
    // One interaction source is shared by both clickable areas, and since each passes a null
    // indication, neither shows a ripple or press effect.
    val interactionSource = remember{ MutableInteractionSource() }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon is 16 dp and aligned to the end, so it sits in the top-right corner outside the
        // white card.
        Image(
            painter = painterResource(id = R.mipmap.ic_dialog_close),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .align(alignment = Alignment.End)
                .clickable(interactionSource = interactionSource,indication = null) {
                    // Clearing the shared state first means the host stops composing the dialog on
                    // its next recomposition, and onDismiss then lets the caller react.
                    dialogState.value = false
                    onDismiss.invoke()
                }
        )
        // The 12 dp top padding is applied before the clip and background, so it leaves a
        // transparent gap between the icon and the card.
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(16.dp)
                )
                .drawBehind { },
            horizontalAlignment = Alignment.Start
        ) {
            // The horizontal padding comes before fillMaxWidth, which keeps the text 20 dp in from
            // each card edge. The colour 0xCC000000 is black at about 80 percent alpha (0xCC is
            // 204 of 255).
            Text(
                text = stringResource(id = R.string.permission_access_bg_dialog_title),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                color = Color(0xCC000000),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // Unlike the centered title, the tip is start-aligned and bold, with a 22 sp line
            // height for wrapped lines.
            Text(
                text = stringResource(id = R.string.permission_access_bg_dialog_tip),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = Color(0xCC000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 22.sp
            )
            Text(
                text = stringResource(id = R.string.permission_access_bg_dialog_guide),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                color = Color(0xCC000000),
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                lineHeight = 22.sp
            )

            // The 44 dp button has 30 dp above it and 20 dp below. The second 20 dp is the card's
            // only bottom spacing.
            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 30.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0xFF39A6FB),
                                Color(0xFF0028FF)
                            )
                        ),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clickable(interactionSource = interactionSource,indication = null) {
                        // This runs the same close sequence as the icon, so confirming and closing
                        // have identical effects.
                        dialogState.value = false
                        onDismiss.invoke()
                    },
                contentAlignment = Alignment.Center
            ) {
                // The Box's Center alignment places this label in the middle of the gradient
                // button.
                Text(
                    text = stringResource(id = R.string.confirm),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
