package bitpit.launcher.backend.account.play.model

import bitpit.launcher.backend.UuidSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

/** The body of a sign-in with a Play purchase: the purchase, the client and the current session, if any. */
@Serializable
data class PlayPurchaseSignInRequest(
    val purchaseToken: String,
    val productId: String,
    @Serializable(with = UuidSerializer::class) val clientId: UUID,
    val sessionToken: String?,
)
