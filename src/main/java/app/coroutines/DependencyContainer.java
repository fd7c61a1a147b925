package app.coroutines;

import org.koin.core.logger.EmptyLogger;
import org.koin.core.logger.Logger;

/** The dependency container: its registry (a kind-0 TaggedHolder) keeps each definition's factory under its index key. */
public final class DependencyContainer {
    public final Logger logger = new EmptyLogger();
    public final TaggedHolder registry = new TaggedHolder(this);
}
