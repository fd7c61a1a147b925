package app.coroutines

/** Makes the alert items of the home screen. */
class ItemTypeMarker
