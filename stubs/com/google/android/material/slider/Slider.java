// Stand-in for material's Slider: a view that keeps its value and its upper bound; it draws nothing.
package com.google.android.material.slider;

import android.content.Context;
import android.view.View;

public class Slider extends View {
    private float value;
    private float valueTo = 1f;

    public Slider(Context context) {
        super(context);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
    }
}
