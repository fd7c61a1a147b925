package app.coroutines;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** Finds the vendor's window layout component through the class loader, when the device has one. */
public final class WindowExtensionsLoader {
    public final ClassLoader loader;
    public final ClassLoaderHelper helper;

    public WindowExtensionsLoader(ClassLoader loader, ClassLoaderHelper helper) {
        this.loader = loader;
        this.helper = helper;
    }

    /** The component, or null when the device has no window extensions. */
    public WindowLayoutComponent getComponent() {
        Object extensions = ApiLevel.extensions(loader);
        if (extensions == null) return null;
        try {
            return (WindowLayoutComponent) extensions.getClass().getMethod("getWindowLayoutComponent").invoke(extensions);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
