package app.coroutines;

/** The network that a constraint tracker needs. */
public enum NetworkType {
    NONE
}
