// Stand-in for androidx's fragment transaction: the fragments to add and to remove, run by its manager.
package app.coroutines;

import android.os.Bundle;

import java.util.ArrayList;

public class FragmentHostTransaction {
    public final FragmentHost manager;
    public final ArrayList<ScreenFragment> added = new ArrayList<>();
    public final ArrayList<ScreenFragment> removed = new ArrayList<>();
    public boolean addToBackStack;
    public boolean allowAddToBackStack = true;

    public FragmentHostTransaction(FragmentHost manager) {
        this.manager = manager;
    }

    /** Adds a new fragment of the class, with the arguments and the tag. */
    public FragmentHostTransaction add(Class<?> type, Bundle arguments, String tag) {
        ScreenFragment fragment;
        try {
            fragment = (ScreenFragment) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + type.getName(), e);
        }
        fragment.arguments = arguments;
        fragment.tag = tag;
        added.add(fragment);
        return this;
    }

    public FragmentHostTransaction remove(ScreenFragment fragment) {
        removed.add(fragment);
        return this;
    }
}
