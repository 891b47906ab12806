/*
 * Records an install attribution in two places. The media source alone is stored under the
 * AttributionSuccess key through EventTracker. The fixed ad fields and every extra JSON entry go
 * to EventLogger as one flat property map.
 */
package com.brivono.finder.torres

import app.analytics.EventTracker
import com.zenralix.attribute.Attribute
import analytics.EventLogger

class AttributionReporter {
    fun reportAttribution(attribute : Attribute) {
        // A null media source is stored as an empty string.
        EventTracker.putValue(null, "AttributionSuccess", "media_source", attribute.mediaSource ?: "")

        val flat = hashMapOf<String, Any?>(
            "media_source" to attribute.mediaSource,
            "click_time"   to attribute.clickTime,
            "install_time" to attribute.installTime,
            "ad_site_id"   to attribute.adSiteId,
            "ad_plan_id"   to attribute.adPlanId,
            "ad_campaign_id" to attribute.adCampaignId,
            "ad_creative_id" to attribute.adCreativeId
        )
        val extra = attribute.extraJson
        try {
            val keys = extra.keys()
            while (keys.hasNext()) {
                val k = keys.next()
                // An extra key overwrites a fixed field of the same name, so for example an extra
                // media_source replaces the attribute's own.
                flat[k] = extra.getString(k)
            }
        } catch (ignored: Exception) { }

        EventLogger.getInstance().setProperties(flat)
    }
}
