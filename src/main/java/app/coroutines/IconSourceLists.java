package app.coroutines;

import java.util.AbstractList;

/** The empty IconSourceList that new messages start with. */
public final class IconSourceLists {
    public static final IconSourceList DEFAULT_ICON_SOURCE = new Empty();

    private static final class Empty extends AbstractList<IconSource> implements IconSourceList {
        public IconSource get(int index) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }

        public int size() {
            return 0;
        }
    }

    private IconSourceLists() {
    }
}
