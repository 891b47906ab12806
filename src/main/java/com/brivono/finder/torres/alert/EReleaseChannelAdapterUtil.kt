package com.brivono.finder.torres.alert

import android.content.Context
import app.util.ChannelConfig

/** The release channel this build was made for; B0 is the one the app treats apart (see FenriVex). */
object EReleaseChannelAdapterUtil {
    fun isOverseasEReleaseChannel(context: Context): Boolean = ChannelConfig.params["key_channel"] == "B0"
}
