package app.coroutines;

/** The themes screen's companion. */
public final class ThemesActivityCompanion {
}
