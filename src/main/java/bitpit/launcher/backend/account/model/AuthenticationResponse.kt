package bitpit.launcher.backend.account.model

import kotlinx.serialization.Serializable

/** The backend's answer to a sign-in: the new session's token. */
@Serializable
data class AuthenticationResponse(val sessionToken: String)
