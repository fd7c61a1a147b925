package app.coroutines;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

/** Makes the intent that opens an item's app screen. */
public final class UsageStatsProvider {
    public final Function0<Intent> factory;

    public UsageStatsProvider(Function0<Intent> factory) {
        this.factory = factory;
    }
}
