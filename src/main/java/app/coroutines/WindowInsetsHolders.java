package app.coroutines;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/** The window insets of a view's composition, by kind. */
public final class WindowInsetsHolders {
    public final InsetsValue navigationBars = new InsetsValue(WindowInsets.Type.navigationBars());
    public final InsetsValue displayCutout = new InsetsValue(WindowInsets.Type.displayCutout());

    public static WindowInsetsHolders current(Composer composer) {
        return InsetsViewMap.views.computeIfAbsent(composer.view, view -> new WindowInsetsHolders());
    }
}

final class InsetsViewMap {
    static final WeakHashMap<View, WindowInsetsHolders> views = new WeakHashMap<>();
}

/** The insets of a kind (WindowInsets.Type). */
final class InsetsValue {
    final int type;

    InsetsValue(int type) {
        this.type = type;
    }
}

/** Both insets: the larger of the two on each side. */
final class CombinedInsets {
    final InsetsValue first, second;

    CombinedInsets(InsetsValue first, InsetsValue second) {
        this.first = first;
        this.second = second;
    }
}

/** Pads the content by the insets. */
final class InsetsPaddingElement implements Modifier {
    final CombinedInsets insets;

    InsetsPaddingElement(CombinedInsets insets) {
        this.insets = insets;
    }
}

final class InsetModifiers {
    static Modifier withInsets(Modifier modifier, InsetsPaddingElement insets) {
        return modifier.then(insets);
    }
}
