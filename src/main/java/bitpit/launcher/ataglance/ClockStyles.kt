package bitpit.launcher.ataglance

import bitpit.launcher.ataglance.clock.VerticalClockView
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A clock style as it is saved. */
@Serializable
sealed class SerializedClockStyle

/** The saved vertical clock: hours over minutes, its digits coloured by the pattern. */
@Serializable
@SerialName("vertical")
data class `VerticalClockStyle$Serialized`(val colorPattern: VerticalClockView.ColorPattern) : SerializedClockStyle()

/** The kind of a clock style, as it is saved. */
@Serializable
sealed class ClockStyleType

/** The saved overlapping clock: hours and minutes drawn over each other. */
@Serializable
@SerialName("overlap")
data class `OverlapClockStyle$Serialized`(val scale: Float = 1f) : ClockStyleType()
