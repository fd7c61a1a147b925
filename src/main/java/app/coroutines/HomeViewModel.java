package app.coroutines;

/** The home screen's state: how the loading of its content stands. */
public final class HomeViewModel {
    public final MutableStateValue state = new MutableStateValue(null);
}
