// Stand-in for Compose's rendering: hosts a composition in a view; lays out and draws nothing.
package app.coroutines;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that hosts a composition, as Compose's ComposeView (a stand-in for the rendering: it lays
 * out and draws nothing, and hands a tap to the pointer handlers of the nodes composed).
 */
public final class ComposeHost extends View {
    public final Composer composer = new Composer(this);

    public ComposeHost(Context context) {
        super(context);
    }

    public void setContent(SuspendFunction content) {
        composer.setContent(content);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        composer.dispose();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (Modifier element : elements(PointerInputElement.class)) {
                ((PointerInputElement) element).handler.onTap(event.getX(), getWidth());
            }
        }
        return true;
    }

    /** The modifier elements of type on the nodes composed, in order. */
    public List<Modifier> elements(Class<?> type) {
        List<Modifier> found = new ArrayList<>();
        collect(composer.root, type, found);
        return found;
    }

    static void collect(Composer.Group group, Class<?> type, List<Modifier> found) {
        if (group.node != null) {
            List<Modifier> all = new ArrayList<>();
            ((Modifier) group.node[UiNodeSetters.setModifier]).collect(all);
            for (Modifier element : all) if (type.isInstance(element)) found.add(element);
        }
        for (Composer.Group child : group.children) collect(child, type, found);
    }
}
