// Stand-in for Lottie's animation view: an ImageView that keeps the colour set per layer; it renders no animation.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class LottieAnimationView extends ImageView {
    /** Layer name ("**" for every layer) to colour. */
    public final Map<String, Integer> layerColors = new HashMap<>();

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
