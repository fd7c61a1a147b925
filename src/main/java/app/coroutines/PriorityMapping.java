package app.coroutines;

/** The stored number of an upload priority. */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toInt(UploadPriority priority) {
        return priority.ordinal();
    }
}
