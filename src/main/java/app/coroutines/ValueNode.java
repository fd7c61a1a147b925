package app.coroutines;

/** A link of a debug string's value list. */
public final class ValueNode {
    public final int kind;
    public final boolean omitNull;
    public ValueNode next;
    public Object value;

    public ValueNode(int kind, boolean omitNull) {
        this.kind = kind;
        this.omitNull = omitNull;
    }
}
