/*
 * Holds one list state in a final field; the state itself stays mutable.
 */
package app.coroutines;

/** Holds a list's state. */
public final class ViewStateHolderBox {
    public final ViewStateHolder holder;

    public ViewStateHolderBox(ViewStateHolder holder) {
        this.holder = holder;
    }
}
