/*
 * Builds the weather page as Compose UI inside a Fragment. onViewCreated seeds a fragment-scoped
 * WeatherViewModel from stored weather and location data, then sets WeatherScaffold as the content
 * of the ComposeView. WeatherScaffold shows EmptyView when location is disabled. Otherwise it
 * shows a scrolling column of cards: city name, header, precipitation/humidity/wind, hourly, air
 * quality, and visibility with pressure. Each card gets the same ViewModel through
 * rememberViewModel and returns early, drawing nothing, while the part of weatherData it needs is
 * null. Pressure and wind units are read from LocWeatherUtil's settings store each time those
 * cards compose.
 */
package com.brivono.finder.torres.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import weather.model.AqiItem as AqiEntry
import com.google.protobuf.nano.MessageNano
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ui.state.UiState
import app.analytics.EventTracker
import ui.compose.common.NoIndication
import java.text.DecimalFormat
import kotlin.math.roundToInt
import nano.Weather.GoogleQueryCityResponse
import app.ui.theme.AppColors
import ui.state.UIStateView

/**
 * The order of lifecycle callbacks matters here. onCreate sends the page-show event once per
 * fragment instance, onCreateView returns an empty ComposeView, and onViewCreated fills the
 * ViewModel and then the Compose content.
 */
class MainWeatherFragment : Fragment() {


    /**
     * Resolves the ViewModel through ViewModelProvider on the ViewModelStoreOwner supplied by
     * composition. As a result, every card under the same owner gets the one instance that
     * onViewCreated already filled. The result is remembered, keyed on both owners, so it is only
     * looked up again if either owner changes.
     */
    @Composable
    fun rememberViewModel(): WeatherViewModel {
        // With no ViewModelStoreOwner in composition, a new WeatherViewModel is built on every
        // call and is not remembered. In that case no state is shared between cards or across
        // recompositions.
        val vmStoreOwner = LocalViewModelStoreOwner.current ?: return WeatherViewModel()
        val lifecycleOwner = LocalLifecycleOwner.current
        return remember(vmStoreOwner, lifecycleOwner) {
            ViewModelProvider(vmStoreOwner)[WeatherViewModel::class.java]
        }
    }

