package app.coroutines;

/** An item of the at-a-glance area, shown with the layout of its type. */
public abstract class GlanceItem {
    public abstract int getLayoutType();
}
