package app.coroutines;

/** What the launcher knows of the device. */
public final class DeviceInfo {
}
