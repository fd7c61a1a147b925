package app.coroutines;

/** A suspending function that produces a result from its input; SuspendContinuation re-enters it. */
public interface ResultProducer {
    Object produce(Object input, ResumableContinuation continuation);
}
