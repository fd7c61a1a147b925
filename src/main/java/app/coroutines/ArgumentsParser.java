package app.coroutines;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads a screen's arguments: each key of the bundle with its value. */
public final class ArgumentsParser {
    private ArgumentsParser() {
    }

    public static Map<String, Object> parse(Bundle arguments) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (arguments != null) {
            for (String key : arguments.keySet()) {
                values.put(key, arguments.get(key));
            }
        }
        return values;
    }
}
