// Stand-in for material's Slider: the platform's SeekBar, its value the progress and its upper bound the max.
package com.google.android.material.slider;

import android.content.Context;
import android.widget.SeekBar;

public class Slider extends SeekBar {
    public Slider(Context context) {
        super(context);
    }

    public void setValue(float value) {
        setProgress(Math.round(value));
    }

    public void setValueTo(float valueTo) {
        setMax(Math.round(valueTo));
    }
}
