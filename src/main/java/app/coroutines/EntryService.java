package app.coroutines;

import kotlinx.coroutines.internal.MainDispatcherFactory;

/** The service that the bundled module providers give: the main dispatcher. */
public interface EntryService extends MainDispatcherFactory {
}
