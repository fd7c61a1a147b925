package bitpit.launcher.play_store;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;

/** Reads the parameters of an install referrer ("utm_source=a&utm_medium=b"). */
public final class ReferrerParser {
    /** The decoded parameters in their order; a parameter without '=' has the value "". */
    public static LinkedHashMap parse(ReferrerParser parser, String referrer) throws UnsupportedEncodingException {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (referrer == null) {
            return params;
        }
        for (String pair : referrer.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }
}
