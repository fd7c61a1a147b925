package app.coroutines;

import android.content.Context;
import android.content.ContextWrapper;

import kotlinx.coroutines.flow.StateFlow;

/** A context that carries a result: a value, a state to read and a resolver for packed values. */
public class ResultHolder extends ContextWrapper {
    /** Turns a packed value into the value that it stands for. */
    public interface Resolver {
        Object resolve(long packed);
    }

    public Object value;
    public Object result;
    public StateFlow state;
    public Resolver resolver;

    public ResultHolder(Context base) {
        super(base);
    }
}
