/*
 * Delegates each main-dispatcher call to a single AndroidDispatcherFactory created with this
 * provider. Its load priority, dispatcher and error hint are therefore
 * kotlinx-coroutines-android's own.
 */
package app.coroutines;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.AndroidDispatcherFactory;

/** The bundled provider of the main dispatcher: kotlinx-coroutines-android's, on the main looper. */
public final class ModuleProvider implements EntryService {
    private final AndroidDispatcherFactory factory = new AndroidDispatcherFactory();

    @Override
    public int getLoadPriority() {
        return factory.getLoadPriority();
    }

    @Override
    public MainCoroutineDispatcher createDispatcher(List allFactories) {
        // The factory list is passed through unchanged to the wrapped factory.
        return factory.createDispatcher(allFactories);
    }

    @Override
    public String hintOnError() {
        return factory.hintOnError();
    }
}
