package app.coroutines;

/** The diacritic rules of the A to Z sections: a DrawableHolder of kind 16 holds the current locales' rules. */
public final class DiacriticRules {
    public static final DiacriticRules Companion = new DiacriticRules();

    private DiacriticRules() {
    }
}
