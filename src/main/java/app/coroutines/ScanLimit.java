package app.coroutines;

import kotlin.jvm.functions.Function1;
import okio.internal.ZipEntry;

/** Which zip entries a resource root keeps; kind 28 keeps all but class files. */
public final class ScanLimit implements Function1<ZipEntry, Boolean> {
    public final int kind;

    public ScanLimit(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(ZipEntry entry) {
        return !entry.getCanonicalPath().name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
