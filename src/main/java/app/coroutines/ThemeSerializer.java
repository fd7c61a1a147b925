/*
 * Decodes a value from UTF-8 JSON bytes with a kotlinx serializer and the default Json
 * configuration.
 */
package app.coroutines;

import java.nio.charset.StandardCharsets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Decodes values from JSON bytes (UTF-8). */
public final class ThemeSerializer {
    public Object decode(KSerializer serializer, byte[] bytes) {
        return Json.Default.decodeFromString(serializer, new String(bytes, StandardCharsets.UTF_8));
    }
}
