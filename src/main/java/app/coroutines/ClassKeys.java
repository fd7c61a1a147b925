package app.coroutines;

import org.koin.ext.KClassExtKt;

/** The container's name for a type: its full class name. */
public final class ClassKeys {
    public static String keyOf(ClassLookup type) {
        return KClassExtKt.getFullName(type.kclass);
    }
}
