package app.coroutines;

/** Where an icon comes from (a permission request's app, a category's icon entry). */
public interface IconSource {
    /** The loader that draws its icons. */
    IconLoader getIcon();
}
