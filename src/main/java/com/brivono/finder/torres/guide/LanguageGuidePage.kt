/*
 * Builds a Compose screen that lets the user pick an app language from a fixed list of eleven
 * locales and returns the chosen entry through a callback. Scaffold wraps Root in the theme, and
 * Root places the list content under a loading dialog driven by a caller-owned state.
 * ContentWidget holds the selected index and the list state. On first composition an effect fills
 * the list and, outside inspection mode, moves the selection to the saved or system language. Each
 * selection change scrolls the list to that row, and the apply button passes the selected
 * LanguagePageData to onSelect.
 */
package com.brivono.finder.torres.guide

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.brivono.finder.torres.R
import com.brivono.finder.torres.composable.clickScaleAnim
import com.brivono.finder.torres.dialog.AdLoadingDialog
import ui.compose.common.NoIndication
import app.ui.theme.AppColors
import app.ui.theme.NormalTheme
import java.util.Locale

/**
 * Groups the screen's composables as member functions; it keeps no state of its own, so all state
 * lives in the composition through remember.
 */
class LanguageGuidePage {

    /**
     * Entry point that applies NormalTheme around Root; the caller owns loadingDialogState and
     * both callbacks, and isInPreview decides whether a back arrow is drawn in the toolbar.
     */
    @Preview
    @Composable
    fun Scaffold(
        isInPreview: Boolean, loadingDialogState: MutableState<Boolean>,
        onSelect: (LanguagePageData) -> Unit,
        onActionClick: () -> Unit
    ) {
        NormalTheme {
            Root(isInPreview, loadingDialogState, onSelect, onActionClick)
        }
    }

    /**
     * Emits the content and the AdLoadingDialog in the same scope, so the dialog's visibility
     * follows loadingDialogState.value on each recomposition; the dialog's trailing lambda is
     * empty.
     */
    @Composable
    fun Root(
        isInPreview: Boolean,
        loadingDialogState: MutableState<Boolean>,
        onSelect: (LanguagePageData) -> Unit,
        onActionClick: () -> Unit
    ) {
        ContentWidget(isInPreview, onSelect, onActionClick)
        AdLoadingDialog(loadingDialogState.value) {}
    }

