package com.zenralix.matrix

import android.content.Context
import android.util.Log
import com.google.common.base.j
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import prefs.AppPreferences
import kotlin.concurrent.thread

/**
 * Stands in for the remote-config (MPSP) SDK, which is not shipped with the app: posts the version
 * it last applied to the policy URL (ProviderFactory(0): the backend's tool-api/get-policy) and
 * writes each page of a newer answer into the paged store [AppPreferences], whose change callback
 * (MpspUpdateListener) then runs the app's update hook. The answer is JSON
 * {"version": n, "pages": {page: {key: value}}}; a value is a string (bytes as Base64, as the store
 * keeps them), a boolean, an int, an array, or {"long": n} / {"float": n}.
 */
object PolicyClient {
    private const val PAGE = "matrix"
    private const val VERSION_KEY = "policy_version"

    @JvmStatic
    fun appliedVersion(context: Context): Long = AppPreferences.getInstance(context).getStore(PAGE).getLong(VERSION_KEY, 0)

    @JvmStatic
    fun fetch(context: Context, url: String) = thread(name = "policy") {
        try {
            val body = JSONObject().put("version", appliedVersion(context)).toString().toRequestBody("application/json".toMediaType())
            val answer = j.client.newCall(Request.Builder().url(url).post(body).build()).execute().use {
                if (it.code == 200) it.body!!.string() else null
            }
            if (answer != null) apply(context, JSONObject(answer))
        } catch (e: Exception) {
            Log.w("PolicyClient", "policy not fetched: $e")
        }
    }

    @JvmStatic
    fun apply(context: Context, policy: JSONObject) {
        val preferences = AppPreferences.getInstance(context)
        val version = policy.getLong("version")
        if (version == appliedVersion(context)) return
        val pages = policy.getJSONObject("pages")
        for (page in pages.keys()) {
            val values = pages.getJSONObject(page)
            val editor = preferences.getStore(page).edit()
            for (key in values.keys()) {
                val value = values.get(key)
                editor.put(key, when {
                    value is JSONObject && value.has("long") -> value.getLong("long")
                    value is JSONObject && value.has("float") -> value.getDouble("float").toFloat()
                    value is JSONArray -> Array(value.length()) { value.get(it).toString() }
                    else -> value
                })
            }
            editor.apply()
        }
        preferences.getStore(PAGE).set(VERSION_KEY, version)
    }
}
