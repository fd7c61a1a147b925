package app.coroutines;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The bundled service providers; none come from elsewhere. */
public final class EntryLists {
    public static final Lazy entries = LazyKt.lazy(() -> Collections.singletonList(new ModuleProvider()));
    public static final Lazy extraEntries = LazyKt.lazy(Collections::emptyList);

    private EntryLists() {
    }
}
