package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** The context a coroutine runs in: a Kotlin coroutine context, under the name the files use. */
public interface ExecutionContext extends CoroutineContext {

    /** Gives a Kotlin context this name, handing every call on to it. */
    static ExecutionContext of(CoroutineContext context) {
        if (context instanceof ExecutionContext) {
            return (ExecutionContext) context;
        }
        return new ExecutionContext() {
            public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                return context.fold(initial, operation);
            }

            public <E extends Element> E get(Key<E> key) {
                return context.get(key);
            }

            public CoroutineContext minusKey(Key<?> key) {
                return context.minusKey(key);
            }

            public CoroutineContext plus(CoroutineContext other) {
                return context.plus(other);
            }

            public String toString() {
                return context.toString();
            }
        };
    }
}
