/*
 * Runs one of fifteen step bodies against one captured object, chosen by the integer label set at
 * construction; the type of that object depends on the label. invoke casts its argument to a
 * continuation, builds a fresh instance with the same label and capture, and starts invokeSuspend
 * with the completed marker. invokeSuspend first rethrows a failure result. It then either returns
 * a value read from the capture or performs side effects: clearing fields, logging analytics,
 * writing preferences, starting the purchase screen, or removing or fading out onboarding
 * fragments on the first live HomeActivity found through ActivityTracker.
 */
package app.coroutines;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;

import bitpit.launcher.R;
import bitpit.launcher.purchase.ui.PurchaseProActivity;
import bitpit.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

public final class OnboardingStepLambda extends ResumableBase implements ActionFunction {
  /**
   * Selects the body in both invoke and invokeSuspend; invokeSuspend sends any value outside 0 to
   * 13, including 14, to its default body.
   */
  public final int label;
  /**
   * The object the body works on; each label casts it to its own type, such as OnboardingState for
   * 0 or Drawable for 4, so a mismatch throws ClassCastException when the body runs.
   */
  public final Object capturedArg;

  public OnboardingStepLambda(final Object capture, final ResumableContinuation continuation, final int step) {
    // Passes 1 and the continuation to ResumableBase before storing label and capture.
    super(1, continuation);
    label = step;
    capturedArg = capture;
  }

