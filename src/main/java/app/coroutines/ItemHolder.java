package app.coroutines;

/** Holds a list's items (one list entry's holder, kept by identity). */
public class ItemHolder {
    public Object items;
}
