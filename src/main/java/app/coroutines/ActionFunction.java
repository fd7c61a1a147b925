package app.coroutines;

/** A function of one argument. */
public interface ActionFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    Object invoke(Object argument);
}
