/*
 * Builds a kotlinx-serialization enum serializer from the constants, their serial names and their
 * annotations, each array given in constant order.
 */
package app.coroutines;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** Serializers of enums whose constants carry serial names. */
public final class EnumSerializers {
    private EnumSerializers() {
    }

    public static KSerializer create(String serialName, Enum[] values, String[] names, Annotation[][] annotations) {
        return EnumsKt.createMarkedEnumSerializer(serialName, values, names, annotations);
    }
}
