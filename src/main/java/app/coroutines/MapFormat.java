package app.coroutines;

import kotlinx.serialization.modules.SerializersModule;

/** Flattens serializable values into maps of dotted keys to strings; a kind-11 TaggedHolder does the encoding. */
public final class MapFormat {
    public final SerializersModule serializersModule;

    public MapFormat(SerializersModule serializersModule) {
        this.serializersModule = serializersModule;
    }
}
