/*
 * Decodes a JSON string body into an object with the stored serializer and kotlinx's default Json
 * configuration.
 */
package app.coroutines;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Decodes an answer's JSON body with its serializer (kind 20). */
public final class ResponseDecoder implements ActionFunction {
    public final int kind;
    public final KSerializer serializer;

    public ResponseDecoder(int kind, KSerializer serializer) {
        this.kind = kind;
        this.serializer = serializer;
    }

    @Override
    public Object invoke(Object body) {
        // The body must be a String; any other type throws ClassCastException before decoding
        // starts.
        return Json.Default.decodeFromString(serializer, (String) body);
    }
}
