package bitpit.launcher.theming.sharing

import kotlinx.serialization.Serializable

/** A theme as a shared theme file carries it. */
@Serializable
data class SharedTheme(val name: String, val fontId: String = "", val iconShapeId: Int = 0)
