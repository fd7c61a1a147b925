package app.coroutines;

/** The default character filter: it drops control character 23. */
public final class Defaults implements CharFilter {
    public static final Defaults INSTANCE = new Defaults();

    @Override
    public boolean accept(char c) {
        return c != 23;
    }
}
