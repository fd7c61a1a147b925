/*
 * Implements kotlinx-datetime's UTC-offset builder by passing itself to the library's DefaultImpls
 * for every step. All parts are kept in the ModuleConfig's appendable structure. Offset steps such
 * as offsetHours reach addFormatStructureForOffset, and build turns the parts gathered so far into
 * a cached structure. createEmpty makes a builder with its own new ModuleConfig, so parts added to
 * it never reach this one.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.AbstractDateTimeFormatBuilder;
import kotlinx.datetime.format.AbstractWithOffsetBuilder;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.datetime.format.Padding;
import kotlinx.datetime.internal.format.AppendableFormatStructure;
import kotlinx.datetime.internal.format.CachedFormatStructure;
import kotlinx.datetime.internal.format.FormatStructure;

/** Builds a UTC-offset format; each step is kotlinx-datetime's own. */
public class ModuleBuilder implements ProviderBuilder, AbstractWithOffsetBuilder {
    public final ModuleConfig config;

    public ModuleBuilder(ModuleConfig config) {
        this.config = config;
    }

    @Override
    public AppendableFormatStructure getActualBuilder() {
        // Returns the config's own structure object. Every step the library appends through this
        // accessor therefore lands in the same structure that addFormatStructureForOffset extends.
        return config.structure;
    }

    @Override
    public ModuleBuilder createEmpty() {
        return new ModuleBuilder(new ModuleConfig());
    }

    @Override
    public void appendAlternativeParsingImpl(Function1[] alternatives, Function1 primary) {
        AbstractDateTimeFormatBuilder.DefaultImpls.appendAlternativeParsingImpl(this, alternatives, primary);
    }

    @Override
    public void appendOptionalImpl(String onZero, Function1 format) {
        AbstractDateTimeFormatBuilder.DefaultImpls.appendOptionalImpl(this, onZero, format);
    }

    @Override
    public void chars(String value) {
        AbstractDateTimeFormatBuilder.DefaultImpls.chars(this, value);
    }

    @Override
    public CachedFormatStructure build() {
        return AbstractDateTimeFormatBuilder.DefaultImpls.build(this);
    }

    @Override
    public void addFormatStructureForOffset(FormatStructure structure) {
        // Parts are appended in call order. For example, ModuleHelper.addFirst followed by addAll
        // yields zero-padded hours, then zero-padded minutes of the hour.
        config.structure.add(structure);
    }

    @Override
    public void offsetHours(Padding padding) {
        AbstractWithOffsetBuilder.DefaultImpls.offsetHours(this, padding);
    }

    @Override
    public void offsetMinutesOfHour(Padding padding) {
        AbstractWithOffsetBuilder.DefaultImpls.offsetMinutesOfHour(this, padding);
    }

    @Override
    public void offsetSecondsOfMinute(Padding padding) {
        AbstractWithOffsetBuilder.DefaultImpls.offsetSecondsOfMinute(this, padding);
    }

    @Override
    public void offset(DateTimeFormat format) {
        AbstractWithOffsetBuilder.DefaultImpls.offset(this, format);
    }
}
