package app.coroutines;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import bitpit.launcher.ui.HomeActivity;

import java.util.Locale;

/**
 * The arcade mini-game on the home screen: its view in the activity's container, its round, its
 * stage and progress, and the scope that its jobs run in. It listens to its round and the
 * activity's tracker until the game is over.
 */
public final class ArcadeGameDialog {
    public final HomeActivity activity;
    public final Context context;
    public final SharedPreferences prefs;
    public final TaskScope scope;
    public final GameState state;
    public final ComponentSource componentSource;
    public final ViewBinder binder;
    public final View gameView;
    public volatile int stage;
    public volatile float progress;

    public ArcadeGameDialog(HomeActivity activity, TaskScope scope, GameState state, ComponentSource componentSource, ViewBinder binder) {
        this.activity = activity;
        this.context = activity;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        this.scope = scope;
        this.state = state;
        this.componentSource = componentSource;
        this.binder = binder;
        this.gameView = new View(activity);
        activity.container.addView(gameView);
        state.listeners.add(this);
        activity.tracker.listeners.add(this);
    }

    /** Sets the stage and its progress (0 when mask bit 2 is set), and redraws the game. */
    public static void setState$default(ArcadeGameDialog dialog, int stage, float progress, int mask) {
        dialog.stage = stage;
        dialog.progress = (mask & 2) != 0 ? 0f : progress;
        dialog.gameView.postInvalidate();
    }

    /** A score as the game shows it, three digits at least. */
    public static String formatScore(int score) {
        return String.format(Locale.ROOT, "%03d", score);
    }
}
