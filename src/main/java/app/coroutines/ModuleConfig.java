package app.coroutines;

import kotlinx.datetime.internal.format.AppendableFormatStructure;

/** The parts of a date-time format as they are added (kotlinx-datetime's appendable structure). */
public final class ModuleConfig {
    public final AppendableFormatStructure structure = new AppendableFormatStructure();
}
