package app.coroutines;

/** How a letter with a diacritic is sorted: as a letter of its own, or with its base letter. */
public enum DiacriticMode {
    DISTINCT,
    WITH_LETTER
}
