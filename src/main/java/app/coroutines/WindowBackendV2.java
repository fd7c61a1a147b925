package app.coroutines;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** The backend for vendor API level 2 and up. */
public final class WindowBackendV2 extends WindowBackendV1 {
    public WindowBackendV2(WindowLayoutComponent component, ClassLoaderHelper classLoader) {
        super(component, classLoader);
    }
}
