package app.coroutines;

import kotlinx.coroutines.internal.MainDispatcherFactory;

/** A main dispatcher that an extension may provide; the app bundles none. */
public interface ExtensionProvider extends MainDispatcherFactory {
}
