package app.coroutines;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A type as the container keys its bindings: the Kotlin class of a Java class. */
public final class ClassLookup {
    public final KClass<?> kclass;

    public ClassLookup(KClass<?> kclass) {
        this.kclass = kclass;
    }

    public static ClassLookup of(Class<?> type) {
        return new ClassLookup(JvmClassMappingKt.getKotlinClass(type));
    }

    public static ClassLookup forClass(Class<?> type) {
        return of(type);
    }

    public static ClassLookup get(Class<?> type) {
        return of(type);
    }

    public static ClassLookup lookup(Class<?> type) {
        return of(type);
    }

    @Override
    public String toString() {
        return kclass.toString();
    }
}
