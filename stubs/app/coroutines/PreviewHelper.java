// Stand-in for analytics: records the video scenes shown.
package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** Analytics of the video scenes shown (a stand-in that records each event). */
public final class PreviewHelper {
    public static final PreviewHelper defaultInstance = new PreviewHelper();
    public final List<String> events = new ArrayList<>();

    /** Records that the scene with tag was shown, from the story at position. */
    public static void preview(PreviewHelper helper, int position, String tag, int flags, String category, int mask) {
        helper.events.add(category + ":" + tag + "@" + position);
    }
}
