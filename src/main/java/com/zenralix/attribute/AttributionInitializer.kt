/*
 * start loads the stored Attribute from preferences into attributionUtils.currentAttribute,
 * reports it if it is set and not organic, and then branches on the current process. In the
 * process named after the package, it collects adjustFlow, resolves each Adjust attribution with
 * getSelfAttributeWithRetry on IO, and saves and reports any changed result. There, start never
 * returns, because collecting a SharedFlow never completes. In other processes, it only registers
 * a preference listener and returns.
 */
package com.zenralix.attribute

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.zenralix.attribute.Attribute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Loads the stored attribution and reports it, then keeps it up to date:
 * from Adjust in the main process, from preference changes in other processes.
 */
internal class AttributionInitializer(private val attributionUtils: AttributionUtils) {

    suspend fun start() {
        val sharedPreferences = attributionUtils.run {
            sharedPreferences().also {
                // currentAttribute is set here before anything else reads it: the startup report
                // and the later change checks compare against it.
                currentAttribute = Attribute(it)
            }
        }
        if (attributionUtils.currentAttribute.hasAttribution()) {
            // At startup, an organic or empty stored attribution is not reported. For example,
            // mediaSource "Organic" is skipped because the comparison ignores case.
            if (!"organic".equals(
                    attributionUtils.currentAttribute.mediaSource,
                    ignoreCase = true
                )
            ) {
                attributionUtils.attributionReporter.reportAttribution(attributionUtils.currentAttribute)
            }
        }

        //只有在主进程才做初始化
        val packageName = attributionUtils.application.packageName
        // On API 28 and later, the name comes from Application.getProcessName; on older versions,
        // the running processes are searched for this pid.
        val currentProcessName = attributionUtils.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                try {
                    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val processInfo = am.runningAppProcesses
                    val myPid = Process.myPid()
                    var processName: String? = null
                    var found = false
                    for (info in processInfo) {
                        if (info.pid == myPid) {
                            processName = info.processName
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        // A missing pid entry, or any exception from the lookup, falls back to the
                        // package name, so the process is then treated as the main one.
                        throw Exception()
                    }
                    processName
                } catch (e: Throwable) {
                    context.packageName
                }
            }
        }
        if (TextUtils.equals(packageName, currentProcessName)) {
            // Each Adjust emission is mapped to an attribute on IO; null results, and results
            // equal to the current one, are neither saved nor reported.
            attributionUtils.adjustFlow
                .map { attribution ->
                    attributionUtils.getSelfAttributeWithRetry(attribution)
                }
                .flowOn(Dispatchers.IO)
                .collect { newAttribute ->
                    if (newAttribute != null && attributionUtils.currentAttribute != newAttribute) {
                        attributionUtils.currentAttribute = newAttribute
                        val editor = sharedPreferences.edit()
                        editor.putString("media_source", newAttribute.mediaSource)
                        editor.putString("click_time", newAttribute.clickTime)
                        editor.putString("install_time", newAttribute.installTime)
                        editor.putString("ad_site_id", newAttribute.adSiteId)
                        editor.putString("ad_plan_id", newAttribute.adPlanId)
                        editor.putString("ad_campaign_id", newAttribute.adCampaignId)
                        editor.putString("ad_creative_id", newAttribute.adCreativeId)
                        // extraInfo is stored as its toString form rather than as structured
                        // fields.
                        editor.putString("extra_info", newAttribute.extraInfo.toString())
                        editor.putString("mt_Params", newAttribute.mtParams)
                        editor.putLong(System.currentTimeMillis(), "previous_update_time")
                        editor.save()
                        attributionUtils.attributionReporter.reportAttribution(attributionUtils.currentAttribute)
                    }
                }
        } else {
            // In a non-main process, any preference change rebuilds the whole Attribute from the
            // store, and it is reported only when it differs from the current one.
            attributionUtils.sharedPreferences()
                .registerOnSharedPreferenceChangeListener { sharedPreferences, _ ->
                    sharedPreferences?.run {
                        val tmpAttribute = Attribute(sharedPreferences)
                        if (tmpAttribute != attributionUtils.currentAttribute) {
                            val newAttribute = tmpAttribute
                            attributionUtils.currentAttribute = newAttribute
                            attributionUtils.attributionReporter.reportAttribution(newAttribute)
                        }

                    }
                }
        }
    }
}
