// Stand-in for Play services' measurement settings store: keeps the bundle put in it.
package app.coroutines;

import android.os.Bundle;
import android.util.SparseArray;

/** The measurement service's stored settings: the last time a trigger came from each source. */
public final class ConfigStore {
    public final Entry uriSourcesEntry = new Entry();

    /** Each source's last trigger time, as stored. */
    public SparseArray<Long> loadUriSources() {
        SparseArray<Long> sources = new SparseArray<>();
        Bundle bundle = uriSourcesEntry.value;
        if (bundle != null) {
            int[] ids = bundle.getIntArray("uriSources");
            long[] times = bundle.getLongArray("uriTimestamps");
            for (int i = 0; ids != null && times != null && i < Math.min(ids.length, times.length); i++) sources.put(ids[i], times[i]);
        }
        return sources;
    }

    /** One stored bundle. */
    public static final class Entry {
        public Bundle value;

        public void put(Bundle value) {
            this.value = value;
        }
    }
}
