// Stand-in for Compose's pointer input handler: the host hands it taps (x along the node's width).
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
    void onTap(float x, float width);
}