  @Override
  public final Object invoke(final Object p1) {
    final int s = label;
    final CompletedResult completed = CompletedResult.INSTANCE;
    final Object capture = capturedArg;
    // The new instance gets its continuation from p1, not from this instance.
    final ResumableContinuation continuation = (ResumableContinuation) p1;
    switch (s) {
      case 0: {
        // Labels 0, 1 and 5 to 10 discard the body's return and report the completed marker.
        new OnboardingStepLambda((OnboardingState) capture, continuation, s).invokeSuspend(completed);
        return completed;
      }
      case 1: {
        new OnboardingStepLambda((App) capture, continuation, s).invokeSuspend(completed);
        return completed;
      }
      case 2: {
        // Labels 2, 3 and 11 to 13 return whatever the body produces, such as the boxed count or a
        // loaded icon.
        return new OnboardingStepLambda((CountHolder) capture, continuation, s).invokeSuspend(completed);
      }
      case 3: {
        return new OnboardingStepLambda((ItemHolder) capture, continuation, s).invokeSuspend(completed);
      }
      case 4: {
        // Label 4 builds a step without running its body; once the marker passes throwOnFailure,
        // the drawable is returned directly, the same value the body would give.
        new OnboardingStepLambda((Drawable) capture, continuation, s);
        ResultThrower.throwOnFailure(completed);
        return capture;
      }
      case 5: {
        new OnboardingStepLambda((FavoriteState) capture, continuation, s).invokeSuspend(completed);
        return completed;
      }
      case 6: {
        new OnboardingStepLambda((ChangelogHolder) capture, continuation, s).invokeSuspend(completed);
        return completed;
      }
      case 7: {
        new OnboardingStepLambda((SessionHolder) capture, continuation, s).invokeSuspend(completed);
        return completed;
      }
      case 8: {
        new OnboardingStepLambda((PendingRequest) capture, continuation, s).invokeSuspend(completed);
        return completed;
      }
      case 9: {
        new OnboardingStepLambda((OnboardingStartTime) capture, continuation, s).invokeSuspend(completed);
        return completed;
      }
      case 10: {
        new OnboardingStepLambda((ContextHolder) capture, continuation, s).invokeSuspend(completed);
        return completed;
      }
      case 11: {
        return new OnboardingStepLambda((ValueHolder) capture, continuation, s).invokeSuspend(completed);
      }
      case 12: {
        return new OnboardingStepLambda((AppInfoHolder) capture, continuation, s).invokeSuspend(completed);
      }
      case 13: {
        return new OnboardingStepLambda((IconHolder) capture, continuation, s).invokeSuspend(completed);
      }
      // Any label outside 0 to 13 is rebuilt as 14 and runs the value explainer body, so the
      // capture must be a ValueExplainerHost.
      default: {
        new OnboardingStepLambda((ValueExplainerHost) capture, continuation, 14)
                .invokeSuspend(completed);
        return completed;
      }
    }
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    switch (label) {
      case 0: {
        // Every body rethrows a failure result first, so no state changes when the resumed value
        // is a failure.
        ResultThrower.throwOnFailure(result);
        ((OnboardingState) capturedArg).pendingRequest = null;
        return CompletedResult.INSTANCE;
      }
      case 1: {
        // Fetches the OnboardingCompletion instance from ServiceLocator by its class, with null
        // for the other two arguments, and sets its signal to OnboardingDone.
        ResultThrower.throwOnFailure(result);
        ((OnboardingCompletion)
                ServiceLocator.instance
                        .get(ClassLookup.get(OnboardingCompletion.class).kclass, null, null))
                .signal
                .setValue(OnboardingDone.INSTANCE);
        return CompletedResult.INSTANCE;
      }
      case 2: {
        ResultThrower.throwOnFailure(result);
        return new Integer(((CountHolder) capturedArg).count);
      }
      case 3: {
        ResultThrower.throwOnFailure(result);
        return ((ItemHolder) capturedArg).items;
      }
      case 4: {
        ResultThrower.throwOnFailure(result);
        return (Drawable) capturedArg;
      }
      case 5: {
        ResultThrower.throwOnFailure(result);
        final FavoriteState state = (FavoriteState) capturedArg;
        final Refresher refresher = (Refresher) state.refresher;
        // Refreshes before reading the favorites list, so the logged count is taken after the
        // refresh.
        refresher.refresh();
        final FavoritesStore store = (FavoritesStore) state.store;
        final int favoritesCount = store.favorites.items.size();
        // Logs only while the flag's shown field is false. Example: 3 favorites with default
        // language en log added_to_favorites and added_to_favorites_english, each with value 3,
        // while fr logs only the first.
        if (!((FlagValue) state.flag).shown) {
          Bundle bundle = new Bundle();
          bundle.putInt("value", favoritesCount);
          FavoritesAnalytics.Companion.getClass();
          AnalyticsLogger.logEvent(bundle, "added_to_favorites");
          LocaleUtils.Companion companion = LocaleUtils.Companion;
          companion.getClass();
          if ("en".equals(Locale.getDefault().getLanguage())) {
            AnalyticsLogger.logEvent(bundle, "added_to_favorites_english");
          }
        }
        return CompletedResult.INSTANCE;
      }
      case 6: {
        ResultThrower.throwOnFailure(result);
        final ChangelogHolder current = (ChangelogHolder) capturedArg;
        final FlagValue flag = (FlagValue) current.flag;
        // Preferences are written only when the flag is not shown, but pending is cleared and the
        // later steps run either way; apply commits both keys asynchronously.
        if (!flag.shown) {
          SharedPreferences.Editor edit = ((SharedPreferences) current.prefs).edit();
          edit.putInt("bitpit.launcher.key.CHANGELOG_VERSION_CODE", 1622);
          edit.putInt("bitpit.launcher.key.BOOT_STATE", 1);
          edit.apply();
        }
        flag.pending = false;

        // Then starts the timer only if it is unset, attaches null to the owner's controller and
        // sets the refresher's reloading flag.
        final Timer timer = (Timer) current.timer;
        if (timer.startTime == null) {
          timer.startTime = Long.valueOf(SystemClock.elapsedRealtime());
        }
        ((HolderSlots) current.controllerOwner).controller.attach(null);
        ((Refresher) current.refresher).reloading = true;
        return CompletedResult.INSTANCE;
      }
      case 7: {
        ResultThrower.throwOnFailure(result);
        ((SessionCloser) ((SessionHolder) capturedArg).session).close();
        return CompletedResult.INSTANCE;
      }
      case 8: {
        ResultThrower.throwOnFailure(result);
        // Removes the request from its owner's pending queue and lets the dispatcher's callbacks
        // finish it before its callback and job are cleared.
        final PendingRequest req = (PendingRequest) capturedArg;
        ((RequestQueue) req.owner).pending.remove(req);

        final Dispatcher dispatcher = (Dispatcher) req.holder;
        dispatcher.callbacks.finish(req);

        req.callback = null;
        req.job = null;

        // Pick the first tracked HomeActivity that is neither finishing nor destroyed
        final ActivityTracker tracker = ActivityTracker.INSTANCE;
        HomeActivity activity;
        // Iterates weak references under the tracker's lock; cleared references and other activity
        // types give null and are skipped. Example: [finishing HomeActivity, other activity, live
        // HomeActivity] selects the third.
        synchronized (tracker) {
          ActivityIterator iterator = ActivityTracker.activities();
          while (true) {
            if (!iterator.hasNext()) {
              // Exhaustion must reset to null, since the variable may still hold a finishing or
              // destroyed candidate from the previous pass.
              activity = null;
              break;
            }
            final Object candidate = ((WeakReference) iterator.next()).get();
            activity = candidate instanceof HomeActivity ? (HomeActivity) candidate : null;
            if (activity != null) {
              final boolean activityFinishing = activity.isFinishing();
              if (!activityFinishing) {
                final boolean destroyed = activity.isDestroyed();
                if (!destroyed) {
                  break;
                }
              }
            }
          }
        }

        // No activity, no fragment host, or a fragment under this tag of another type leaves
        // fragment null and skips the animation.
        final FragmentHost manager = activity != null ? activity.getFragmentHost() : null;
        PaywallFragment fragment = null;
        if (manager != null) {
          final ScreenFragment existing = manager.findByTag("onboarding_paywall_fragment");
          fragment = existing instanceof PaywallFragment ? (PaywallFragment) existing : null;
        }

        if (fragment != null) {
          // The fragment fades out with the exit animation, then it is removed.
          fragment.setExitAnimation(R.anim.fade_out_fragment);
        }
        return CompletedResult.INSTANCE;
      }
      case 9: {
        ResultThrower.throwOnFailure(result);
        final OnboardingStartTime startTime = (OnboardingStartTime) capturedArg;
        // Cleared before the search, so it is reset even when no prompt is found.
        startTime.startTime = null;

        final ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        HomeActivity homeActivity;
        // Same search as label 8, under the tracker's lock.
        synchronized (activityTracker) {
          ActivityIterator iter = ActivityTracker.activities();
          while (true) {
            if (!iter.hasNext()) {
              homeActivity = null;
              break;
            }
            final Object candidate = ((WeakReference) iter.next()).get();
            homeActivity = candidate instanceof HomeActivity ? (HomeActivity) candidate : null;
            if (homeActivity != null) {
              final boolean fin = homeActivity.isFinishing();
              if (!fin) {
                final boolean dest = homeActivity.isDestroyed();
                if (!dest) {
                  break;
                }
              }
            }
          }
        }

        // Each missing piece, whether activity, fragment host or prompt, ends the step with the
        // completed marker.
        if (homeActivity == null) return CompletedResult.INSTANCE;
        final FragmentHost fragmentManager = homeActivity.getFragmentHost();
        if (fragmentManager == null) return CompletedResult.INSTANCE;

        final ScreenFragment fragment = fragmentManager.findByTag("onboarding_privacy_prompt");
        if (fragment == null) return CompletedResult.INSTANCE;

        // Remove the privacy prompt right away
        final FragmentHostTransaction transaction = new FragmentHostTransaction(fragmentManager);
        transaction.remove(fragment);
        // A set already flagged for the back stack is refused with an IllegalStateException,
        // and the removal is never run.
        if (transaction.addToBackStack) {
          Logger.reportIllegalState("This transaction is already being added to the back stack");
          return null;
        }
        // Marks the set as not allowed on the back stack, then runs it at once through the manager
        // as a single transaction.
        transaction.allowAddToBackStack = false;
        transaction.manager.executeSingle(transaction, true);

        return CompletedResult.INSTANCE;
      }
      case 10: {
        ResultThrower.throwOnFailure(result);

        final android.content.Context host = ((ContextHolder) capturedArg).context;
        PurchaseProActivity.Companion.getClass();

        // Starts PurchaseProActivity from the captured context; ActivityStarter gets null as its
        // third argument.
        final Intent intent = new Intent(host, PurchaseProActivity.class);
        ActivityStarter.start(intent, host, null);
        return CompletedResult.INSTANCE;
      }
      case 11: {
        ResultThrower.throwOnFailure(result);
        return ((ValueHolder) capturedArg).value;
      }
      case 12: {
        ResultThrower.throwOnFailure(result);
        final AppInfoHolder current = (AppInfoHolder) capturedArg;
        final LauncherActivityInfo activityInfo = current.launcherInfo;
        // Asks the captured resources for a density and loads the launcher icon at that density.
        final int density = ((DensityProvider) current.resources).getDensity();
        Drawable drawable = null;
        // A SecurityException, Resources.NotFoundException or IndexOutOfBoundsException from
        // getIcon leaves drawable null, so callers receive null instead of an exception.
        try {
          drawable = activityInfo.getIcon(density);
        } catch (SecurityException e) {
        } catch (Resources.NotFoundException e) {
        } catch (IndexOutOfBoundsException e2) {
        }
        return drawable;
      }
      case 13: {
        ResultThrower.throwOnFailure(result);
        final IconHolder current = (IconHolder) capturedArg;
        // Unlike label 12, nothing is caught here, so an exception from loadIcon reaches the
        // caller.
        return current.appInfo.loadIcon(current.packageManager);
      }
      default: {
        // Serves label 14: clears the host's callback, then fades out the value explainer fragment
        // on the first live HomeActivity found by the same search as labels 8 and 9.
        ResultThrower.throwOnFailure(result);
        ((ValueExplainerHost) capturedArg).callback = null;

        final ActivityTracker localTracker = ActivityTracker.INSTANCE;
        HomeActivity act;
        synchronized (localTracker) {
          ActivityIterator iter = ActivityTracker.activities();
          while (true) {
            if (!iter.hasNext()) {
              act = null;
              break;
            }
            final Object candidate = ((WeakReference) iter.next()).get();
            act = candidate instanceof HomeActivity ? (HomeActivity) candidate : null;
            if (act != null) {
              final boolean fin = act.isFinishing();
              if (!fin) {
                final boolean dest = act.isDestroyed();
                if (!dest) break;
              }
            }
          }
        }

        // Only a StoryFragment under the onboarding_value_explainer tag gets the fade-out;
        // anything else leaves frag null.
        final FragmentHost fmgr = act != null ? act.getFragmentHost() : null;
        StoryFragment frag = null;
        if (fmgr != null) {
          final ScreenFragment current = fmgr.findByTag("onboarding_value_explainer");
          frag = current instanceof StoryFragment ? (StoryFragment) current : null;
        }

        if (frag != null) {
          frag.setExitAnimation(R.anim.fade_out_fragment);
        }
        return CompletedResult.INSTANCE;
      }
    }
  }
}
