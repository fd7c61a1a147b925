package app.coroutines;

/** A wrapped value that lazy initialisers hand on as it is. */
public class Wrapper {
}
