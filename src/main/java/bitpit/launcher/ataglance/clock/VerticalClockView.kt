package bitpit.launcher.ataglance.clock

import kotlinx.serialization.Serializable

/** The vertical clock: two hour digits over two minute digits. */
class VerticalClockView {
    /** The colour of each of the four digits. */
    @Serializable
    data class ColorPattern(val hourTens: Color, val hourUnits: Color, val minuteTens: Color, val minuteUnits: Color) {
        enum class Color { PRIMARY, ACCENT }
    }
}
