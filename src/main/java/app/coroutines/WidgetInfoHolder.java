/*
 * Bundles what the widget picker uses for one provider: its info, a context, a theme source and
 * icon settings, all set once at construction.
 */
package app.coroutines;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/** A widget provider as the widget picker shows it. */
public final class WidgetInfoHolder {
    public final AppWidgetProviderInfo providerInfo;
    public final Context context;
    /**
     * Declared as Object, though the constructor only takes a ThemeSource, so readers cast it
     * back.
     */
    public final Object themeSource;
    public final IconSettings iconSettings;

    public WidgetInfoHolder(AppWidgetProviderInfo providerInfo, Context context, ThemeSource themeSource, IconSettings iconSettings) {
        this.providerInfo = providerInfo;
        this.context = context;
        this.themeSource = themeSource;
        this.iconSettings = iconSettings;
    }
}
