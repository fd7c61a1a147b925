package app.coroutines;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** A binding's further types with one more. */
public final class Annotations {
    public static List withAnnotation(List types, ClassLookup type) {
        return CollectionsKt.plus((java.util.Collection) types, (Object) type);
    }
}
