package app.coroutines

import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

/** kotlinx-datetime's format-builder steps, under the names that the given code calls. */
object BuilderHelper {
    /** A literal character. */
    @JvmStatic
    fun appendChar(builder: DateTimeFormatBuilder, c: Char) = builder.char(c)

    @JvmStatic
    fun insert(builder: DateTimeFormatBuilder, c: Char) = builder.char(c)

    /** Formats with primary; parses with any of the alternatives or primary. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addAll(builder: DateTimeFormatBuilder, alternatives: Array<ActionFunction>, primary: ActionFunction) =
        builder.alternativeParsing(*(alternatives as Array<DateTimeFormatBuilder.() -> Unit>)) { primary.invoke(this) }

    /** A part that may be left out, and is when all its fields have their default values. */
    @JvmStatic
    fun applyTo(builder: DateTimeFormatBuilder, part: Function1<Any?, Any?>) = builder.optional { part(this) }

    /** The format that source's steps build. */
    @JvmStatic
    fun build(source: BuilderSource) = DateTimeComponents.Format { source.block.invoke(this) }
}
