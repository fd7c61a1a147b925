package app.coroutines;

/** A function of one argument whose body is named configure. */
public interface RequestContext extends kotlin.jvm.functions.Function1<Object, Object> {
    Object configure(Object argument);

    @Override
    default Object invoke(Object argument) {
        return configure(argument);
    }
}
