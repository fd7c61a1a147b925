package bitpit.launcher.purchase.ui;

import android.os.Bundle;
import android.widget.TextView;

import app.coroutines.BaseActivity;
import bitpit.launcher.R;

/** The Pro purchase screen: names Launcher Pro; it sells and unlocks nothing. */
public class PurchaseProActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.launcher_pro);
        setContentView(text);
    }

    public static final class Companion {
    }
}
