package app.coroutines;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A small message: each class registers its default instance; dynamicMethod answers its schema calls. */
public abstract class LiteMessage {
    public static final Map<Class, LiteMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, LiteMessage instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method);
}
