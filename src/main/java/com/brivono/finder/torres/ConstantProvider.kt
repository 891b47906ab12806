/*
 * Returns one value per kind on each call: a base URL chosen by locale, an AdInner, Unit, sample
 * user info or a RecallPolicyParser. Nothing is cached, so each call makes new objects.
 */
package com.brivono.finder.torres

import com.brivono.finder.torres.friend.AdInner
import com.brivono.finder.torres.main.sampleUserInfo
import com.brivono.finder.torres.recall.RecallPolicyParser
import app.util2.LocaleUtils

class ConstantProvider(@JvmField val kind : Int) : () -> Any {
    override fun invoke() : Any =
        when (kind) {
            0 -> if (LocaleUtils.isLocaleExcluded()) "https://api-test.example/"
                 else "https://api.example/"
            1 -> AdInner("")
            2 -> Unit
            3 -> sampleUserInfo()
            else -> RecallPolicyParser(App.AppHelper.getInstance().getApplicationContext())
        }
}
