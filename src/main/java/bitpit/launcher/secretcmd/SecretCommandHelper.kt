package bitpit.launcher.secretcmd

import kotlinx.serialization.Serializable

/** What the debug usage command prints: one entry per item. */
@Serializable
data class `SecretCommandHelper$runCommandInternal$DebugUsageData`(val items: List<`SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData`>)

/** An item and how often it was used. */
@Serializable
data class `SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData`(val label: String, val launchCount: Int)
