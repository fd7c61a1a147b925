/*
 * Shows a widget preview as a bitmap drawable over the icon's bitmap, sized by the context's
 * resources, and keeps the provider info alongside.
 */
package app.coroutines;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

/** A widget's preview drawn from its themed icon. */
public final class WidgetDrawable extends BitmapDrawable {
    public final AppWidgetProviderInfo info;

    public WidgetDrawable(Context context, IconBitmap icon, AppWidgetProviderInfo info) {
        super(context.getResources(), icon.bitmap);
        this.info = info;
    }
}
