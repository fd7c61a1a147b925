package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** A backend request being built: its path segments, in order, and its flag. */
public final class InviteItem {
    public final List<String> segments = new ArrayList<>();
    public boolean flag;

    public void addTag(String segment) {
        segments.add(segment);
    }
}
