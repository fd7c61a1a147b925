/*
 * Describes the forecast as three lists of time-stamped points at minute, hour and day steps; only
 * the daily points nest a group of six temperatures rather than a single value.
 */
package bitpit.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** The weather backend's forecast: by minute, by hour and by day. */
@Serializable
data class WeatherForecast(
    val minutely: List<MinutelyWeatherDataPoint>,
    val hourly: List<HourlyWeatherDataPoint>,
    val daily: List<DailyWeatherDataPoint>,
)

/**
 * Each point holds the one value for its step: precipitation for minutes, temperature for hours.
 */
@Serializable
data class MinutelyWeatherDataPoint(val time: Long, val precipitation: Float)

@Serializable
data class HourlyWeatherDataPoint(val time: Long, val temperature: Float)

@Serializable
data class DailyWeatherDataPoint(val time: Long, @JvmField val temperatures: DailyTemperatures)

/** A day's temperatures. */
@Serializable
data class DailyTemperatures(
    @JvmField val min: Float,
    @JvmField val max: Float,
    @JvmField val morning: Float,
    @JvmField val day: Float,
    @JvmField val evening: Float,
    @JvmField val night: Float,
)
