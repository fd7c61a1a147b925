package app.coroutines;

/** The values that a ContextHolder provides. */
public final class ServiceKeys {
    public static final ServiceKey CONTEXT = holder -> holder.context;
}
