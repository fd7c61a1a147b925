package bitpit.launcher.ataglance.clock;

import app.coroutines.AnalogClockViewCompanion;

/** The analog clock of the at-a-glance area; its paints are made by KindComputation kind 2. */
public final class AnalogClockView {
    public static final AnalogClockViewCompanion Companion = new AnalogClockViewCompanion();
}
