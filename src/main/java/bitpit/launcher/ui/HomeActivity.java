package bitpit.launcher.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import app.coroutines.ActivityTracker;
import app.coroutines.ArcadeTracker;
import app.coroutines.FragmentHost;
import app.coroutines.LaunchHost;
import app.coroutines.LifecycleHolder;
import bitpit.launcher.R;

/** The launcher's home screen, started by the HOME intent. */
public class HomeActivity extends app.coroutines.BaseActivity implements LaunchHost {
    public static final app.coroutines.HomeCompanion Companion = new app.coroutines.HomeCompanion();
    public final LifecycleHolder lifecycleHolder = new LifecycleHolder(this);
    private final FragmentHost fragmentHost = new FragmentHost(this);
    /** The home screen's root view, where the arcade game shows. */
    public ViewGroup container;
    public final ArcadeTracker tracker = new ArcadeTracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityTracker.register(getApplication());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        container = findViewById(R.id.home_root);
    }

    public FragmentHost getFragmentHost() {
        return fragmentHost;
    }
}
