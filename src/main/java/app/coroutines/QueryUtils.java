package app.coroutines;

import java.util.Locale;

/** Search query helpers. */
public final class QueryUtils {
    private QueryUtils() {
    }

    /** Trims the query, joins its whitespace runs into one space and lowers its case. */
    public static String normalize(String query) {
        return query.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }
}
