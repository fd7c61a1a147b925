package app.coroutines;

import android.widget.ImageView;

/** Binds a dialog's image content (a layout whose root is an ImageView) to its picture. */
public final class TutorialContent implements ActionFunction {
    public final int drawable;
    public final int kind;

    public TutorialContent(int drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        ((ImageView) view).setImageResource(this.drawable);
        return CompletedResult.INSTANCE;
    }
}
