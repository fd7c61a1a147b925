package app.coroutines;

import java.util.List;

/** A binding's further types with one more (Annotations.withAnnotation). */
public final class Decorators {
    public static List wrap(List types, ClassLookup type) {
        return Annotations.withAnnotation(types, type);
    }
}
