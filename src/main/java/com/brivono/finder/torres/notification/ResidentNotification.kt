/*
 * Builds and posts an ongoing notification with custom RemoteViews and decides when to start the
 * location service behind it. The notification has a home tap area that opens
 * MainTrackListActivity, three shortcut areas that each open CommSimplifyFunActivity with a
 * different FunType extra, and the cached weather icon and temperature. buildNotification picks
 * the layout by SDK level and creates the notification channel, and showNotification posts the
 * result under a fixed id. startLocationService checks two preferences and location permission,
 * then either refreshes the running foreground service's notification or starts LocationService.
 */
package com.brivono.finder.torres.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ft.FunType
import com.brivono.finder.torres.guide.LocaleManager
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.service.LocationService
import com.brivono.finder.torres.simplify.CommSimplifyFunActivity
import com.brivono.finder.torres.weather.LocWeatherUtil
import com.brivono.finder.torres.weather.WeatherMappings
import app.foreground.ForegroundService
import app.foreground.ForegroundStarter
import nano.Weather.WeatherResponse
import prefs.AppPreferences
import app.util2.ClientHolder

/**
 * @Description 常住通知栏部分
 */
fun createRemoteViews(context: Context): RemoteViews {
    // This full layout is the expanded view on Android 12 and later, and the only view below that.
    val remoteViews = RemoteViews(context.packageName, 2131558655)

    // 点击事件
    val clickIntent = Intent(context, MainTrackListActivity::class.java)
    clickIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
    var function: PendingIntent? = null
    // Android 12 and later require an explicit mutability flag. buildNotification uses the same
    // request code and intent, so both layouts share one home PendingIntent, and
    // FLAG_UPDATE_CURRENT refreshes its extras.
    function = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getActivity(context, 1207159263, clickIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    } else {
        PendingIntent.getActivity(context, 1207159263, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
    remoteViews.setOnClickPendingIntent(R.id.home, function)

    // 功能跳转
    // 添加功能入口的点击事件处理
    remoteViews.setOnClickPendingIntent(R.id.wtLayout, createFunctionIntent(context, FunType.ALARM_AREA))
    // Shortcut mapping is wtLayout to ALARM_AREA, rtLayout to WEATHER and gpsLayout to
    // AREA_NOTIFICATION. The compact view in buildNotification repeats it, so keep both in step.
    remoteViews.setOnClickPendingIntent(R.id.rtLayout, createFunctionIntent(context, FunType.WEATHER))
    remoteViews.setOnClickPendingIntent(R.id.gpsLayout, createFunctionIntent(context, FunType.AREA_NOTIFICATION))

    // 获取天气数据并更新UI
    val weatherBean = LocWeatherUtil.loadWeatherResponse(context)
    // With no cached weather, the icon keeps the layout's own image and the text shows "--". The
    // compact view instead sets an explicit fallback icon.
    if (weatherBean != null) {
        // 使用抽取的方法构建天气信息
        val (weatherIconRes, temperature) = buildWeatherPair(weatherBean, context)
        remoteViews.setImageViewResource(R.id.weatherIcon, weatherIconRes)
        remoteViews.setTextViewText(R.id.weatherTemp, temperature)
    } else {
        remoteViews.setTextViewText(R.id.weatherTemp, "--")
    }

    // 功能入口标题
    val resources = LocaleManager.mContext.resources
    // Titles resolve against LocaleManager.mContext resources, not the passed context, so they
    // follow that context's locale configuration.
    remoteViews.setTextViewText(R.id.wtTitle, resources.getString(2131952341))
    remoteViews.setTextViewText(R.id.rtTitle, resources.getString(2131951725))
    remoteViews.setTextViewText(R.id.gpsTitle, resources.getString(2131952212))

    return remoteViews

}

/**
 * 创建功能入口的Intent
 */
fun createFunctionIntent(context: Context, functionType: FunType): PendingIntent {
    val intent = Intent(context, CommSimplifyFunActivity::class.java).apply {
        putExtra("key_is_from_recall", true)
        putExtra("key_function_type", functionType)
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    // 使用 functionType 的 hashCode 确保每个功能有唯一的 PendingIntent
    val requestCode = functionType.hashCode()
    // PendingIntent matching ignores extras, so three intents differing only in FunType would
    // collapse into one carrying the last extra. Distinct request codes keep them separate.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    } else {
        PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}


/**
 * @Description 构建常驻功能通知
 */
fun buildNotification(cxt: Context): Notification {
    // The manager is used here only to register the channel.
    val manager = NotificationManagerCompat.from(cxt)
    // This channel id must equal the one created below. It differs from the old id deleted in
    // showNotification only by its trailing underscore.
    val builder = NotificationCompat.Builder(cxt, "com.brivono.finder.torres.notification_")

    // Ongoing and not auto-cancelled, so tapping a shortcut leaves the notification in the shade.
    builder.setAutoCancel(false)
    builder.setOngoing(true)
    builder.setContentTitle(cxt.resources.getString(2131952341))
    builder.setDefaults(8)
    builder.setVibrate(null)
    builder.setGroup("resident_notification")



    builder.setSmallIcon(2131755013)
    builder.setLargeIcon(BitmapFactory.decodeResource(cxt.resources, 2131755013))

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Android 12 及以上使用紧凑布局，展开时显示完整布局
        val compactView = RemoteViews(cxt.packageName, 2131558656)
        val clickIntent = Intent(cxt, MainTrackListActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        var function: PendingIntent? = null
        function = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(cxt, 1207159263, clickIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(cxt, 1207159263, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        compactView.setOnClickPendingIntent(R.id.home, function)
        compactView.setOnClickPendingIntent(R.id.rtLayout, createFunctionIntent(cxt, FunType.WEATHER))
        compactView.setOnClickPendingIntent(R.id.wtLayout, createFunctionIntent(cxt, FunType.ALARM_AREA))
        compactView.setOnClickPendingIntent(R.id.gpsLayout, createFunctionIntent(cxt, FunType.AREA_NOTIFICATION))
        // 更新天气信息
        val weatherBean = LocWeatherUtil.loadWeatherResponse(cxt)
        if (weatherBean != null) {
            // The compact layout shows only the icon, so the temperature text is discarded.
            val (weatherIconRes, _) = buildWeatherPair(weatherBean, cxt)
            compactView.setImageViewResource(R.id.weatherIcon, weatherIconRes)
        } else {
            // 使用一个默认的天气图标资源
            compactView.setImageViewResource(R.id.weatherIcon, 2131231695)
        }

        // The same compact view is set as both content views, and the expanded view is built fresh
        // by createRemoteViews. Cached weather is therefore loaded twice per build.
        builder.setContent(compactView)
        builder.setCustomContentView(compactView)
        builder.setCustomBigContentView(createRemoteViews(cxt))
    } else {
        // Below Android 12 there is no separate expanded view; the full layout serves as the only
        // content.
        val createRemoteViews = createRemoteViews(cxt)

        builder.setContent(createRemoteViews)
        builder.setCustomContentView(createRemoteViews)
    }


    // The channel must exist before the notification is posted on Android 8 and later. Re-creating
    // an existing id does not change its importance. IMPORTANCE_LOW together with the null sound
    // and disabled vibration keeps updates silent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val chan = NotificationChannel("com.brivono.finder.torres.notification_", cxt.resources.getString(2131952341), NotificationManager.IMPORTANCE_LOW)
        chan.setSound(null, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
        chan.enableVibration(false)
        chan.setVibrationPattern(longArrayOf(0L))
        manager.createNotificationChannel(chan)
    }

    val notify = builder.build()
    return notify
}

/**
 * 构建天气信息
 * @return Pair<天气图标资源ID, 温度文本>
 */
fun buildWeatherPair(weatherBean: WeatherResponse, context: Context): Pair<Int, String> {
    // The icon code comes from the realtime weather code, the first sunrise entry and the
    // timezone. An empty sunrises list throws here, before any view is touched.
    val lunarResource = WeatherMappings.getWeatherIcon(WeatherMappings.getWeatherIconCode(
        weatherBean.rtWeather.code,
        weatherBean.sunrises[0],
        weatherBean.timezone,
        null
    ))
    // 温度显示
    val weatherTemp = LocWeatherUtil.formatTemperatureText(false, weatherBean.rtWeather.temp, context)

    // The first value is a drawable resource id, and the second is the formatted temperature.
    return lunarResource.icResId to weatherTemp
}

/**
 * @Description 显示常住通知
 */
fun showNotification(cxt: Context) {
    val manager = NotificationManagerCompat.from(cxt)
    // The fixed id 10864 makes every call replace the existing notification instead of adding
    // another. Each call rebuilds it and reloads the weather.
    manager.notify(10864, buildNotification(cxt))

    // 删除旧的通知渠道
    try {
        val compat = NotificationManagerCompat.from(cxt)
        // The old channel id is removed after posting. Any exception is ignored, so the cleanup
        // cannot affect the notification already shown.
        if (compat.getNotificationChannel("com.brivono.finder.torres.notification") != null)
            compat.deleteNotificationChannel("com.brivono.finder.torres.notification")
    } catch (e: Exception) {
    }
}

/**
 * @Description 常驻通知栏，启动定位服务
 */

fun startLocationService(startFlag: Boolean) {
    // The first gate is a page_default preference, defaulting to true. When it is false, nothing
    // is started.
    val fgsEnabled = AppPreferences.from(App.getInstance()).getPreferences("page_default").getBoolean("key_fgs_enable", true)
    if (!fgsEnabled) {
        return
    }
    // The user's toolbar setting wins. When it is unset, the key_fgs_default_status preference
    // supplies the default.
    val toolbarEnabled = ClientHolder.client.getBoolean("user_set_notification_toolbar", AppPreferences.from(App.getInstance()).getPreferences("page_default").getBoolean("key_fgs_default_status", true))
    if (!toolbarEnabled) {
        return
    }
    val hasFine = ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    val hasCoarse = ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    // Android 14 及以上没有定位权限时不启动服务
    if (hasFine || hasCoarse || Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        try {
            val cn = ComponentName(App.getInstance(), LocationService::class.java)
            val service = Intent(App.getInstance(), LocationService::class.java)
            // If LocationService is already in the foreground, only its notification is reposted.
            // Otherwise it is started with an empty callback and startFlag passed through. Any
            // Throwable is ignored.
            if (ForegroundStarter.isServiceForeground(App.getInstance(), cn)) {
                ForegroundService.instance.postNotification()
            } else {
                ForegroundStarter.getInstance(App.getInstance())
                    .startInBackground(service, { }, startFlag)
            }
        } catch (ignored: Throwable) {
        }
    }
}
