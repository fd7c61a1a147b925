package app.coroutines;

import kotlin.jvm.functions.Function3;

/**
 * One holder for several small roles, told apart by kind: 10 holds the class loader that window
 * extension adapters load their classes from; a referrer answer holds its Bundle; a semantics
 * listener holds the function that hears which node ids start or stop being tracked.
 */
public final class ClassLoaderHelper {
    public final int kind;
    public final Object value;

    public ClassLoaderHelper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** Tells the listener that node id of owner is now tracked, or no longer. */
    public void notifyChange(Object owner, int id, boolean tracked) {
        ((Function3) this.value).invoke(owner, id, tracked);
    }
}
