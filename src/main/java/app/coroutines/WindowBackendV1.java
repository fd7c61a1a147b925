package app.coroutines;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** The backend over the vendor's layout component, for vendor API level 1. */
public class WindowBackendV1 implements WindowBackend {
    public final WindowLayoutComponent component;
    public final ClassLoaderHelper classLoader;

    public WindowBackendV1(WindowLayoutComponent component, ClassLoaderHelper classLoader) {
        this.component = component;
        this.classLoader = classLoader;
    }
}
