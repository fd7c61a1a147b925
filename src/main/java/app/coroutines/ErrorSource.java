package app.coroutines;

/** Where an error comes from. */
public interface ErrorSource {
}
