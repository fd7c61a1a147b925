/*
 * Substitutes each positional %N$s placeholder in a format, which may already carry spans, with a
 * ChoiceItem's text, optionally bold or italic. Output is a SpannableStringBuilder, so the
 * format's own spans stay. It also passes through Text's dialog helpers and reports the current
 * thread id.
 */
package app.coroutines;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Formats a string resource with styled arguments, keeping every span. */
public final class TextBuilder {
    private static final Pattern ARG = Pattern.compile("%(\\d+)\\$s");

    private TextBuilder() {
    }

    /** Replaces each %N$s of the format with argument N, styled by its flags. */
    public static SpannableStringBuilder build(CharSequence format, ChoiceItem[] args) {
        SpannableStringBuilder out = new SpannableStringBuilder(format);
        Matcher m = ARG.matcher(format);
        // Matches come from the original format, so shift tracks how far earlier replacements
        // moved later positions; e.g. replacing "%1$s" (4 chars) with "Hello" (5) makes shift 1
        // for the next match.
        int shift = 0;
        while (m.find()) {
            // N is 1-based; N of 0 or above args.length throws ArrayIndexOutOfBoundsException.
            ChoiceItem arg = args[Integer.parseInt(m.group(1)) - 1];
            SpannableStringBuilder piece = new SpannableStringBuilder(arg.text);
            if ((arg.style & 6) != 0) {
                // Bit 2 means bold, bit 4 italic: style 6 gives BOLD_ITALIC, 2 gives BOLD, 4 gives
                // ITALIC.
                int style = (arg.style & 2) != 0 ? ((arg.style & 4) != 0 ? Typeface.BOLD_ITALIC : Typeface.BOLD) : Typeface.ITALIC;
                piece.setSpan(new StyleSpan(style), 0, piece.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            out.replace(m.start() + shift, m.end() + shift, piece);
            shift += piece.length() - (m.end() - m.start());
        }
        return out;
    }

    public static SpannableStringBuilder build(Context context, int formatRes, ChoiceItem[] args) {
        return build(context.getText(formatRes), args);
    }

    public static CharSequence formatWithDetail(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return Text.resolve(context, titleRes, builder, messageRes);
    }

    public static CharSequence formatWithButton(Context context, int messageRes, DialogBuilder builder, int mask, int buttonRes) {
        return Text.resolveWithAction(context, messageRes, builder, mask, buttonRes);
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
