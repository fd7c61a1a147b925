package app.coroutines;

/** A function of two arguments; a suspend lambda takes its receiver and its continuation. */
public interface SuspendFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