    /**
     * 空气质量
     */
    @Composable
    fun AirQualityItem() {
        // Draws nothing until both weatherData and its todayAirPollution are present.
        val vm = rememberViewModel()
        // remember keeps the same holder reference across recompositions; its value is read afresh
        // on each composition below.
        val weatherData = remember { vm.weatherData }
        val data = weatherData.value ?: return
        val airPol = data.todayAirPollution ?: return
        // An AQI index with no entry in aqiLabels falls back to the entry for key 1. The !! throws
        // if that entry is missing as well.
        val weatherResult = WeatherMappings.aqiLabels[airPol.aqi]
            ?: WeatherMappings.aqiLabels[1]!!
        // The card stacks four parts from the top: the divider title, a large bold AQI label, a
        // centred description, and the pollutant row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .cardStyle(),
            verticalArrangement = Arrangement.Top,
        ) {
            CardTitle(R.string.weather_air_quality_title)
            Text(
                text = stringResource(weatherResult.titleResId),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp),
                style = TextStyle(
                    color = AppColors.DarkPrimary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = stringResource(weatherResult.desResId),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                style = TextStyle(
                    color = AppColors.DarkSecondary,
                    fontSize = 12.sp
                ),
                textAlign = TextAlign.Center,
            )

            // Six pollutant entries are built in a fixed display order, each from its raw reading,
            // a title resource and a key string. Each result supplies the value, colorResId and
            // titleResId that AqiItem reads.
            val itemsResult = arrayOf(
                WeatherMappings.getAqiResult(airPol.pm25, R.string.weather_pollution_pm25, "pm25"),
                WeatherMappings.getAqiResult(airPol.pm10, R.string.weather_pollution_pm10, "pm10"),
                WeatherMappings.getAqiResult(airPol.so2, R.string.weather_pollution_so2, "so2"),
                WeatherMappings.getAqiResult(airPol.no2, R.string.weather_pollution_no2, "no2"),
                WeatherMappings.getAqiResult(airPol.o3, R.string.weather_pollution_o3, "o3"),
                WeatherMappings.getAqiResult(airPol.co, R.string.weather_pollution_co, "co"),
            )
            // Each AqiItem takes weight(1f), so the six columns split the 80dp-high row into equal
            // widths whatever the screen size.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                horizontalArrangement = Arrangement.Start,
            ) {
                itemsResult.forEach { item ->
                    AqiItem(item)
                }
            }
        }
    }

    @Composable
    fun RowScope.AqiItem(data: AqiEntry) {
        // Declared on RowScope so that weight(1f) is available. It stacks the value, a short
        // coloured bar and the pollutant title, centred in its share of the row.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = data.value,
                style = TextStyle(
                    color = AppColors.DarkPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // Modifier order matters here. The 12dp top padding is applied before size and
            // background, so only the 20×3dp bar below the gap is painted with the entry's colour.
            Spacer(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(width = 20.dp, height = 3.dp)
                    .background(
                        colorResource(data.colorResId),
                        RoundedCornerShape(1.5.dp)
                    )
            )
            Text(
                text = stringResource(data.titleResId),
                modifier = Modifier.padding(top = 9.dp),
                style = TextStyle(
                    color = AppColors.DarkPrimary,
                    fontSize = 14.sp
                )
            )
        }
    }

    /**
     * 降水概率，湿度，风速
     */
    @Composable
    fun RowScope.Card1Item(iconResId: Int, titleResId: Int, value: String, unit: String) {
        // Shared by the three WeatherCard1 columns. It stacks an icon, a grey title, and the value
        // with its unit on one line, each column centred in an equal-weight share of the row.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null
            )
            Text(
                text = stringResource(titleResId),
                style = TextStyle(
                    color = AppColors.DarkSecondary,
                    fontSize = 12.sp
                ),
                modifier = Modifier.padding(top = 4.dp)
            )
            // The value and unit are one annotated string: the value at 16sp bold, a plain space,
            // then the unit at 12sp bold. For example, "65" and "%" render as "65 %" with a
            // smaller percent sign.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = AppColors.DarkPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(value)
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = AppColors.DarkPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(unit)
                    }
                },
                modifier = Modifier.padding(top = 2.dp),
            )
        }
    }

    @Composable
    fun CardTitle(titleResId: Int) {
        // Shared header for every card: a grey caption with 12dp padding on all sides, followed by
        // a divider line.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(titleResId),
                modifier = Modifier.padding(12.dp),
                style = TextStyle(
                    color = AppColors.DarkSecondary,
                    fontSize = 12.sp
                )
            )
            // Horizontal padding comes before height and background, so the 1dp grey line is inset
            // 12dp from each side instead of spanning the card.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .height(1.dp)
                    .background(Color(0xFFF2F2F2))
            )
        }
    }

    @Composable
    fun EmptyView() {
        // Full-screen placeholder that WeatherScaffold shows when locationEnabled is false. It
        // shows an illustration, a centred message and a gradient button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF3F4F5)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.bg_wea_no_loc),
                contentDescription = null
            )
            val message = stringResource(R.string.weather_empty_update_location)
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 12.dp),
                style = TextStyle(
                    color = AppColors.DarkPrimary,
                    fontSize = 16.sp
                ),
                textAlign = TextAlign.Center,
            )

            // A fixed 44dp box drawn as a button, with a horizontal gradient clipped to 12dp
            // rounded corners. Because LocalIndication is set to NoIndication in onViewCreated,
            // clickable shows no press feedback here.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 36.dp)
                    .height(44.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            0.0f to Color(0xFF0028FF),
                            1.0f to Color(0xFF39A6FB)
                        ),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clickable {
                    },
            ) {
                Text(
                    text = stringResource(R.string.weather_empty_add),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }

    @Composable
    fun HourItem() {
        // Needs weatherData, its origin and origin.weaHourlies; if any is null, the card is
        // skipped.
        val vm = rememberViewModel()
        val weatherData = remember { vm.weatherData }
        val data = weatherData.value ?: return
        val originData = data.origin ?: return

        val hourlies = originData.weaHourlies ?: return

        // 取近 24 小时数据
        val hourlyList = if (24 < hourlies.size) {
            // Both branches give a List of at most 24 entries from the start of the series. For
            // example, 48 hourly entries keep the first 24, and 10 entries keep all 10.
            hourlies.take(24)
        } else {
            hourlies.toList()
        }
        // The forecast's timezone is what goes into HourItemLambda's locationId argument.
        val timezone = originData.timezone
        // Sunrise is read from the same weatherData value as data above, so it may be null even
        // when the hourly data is present.
        val sunrise = weatherData.value?.todaySunrise
        // The inspection-mode flag is what goes into the fahrenheit parameter.
        val inspection = LocalInspectionMode.current
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .cardStyle(),
            verticalArrangement = Arrangement.Top,
        ) {
            CardTitle(R.string.weather_hourly_title)
            // 用 BoxWithConstraints 拿到实际可用宽度
            BoxWithConstraints(
            ) {
                // HourItemLambda's result is invoked with the BoxWithConstraints scope as its
                // argument, which gives it the measured constraints.
                HourItemLambda(
                    hours = hourlyList,
                    sunrise = sunrise,
                    locationId = timezone,
                    fahrenheit = inspection,
                    context = context
                )(this)

            }
        }
    }

    /**
     * 显示数值和单位，抽离出来的方法。
     */
    @Composable
    fun ColumnScope.VisAndPressValueUnit(convert: LocWeatherUtil.WeatherConvert) {
        // A fixed 57dp row centred in the card. Both texts use alignByBaseline, so the
        // default-size unit sits on the baseline of the 32sp value instead of at the top of the
        // row.
        Row(
            modifier = Modifier
                .height(57.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = convert.value,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .alignByBaseline(),
                style = TextStyle(
                    color = AppColors.DarkPrimary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = convert.unit,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .alignByBaseline(),
            )
        }
    }

    /**
     * 能见度和气压
     */
    @Composable
    fun VisibilityAndPressItem() {
        // Needs weatherData and its origin. It lays out the visibility and pressure cards side by
        // side.
        val vm = rememberViewModel()
        val weatherData = remember { vm.weatherData }
        val data = weatherData.value ?: return
        val originData = data.origin ?: return
        val context = LocalContext.current
        // IntrinsicSize.Max together with fillMaxHeight on both weighted cards makes them equally
        // tall, matching whichever card needs more height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .cardStyle(),
                verticalArrangement = Arrangement.Top,
            ) {
                CardTitle(R.string.weather_visibility_title)
                val vis = originData.rtWeather.vis
                val visText = vis
                // Readings below 100 are shown as they are, in metres. Anything from 100 up is
                // divided by 1000 and shown in kilometres.
                val visUnit = if (visText < 100) "m" else {
                    "km"
                }

                val visDiv = if (visText < 100) {
                    visText.toString()
                } else {
                    // The "#.##" pattern keeps at most two decimals and drops trailing zeros. For
                    // example, 12340 gives "12.34" km, 5000 gives "5" km, and 150 gives "0.15" km.
                    DecimalFormat("#.##").format(visText / 1000.0f)
                }
                val value = LocWeatherUtil.WeatherConvert(
                    value = visDiv,
                    unit = visUnit
                )
                VisAndPressValueUnit(value)

                val vis2 = originData.rtWeather.vis
                Text(
                    text = when {
                        // The thresholds are checked from the top and the first match wins. For
                        // example, 12000 fails the 26000 and 15000 tests and matches the 5000 one,
                        // giving the mid label; anything under 100 falls through to the last
                        // label.
                        vis2 >= 26000 -> stringResource(R.string.weather_vis_best)
                        vis2 >= 15000 -> stringResource(R.string.weather_vis_good)
                        vis2 >= 5000 -> stringResource(R.string.weather_vis_mid)
                        vis2 >= 1000 -> stringResource(R.string.weather_vis_bad)
                        vis2 >= 300 -> stringResource(R.string.weather_vis_worse)
                        vis2 >= 100 -> stringResource(R.string.weather_vis_thick)
                        else -> stringResource(R.string.weather_vis_very_thick)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .padding(bottom = 12.dp),
                    style = TextStyle(
                        color = AppColors.DarkSecondary,
                        fontSize = 12.sp
                    )
                )
            }
            // A Spacer with only start padding puts a fixed 16dp gap between the two weighted
            // cards.
            Spacer(modifier = Modifier.padding(start = 16.dp))
            // 压力视图
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .cardStyle(),
                verticalArrangement = Arrangement.Top,
            ) {
                CardTitle(R.string.weather_pressure_title)
                val originPress = originData.rtWeather.pressure
                var pressuretext = originPress
                // The pressure unit index defaults to 0, which falls into the else branch, so a
                // value that was never set shows the stored reading unchanged in hPa.
                val pressureUnitIndex = LocWeatherUtil.getSettingsStore(context)
                    .getInt("pressure_unit", 0)
                val pressureUnit = when (pressureUnitIndex) {
                    1 -> {
                        // Each converting branch rounds to a whole number. A stored 1013 becomes
                        // 760 for mmHg (759.81 rounded), 15 for psi (14.69) and 30 for inHg
                        // (29.91). Index 2 keeps the number and only changes the label to mbar.
                        pressuretext =
                            (pressuretext.toDouble() * 0.7500617).roundToInt()
                        R.string.unit_pressure_mmhg
                    }

                    2 -> R.string.unit_pressure_mbar
                    3 -> {
                        pressuretext = (pressuretext.toDouble() * 0.0145038).roundToInt()
                        R.string.unit_pressure_psi
                    }

                    4 -> {
                        pressuretext = (pressuretext.toDouble() * 0.02953).roundToInt()
                        R.string.unit_pressure_inhg
                    }

                    else -> R.string.unit_pressure_hpa
                }
                // The unit label is resolved eagerly with context.getString, whereas the other
                // texts use stringResource.
                val value = LocWeatherUtil.WeatherConvert(
                    value = pressuretext.toString(),
                    unit = context.getString(pressureUnit)
                )
                VisAndPressValueUnit(value)
                // The 14dp-high box is the track: a 4dp gradient bar centred vertically, with a
                // full-height marker placed over it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .height(14.dp),
                ) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .align(Alignment.Center)
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFF58FF9F),
                                        Color(0xFFFFE600),
                                        Color(0xFFFF5419),
                                    )
                                ),
                                shape = RoundedCornerShape(2.dp)
                            )
                    )
                    // 气压高于标准大气压时指示点偏右，低于时偏左
                    val press = originData.rtWeather.pressure.toDouble()
                    // BiasAlignment maps -1 to the left edge and 1 to the right edge. So 0.5 puts
                    // the marker three quarters of the way across and -0.5 one quarter. For
                    // example, 1020 goes right, 1000 goes left, and exactly 1013.25 centres it.
                    val bias = when {
                        press > 1013.26 -> 0.5f
                        press < 1013.25 -> -0.5f
                        else -> 0f
                    }
                    // The modifier order draws a white 6dp rounded block, insets 1dp, then fills
                    // the inside with blue. The marker therefore gets a 1dp white outline over the
                    // gradient bar.
                    Spacer(
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(BiasAlignment(bias, 0f))
                            .width(6.dp)
                            .background(Color.White, RoundedCornerShape(3.dp))
                            .padding(1.dp)
                            .background(Color(0xFF2881FC), RoundedCornerShape(3.dp))
                    )
                }
                // Inside the Box, the first label keeps the default start alignment. The second
                // label is pushed to the right end by BiasAlignment(1f, 0f), so the two labels sit
                // under the two ends of the track.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp)
                        .padding(horizontal = 12.dp),
                ) {
                    Text(
                        text = stringResource(R.string.weather_pressure_low),
                        style = TextStyle(
                            color = AppColors.DarkSecondary,
                            fontSize = 12.sp
                        )
                    )
                    Text(
                        text = stringResource(R.string.weather_pressure_high),
                        modifier = Modifier.align(BiasAlignment(1f, 0f)),
                        style = TextStyle(
                            color = AppColors.DarkSecondary,
                            fontSize = 12.sp
                        )
                    )
                }
            }
        }
    }

    /**
     * 降水概率，湿度，风速
     */
    @Composable
    fun WeatherCard1() {
        // Needs weatherData, todayDaily and origin.rtWeather. rtWeatherTempRh and rh are both read
        // from that same rtWeather path.
        val vm = rememberViewModel()
        val weatherData = remember { vm.weatherData }
        val data = weatherData.value ?: return
        val todayDaily = data.todayDaily ?: return
        val rtWeatherTempRh = weatherData.value?.origin?.rtWeather ?: return

        // windSpeed is a var because the unit branch below scales it in place before it is
        // formatted.
        var windSpeed = rtWeatherTempRh.windSpeed

        val rh = weatherData.value?.origin?.rtWeather ?: return
        val precipitation = todayDaily.pop
        val rhText = rh.rh // 湿度
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(86.dp)
                .cardStyle(),
            horizontalArrangement = Arrangement.Start,
        ) {
            // 降水概率
            Card1Item(R.drawable.weather_pop, R.string.weather_pop_hint, precipitation.toString(), "%")
            // A 1dp grey divider, inset 12dp from top and bottom, separates the equal-weight
            // items. The same divider is repeated before the wind column.
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 12.dp)
                    .width(1.dp)
                    .background(Color(0xFFF2F2F2))
            )

            // 湿度
            Card1Item(R.drawable.weather_rh, R.string.weather_rh_hint, rhText.toString(), "%")

            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 12.dp)
                    .width(1.dp)
                    .background(Color(0xFFF2F2F2))
            )
            // The wind unit index defaults to 1, so a value that was never set shows mph. Indices
            // outside 0–2 fall back to m/s unchanged.
            val windSpeedTypeIndex = LocWeatherUtil.getSettingsStore(context)
                .getInt("wind_unit", 1)
            val windSpeedUnit: String
            // 按设置的单位换算 m/s 风速
            when (windSpeedTypeIndex) {
                0 -> {
                    // m/s
                    windSpeedUnit = "m/s"
                }

                1 -> {
                    // mph
                    windSpeed *= 2.23694
                    windSpeedUnit = "mph"
                }

                2 -> {
                    // km/h
                    windSpeed *= 3.6
                    windSpeedUnit = "km/h"
                }

                else -> windSpeedUnit = "m/s"
            }
            // "#.00" always prints two decimals. For example, 5 m/s gives "11.18" mph or "18.00"
            // km/h, and 0.5 m/s in m/s prints ".50" because the integer part is optional in this
            // pattern.
            val val2str = DecimalFormat("#.00").format(windSpeed)

            Card1Item(R.drawable.weather_wind, R.string.weather_wind_speed, val2str, windSpeedUnit)
        }
    }

    /**
     * 省市区
     */
    @Composable
    fun WeatherCityName() {
        // Shows the city name stored in the ViewModel, which onViewCreated fills from the saved
        // location, next to an icon in a 48dp centred row.
        val vm = rememberViewModel()
        // 顶部省市区。
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.weather_city_icon),
                contentDescription = null
            )

            val cityName = remember { vm.cityName }
            Text(
                text = cityName.value,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    color = AppColors.DarkPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )

        }
    }

    /**
     * 天气头布局 WeatherHeader
     */
    @Composable
    fun WeatherHeader() {
        // Draws nothing while weatherData or its header is null.
        val vm = rememberViewModel()
        val weatherData = remember { vm.weatherData }
        // 未获取到天气数据，不显示头部。
        weatherData.value ?: return
        // 获取到天气数据。
        val headerInfo =
            weatherData.value?.header ?: return
        val context = LocalContext.current
        val inspection = LocalInspectionMode.current

        // The 410:225 aspect ratio derives the header's height from its width. For example, a
        // 360dp width gives about 197.6dp of height.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(410f / 225f),
        ) {
            // The content comes from WeatherHeaderContentLambda, which is built with this
            // ConstraintLayout scope, the ViewModel and the header data, and then invoked with no
            // arguments.
            WeatherHeaderContentLambda(scope = this, changed = 0, onHelpersChanged = {},
                viewModel = vm,
                header = headerInfo,
                isInEditMode = inspection,
                context = context,
            )()
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun WeatherScaffold() {
        // Chooses between the weather content and EmptyView based on locationEnabled. In the
        // weather branch, the UI-state overlay is stacked on top of the content.
        val vm = rememberViewModel()
        val locationEnabled = remember { vm.locationEnabled }
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val inspection = LocalInspectionMode.current
        if (!inspection) {
            // DisposableEffect(Unit) registers the observer once when this composable enters
            // composition and removes it when it leaves. This covers the lifecycle owner provided
            // in onViewCreated, which is the fragment's view lifecycle.
            DisposableEffect(Unit) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // The location is refreshed on every resume. An observer added while the
                        // lifecycle is already resumed receives ON_RESUME at once, so this also
                        // runs on first registration.
                        vm.refreshLocation(context, false)
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            if (locationEnabled.value) {
                // 顶部地点。
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color(0xFFDEEBFE))
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    WeatherCityName()
                    // Providing null as the overscroll configuration turns off the overscroll
                    // effect for the scrolling column inside.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        // weight(1f) gives the scrolling column all of the height left under the
                        // city row, so only the cards scroll while the city name stays fixed.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .verticalScroll(rememberScrollState()),
                        ) {
                            WeatherHeader()
                            WeatherCard1()
                            HourItem()
                            AirQualityItem()
                            VisibilityAndPressItem()
                        }
                    }
                }

                // UIStateView comes after the Column inside the Box, so it is drawn over the
                // cards. Its retry button calls refreshLocation with isFirst set to false.
                val uiState = remember { vm.uiState }
                UIStateView(
                    uiState = uiState.value,
                    retryClick = { vm.refreshLocation(context, isFirst = false) },
                )
            } else {
                EmptyView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs once per fragment instance, not each time the view is recreated, so the page-show
        // event is not repeated for view recreations alone.
        super.onCreate(savedInstanceState)
        EventTracker.sendEvent(null, "event_weather_page_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns an empty ComposeView; its content is set in onViewCreated.
        return ComposeView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        // Scoped to this fragment. This is the same instance that rememberViewModel finds, because
        // setContent below provides this fragment as LocalViewModelStoreOwner.
        val vm = ViewModelProvider(this)[WeatherViewModel::class.java]
        val context = view.context
        // The location refresh is started before the cached data is read.
        vm.refreshLocation(context, isFirst = false)
        // 优先读取本地缓存。
        val localWrapper = LocWeatherUtil.loadWeatherResponse(context)
        if (localWrapper != null) {
            // Cached weather is converted and placed in weatherData right away, so the cards can
            // draw stored data without waiting for the refresh.
            vm.weatherData.value = LocWeatherUtil.toWeatherWrapper(localWrapper, context)
        }
        // An empty byte array means no stored location and gives null. Any exception, including a
        // null from getBytes hitting !! or a failed proto merge, is caught and treated the same
        // way.
        val localLocationInfo = try {
            val locationStringJson =
                LocWeatherUtil.getSettingsStore(context).getBytes("location_info", ByteArray(0))!!
            if (locationStringJson.isNotEmpty()) {
                MessageNano.mergeFrom(GoogleQueryCityResponse(), locationStringJson)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        if (localLocationInfo != null) {
            // When a stored location is found, cityName is set from it.
            vm.cityName.value = WeatherViewModel.getDisplayLocation(localLocationInfo)
        }
        // The loading state is set only when there is no cached weather, so cached content is not
        // covered by the loading view.
        if (localWrapper == null) {
            vm.uiState.value = UiState.LOADING
        }


        // init runs only after weatherData, cityName and uiState have been seeded from local
        // storage.
        vm.init(context)
        // 每次打开，都需要更新日期
        vm.updateDateText()

        // Refuse to run while the preview asset is still bundled.
        try {
            // If the asset opens, the IllegalArgumentException below is thrown and then rethrown
            // by the catch. If opening fails, the resulting exception is not an
            // IllegalArgumentException and is swallowed, so start-up continues.
            context.assets.open("preview_weather.pb")
            throw IllegalArgumentException("you need remove assets/preview_weather.pb")
        } catch (e: Exception) {
            if (e is IllegalArgumentException) {
                throw e
            }
        }
        // onCreateView always returns a ComposeView. The content provides this fragment as the
        // ViewModel store owner, the view lifecycle owner for the resume observer, and
        // NoIndication for all clickables.
        if (view is ComposeView) {
            view.setContent {
                CompositionLocalProvider(
                    LocalViewModelStoreOwner provides this,
                    LocalLifecycleOwner provides lifecycleOwner,
                    LocalIndication provides NoIndication,
                ) {
                    WeatherScaffold()
                }
            }
        }
    }
}
