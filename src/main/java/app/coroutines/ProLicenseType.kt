package app.coroutines

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The licence types that the backend sells. */
@Serializable
@SerialName("bitpit.launcher.backend.purchase.stripe.model.ProLicenseType")
enum class ProLicenseType {
    @SerialName("lifetime") LIFETIME,
    @SerialName("yearly") YEARLY,
}
