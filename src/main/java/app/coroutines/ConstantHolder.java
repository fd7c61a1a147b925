package app.coroutines;

/** The zero duration. */
public final class ConstantHolder {
    public static final Constants VALUE = new Constants(0L);
}
