/*
 * Draws the body of the background location permission dialog: a decorative top image, a message,
 * and a gradient button. The caller passes the permission state and the visibility flag it shares
 * with its dialog. Tapping the button launches the system permission request and clears that flag
 * in the same click. The dialog therefore closes whether or not the user grants the permission.
 */
package area.delete

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.brivono.finder.torres.R

/**
 * Holds no state of its own; both properties are read on each call to Content, and the button
 * writes the flag.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionDialogContent(
    val permissionState: PermissionState?,
    val showDialog: MutableState<Boolean>
) {

    @Composable
    fun Content() {
        // Keyed on permissionState, so the click lambda is rebuilt only when a different
        // permission state object arrives; until then it keeps the showDialog of the instance that
        // first built it.
        val requestBackgroundPermission = remember(permissionState) {
            {
                // With a null state no request is made, yet the next line still hides the dialog.
                permissionState?.launchPermissionRequest()
                // The flag is cleared right after launching, not when the result comes back, so
                // the dialog is gone before the user answers the system prompt.
                showDialog.value = false
            }
        }
        Column(
            Modifier.padding(horizontal = 24.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty contentDescription leaves the image unlabelled for accessibility; Crop
            // fills the full width and trims any overflow.
            Image(
                painter = painterResource(R.drawable.popup_border),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // Shifted up by 1 dp to overlap the image and hide any seam; only the bottom corners
            // are rounded, so the white card continues straight on from the image's lower edge.
            Column(
                modifier = Modifier
                    .offset(y = (-1).dp)
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(
                            topStart = 0.dp, topEnd = 0.dp, bottomEnd = 20.dp, bottomStart = 20.dp
                        )
                    ),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Remembered so the same source survives recomposition; it is used with indication
                // = null, so taps show no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // Two fully opaque ARGB colours that the horizontal gradient spreads left to right
                // across the button.
                val gradientColors = listOf(Color(0xFF0028FF), Color(0xFF39A6FB))

                Spacer(modifier = Modifier.size(12.dp))

                Text(
                    text = stringResource(R.string.activate_enhance_experience),
                    modifier = Modifier.padding(horizontal = 40.dp),
                    color = Color(0xCC000000),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(30.dp))
                // Padding comes before background and clickable, so both the gradient and the tap
                // area are inset by 12 dp on each side.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .background(
                            brush = Brush.horizontalGradient(gradientColors),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            role = Role.Button,
                            onClick = requestBackgroundPermission
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The label is the box's only child and is centred by contentAlignment.
                    Text(
                        text = stringResource(R.string.settings),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                // Bottom margin inside the white card, below the button.
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }

}
