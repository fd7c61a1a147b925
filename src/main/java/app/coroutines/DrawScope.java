package app.coroutines;

/** A node of a modifier, attached to a layout node. */
public abstract class DrawScope {
}
