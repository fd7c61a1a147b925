package bitpit.launcher.backend.account.play.model

import kotlinx.serialization.Serializable

/** The body of a sign-in with a Play purchase: the purchase, the client and the current session, if any. */
@Serializable
data class PlayPurchaseSignInRequest(
    val purchaseToken: String,
    val productId: String,
    val clientId: String,
    val sessionToken: String?,
)
