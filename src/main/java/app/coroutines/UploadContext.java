package app.coroutines;

/** Where telemetry goes: the backend, the priority and the extra bytes of the upload. */
public final class UploadContext {
    public final String backendName;
    public final UploadPriority priority;
    public final byte[] extras;

    public UploadContext(String backendName, UploadPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "UploadContext(" + backendName + ", " + priority + ")";
    }
}
