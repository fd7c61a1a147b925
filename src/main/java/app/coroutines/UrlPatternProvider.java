package app.coroutines;

import java.util.regex.Pattern;

import kotlin.text.Regex;

/** The pattern of web URLs, as a Kotlin regex. */
public final class UrlPatternProvider {
    public final Regex regex;

    public UrlPatternProvider(Pattern pattern) {
        this.regex = new Regex(pattern);
    }
}
