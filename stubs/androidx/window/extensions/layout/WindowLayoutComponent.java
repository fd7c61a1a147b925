// Stand-in for the device vendor's window layout extension: only its type, which a device that has the extension provides.
package androidx.window.extensions.layout;

public interface WindowLayoutComponent {
}
