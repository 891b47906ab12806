/*
 * Shows a settings screen as a Compose list inside a Fragment's inflated layout, one clickable row
 * per SettingFunction entry, with a rating dialog driven by dialogState. rememberSettingFunction
 * filters the entries and SettingContent draws them, also hiding the EU data preferences row
 * unless umpState is true. onResume clears umpState and then runs a consent check through the UMP
 * ConsentInformation, passing its boolean outcome on through dataHost. umpState is shared between
 * both paths: it gates the EU row, and it keys the remembered list, so a change to it recomputes
 * the filter.
 */
package com.brivono.finder.torres.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.ConsentRequestParameters
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import app.consent.ConsentFormLoader
import app.consent.ConsentManager
import rating.ui.RatingGuideDialog
import ui.compose.common.NoIndication
import prefs.AppPreferences
import java.util.Objects

/**
 * Builds its UI in onCreateView and refreshes consent state in onResume; both states outlive
 * recompositions because they are fields of the fragment.
 */
class SettingFragment : Fragment() {
    /**
     * Passed to RatingGuideDialog. umpState controls the EU data preferences row.
     */
    val dialogState = mutableStateOf(false)
    val umpState = mutableStateOf(false)

    companion object {
        // Declaration order is the on-screen row order, and each constant pairs an icon drawable
        // with a title string.
        enum class SettingFunction(@DrawableRes val iconId: Int, @StringRes val titleId: Int) {
            SUBSCRIPTION(R.drawable.xv, R.string.brus),
            ALERT_HISTORY(R.drawable.u4, R.string.brun),
            HISTORY(R.drawable.xx, R.string.bruq),
            ROUTE_ANALYSIS(R.drawable.xx, R.string.bruz),
            COMPASS(R.drawable.xw, R.string.bruo),
            WIDGET(R.drawable.xt, R.string.brur),
            NOTIFICATION_TOOLBAR(R.drawable.xs, R.string.bruk),
            GRANTED_PERMISSION(R.drawable.xw, R.string.bru6),
            CUSTOMER_SERVICE(R.drawable.xq, R.string.brub),
            RATE(R.drawable.xu, R.string.brux),
            EU_DATA_PREFERENCES(R.drawable.xr, R.string.bruc),
            ABOUT_US(R.drawable.xn, R.string.brug),
            PRIVACY_POLICY(R.drawable.xz, R.string.bruz),
            TERM_OF_SERVICE(R.drawable.xy, R.string.bruq),
            ;
        }

        // Outside of previews, the toolbar entry follows the stored flag and the rate entry is hidden once the app reports it.
        @Composable
        fun rememberSettingFunction(umpState: MutableState<Boolean>): List<com.brivono.finder.torres.setting.SettingFunction> {
            val inspectionMode: Boolean = LocalInspectionMode.current
            // Keying on umpState.value means the preference flag and isRated are read again only
            // when umpState changes. On other recompositions the cached list is reused, so
            // changing those values alone does not refresh it.
            return remember(umpState.value) {
                // With key_fgs_entry_show stored as false and the app not rated, only
                // NOTIFICATION_TOOLBAR is dropped. Once rated, RATE is dropped too. In inspection
                // mode every entry is kept.
                com.brivono.finder.torres.setting.SettingFunction.values().filter { function ->
                    inspectionMode || !(!AppPreferences.getInstance(App.getInstance()).getPreferences("page_default")
                        .getBoolean("key_fgs_entry_show", true) && function == com.brivono.finder.torres.setting.SettingFunction.NOTIFICATION_TOOLBAR ||
                        App.getInstance().isRated() && function == com.brivono.finder.torres.setting.SettingFunction.RATE)
                }
            }
        }
    }

    @Composable
    fun SettingContent() {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
            // Reading through the delegate makes this composable recompose whenever onResume or
            // anything else changes umpState.
            val umpVisible by remember { umpState }
            val itemDataList: List<com.brivono.finder.torres.setting.SettingFunction> = rememberSettingFunction(umpState)
            for (func in itemDataList) {
                // The EU data preferences row is still in the filtered list, so it is skipped here
                // unless umpVisible is true.
                if (func != com.brivono.finder.torres.setting.SettingFunction.EU_DATA_PREFERENCES || umpVisible) {
                    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
                        // The two padding calls add up to 16dp on every side of the row.
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 16.dp)
                            .padding(
                                horizontal = 16.dp, vertical = 0
                                    .dp
                            )
                            .clickable(onClick = remember(this@SettingFragment, func) {
                                // The returned function is the row's click handler. Remembering it
                                // per fragment and entry keeps the same handler across
                                // recompositions.
                                SettingItemClickAction(this@SettingFragment, func)
                            })
                            , verticalAlignment = Alignment.CenterVertically) {
                            Image(painterResource(func.iconId), null, modifier = Modifier.size(20.dp))
                            // weight(1f) makes the title fill the spare width, which pushes the
                            // trailing image to the row's end. The colour is black at about 80%
                            // alpha.
                            Text(stringResource(func.titleId), modifier = Modifier
                                .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 2.dp)
                                .weight(1f), color = Color(0xCC000000))
                            Image(painterResource(R.drawable.qn), null)
                        }
                        // A 0.5dp line at about 5% black alpha, inset 16dp on each side, drawn
                        // under every visible row.
                        Divider(modifier = Modifier
                            .height(0.5.dp)
                            .padding(horizontal = 16.dp, vertical = 0.dp), color = Color(0x0D000000))
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with attachToRoot false, as a fragment must do. If it lacks the
        // ComposeView id, the non-null assertion throws.
        val view: View = inflater.inflate(R.layout.bv, container, false)
        val composeView: ComposeView = view.findViewById<ComposeView>(R.id.pm)!!
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // does not leak past the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Transparent,
                contentColor = Color.Transparent
            ) {
                // The clickable rows take their press feedback from LocalIndication. The rating dialog
                // sits outside this provider and keeps the default.
                CompositionLocalProvider(LocalIndication provides NoIndication) {
                    SettingContent()
                }
                // RatingGuideDialog is given the whole state object, not its value, so it can read
                // dialogState and also write it.
                RatingGuideDialog(dialogState)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // The EU row is hidden on every resume. It stays hidden when the activity is gone or the
        // SystemInfo.i check returns false, because nothing below runs then.
        umpState.value = false
        val activity: FragmentActivity? = getActivity()
        if (activity != null && SystemInfo.i(activity)) {
            val consentManager: ConsentManager = ConsentManager.getInstance(activity)
            val dataHost = com.applovin.exoplayer2.e.b.c(this)
            val consentInfo: ConsentInformation = consentManager.consentInfo
            Objects.toString(consentInfo.privacyOptionsRequirementStatus) + " " + consentInfo.isConsentFormAvailable
            // A stored bypass flag skips the consent query and reports false at once.
            if (consentManager.preferences.getBoolean("key_bypass_ump", false)) {
                dataHost.a(false)
            } else if (consentInfo.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.UNKNOWN || !consentInfo.isConsentFormAvailable) {
                // With an unknown requirement status or no form available, the consent info is
                // refreshed asynchronously. ConsentFormLoader handles success, and the failure
                // listener reports false.
                consentInfo.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), ConsentFormLoader(consentManager, activity, dataHost), { dataHost.a(false) })
            } else {
                // Consent info is already known here, so the outcome is true only when privacy
                // options are REQUIRED. For enum constants, === gives the same result as ==.
                dataHost.a(consentManager.consentInfo.privacyOptionsRequirementStatus === PrivacyOptionsRequirementStatus.REQUIRED)
            }
        }
    }
}
