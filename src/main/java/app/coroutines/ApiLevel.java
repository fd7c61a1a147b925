package app.coroutines;

/** The vendor API level of the device's window extensions; 0 when it has none. */
public final class ApiLevel {
    private ApiLevel() {
    }

    public static int get() {
        Object extensions = extensions(WindowExtensionsHost.class.getClassLoader());
        try {
            return extensions == null ? 0 : (Integer) extensions.getClass().getMethod("getVendorApiLevel").invoke(extensions);
        } catch (ReflectiveOperationException | LinkageError e) {
            return 0;
        }
    }

    /** The device's window extensions, or null. */
    static Object extensions(ClassLoader loader) {
        try {
            return loader.loadClass("androidx.window.extensions.WindowExtensionsProvider").getMethod("getWindowExtensions").invoke(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
