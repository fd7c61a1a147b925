package bitpit.launcher.play_store

import kotlinx.serialization.Serializable

/** What the install referrer service told about this install: when it began, the referrer and its parsed parameters. */
@Serializable
data class ReferrerDetails(
    val installBeginTimestampSeconds: Long,
    val installReferrer: String,
    val referrerClickTimestampSeconds: Long,
    val params: Map<String, String>,
)
