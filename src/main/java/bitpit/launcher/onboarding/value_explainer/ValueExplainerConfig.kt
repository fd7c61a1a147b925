package bitpit.launcher.onboarding.value_explainer

import kotlinx.serialization.Serializable

/** Which scenes the value explainer story shows, by key. */
@Serializable
data class ValueExplainerConfig(val keys: List<String> = emptyList())
