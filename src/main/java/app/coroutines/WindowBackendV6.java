package app.coroutines;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** The backend for vendor API level 6 and up. */
public final class WindowBackendV6 extends WindowBackendV1 {
    public WindowBackendV6(WindowLayoutComponent component, ClassLoaderHelper classLoader) {
        super(component, classLoader);
    }
}
