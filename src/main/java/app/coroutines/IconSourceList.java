package app.coroutines;

import java.util.List;

/** A message's repeated IconSource field. */
public interface IconSourceList extends List<IconSource> {
}
