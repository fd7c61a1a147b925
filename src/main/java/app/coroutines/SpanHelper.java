package app.coroutines;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Span helpers. */
public final class SpanHelper {

    /** Appends one character that the span draws. */
    public static SpannableStringBuilder applySpan(SpannableStringBuilder text, Object span) {
        int start = text.length();
        text.append('\uFFFC');
        text.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
