package app.coroutines;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/** The consent texts' helpers: a message configurator and a string join. */
public final class ConsentListener {
    private ConsentListener() {
    }

    /** Makes the links of a consent message live, so its policy links can be followed. */
    public static ActionFunction create(Object setting) {
        return view -> {
            if (view instanceof TextView) ((TextView) view).setMovementMethod(LinkMovementMethod.getInstance());
            return CompletedResult.INSTANCE;
        };
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
