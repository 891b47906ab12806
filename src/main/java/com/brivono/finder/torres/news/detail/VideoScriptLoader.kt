/*
 * Reads the asset video.js as UTF-8 text into one string, or prints the stack trace and returns
 * null when opening or reading fails with an IOException.
 */
package com.brivono.finder.torres.news.detail

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

internal fun loadVideoScript(context: Context): String? {
    return try {
        val sb = StringBuilder()

        val inputStream = context.assets.open("video.js")
        val bufReader = BufferedReader(
            InputStreamReader(inputStream, "UTF-8")
        )
        var line: String?
        while ((bufReader.readLine().also { line = it }) != null) {
            sb.append(line)
        }
        bufReader.close()

        sb.toString()
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
