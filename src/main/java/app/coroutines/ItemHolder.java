package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** Holds a list's items (one list entry's holder, kept by identity). */
public class ItemHolder {
    public List<Object> items = new ArrayList<>();
}
