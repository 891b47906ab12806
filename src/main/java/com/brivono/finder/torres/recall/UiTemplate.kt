package com.brivono.finder.torres.recall

import androidx.annotation.Keep

/**
 * Recall 相关的 UI 模版常量
 *
 * 使用 [Keep] 注解防止该类被混淆器移除或重命名。
 */
@Keep
object UiTemplate {

    // ==================== Weather 弹窗模版 ====================

    /** 天气弹窗模版 1 */
    const val STYLE_DIALOG_WEATHER_1 = "dialogWeather_1"

    /** 天气弹窗模版 2 */
    const val STYLE_DIALOG_WEATHER_2 = "dialogWeather_2"

    /** 天气弹窗模版 3 */
    const val STYLE_DIALOG_WEATHER_3 = "dialogWeather_3"

    /** 天气弹窗模版 4 */
    const val STYLE_DIALOG_WEATHER_4 = "dialogWeather_4"

    // ==================== News 弹窗模版 ====================

    /** 新闻弹窗模版 1 */
    const val STYLE_DIALOG_NEWS_1 = "dialogNews_1"

    /** 新闻弹窗模版 2 */
    const val STYLE_DIALOG_NEWS_2 = "dialogNews_2"

    /** 新闻弹窗模版 3 */
    const val STYLE_DIALOG_NEWS_3 = "dialogNews_3"

    /** 新闻弹窗模版 4 */
    const val STYLE_DIALOG_NEWS_4 = "dialogNews_4"

    // ==================== News 通知模版 ====================

    /** 新闻通知模版（90）1 */
    const val NOTIFICATION_NEWS_90_STYLE1 = "notification_news_90_style1"
    /** 新闻通知模版（90）2 */
    const val NOTIFICATION_NEWS_90_STYLE2 = "notification_news_90_style2"
    /** 新闻通知模版（90）3 */
    const val NOTIFICATION_NEWS_90_STYLE3 = "notification_news_90_style3"
    /** 新闻通知模版（90）4 */
    const val NOTIFICATION_NEWS_90_STYLE4 = "notification_news_90_style4"
    /** 新闻通知模版（90）5 */
    const val NOTIFICATION_NEWS_90_STYLE5 = "notification_news_90_style5"

    /** 新闻通知模版（90）7 */
    const val NOTIFICATION_NEWS_90_STYLE7 = "notification_news_90_style7"
    /** 新闻通知模版（90）8 */
    const val NOTIFICATION_NEWS_90_STYLE8 = "notification_news_90_style8"
    /** 新闻通知模版（90）9 */
    const val NOTIFICATION_NEWS_90_STYLE9 = "notification_news_90_style9"
    /** 新闻通知模版（90）10 */
    const val NOTIFICATION_NEWS_90_STYLE10 = "notification_news_90_style10"
    /** 新闻通知模版（90）11 */
    const val NOTIFICATION_NEWS_90_STYLE11 = "notification_news_90_style11"

    /** 新闻通知模版（160）2 */
    const val NOTIFICATION_NEWS_160_STYLE2 = "notification_news_160_style2"
    /** 新闻通知模版（160）5 */
    const val NOTIFICATION_NEWS_160_STYLE5 = "notification_news_160_style5"
    /** 新闻通知模版（160）6 */
    const val NOTIFICATION_NEWS_160_STYLE6 = "notification_news_160_style6"
    /** 新闻通知模版（160）7 */
    const val NOTIFICATION_NEWS_160_STYLE7 = "notification_news_160_style7"

    // ==================== Weather 通知模版 ====================
    /** 天气通知模版 1 */
    const val NOTIFICATION_WEATHER_1 = "notification_weather1"

    /** 天气通知模版（160）1 */
    const val NOTIFICATION_WEATHER_160_STYLE1 = "notification_weather_160_style1"
    /** 天气通知模版（160）2 */
    const val NOTIFICATION_WEATHER_160_STYLE2 = "notification_weather_160_style2"
    /** 天气通知模版（160）3 */
    const val NOTIFICATION_WEATHER_160_STYLE3 = "notification_weather_160_style3"
    /** 天气通知模版（160）4 */
    const val NOTIFICATION_WEATHER_160_STYLE4 = "notification_weather_160_style4"
    /** 天气通知模版（160）5 */
    const val NOTIFICATION_WEATHER_160_STYLE5 = "notification_weather_160_style5"

    /** 天气通知模版（40）1 */
    const val NOTIFICATION_WEATHER_40_STYLE1 = "notification_weather_40_style1"
    /** 天气通知模版（40）2 */
    const val NOTIFICATION_WEATHER_40_STYLE2 = "notification_weather_40_style2"
    /** 天气通知模版（40）3 */
    const val NOTIFICATION_WEATHER_40_STYLE3 = "notification_weather_40_style3"
    /** 天气通知模版（40）4 */
    const val NOTIFICATION_WEATHER_40_STYLE4 = "notification_weather_40_style4"
    /** 天气通知模版（40）5 */
    const val NOTIFICATION_WEATHER_40_STYLE5 = "notification_weather_40_style5"

}
