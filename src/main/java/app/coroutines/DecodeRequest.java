package app.coroutines;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** What a decode is asked for: target size, scale, precision (2: never enlarge) and extra values. */
public final class DecodeRequest {
    public final Context context;
    public final TargetSize size;
    public final ScaleMode scale;
    public final int precision;
    public final Map<ColorSpaceKey, Object> extras = new HashMap<>();

    public DecodeRequest(Context context, TargetSize size, ScaleMode scale, int precision) {
        this.context = context;
        this.size = size;
        this.scale = scale;
        this.precision = precision;
    }
}
