package app.coroutines;

/** The properties that the settings delegates serve. */
public final class SettingsDelegates {
    public static final PropertyRef[] properties = new PropertyRef[0];

    private SettingsDelegates() {
    }
}
