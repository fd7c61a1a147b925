package app.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * Merged callbacks picked by kind: 0 the essential-analytics row (opens its help article), 26 the
 * definition that hands out the captured scope.
 */
public final class ProceedCallback implements ActionFunction, Function2<Object, Object, Object> {
    public final int kind;
    public final Object value;

    public ProceedCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object argument) {
        if (this.kind == 0) ButtonAction.openHelp(((DialogBuilder) argument).context, 4);
        return CompletedResult.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.value;
    }
}
