/*
 * Lists the settings-page entries, each pairing a title string resource with an icon drawable
 * resource, and values() returns them in declared order, LANGUAGE first and PRIVACY_POLICY last.
 */
package com.brivono.finder.torres.setting

import com.brivono.finder.torres.R

// 设置页的功能类型及对应的标题资源和图标
enum class SettingFunction(val titleId: Int, val iconId: Int) {
    LANGUAGE(R.string.language, R.drawable.lg),
    EU_DATA_PREFERENCES(R.string.eu_data_preferences, R.drawable.sp),
    NOTIFICATION_TOOLBAR(R.string.notification_toolbar, R.drawable.tz),
    RATE(R.string.rate_me, R.drawable.pf),
    GUIDE(R.string.guide, R.drawable.zn),
    ABOUT_ME(R.string.about_me, R.drawable.my),
    PRIVACY_POLICY(R.string.privacy_policy, R.drawable.ys)
}
