package com.zenralix.attribute

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.AdjustAttribution
import com.brivono.finder.torres.AttributionReporter
import com.zenralix.attribute.nano.AttributeProto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import prefs.KeyValueStore

/**
 * Install attribution: Adjust's attribution goes to the backend (POST tool-api/attribute at
 * apiFactory), whose answer is kept in the "attribute_helper" store and reported through
 * attributionReporter. AttributionInitializer(this).start() runs it.
 */
class AttributionUtils(
    val application: Application,
    val apiFactory: String,
    val attributionReporter: AttributionReporter
) {
    val context: Application
        get() = application

    /** The attribution last stored; set by AttributionInitializer before anything reads it. */
    lateinit var currentAttribute: Attribute

    val adjustFlow: SharedFlow<AdjustAttribution> by lazy(AdjustFlowLazy(this))

    private val api: AttributeApi by lazy(AttributeApiLazy(this))

    private val preferences: KeyValueStore by lazy(AttributionPreferencesLazy(this))

    fun sharedPreferences(): KeyValueStore = preferences

    /**
     * Asks the backend for the attribution behind Adjust's; up to three tries, 2 s then 4 s apart.
     * Null when every try fails.
     */
    suspend fun getSelfAttributeWithRetry(attribution: AdjustAttribution): Attribute? {
        val request = AttributeProto.AttributeRequest().apply {
            packageName = application.packageName
            adjustAttribution = attribution.toString()
        }
        for (attempt in 1..3) {
            try {
                val response = api.fetchAttribute(request)
                val body = response.b
                if (response.a() && body != null) {
                    return Attribute(
                        body.mediaSource, body.clickTime, body.installTime, body.adSiteId,
                        body.adPlanId, body.adCampaignId, body.adCreativeId, body.extraInfo,
                        body.mtParams
                    )
                }
            } catch (_: Exception) {
            }
            if (attempt < 3) delay(attempt * 2000L)
        }
        return null
    }

    /** Lifecycle callbacks that do nothing unless overridden. */
    open class ActivityLifecycleCallbacksBase : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
