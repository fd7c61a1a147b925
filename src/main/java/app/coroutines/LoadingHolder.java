package app.coroutines;

import android.view.View;

/** A view that holds a loading animation. */
public final class LoadingHolder {
    public final View container;

    public LoadingHolder(View container) {
        this.container = container;
    }
}
