/*
 * Builds a phone-number search screen in Compose: a cropped full-screen background image with a
 * white card centred on top of it. The card reads a search state from CountryViewModel and shows
 * either an input form or a spinning progress view. The form has a country selector that opens
 * another activity for a result, a phone field backed by state held in the view model, and a
 * button that calls searchPhoneNumber. Each composable gets its model from viewModel() by default,
 * so they all share one instance when they sit under the same ViewModelStoreOwner.
 */
package com.brivono.finder.torres.country.page

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brivono.finder.torres.R
import com.brivono.finder.torres.country.viewmodel.CountryViewModel

class FindPhoneNumberWidget {

    @Composable
    fun Root() {
        // The Box stacks its children, so the background image is drawn first and the card is
        // drawn over it, centred by the Box's align modifier.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Image(
                painter = painterResource(id = R.drawable.inside_bjc_bgz), // 背景图
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // 白色卡片区域
            SearchPhoneNumberCard(
                Modifier.align(Alignment.Center)
            )

        }
    }

    @Composable
    fun RotationAnim() {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        // One linear turn per second that snaps back to 0 and starts again, so at 250 ms the angle
        // is 90 degrees. Reading rotation.value inside the modifier makes the Image recompose on
        // every frame.
        val rotation = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = ""
        )

        // The parent Box in SearchIngContent is 64 dp, and Modifier.size gives way to incoming
        // constraints, so this 100 dp request is capped at that size.
        Image(
            painter = painterResource(id = R.drawable.inside_kcbjyz_clc),
            contentDescription = "",
            modifier = Modifier
                .size(100.dp)
                .rotate(rotation.value)
        )
    }

    @Composable
    fun SearchButton(modifier: Modifier = Modifier, model: CountryViewModel = viewModel()) {
        val gradient = Brush.horizontalGradient(
            colors = listOf(Color(0xFF0028FF), Color(0xFF39A6FB))
        )

        // A remembered interaction source together with indication = null makes the whole gradient
        // box clickable without drawing a ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // Modifier order matters here: the background is drawn before the vertical padding is
        // applied, so the 12 dp of padding stays inside the gradient rather than outside it.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    brush = gradient,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(vertical = 12.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        model.searchPhoneNumber()
                    }),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.search_button_txt),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    @Composable
    fun SearchIdeContent(modifier: Modifier = Modifier) {
        // This is the idle state of the card. SearchPhoneInput and SearchButton are called without
        // a model, so each one gets its own viewModel() default.
        Column(
            modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(22.dp))

            // 输入区域
            SearchPhoneInput(Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(24.dp))
            // 按钮区域
            SearchButton()
        }
    }

    @Composable
    fun SearchIngContent(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(36.dp))
            // The spinning ring and the fixed 28 dp icon are both centred in the same 64 dp box,
            // so the icon sits still in the middle of the rotating image.
            Box(
                modifier = Modifier.size(64.dp),
                contentAlignment = Alignment.Center
            ) {
                RotationAnim()

                Image(
                    painter = painterResource(id = R.drawable.inside_mzgd_zz),
                    contentDescription = "",
                    modifier = Modifier.size(28.dp)
                )

            }

            Spacer(modifier = Modifier.height(12.dp))
            // The colour is ARGB, and alpha 0x98 (152 of 255) renders black at about 60 percent
            // opacity.
            Text(
                text = stringResource(id = R.string.lookup_searching_txt),
                color = Color(0x98000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )

            Spacer(modifier = Modifier.height(14.dp))
        }
    }

    @Composable
    fun SearchPhoneInput(modifier: Modifier = Modifier, model: CountryViewModel = viewModel()) {
        // The state object is destructured into its current value and its setter. Because it is
        // wrapped in remember, the same state object from the model is reused on every
        // recomposition.
        val (selectedCountry, onSelectedCountryChange) = remember { model.selectedCountry }

        // The result callback is built from the selected-country setter and cast to the function
        // type the launcher expects. It is keyed on that setter, so it is rebuilt only when the
        // setter changes.
        val countryListLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = remember(onSelectedCountryChange) { MultiActionCallback(onSelectedCountryChange, 0) as (androidx.activity.result.ActivityResult) -> Unit }
        )

        val context = LocalContext.current

        Row(
            modifier = modifier
                .background(
                    color = Color(0xFFF5F8FA),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 12.dp, vertical = 19.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The field is controlled: its text comes only from this state, so a keystroke shows
            // up only after onPhoneNumberChange has written it back.
            val (phoneNumber, onPhoneNumberChange) = remember { model.phoneNumber }
            val phoneTips = stringResource(id = R.string.input_phone_tips)

            // The whole selector row, with its flag, arrow and dialling code, is one click target.
            // Its handler is remembered against the launcher and the context, so it is not rebuilt
            // on every recomposition.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.clickable(
                    onClick = remember(countryListLauncher, context) {
                        LaunchCountryCodePicker(countryListLauncher, context)
                    }
                )
            ) {
                Image(
                    painter = painterResource(id = selectedCountry.flagResID),
                    contentDescription = ""
                )

                Spacer(modifier = Modifier.width(2.dp))
                Image(
                    painter = painterResource(id = R.drawable.inside_km_cx),
                    contentDescription = ""
                )

                Spacer(modifier = Modifier.width(10.dp))
                // For example, a phoneCode of 44 is shown as "+44".
                Text(
                    text = "+${selectedCountry.phoneCode}",
                    color = Color(0xCB000000),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Modifier.weight(1f) gives the field all the row width left over after the selector
            // and the 8 dp spacer. KeyboardType.Phone only picks the keyboard and does not filter
            // what the user types.
            BasicTextField(
                value = phoneNumber,
                onValueChange = { input ->
                    onPhoneNumberChange(input)
                },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    color = Color(0xCB000000),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    PhoneInputPlaceholder(
                        phoneNumber,
                        phoneTips
                    )(innerTextField)
                }
            )

        }
    }

    @Composable
    fun SearchPhoneNumberCard(
        modifier: Modifier = Modifier,
        model: CountryViewModel = viewModel()
    ) {
        // The by delegate reads the model's state holder, so any change to the search state
        // recomposes the card and switches its content.
        val searchState by remember { model.searchStateHolder }

        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(id = R.string.find_number_status_txt),
                color = Color(0xCC000000),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Only the idle and searching states have content. Any other state leaves the card
            // showing just the title.
            when (searchState) {
                CountryViewModel.SearchState.SEARCH_IDE -> {
                    SearchIdeContent()
                }

                CountryViewModel.SearchState.SEARCHING -> {
                    SearchIngContent()
                }

                else -> {

                }
            }
        }
    }
}
