// Stand-in for material's floating action button: an image button; its obfuscated member keeps the flag that it is given.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public boolean flag;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public void zFAMLcZzjCMvmkM0LAxaRQ(boolean flag) {
        this.flag = flag;
    }
}
