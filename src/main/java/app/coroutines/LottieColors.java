package app.coroutines;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.io.Closeable;

/** Recolours animation layers; also the two-part string join and Kotlin's closeFinally. */
public final class LottieColors {
    private LottieColors() {
    }

    public static void setColor(LottieAnimationView view, String layer, int color) {
        view.layerColors.put(layer, color);
    }

    /** The loading animation takes the theme's accent on every layer. */
    public static void applyColors(LottieAnimationView view) {
        setColor(view, "**", AttributeResolver.resolveAttr(view.getContext(), android.R.attr.colorAccent, null, 6));
    }

    /** Formats formatRes with two parts: the given texts, or else the texts of firstRes and secondRes. */
    public static String join(Context context, int formatRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask) {
        return context.getString(formatRes, first != null ? first : context.getText(firstRes),
                second != null ? second : context.getText(secondRes));
    }

    public static String joinStrings(Context context, int formatRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask) {
        return join(context, formatRes, firstRes, secondRes, first, second, mask);
    }

    public static String concat$default(Context context, int formatRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask) {
        return join(context, formatRes, firstRes, secondRes, first, second, mask);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
