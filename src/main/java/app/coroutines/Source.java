package app.coroutines;

/** What a backend request is made of. */
public interface Source {
}
