package app.coroutines;

/** The composition that a UI node comes from. */
public final class NodeHost {
    public boolean deactivated;

    public void setDeactivated(boolean deactivated) {
        this.deactivated = deactivated;
    }
}
