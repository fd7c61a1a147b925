package bitpit.launcher.backend.account.email.model

import bitpit.launcher.backend.LocaleSerializer
import kotlinx.serialization.Serializable
import java.util.Locale

/** Asks the backend to send the verification mail, in the first of these languages that it has. */
@Serializable
data class VerifyEmailRequest(val locales: List<@Serializable(with = LocaleSerializer::class) Locale>)
