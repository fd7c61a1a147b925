/*
 * The home activity fills the dependency container on its first creation within an Application,
 * and starts the global Koin context with it. The container gets the database, the application
 * context, a clock style source and a set of modules. Every creation then inflates the layout and
 * builds the privacy prompt and value explainer hosts, whose states come from shared preferences.
 * It then launches one coroutine per host. startContainer has to run before any ServiceLocator
 * lookup, and the static containerOwner field records which Application the container was filled
 * for.
 */
package bitpit.launcher.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.Arrays;

import kotlin.jvm.JvmClassMappingKt;

import app.coroutines.ActivityTracker;
import app.coroutines.AnalyticsManager;
import app.coroutines.ArcadeTracker;
import app.coroutines.Binding;
import app.coroutines.BindingProvider;
import app.coroutines.ClassLookup;
import app.coroutines.ClockStyleSource;
import app.coroutines.CoroutineScope;
import app.coroutines.DatabaseProvider;
import app.coroutines.DatabaseStepRunner;
import app.coroutines.DispatchHandler;
import app.coroutines.LauncherActionDispatcher;
import app.coroutines.FragmentHost;
import app.coroutines.LaunchHost;
import app.coroutines.LauncherBackgroundTask;
import app.coroutines.LifecycleHolder;
import app.coroutines.MigrationDatabase;
import app.coroutines.OnboardingHost;
import app.coroutines.OnboardingModuleKt;
import app.coroutines.OnboardingState;
import app.coroutines.ServiceLocator;
import app.coroutines.SettingsHolder;
import app.coroutines.ValueExplainerFragment;
import app.coroutines.ValueExplainerHost;
import bitpit.launcher.R;
import bitpit.launcher.savesystem.Database;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

/** The launcher's home screen, started by the HOME intent. */
public class HomeActivity extends app.coroutines.BaseActivity implements LaunchHost {
    public static final app.coroutines.HomeCompanion Companion = new app.coroutines.HomeCompanion();
    /** The application that the container was made for. */
    static Application containerOwner;
    public final LifecycleHolder lifecycleHolder = new LifecycleHolder(this);
    private final FragmentHost fragmentHost = new FragmentHost(this);
    /** The home screen's root view, where the arcade game shows. */
    public ViewGroup container;
    public final ArcadeTracker tracker = new ArcadeTracker();
    /** The onboarding's privacy prompt and value explainer steps. */
    OnboardingHost prompt;
    public ValueExplainerHost explainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityTracker.register(getApplication());
        super.onCreate(savedInstanceState);
        // This call must come before the ServiceLocator lookups below, because on the first
        // creation in an Application it fills the container that those lookups read.
        startContainer();
        setContentView(R.layout.activity_home);
        container = findViewById(R.id.home_root);
        SharedPreferences prefs = ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // The prompt shows until an analytics choice is stored; the explainer after it, until its story has finished.
        prompt = new OnboardingHost(() -> prompt.state = new OnboardingState(!prefs.contains(AnalyticsManager.FUNCTIONAL), null),
                new SettingsHolder(prefs, getApplicationContext(), null));
        // The two states exclude each other. With fresh preferences, the prompt is true and the
        // explainer false. Once the analytics choice is stored, the prompt turns false and the
        // explainer true. Once FINISHED is also stored, both are false.
        explainer = new ValueExplainerHost(() -> explainer.state = new OnboardingState(
                prefs.contains(AnalyticsManager.FUNCTIONAL) && !prefs.contains(ValueExplainerFragment.FINISHED), null));
        // This runs on every creation, so both steps are launched again whenever the activity is
        // recreated.
        showOnboarding();
    }

    /** Runs the onboarding's steps (LauncherBackgroundTask 1 and 21) on their current state. */
    public void showOnboarding() {
        // Each step runs in its own coroutine in the container's CoroutineScope. The host's state
        // is read inside the coroutine body, so the step gets the value at the time the body runs.
        CoroutineScope scope = ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
        ServiceLocator.launch(scope, null, 0, (s, continuation) -> new LauncherBackgroundTask(prompt, null, 1).invoke(prompt.state, continuation), 1);
        ServiceLocator.launch(scope, null, 0, (s, continuation) -> new LauncherBackgroundTask(explainer, null, 21).invoke(explainer.state, continuation), 1);
    }

    /**
     * Once per application: builds the database and loads it, the clock styles (on the container's
     * preferences) and the modules of the given files into the container, which is then the global one.
     */
    private void startContainer() {
        // The check compares identity against a static field. Later creations in the same
        // Application skip the whole setup, while a different Application object rebuilds the
        // container.
        if (containerOwner == getApplication()) {
            return;
        }
        // The database is built once and bound as this single instance, so every lookup of
        // Database returns the same object. CaseTaskTest.started relies on this.
        Database database = (Database) new DatabaseProvider(getApplicationContext()).buildDatabase();
        MigrationDatabase start = new MigrationDatabase();
        start.run(new BindingProvider(new Binding(ClassLookup.of(Database.class), null, (scope, parameters) -> database, 1), 0));
        start.run(new BindingProvider(new Binding(ClassLookup.of(Context.class), null, (scope, parameters) -> getApplicationContext(), 1), 0));
        // The factory runs when ClockStyleSource is resolved, and only then looks up
        // SharedPreferences in the resolving scope, so one of the loaded modules has to provide
        // them.
        start.run(new BindingProvider(new Binding(ClassLookup.of(ClockStyleSource.class), null, (scope, parameters) -> new ClockStyleSource(
                ((Scope) scope).get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)), 1), 0));
        ServiceLocator.dependencies.load(Arrays.asList(
                MigrationDatabase.of(new DispatchHandler(22)),
                MigrationDatabase.of(new LauncherActionDispatcher(26)),
                start.module,
                MigrationDatabase.of(new DatabaseStepRunner(9)),
                MigrationDatabase.of(new DatabaseStepRunner(12)), OnboardingModuleKt.onboardingModule()));
        // Koin is started only when no global context exists. A later Application in the same
        // process therefore does not start it again, although its modules were still loaded above.
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            GlobalContext.INSTANCE.startKoin(ServiceLocator.container);
        }
        // This is set last, so if anything above throws, the field is left unchanged and the next
        // creation retries the whole setup.
        containerOwner = getApplication();
    }

    public FragmentHost getFragmentHost() {
        return fragmentHost;
    }
}
