package app.coroutines;

/** A step taken with no argument: Kotlin's Function0. */
public interface StepFunction extends kotlin.jvm.functions.Function0 {
}
