package com.zenralix.attribute

import android.content.SharedPreferences
import org.json.JSONObject

/**
 * The install attribution as kept in the "attribute_helper" store: media source, click and
 * install times, the ad site/plan/campaign/creative ids and the extra info (JSON).
 */
data class Attribute(
    val mediaSource: String?,
    val clickTime: String?,
    val installTime: String?,
    val adSiteId: String?,
    val adPlanId: String?,
    val adCampaignId: String?,
    val adCreativeId: String?,
    val extraInfo: String?,
    val mtParams: String?
) {
    constructor(store: SharedPreferences) : this(
        store.getString("media_source", null),
        store.getString("click_time", null),
        store.getString("install_time", null),
        store.getString("ad_site_id", null),
        store.getString("ad_plan_id", null),
        store.getString("ad_campaign_id", null),
        store.getString("ad_creative_id", null),
        store.getString("extra_info", null),
        store.getString("mt_Params", null)
    )

    /** The extra info as JSON; empty when there is none or it is not JSON. */
    val extraJson: JSONObject
        get() = try {
            JSONObject(extraInfo ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }

    /** An attribution was received (it names a media source). */
    fun isValid(): Boolean = !mediaSource.isNullOrEmpty()

    fun hasAttribution(): Boolean = isValid()
}
