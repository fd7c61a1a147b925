package bitpit.launcher.analytics

import android.content.SharedPreferences
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The revenue that each key event stands for, by event name. */
@Serializable
data class KeyEventRevenueMap(val values: Map<String, Double> = emptyMap())

/** Preferences that keep values as JSON. */
class SerializablePreferences(@JvmField val prefs: SharedPreferences) {
    /** The value stored under key as a Result: a failure when it is missing or does not decode. */
    fun <T> loadSerializable(key: String, serializer: KSerializer<T>): Any? = runCatching {
        Json.decodeFromString(serializer, prefs.getString(key, null) ?: throw NoSuchElementException(key))
    }
}

/** The analytics values that are kept on the device. */
class AnalyticsStore(@JvmField val prefs: SerializablePreferences)
