package app.coroutines;

/** Tells whether texts start with a prefix. */
public final class PrefixMatcher {
    private PrefixMatcher() {
    }

    public static boolean matches(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
