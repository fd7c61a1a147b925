package app.coroutines

/** Makes the alert items of the home screen. */
class ItemTypeMarker {
  fun createItem(holder: TaggedHolder, textRes: Int, iconRes: Int, action: Any) = AlertItem(holder, textRes, iconRes, action)
}
