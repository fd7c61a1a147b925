package app.coroutines;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** The backend for vendor API level 9 and up. */
public final class WindowBackendV9 extends WindowBackendV1 {
    public WindowBackendV9(WindowLayoutComponent component, ClassLoaderHelper classLoader) {
        super(component, classLoader);
    }
}
