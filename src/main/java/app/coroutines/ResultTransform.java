package app.coroutines;

/** Works out a value from a finished result. */
public interface ResultTransform {
    Object handleResult(PendingResult result);
}
