/*
 * Runs bodies of OnboardingStepLambda, each chosen by its label number, against a live
 * HomeActivity under Robolectric and checks what each body does. The cases cover onboarding
 * completion, favourite analytics, the changelog step, paywall and explainer fade-outs, removal of
 * the privacy prompt, opening the Pro purchase screen, icon loading and several small getters. run
 * builds the lambda from a capture and a label and invokes it with null. add places a fragment in
 * the activity's host by tag, and assertLeaves checks the 200 ms fade and then the removal.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import bitpit.launcher.purchase.ui.PurchaseProActivity;
import bitpit.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.Locale;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class OnboardingStepLambdaTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets a freshly set-up
     * activity and fragment host.
     */
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    FragmentHost host = activity.getFragmentHost();

    static Object run(Object capture, int label) {
        return new OnboardingStepLambda(capture, null, label).invoke(null);
    }

    ScreenFragment add(Class<?> type, String tag) {
        // The transaction is executed directly rather than queued, so the fragment can be found by
        // its tag on the next line.
        host.executeSingle(new FragmentHostTransaction(host).add(type, null, tag), false);
        return host.findByTag(tag);
    }

    /** The fragment fades out, then leaves its activity. */
    void assertLeaves(ScreenFragment fragment) {
        // The fragment must still be registered while the fade runs, and it must be gone once the
        // main looper has advanced by exactly the 200 ms duration.
        assertEquals(200, fragment.view.getAnimation().getDuration());
        assertSame(fragment, host.findByTag(fragment.tag));
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(host.findByTag(fragment.tag));
        assertNull(fragment.view.getParent());
        assertFalse(fragment.view.isAttachedToWindow()); // not left drawn as a disappearing child
    }

    @Test
    public void finishingTheOnboardingSignalsTheContainersCompletion() {
        // Label 1 completes and must leave OnboardingDone in the completion signal of the instance
        // the service locator holds.
        assertSame(CompletedResult.INSTANCE, run(new App(), 1));
        OnboardingCompletion completion = ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(OnboardingCompletion.class), null, null);
        assertSame(OnboardingDone.INSTANCE, completion.signal.getValue());
    }

    @Test
    public void addingAFavouriteRefreshesAndLogsTheFirstTime() {
        // The one-element array lets the lambda count reloads, since a local int cannot be changed
        // from inside a lambda.
        int[] reloads = {0};
        FavoritesStore store = new FavoritesStore();
        store.favorites.items.add("mail");
        store.favorites.items.add("maps");
        FlagValue flag = new FlagValue();
        FavoriteState state = new FavoriteState(new Refresher(() -> reloads[0]++), store, flag);
        Locale locale = Locale.getDefault();
        // The default locale is restored in finally, so a failed assertion does not leave later
        // tests running in a German locale.
        try {
            Locale.setDefault(Locale.UK);
            run(state, 5);
            // With a UK locale, both the general event and the English-only event are logged. With
            // a German locale, only the general event is logged. Once flag.shown is set, nothing
            // is logged, yet all three runs still reload, as the final count of 3 shows.
            assertEquals("[added_to_favorites Bundle[{value=2}], added_to_favorites_english Bundle[{value=2}]]", events());
            Locale.setDefault(Locale.GERMANY);
            run(state, 5);
            assertEquals("[added_to_favorites Bundle[{value=2}]]", events());
            flag.shown = true;
            run(state, 5);
            assertEquals("[]", events());
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(3, reloads[0]);
    }

    /**
     * Drains the Analytics log into one bracketed string and clears it, so each check sees only
     * the events logged since the previous call.
     */
    static String events() {
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            logged.append(logged.length() == 0 ? "" : ", ").append(item.msg);
        }
        ShadowLog.clear();
        return "[" + logged + "]";
    }

    @Test
    public void theChangelogStepStoresItsVersionOnceAndStartsTheTimerOnce() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        FlagValue flag = new FlagValue();
        flag.pending = true;
        Timer timer = new Timer();
        HolderSlots owner = new HolderSlots();
        Refresher refresher = new Refresher(() -> { });
        ChangelogHolder step = new ChangelogHolder(flag, prefs, timer, owner, refresher);
        run(step, 6);
        // The first run stores version code 1622 and boot state 1, clears the pending flag,
        // attaches the controller, starts the reload and sets the timer's start time.
        assertEquals(1622, prefs.getInt("bitpit.launcher.key.CHANGELOG_VERSION_CODE", 0));
        assertEquals(1, prefs.getInt("bitpit.launcher.key.BOOT_STATE", 0));
        assertFalse(flag.pending);
        assertTrue(owner.controller.attached);
        assertTrue(refresher.reloading);
        Long started = timer.startTime;
        assertNotNull(started);

        // The preferences are cleared, shown is set and the clock is moved forward 5 s. The second
        // run must then keep the original start time and must not write the version code again.
        prefs.edit().clear().commit();
        flag.shown = true;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        run(step, 6);
        assertEquals(started, timer.startTime);
        assertFalse(prefs.contains("bitpit.launcher.key.CHANGELOG_VERSION_CODE"));
    }

    @Test
    public void aFinishedPaywallRequestEndsAndThePaywallFadesOut() {
        ScreenFragment paywall = add(PaywallFragment.class, "onboarding_paywall_fragment");
        RequestQueue queue = new RequestQueue();
        Dispatcher dispatcher = new Dispatcher();
        // The request is put in both the queue and the dispatcher's active callbacks, so the test
        // can check that label 8 removes it from each.
        PendingRequest request = new PendingRequest(queue, dispatcher, "callback", JobKt.Job(null));
        queue.pending.add(request);
        dispatcher.callbacks.active.add(request);
        assertSame(CompletedResult.INSTANCE, run(request, 8));
        assertTrue(queue.pending.isEmpty());
        assertTrue(dispatcher.callbacks.active.isEmpty());
        assertNull(request.callback);
        assertNull(request.job);
        assertLeaves(paywall);
    }

    @Test
    public void theDismissedPrivacyPromptIsRemoved() {
        // HomeActivity setup has already added the prompt. Unlike the paywall, it must be removed
        // at once, with no fade to wait for.
        ScreenFragment prompt = host.findByTag("onboarding_privacy_prompt");
        OnboardingStartTime start = new OnboardingStartTime();
        start.startTime = 5L;
        assertSame(CompletedResult.INSTANCE, run(start, 9));
        assertNull(start.startTime);
        assertNull(host.findByTag("onboarding_privacy_prompt"));
        assertNull(prompt.view.getParent());
    }

    @Test
    public void theFinishedValueExplainerFadesOut() {
        ScreenFragment story = add(ValueExplainerFragment.class, "onboarding_value_explainer");
        ValueExplainerHost explainer = new ValueExplainerHost(() -> { });
        explainer.callback = "callback";
        assertSame(CompletedResult.INSTANCE, run(explainer, 14));
        assertNull(explainer.callback);
        assertLeaves(story);
    }

    @Test
    public void theProPurchaseScreenOpens() {
        // Label 10 must start PurchaseProActivity through an intent that resolves in the manifest.
        // Built from that intent, the screen's first content view must read Launcher Pro.
        run(new ContextHolder(activity), 10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
        PurchaseProActivity screen = Robolectric.buildActivity(PurchaseProActivity.class, started).setup().get();
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Launcher Pro", text.getText().toString());
    }

    /** LauncherApps' icon call failing as the step expects it may. */
    @Implements(LauncherActivityInfo.class)
    public static class FailingIcon {
        /**
         * The error is static and shared by every shadow instance, so each test that sets it must
         * reset it to null, as the icon test does at its end.
         */
        static RuntimeException error;

        @Implementation
        protected Drawable getIcon(int density) {
            if (error != null) throw error;
            // The requested density is returned as the color, so the test can read back which
            // density the step asked for.
            return new ColorDrawable(density);
        }
    }

    @Test
    @Config(shadows = FailingIcon.class)
    public void theActivityIconIsNullOnTheGivenErrors() {
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(android.content.Context.class, activity),
                ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(
                        activity.getPackageManager().resolveActivity(activity.getIntent(), 0).activityInfo, null, Process.myUserHandle())));
        AppInfoHolder holder = new AppInfoHolder(info, null, null, null, new DensityProvider(activity.getResources()));
        FailingIcon.error = null;
        assertEquals(activity.getResources().getDisplayMetrics().densityDpi, ((ColorDrawable) run(holder, 12)).getColor());
        // SecurityException, NotFoundException and IndexOutOfBoundsException must each turn into a
        // null icon, while IllegalStateException must still propagate.
        for (RuntimeException error : new RuntimeException[] {new SecurityException(),
                new android.content.res.Resources.NotFoundException(), new IndexOutOfBoundsException()}) {
            FailingIcon.error = error;
            assertNull(run(holder, 12));
        }
        FailingIcon.error = new IllegalStateException();
        assertThrows(IllegalStateException.class, () -> run(holder, 12));
        FailingIcon.error = null;
    }

    @Test
    public void theAppIconLoads() {
        IconHolder holder = new IconHolder(activity.getPackageManager(), activity.getApplicationInfo(), null);
        assertNotNull(run(holder, 13));
    }

    @Test
    public void theSmallBodies() {
        // Label 0 completes and clears the pending request. Labels 2, 3, 4 and 11 return the
        // captured count, the same list instance, the captured drawable and the stored value.
        OnboardingState state = new OnboardingState(true, "request");
        assertSame(CompletedResult.INSTANCE, run(state, 0));
        assertNull(state.pendingRequest);
        assertEquals(3, run(new CountHolder(3), 2));
        ItemHolder items = new ItemHolder();
        assertSame(items.items, run(items, 3));
        Drawable icon = new ColorDrawable();
        assertSame(icon, run(icon, 4));
        assertEquals("value", run(new ValueHolder("value", null, null), 11));
        Job job = JobKt.Job(null);
        // Label 7 must cancel the job behind the session closer's scope.
        run(new SessionHolder(new SessionCloser(new ContextScope(ExecutionContext.of(job)), null)), 7);
        assertTrue(job.isCancelled());
    }
}
