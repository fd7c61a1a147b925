/*
 * Wraps a cached format structure in the kotlinx-datetime format of the chosen kind and passes
 * every format and parse call straight to it.
 */
package app.coroutines;

import kotlinx.datetime.format.DateTimeComponentsFormat;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.datetime.format.UtcOffsetFormat;
import kotlinx.datetime.internal.format.CachedFormatStructure;

/** A built format structure as a kotlinx-datetime format, by kind: 1 of UTC offsets, 2 of date-time components. */
public class ValueWrapper implements DateTimeFormat {
    public final DateTimeFormat format;

    public ValueWrapper(Object structure, int kind) {
        CachedFormatStructure built = (CachedFormatStructure) structure;
        // Any kind other than 1 gives a date-time components format, so 0 ends there as well as 2;
        // the cast above throws ClassCastException for anything but a CachedFormatStructure.
        this.format = kind == 1 ? new UtcOffsetFormat(built) : new DateTimeComponentsFormat(built);
    }

    @Override
    public String format(Object value) {
        return format.format(value);
    }

    @Override
    public Appendable formatTo(Appendable appendable, Object value) {
        return format.formatTo(appendable, value);
    }

    @Override
    public Object parse(CharSequence input) {
        return format.parse(input);
    }

    @Override
    public Object parseOrNull(CharSequence input) {
        // Unlike parse, this returns null for input that does not match.
        return format.parseOrNull(input);
    }
}
