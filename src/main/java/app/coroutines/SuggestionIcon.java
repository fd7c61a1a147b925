package app.coroutines;

/** The icon of a search suggestion. */
public final class SuggestionIcon {
    public static final SuggestionIconFactory Companion = new SuggestionIconFactory();
}
