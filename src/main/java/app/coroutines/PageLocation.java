package app.coroutines;

/** Where a folder goes: the home screen (favorites) or the all-apps list. */
public enum PageLocation {
    HOME, ALL
}