    /**
     * The language list starts empty and is filled by the effect below, so the first frames render
     * no rows and the apply button must check for emptiness before indexing.
     */
    @Composable
    fun ContentWidget(
        isInPreview: Boolean,
        onSelect: (LanguagePageData) -> Unit,
        onActionClick: () -> Unit
    ) {
        // Index into languageList; 0 selects English, the first entry, until the effect below
        // finds a better match.
        val selectedIndex = remember { mutableIntStateOf(0) }
        val languageList = remember { mutableStateListOf<LanguagePageData>() }
        val listState = rememberLazyListState()
        val context = LocalContext.current
        val isInEditMode = LocalInspectionMode.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so it runs when the screen enters composition and again
        // only if the owner changes; it appends to languageList rather than replacing it.
        LaunchedEffect(lifecycleOwner) {
            val list = mutableListOf<LanguagePageData>()
            // The order of these adds sets both the row order and the indexes that selectedIndex
            // refers to; English is the only entry built with true as its third argument.
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_usa,
                    context.getString(R.string.gdplocate_English),
                    true,
                    Locale.US
                )
            )
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_korean,
                    context.getString(R.string.gdplocate_Korean),
                    false,
                    Locale.KOREA
                )
            )
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_japan,
                    context.getString(R.string.gdplocate_Japanese),
                    false,
                    Locale.JAPANESE
                )
            )
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_spain,
                    context.getString(R.string.gdplocate_Spanish),
                    false,
                    Locale("es", "MX")
                )
            )
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_turkey,
                    context.getString(R.string.gdplocate_Turkish),
                    false,
                    Locale("tr", "TR")
                )
            )
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_indonesia,
                    context.getString(R.string.gdplocate_Indonesian),
                    false,
                    Locale("in", "ID")
                )
            )
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_germany,
                    context.getString(R.string.gdplocate_German),
                    false,
                    Locale.GERMAN
                )
            )
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_france,
                    context.getString(R.string.gdplocate_French),
                    false,
                    Locale("fr", "FR")
                )
            )
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_brazil,
                    context.getString(R.string.gdplocate_Portuguese),
                    false,
                    Locale("pt", "BR")
                )
            )
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_vietnam,
                    context.getString(R.string.gdplocate_Vietnamese),
                    false,
                    Locale("vi", "VN")
                )
            )
            list.add(
                LanguagePageData(
                    R.drawable.gdplocate_location_countries_thailand,
                    context.getString(R.string.gdplocate_Thailand),
                    false,
                    Locale("th", "TH")
                )
            )
            // Adding to the snapshot list triggers recomposition, so the LazyColumn shows all
            // eleven rows at once.
            languageList.addAll(list)
            // Inspection mode skips the SharedPreferences and system lookups and leaves the
            // selection at 0.
            if (!isInEditMode) {
                // Reads the stored language code under the key "locale_language", defaulting to
                // empty when nothing is saved.
                var currentLanguageCode: String? =
                    LocaleSettings.sp.getString("locale_language", "")
                if (TextUtils.isEmpty(currentLanguageCode)) {
                    var savedLanguage =
                        LocaleSettings.sp.getString("locale_language", "") ?: ""
                    // The system configuration decides only when no code is stored; API 24 and
                    // later use the first entry of the locale list, and older versions use the
                    // single legacy locale field.
                    if (savedLanguage.isEmpty()) {
                        // Fall back to the system language
                        val configuration = Resources.getSystem().configuration
                        val systemLocale = if (Build.VERSION.SDK_INT >= 24) {
                            configuration.locales.get(0)!!
                        } else {
                            configuration.locale!!
                        }
                        savedLanguage = systemLocale.language
                    }
                    currentLanguageCode = savedLanguage
                }
                // Matches on the language code only, so a saved "es" selects Spanish whatever its
                // country. A code with no entry, such as "zh", gives -1 from indexOfFirst, which
                // coerceAtLeast turns into 0, English. Example: system language "ko" gives index
                // 1.
                selectedIndex.intValue = list.indexOfFirst {
                    TextUtils.equals(it.locale.language, currentLanguageCode)
                }.coerceAtLeast(0)
            }
        }


        Column(
            modifier = Modifier.fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ) {
            // 第一行 Toolbar
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                // Start padding of the title: 16dp normally, and 4dp when the back arrow sits
                // before it.
                val topSpace =
                    remember { mutableStateOf(16.dp) }
                if (isInPreview) {
                    // NoIndication removes the press indication from the arrow, so a click only
                    // runs onActionClick.
                    CompositionLocalProvider(LocalIndication provides NoIndication) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                            modifier = Modifier.clickable { onActionClick() }
                        )
                    }
                    topSpace.value = 4.dp
                }
                Text(
                    text = stringResource(id = R.string.gdplocate_Choice_Language),
                    modifier = Modifier.padding(start = topSpace.value),
                    color = AppColors.Black80,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // weight(1f) lets the list fill the height left between the toolbar and the apply
            // button, which keeps the button at the bottom.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
                state = listState
            ) {
                // Each row compares its index with selectedIndex, so changing the index recomposes
                // the rows and moves the highlight. Tapping a row only updates the index and does
                // not call onSelect.
                itemsIndexed(languageList) { index, item ->
                    LanguageItem(
                        languageData = item,
                        enabled = selectedIndex.intValue == index
                    ) {
                        selectedIndex.intValue = index
                    }
                }
            }

            // Keyed on the index as text, so the effect restarts on each selection change,
            // including the one made by the loading effect, and scrolls that row into view. On
            // first composition it scrolls to row 0.
            LaunchedEffect(key1 = selectedIndex.intValue.toString()) {
                listState.animateScrollToItem(selectedIndex.intValue)
            }

            // Modifier order matters here. The outer horizontal and bottom padding inset the
            // gradient from the screen edges, and the padding after background adds space inside
            // the gradient around the label.
            Text(
                text = stringResource(id = R.string.gdplocate_apply),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 20.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFF0028FF), Color(0xFF39A6FB))),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(top = 12.dp, bottom = 13.dp)
                    .clickScaleAnim {
                        // Guards the index lookup while the list is still empty. Once the list is
                        // filled, selectedIndex stays between 0 and 10 because it comes either
                        // from the coerced search or from a row tap.
                        if (languageList.isNotEmpty()) {
                            onSelect(languageList[selectedIndex.intValue])
                        }
                    },
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }

    }

    /**
     * Draws one card whose look depends on enabled. When selected, it has a 2dp blue border, a
     * darker medium-weight title and a check image. Otherwise it has a 1dp grey border and a
     * lighter normal-weight title. Tapping anywhere on the card calls checkClick.
     */
    @Composable
    fun LanguageItem(languageData: LanguagePageData, enabled: Boolean, checkClick: () -> Unit) {
        // These refs are matched to the children by their layoutId strings, so "icon", "name" and
        // "ckbtn" must stay identical in both places.
        val constraints = ConstraintSet {
            val icon = createRefFor("icon")
            val name = createRefFor("name")
            val checkButton = createRefFor("ckbtn")
            constrain(icon) {
                start.linkTo(parent.start, 16.dp)
                centerVerticallyTo(parent)
            }
            constrain(name) {
                start.linkTo(icon.end, 12.dp)
                centerVerticallyTo(parent)
            }
            constrain(checkButton) {
                end.linkTo(parent.end, 16.dp)
                centerVerticallyTo(parent)
            }
        }
        // padding(bottom) comes before height, background, border and clickable. Each row
        // therefore takes 96dp in total, and the 16dp gap below the 80dp card lies outside the
        // grey background and the click area.
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .height(80.dp)
                .background(Color(0xFFFAFAFA), RoundedCornerShape(12.dp))
                .border(
                    if (enabled) 2.dp else 1.dp,
                    Color(if (enabled) 0xFF2881FC else 0xFFE5E5E5),
                    RoundedCornerShape(12.dp)
                )
                .clickable {
                    checkClick()
                }
        ) {
            Image(
                painter = painterResource(id = languageData.icon),
                contentDescription = stringResource(id = 2131952341),
                modifier = Modifier
                    .height(48.dp)
                    .width(64.dp)
                    .layoutId("icon")
            )

            Text(
                text = languageData.title,
                modifier = Modifier.layoutId("name"),
                color = if (enabled) AppColors.Black80 else AppColors.Black60,
                fontSize = 18.sp,
                fontWeight = if (enabled) FontWeight.Medium else FontWeight.Normal
            )

            // The check image is emitted only for the selected card, so the "ckbtn" constraint has
            // no matching child on the other rows.
            if (enabled) {
                Image(
                    painter = painterResource(id = 2131231749),
                    contentDescription = "",
                    modifier = Modifier
                        .layoutId("ckbtn")
                        .width(32.dp)
                        .height(32.dp)
                )
            }

        }
    }
}
