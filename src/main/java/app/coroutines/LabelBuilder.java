/*
 * Collects date format structures into the ModuleConfig passed in. Each date directive (year,
 * month, day and so on) goes to the interface's default implementation, which appends through
 * addFormatStructureForDate to config.structure. createEmpty starts from a fresh ModuleConfig, so
 * a builder it makes shares no structure list with this one.
 */
package app.coroutines;

import kotlinx.datetime.format.AbstractWithDateBuilder;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.datetime.format.DayOfWeekNames;
import kotlinx.datetime.format.MonthNames;
import kotlinx.datetime.format.Padding;
import kotlinx.datetime.internal.format.FormatStructure;

/** Builds a date format (of date-time components, so that a year and month alone parse). */
public final class LabelBuilder extends ModuleBuilder implements AbstractWithDateBuilder {
    public LabelBuilder(ModuleConfig config) {
        super(config);
    }

    @Override
    public LabelBuilder createEmpty() {
        // A new config rather than this one, so structures added to the empty copy never show up
        // in this builder.
        return new LabelBuilder(new ModuleConfig());
    }

    @Override
    public void addFormatStructureForDate(FormatStructure structure) {
        config.structure.add(structure);
    }

    @Override
    public void year(Padding padding) {
        // This Java class does not pick up the Kotlin interface's default bodies, so each override
        // hands itself to the matching DefaultImpls method as the receiver.
        AbstractWithDateBuilder.DefaultImpls.year(this, padding);
    }

    @Override
    public void yearTwoDigits(int base) {
        AbstractWithDateBuilder.DefaultImpls.yearTwoDigits(this, base);
    }

    @Override
    public void monthNumber(Padding padding) {
        AbstractWithDateBuilder.DefaultImpls.monthNumber(this, padding);
    }

    @Override
    public void monthName(MonthNames names) {
        AbstractWithDateBuilder.DefaultImpls.monthName(this, names);
    }

    @Override
    public void dayOfMonth(Padding padding) {
        AbstractWithDateBuilder.DefaultImpls.dayOfMonth(this, padding);
    }

    @Override
    public void dayOfWeek(DayOfWeekNames names) {
        AbstractWithDateBuilder.DefaultImpls.dayOfWeek(this, names);
    }

    @Override
    public void dayOfYear(Padding padding) {
        AbstractWithDateBuilder.DefaultImpls.dayOfYear(this, padding);
    }

    @Override
    public void date(DateTimeFormat format) {
        AbstractWithDateBuilder.DefaultImpls.date(this, format);
    }
}
