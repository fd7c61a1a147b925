package app.coroutines;

import kotlinx.datetime.format.AbstractDateTimeFormatBuilder;

/** A kotlinx-datetime format builder: build() gives the structure that a format wraps. */
public interface ProviderBuilder extends AbstractDateTimeFormatBuilder {
}
