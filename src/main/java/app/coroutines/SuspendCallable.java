package app.coroutines;

/** A suspend function of a receiver, under the name that suspend actions implement. */
public interface SuspendCallable extends SuspendFunction {
}
