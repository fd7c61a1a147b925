/*
 * Copies a LocaleList into a new list in the same order, sized up front; an empty LocaleList gives
 * an empty list.
 */
package app.coroutines;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Locale lists as lists. */
public final class LocaleLists {
    private LocaleLists() {
    }

    public static List<Locale> toList(LocaleList locales) {
        List<Locale> list = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) list.add(locales.get(i));
        return list;
    }
}
