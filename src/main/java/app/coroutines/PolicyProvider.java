package app.coroutines;

/** A policy registered under an id. */
public interface PolicyProvider {
    String getId();

    Policy getPolicy();
}
