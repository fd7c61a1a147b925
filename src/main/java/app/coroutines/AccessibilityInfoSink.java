package app.coroutines;

import android.graphics.Rect;
import android.os.Bundle;

/** Takes an item's target, its bounds on screen and extras for an accessibility node. */
public interface AccessibilityInfoSink {
    void fill(ShortcutTarget target, Void unused, Rect bounds, Bundle extras);
}
