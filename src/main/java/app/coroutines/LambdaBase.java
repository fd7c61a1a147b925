package app.coroutines;

/** A lambda object of the given arity: Kotlin's own lambda base. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
