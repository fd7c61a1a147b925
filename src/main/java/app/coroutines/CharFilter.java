package app.coroutines;

/** Tells which characters to keep. */
public interface CharFilter {
    boolean accept(char c);
}
