package app.coroutines;

/** A suspend function of a receiver, under the name that background tasks implement. */
public interface TaskFunction extends SuspendFunction {
}
