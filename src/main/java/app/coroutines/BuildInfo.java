package app.coroutines;

import org.koin.core.registry.ScopeRegistry;

/** The name of the container's root scope, the last part of a binding's key. */
public final class BuildInfo {
    public static final String VERSION_CODE = ScopeRegistry.Companion.getRootScopeQualifier().getValue();
}
