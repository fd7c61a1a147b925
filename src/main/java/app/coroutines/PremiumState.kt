package app.coroutines

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The launcher's premium state, as stored. */
@Serializable
sealed class PremiumState

/** Premium is active, under a licence bought. */
@Serializable
@SerialName("active")
data class ActivePremiumState(val license: ProLicenseType) : PremiumState()

object PremiumStateChecker {
    /** Decodes a stored premium state; throws SerializationException when it is not one. */
    @JvmStatic
    fun parse(json: String): PremiumState = Json.decodeFromString(PremiumState.serializer(), json)
}
