/*
 * Interface constant that gives implementers the PredefinedThemesFont companion instance.
 */
package app.coroutines;

import bitpit.launcher.themes.PredefinedThemesFont$Companion;

public interface ThemeFontHolder {
   PredefinedThemesFont$Companion companion = PredefinedThemesFont$Companion.INSTANCE;
}
