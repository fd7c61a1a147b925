/*
 * Holds a value built on first use, in one of two modes fixed by the constructor. In mode 0,
 * getValue runs a Computation once, with double-checked locking on this and
 * LazyState.UNINITIALIZED as the not-yet-computed marker. In mode 1, lock holds a class name and
 * value starts null. getLogger builds that class's java.util.logging Logger under the LockHolder
 * kept in initializer.
 */
package app.coroutines;

import java.util.logging.Logger;

public final class LazyHolder implements Lazy {
    public final int mode;
    public final Object initializer;
    public final Object lock;
    /**
     * Volatile so the unlocked first read in getValue and getLogger sees a value fully written by
     * the thread that set it under the lock.
     */
    public volatile Object value;

    public LazyHolder(Computation computation) {
        this.mode = 0;
        this.initializer = computation;
        this.value = LazyState.UNINITIALIZED;
        this.lock = this;
    }
    public LazyHolder(Class aClass) {
        this.mode = 1;
        String name = aClass.getName();
        this.initializer = new LockHolder();
        this.lock = name;
    }

        @Override
        public Object getValue() {
            Object result;
            Object obj = this.value;
            LazyState lazyState = LazyState.UNINITIALIZED;
            if (obj != lazyState) {
                return obj;
            }
            synchronized (this.lock) {
                result = this.value;
                // Rechecked under the lock so that threads racing past the first check run compute
                // only once.
                if (result == lazyState) {
                    Computation computation = (Computation) this.initializer;
                    result = computation.compute();
                    this.value = result;
                }
            }
            return result;
        }

    public Logger getLogger() {
        Logger logger = (Logger) this.value;
        if (logger == null) {
            synchronized ((LockHolder) this.initializer) {
                logger = (Logger) this.value;
                if (logger == null) {
                    logger = Logger.getLogger((String) this.lock);
                    this.value = logger;
                }
            }
        }
        return logger;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                // Checked before calling getValue so that toString never triggers the computation.
                if (this.value != LazyState.UNINITIALIZED) {
                    return String.valueOf(getValue());
                }
                return "Lazy value not initialized yet.";
            default:
                return super.toString();
        }
    }
}
