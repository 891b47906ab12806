/*
 * Converts org.json trees into plain lists and maps by mutual recursion. It also makes an activity
 * window lay out behind a transparent status bar.
 */
package app.util2

import android.app.Activity
import android.graphics.Color
import android.view.View

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {
    /**
     * Assigning systemUiVisibility replaces every other UI flag, so only LAYOUT_FULLSCREEN stays
     * set.
     */
    fun setFullScreen(activity: Activity) {
        // Safely check if the window exists before accessing its properties.
        activity.window?.let { window ->
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT // Ensure status bar is transparent
        }
    }

    /**
     * Nested arrays and objects become ArrayList and LinkedHashMap. Other values, including
     * JSONObject.NULL, are added as they are.
     */
    fun toList(array: JSONArray): ArrayList<Any> {
        val list = ArrayList<Any>()
        for (i in 0 until array.length()) {
            var value = array.get(i)
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            list.add(value)
        }
        return list
    }

    /**
     * Keeps the key order that the JSONObject iterator gives. For example, {"a":[1,{"b":2}]}
     * becomes {a=[1, {b=2}]}.
     */
    fun toMap(json: JSONObject): LinkedHashMap<String, Any> {
        val map: LinkedHashMap<String, Any> = LinkedHashMap()
        val iterator = json.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            var value = json.get(key)
            if (value is JSONObject) {
                value = toMap(value)
            } else if (value is JSONArray) {
                value = toList(value)
            }
            map[key] = value
        }
        return map
    }
}
