/*
 * Wraps a system ShortcutInfo as a launcher icon request. The constructor hands the short label to
 * the base request, `icon` loads the shortcut's drawable through LauncherApps at the screen's
 * density, and `launch` starts the shortcut from the tapped view's rectangle.
 */
package app.coroutines;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import kotlin.coroutines.Continuation;

/** An app's shortcut (ShortcutInfo) as the launcher shows it: its id, label, enabled state and icon. */
public class ShortcutEntry extends AbstractIconRequest {
    public final ShortcutInfo info;
    public final String shortcutId;

    public ShortcutEntry(ShortcutInfo info, ShortcutTarget userInfo, IconEntry itemKey, RequestData requestData, Params params) {
        // The short label can be null, so an empty string goes to the base request instead;
        // requestData fills two base parameters.
        super(userInfo, itemKey, info.getShortLabel() == null ? "" : info.getShortLabel().toString(), requestData, requestData, null, params);
        this.info = info;
        // The id is kept apart from info so lookups can compare it directly.
        this.shortcutId = info.getId();
    }

    public boolean isEnabled() {
        return this.info.isEnabled();
    }

    /** The shortcut's icon from LauncherApps; without one, the default icon when a fallback is allowed, else null. */
    public Drawable icon(Context context, boolean allowFallback) {
        // The display's densityDpi picks the icon resolution; the call yields null when the
        // shortcut has no icon.
        Drawable icon = context.getSystemService(LauncherApps.class).getShortcutIconDrawable(this.info, context.getResources().getDisplayMetrics().densityDpi);
        // With a null icon, allowFallback true gives the default activity icon and false gives
        // null.
        return icon != null || !allowFallback ? icon : context.getPackageManager().getDefaultActivityIcon();
    }

    @Override
    public Object fillDrawable(Context context, boolean allowFallback, Continuation<? super Drawable> continuation) {
        // The load runs at once on the caller's thread, and the continuation is not used.
        return icon(context, allowFallback);
    }

    @Override
    public void launch(LaunchHost host, View view, LaunchSource source, Bundle options) {
        Rect bounds = new Rect();
        // Fills bounds with the view's visible area in window coordinates, which becomes the
        // launch's source rectangle.
        view.getGlobalVisibleRect(bounds);
        view.getContext().getSystemService(LauncherApps.class).startShortcut(this.info, bounds, options);
    }
}
