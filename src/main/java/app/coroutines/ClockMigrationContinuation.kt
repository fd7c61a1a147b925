/*
 * Migrates a stored show-clock preference into a clock style: when the clock was hidden and not
 * swapped with the widget, it sets a no-clock style on a looked-up clock and, only if that save
 * succeeds, removes the old key in the same preferences edit.
 */
package app.coroutines

import androidx.core.content.edit
import bitpit.launcher.ataglance.NoClockStyle

class ClockMigrationContinuation(private val holder: PreferencesHolder) {
    suspend operator fun invoke() {
        val prefs = holder.prefs
        val clockStyleSource = ServiceLocator.instance.get<ClockStyleSource>()
        val showClock = prefs.getBoolean("bitpit.launcher.key.SHOW_CLOCK", true)
        val swapClockWithWidget = prefs.getBoolean("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)
        prefs.edit {
            // If it's already removed, or untouched, we gucci
            if (swapClockWithWidget || showClock) {
                // Returning from the edit lambda leaves the batch empty, so nothing is written.
                return@edit
            }
            val noClock = NoClockStyle.Serialized()
            var styleSaved = false
            val internalClock = clockStyleSource.descriptor.lookup("D1E8BD54-4CA6-4B57-9089-72117E37053E")
            if (internalClock != null) {
                styleSaved = clockStyleSource.setStyle(internalClock, noClock)
            }
            // If lookup gave null or setStyle returned false, SHOW_CLOCK stays stored, so another
            // invoke repeats the migration.
            if (styleSaved) {
                // The clock style now hides the clock, so the old key can go.
                remove("bitpit.launcher.key.SHOW_CLOCK")
            }
        }
    }
}
