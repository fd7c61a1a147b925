/*
 * Gives a new, empty, raw-typed LinkedHashMap on each call.
 */
package app.coroutines;

import java.util.LinkedHashMap;

public final class MapFactory {
    public static LinkedHashMap newLinkedHashMap() {
        return new LinkedHashMap();
    }
}
