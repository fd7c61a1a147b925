package app.coroutines;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

/** An object that has one instance, saved under its serial name. */
public final class SingletonSerializer extends ForwardingSerializer {
    public SingletonSerializer(String serialName, Object instance, Annotation[] annotations) {
        super(new ObjectSerializer(serialName, instance, annotations));
    }
}
