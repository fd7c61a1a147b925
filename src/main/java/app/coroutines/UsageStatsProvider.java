package app.coroutines;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

/** The intent that opens an item's app screen, made on first request. */
public final class UsageStatsProvider {
    public final Function0<Intent> factory;
    public Intent intent;

    public UsageStatsProvider(Function0<Intent> factory) {
        this.factory = factory;
    }

    public Intent getIntent() {
        if (intent == null) {
            intent = factory.invoke();
        }
        return intent;
    }
}
