package com.brivono.finder.torres.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.brivono.finder.torres.country.page.MultiActionCallback
import com.brivono.finder.torres.ads.compose.BackActionLambda

/**
 * Language picker. Apply shows the language ad (MultiActionCallback kind 2), then CloseClickHandler
 * kind 0 sets the locale; is_home tells whether it was opened from Settings.
 */
class LanguageGuideActivity : ComponentActivity() {
    /** The loading dialog is shown while the apply ad runs. */
    val checkedState = mutableStateOf(false)

    private val page by lazy { GuideFactory(0).invoke() as LanguageGuidePage }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isHome = intent.getBooleanExtra("is_home", false)
        val onSelect = MultiActionCallback(this, 2)
        val onBack = BackActionLambda(this, 2)
        setContent {
            page.Scaffold(isHome, checkedState, { onSelect(it) }, { onBack() })
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun start(context: Context, isHome: Boolean) {
            context.startActivity(Intent(context, LanguageGuideActivity::class.java).putExtra("is_home", isHome))
        }
    }
}
