/*
 * Runs one of thirty small launcher jobs, chosen by label: shortcut and icon lookups, onboarding
 * prompts, screen logging, theme selection, import and cleanup, bitmap decoding and cropping,
 * geocoding and widget previews. A caller builds an instance holding a receiver, an argument and a
 * label. invoke then calls create, which makes a fresh instance with the same label bound to the
 * given continuation, and runs invokeSuspend on that copy. invokeSuspend rethrows a failed resume
 * value first, then runs the label's body and returns its value or CompletedResult. readThemeFile
 * holds the body for label 14, and sneakyThrow lets checked exceptions leave the untyped entry
 * points.
 */
package app.coroutines;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;

import bitpit.launcher.backup.widgets.WidgetBackupHolder;
import bitpit.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;
import bitpit.launcher.shortcut.ShortcutCreationException;
import bitpit.launcher.themes.ThemesActivity;
import bitpit.launcher.theming.ThemeStore;
import bitpit.launcher.theming.editor.WallpaperCropView;
import bitpit.launcher.theming.sharing.SharedTheme;
import bitpit.launcher.theming.sharing.ThemeFile;
import bitpit.launcher.theming.sharing.ThemeSharingException;
import bitpit.launcher.ui.HomeActivity;
import bitpit.launcher.usage.survey.SurveyStore;
import bitpit.launcher.util.exception.ServerConnectionException;
import bitpit.launcher.util.io.LimitedInputStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * Suspend-function body shared by many call sites; {@link #label} selects which body runs.
 */
public final class LauncherBackgroundTask extends ResumableBase implements TaskFunction {
    /**
     * Selects the body in all three switches, and create copies it into each new instance. The
     * cases of invoke, create and invokeSuspend must stay in step: a label added to one switch but
     * not the others falls to a default that treats it as label 29.
     */
    public final int label;
    /**
     * Per-job input captured at construction. For labels 1, 2, 5, 15, 21 and 23 it holds the host
     * object, and the receiver comes later from the value passed to invoke.
     */
    public final Object arg;
    /**
     * Left mutable because create assigns it after construction for the labels whose receiver is
     * the invoke value.
     */
    public Object receiver;

    /**
     * Leaves receiver null. create uses this form for the labels that take their receiver from the
     * invoke value and then assigns it straight after.
     */
    public LauncherBackgroundTask(Object arg, ResumableContinuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.arg = arg;
    }

    /**
     * Used for labels whose receiver and argument are both known when the job is built. create
     * copies them unchanged into the fresh instance.
     */
    public LauncherBackgroundTask(Object receiver, Object arg, ResumableContinuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.receiver = receiver;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Passed as the first resume value, so throwOnFailure at the top of each body sees a
        // success and lets the body run.
        CompletedResult unit = CompletedResult.INSTANCE;
        switch (this.label) {
            case 0: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 1: ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (OnboardingState) value)).invokeSuspend(unit); return unit;
            case 2: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 3: ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit); return unit;
            case 4: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 5: ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (OnboardingState) value)).invokeSuspend(unit); return unit;
            case 6: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 7: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 8: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 9: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 10: ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit); return unit;
            case 11: ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit); return unit;
            case 12: ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit); return unit;
            case 13: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 14: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 15: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 16: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 17: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 18: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 19: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 20: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 21: ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (OnboardingState) value)).invokeSuspend(unit); return unit;
            case 22: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 23: ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (ShortcutHostTag) value)).invokeSuspend(unit); return unit;
            case 24: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 25: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 26: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 27: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            case 28: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
            default: return ((LauncherBackgroundTask) create((ResumableContinuation) continuation, (TaskScope) value)).invokeSuspend(unit);
        }
    }

    @Override
    public final ResumableContinuation create(ResumableContinuation continuation, Object obj) {
        switch (this.label) {
            case 0: return new LauncherBackgroundTask((ResultRequest) this.receiver, (AbstractIconRequest) this.arg, continuation, 0);
            case 1: LauncherBackgroundTask task = new LauncherBackgroundTask((OnboardingHost) this.arg, continuation, 1); task.receiver = obj; return task;
            case 2: LauncherBackgroundTask task2 = new LauncherBackgroundTask((TaskFunction) this.arg, continuation, 2); task2.receiver = obj; return task2;
            case 3: return new LauncherBackgroundTask((ShortcutLoadRequest) this.receiver, (ServerConnectionException) this.arg, continuation, 3);
            case 4: return new LauncherBackgroundTask((ShortcutLoader) this.receiver, (Context) this.arg, continuation, 4);
            case 5: LauncherBackgroundTask task3 = new LauncherBackgroundTask((ShortcutSyncHost) this.arg, continuation, 5); task3.receiver = obj; return task3;
            case 6: return new LauncherBackgroundTask((ShortcutContext) this.receiver, (ShortcutEntry) this.arg, continuation, 6);
            case 7: return new LauncherBackgroundTask((ShortcutContext) this.receiver, (ShortcutRecord) this.arg, continuation, 7);
            case 8: return new LauncherBackgroundTask((ShortcutRequest) this.receiver, (ShortcutAction) this.arg, continuation, 8);
            case 9: return new LauncherBackgroundTask((ShortcutCounter) this.receiver, (String) this.arg, continuation, 9);
            case 10: return new LauncherBackgroundTask((ShortcutSuspendRequest) this.receiver, (ShortcutSuspendTarget) this.arg, continuation, 10);
            case 11: return new LauncherBackgroundTask((Integer) this.receiver, (LifecycleValue) this.arg, continuation, 11);
            case 12: return new LauncherBackgroundTask((ThemeStoreRequest) this.receiver, (ThemeKey) this.arg, continuation, 12);
            case 13: return new LauncherBackgroundTask((BitmapLoader) this.receiver, (UriHolder) this.arg, continuation, 13);
            case 14: return new LauncherBackgroundTask((ThemeFile) this.receiver, (Uri) this.arg, continuation, 14);
            case 15: LauncherBackgroundTask task4 = new LauncherBackgroundTask((ThemesActivity) this.arg, continuation, 15); task4.receiver = obj; return task4;
            case 16: return new LauncherBackgroundTask((ThemeStore) this.receiver, (Set) this.arg, continuation, 16);
            case 17: return new LauncherBackgroundTask((IconHolder) this.receiver, (Drawable) this.arg, continuation, 17);
            case 18: return new LauncherBackgroundTask((SurveyStore) this.receiver, (ShortcutTarget) this.arg, continuation, 18);
            case 19: return new LauncherBackgroundTask((ThemeReaderHost) this.receiver, (String) this.arg, continuation, 19);
            case 20: return new LauncherBackgroundTask((ThemeReaderHost) this.receiver, (Uri) this.arg, continuation, 20);
            case 21: LauncherBackgroundTask task5 = new LauncherBackgroundTask((ValueExplainerHost) this.arg, continuation, 21); task5.receiver = obj; return task5;
            case 22: return new LauncherBackgroundTask((WallpaperCropView) this.receiver, (Bitmap) this.arg, continuation, 22);
            case 23: LauncherBackgroundTask task6 = new LauncherBackgroundTask((WallpaperHolder) this.arg, continuation, 23); task6.receiver = obj; return task6;
            case 24: return new LauncherBackgroundTask((WeatherHolder) this.receiver, (LocationPoint) this.arg, continuation, 24);
            case 25: return new LauncherBackgroundTask((OwnerHandle) this.receiver, (LocationPoint) this.arg, continuation, 25);
            case 26: return new LauncherBackgroundTask((OwnerHandle) this.receiver, (String) this.arg, continuation, 26);
            case 27: return new LauncherBackgroundTask((OwnerHandle) this.receiver, (Location) this.arg, continuation, 27);
            case 28: return new LauncherBackgroundTask((WidgetBackupHolder) this.receiver, (WidgetBackupRequest) this.arg, continuation, 28);
            // Any label outside 0 to 28 becomes 29 here, matching the default body of
            // invokeSuspend.
            default: return new LauncherBackgroundTask((WidgetInfoHolder) this.receiver, (Context) this.arg, continuation, 29);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stream and geocoder calls throw checked exceptions that this override cannot declare.
        // The catch below passes them on unchanged through sneakyThrow.
        try {
        Object result = null;
        switch (this.label) {
            // Delegates shortcut resolution to ShortcutResolver, using the context held by the
            // receiver request and the icon request in arg.
            case 0: { ResultUtils.throwOnFailure(obj); return ShortcutResolver.resolve(((ResultRequest) this.receiver).shortcutContext, (AbstractIconRequest) this.arg, 6); }
            // Stores the new onboarding state. If the analytics setting calls for a prompt, it
            // refreshes the host and, when the state says to show, scans tracked activities under
            // the tracker's lock for the first live, unfinished HomeActivity at least STARTED.
            // Cleared weak references and finishing activities are skipped. The fragment is added
            // only if no fragment with the tag exists, so repeat runs do not stack prompts. When
            // no prompt is needed, both preference flags are saved as true instead.
            case 1: { OnboardingState state = (OnboardingState) this.receiver; ResultUtils.throwOnFailure(obj); OnboardingHost host = (OnboardingHost) this.arg; host.state = state; if (AnalyticsDialogs.shouldPrompt(((SettingsHolder) host.settings).analytics.get())) { host.host.update(); OnboardingState currentState = host.state; if (currentState != null && currentState.shouldShow()) { HomeActivity homeActivity = null; synchronized (ActivityTracker.INSTANCE) { ActivityIterator iterator = ActivityTracker.activities(); while (iterator.hasNext()) { Object candidate = ((WeakReference) iterator.next()).get(); HomeActivity activity = (HomeActivity) (!(candidate instanceof HomeActivity) ? null : candidate); if (activity == null || activity.isFinishing()) { continue; } if (activity.lifecycleHolder.lifecycle.hasReached(LifecycleState.STARTED)) { homeActivity = activity; break; } } } if (homeActivity != null) { FragmentHost fragmentHost = homeActivity.getFragmentHost(); if (fragmentHost.findByTag("onboarding_privacy_prompt") == null) { FragmentHostTransaction transaction = new FragmentHostTransaction(fragmentHost); transaction.add(PrivacyPromptFragment.class, null, "onboarding_privacy_prompt"); if (transaction.addToBackStack) { Logger.reportIllegalState("This transaction is already being added to the back stack"); return null; } transaction.allowAddToBackStack = false; transaction.manager.executeSingle(transaction, false); } } } } else { host.savePreferences(new OnboardingAnalyticsPreferences(true, true)); } result = CompletedResult.INSTANCE; break; }
            // Starts the wrapped task on the scope's dispatcher, then blocks on that dispatcher
            // until the pending result completes. An interrupt just retries the wait. Otherwise
            // the first value blockOn returns is used. If the task had already completed, its
            // stored result is returned without blocking.
            case 2: { ResultUtils.throwOnFailure(obj); ViewTarget dispatcher = (ViewTarget) ((TaskScope) this.receiver).getContext().get(ApiVersion.KEY); ResumableInstance pending = ResumableFactory.create(); ServiceLocator.start(GlobalTaskScope.INSTANCE, dispatcher, 4, new RequestCoroutine(pending, false, (TaskFunction) this.arg, null, 24)); Object awaited; while (!pending.isCompleted()) { try { awaited = ServiceLocator.blockOn(dispatcher, new AwaitTask(pending, null, 0)); } catch (InterruptedException interrupted) { continue; } return awaited; } awaited = pending.getResult(); return awaited; }
            // Hands the connection failure to the request's target to show, then finishes with
            // unit.
            case 3: { ResultUtils.throwOnFailure(obj); ErrorPresenter.show(((ShortcutLoadRequest) this.receiver).target, (ServerConnectionException) this.arg); result = CompletedResult.INSTANCE; break; }
            // The hashCode check followed by equals picks the icon source by shortcut type. Any
            // other type, or a hash match whose string differs, falls through to the generic
            // drawable below.
            case 4: { ResultUtils.throwOnFailure(obj); ShortcutLoader loader = (ShortcutLoader) this.receiver; SesameShortcut shortcut = loader.shortcut; String type = shortcut.type; int hashCode = type.hashCode(); Object icon; if (hashCode != 172200437) { if (hashCode == 1197722116 && type.equals("suggestion")) { SuggestionIconFactory factory = SuggestionIcon.Companion; Context context = (Context) this.arg; factory.getClass(); return SuggestionIconFactory.create(context); } } else if (type.equals("quickSearch")) {
                // Both icon queries are keyed on the user serial and the package. With no package
                // the database is skipped and the generic drawable below is used.
                String packageName = shortcut.packageName;
                icon = null;
                if (packageName != null) {
                    String className = shortcut.componentName;
                    byte[] iconBytes = null;
                    if (className != null) {
                        // componentName holds a flattened component string. If it cannot be
                        // parsed, className becomes null, so only the package-wide query runs and
                        // there is no fallback.
                        ComponentName component = ComponentName.unflattenFromString(className);
                        className = component == null ? null : component.getClassName();
                    }
                    DatabaseTable iconTable = loader.database.quickSearchIcons();
                    long userSerial = ((UserHandleRef) loader.userHandle).label;
                    DatabaseHandle handle = iconTable.handle;
                    // Exact lookup keyed on the user serial, package and class name.
                    byte[] exactMatch = (byte[]) DatabaseQuery.perform(handle, true, false, new QuickSearchQuery(2, userSerial, packageName, className));
                    if (exactMatch == null) {
                        // Fall back to the package-wide icon when there is no entry for the component
                        if (className != null) {
                            iconBytes = (byte[]) DatabaseQuery.perform(handle, true, false, new QuickSearchQuery(2, userSerial, packageName, null));
                            icon = iconBytes;
                        }
                    } else {
                        iconBytes = exactMatch;
                        icon = iconBytes;
                    }
                    // An empty stored array counts as no icon, so it also falls through to the
                    // generic drawable.
                    if (icon == null || iconBytes.length == 0) {
                        icon = null;
                    } else {
                        Bitmap bitmap = null;
                        try {
                            // Undecodable bytes yield a null bitmap, and the caught
                            // IllegalArgumentException has the same effect. In both cases icon
                            // stays null and the generic path below runs.
                            bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length, null);
                        } catch (IllegalArgumentException ignored) {
                        }
                        icon = bitmap == null ? null : new IconBitmap(bitmap);
                    }
                }
                if (icon != null) {
                    return icon;
                }
            }
            // Reached by quickSearch shortcuts with no usable stored icon, and by any type other
            // than the two named above. The suggestion type returns earlier.
            Drawable drawable = loader.iconResolver.loadDrawable(shortcut.iconUri, shortcut.plainLabel, shortcut.packageName);
            // Builds the themed icon with the user's icon shape and the badge flag from the
            // shortcut options.
            return IconLoader.createIcon(((ThemeSource) loader.themeSource).currentTheme(), drawable, loader.iconSettings.shape, ((ShortcutOptions) loader.options).shouldBadge(), 4); }
            // Stores the state and launches the sync task in the host's own scope without waiting
            // for it, so this job finishes at once.
            case 5: { OnboardingState state = (OnboardingState) this.receiver; ResultUtils.throwOnFailure(obj); ShortcutSyncHost syncHost = (ShortcutSyncHost) this.arg; syncHost.state = state; ServiceLocator.launchTask((TaskScope) syncHost.scope, null, 0, new ShortcutSyncTask(syncHost, null, 19), 3); result = CompletedResult.INSTANCE; break; }
            case 6: { ResultUtils.throwOnFailure(obj); return ShortcutResolver.resolve((ShortcutContext) this.receiver, (ShortcutEntry) this.arg, 4); }
            // Looks the pinned shortcut up by package, id and user serial. A database error
            // becomes ShortcutCreationException with the SQL cause attached. A missing row becomes
            // one with the message "Shortcut not found". Only a found record reaches the factory.
            case 7: { ShortcutContext shortcutContext = (ShortcutContext) this.receiver; ShortcutRecord record = (ShortcutRecord) this.arg; ShortcutInfo info = record.info; ResultUtils.throwOnFailure(obj); ShortcutFetchResult fetched; try { CustomIconRecordMarker records = shortcutContext.records; String packageName = info.getPackage(); String id = info.getId(); long userSerial = record.getUserSerial(); fetched = (ShortcutFetchResult) DatabaseQuery.perform(records.database, true, false, new QuickSearchQuery(packageName, id, userSerial, records, 5)); } catch (SQLException e) { throw new ShortcutCreationException(null, e, 1); } if (fetched != null) { return shortcutContext.shortcutFactory.create(fetched); } throw new ShortcutCreationException("Shortcut not found", null, 2); }
            case 8: { ResultUtils.throwOnFailure(obj); return ShortcutHost.process(((ShortcutRequest) this.receiver).source, (ShortcutAction) this.arg); }
            // Runs the id query and boxes the count as a Long. A SQLException is reported and
            // turned into a null return, so callers must handle null rather than an exception.
            case 9: { ResultUtils.throwOnFailure(obj); ShortcutCounter counter = (ShortcutCounter) this.receiver; String str = (String) this.arg; try { return new Long(((Number) DatabaseQuery.perform(counter.dao.database, true, false, new IdQuery(str, 0))).longValue()); } catch (SQLException e) { ErrorReporter.report(e); return null; } }
            // Applies the suspend change through the manager with a fresh callback, then finishes
            // with unit.
            case 10: { ResultUtils.throwOnFailure(obj); Suspender.apply(((ShortcutSuspendRequest) this.receiver).manager, (ShortcutSuspendTarget) this.arg, new SuspendCallback(3)); result = CompletedResult.INSTANCE; break; }
            // Acts only when the new screen differs from the stored one. For example, stored 2 and
            // new 5 logs screen_close for screen 2, then screen_open for screen 5, then stores 5.
            // Equal values log nothing. A null new value logs only the close and clears the stored
            // value.
            case 11: { CompletedResult unit = CompletedResult.INSTANCE; ResultUtils.throwOnFailure(obj); LifecycleValue screenValue = (LifecycleValue) this.arg; Integer value = (Integer) screenValue.getValue(); Number newScreen = (Integer) this.receiver; if (!Equality.areEqual(value, newScreen)) { Number previous = (Integer) screenValue.getValue(); if (previous != null) { int intValue = previous.intValue(); ScreenLogger screenLogger = ScreenLogger.INSTANCE; String screenName = ScreenTracker.screenName(intValue); screenLogger.getClass(); ScreenLogger.logEvent("screen_close", 4, screenName); } if (newScreen != null) { int intValue2 = newScreen.intValue(); ScreenLogger screenLogger = ScreenLogger.INSTANCE; String screenName = ScreenTracker.screenName(intValue2); screenLogger.getClass(); ScreenLogger.logEvent("screen_open", 4, screenName); } screenValue.setValue(newScreen); } return unit; }
            // The default key maps to theme id 0 and a custom key to its own id. Any other key
            // type is reported as unreachable and returns null without selecting a theme.
            case 12: { ResultUtils.throwOnFailure(obj); ThemeController controller = ((ThemeStoreRequest) this.receiver).controller; ThemeKey themeKey = (ThemeKey) this.arg; int themeId = 0; if (!(themeKey instanceof DefaultThemeKey)) { if (themeKey instanceof CustomThemeKey) { themeId = ((CustomThemeKey) themeKey).themeId; } else { ThemeLogger.unreachable(); return null; } } ((ThemeStore) controller).selectTheme(themeId, false); result = CompletedResult.INSTANCE; break; }
            // The URI is opened twice because decoding consumes the first stream, and the header,
            // read from a second stream, is needed to rotate the bitmap. A null bitmap throws
            // IllegalArgumentException after the stream is closed through closeFinally. A null
            // stream at either step is reported through Logger instead of being read.
            case 13: { ResultUtils.throwOnFailure(obj); BitmapLoader bitmapLoader = (BitmapLoader) this.receiver; ContentResolver contentResolver = bitmapLoader.context.getContentResolver(); Uri uri = ((UriHolder) this.arg).uri; InputStream openInputStream = contentResolver.openInputStream(uri); if (openInputStream != null) { Bitmap bitmap; try { bitmap = BitmapFactory.decodeStream(openInputStream); if (bitmap == null) { throw new IllegalArgumentException("failed to decode bitmap"); } } catch (Throwable th) { try { throw th; } finally { LottieColors.closeFinally(openInputStream, th); } } openInputStream.close(); InputStream headerStream = contentResolver.openInputStream(uri); if (headerStream != null) { ImageHeader header; try { header = new ImageHeader(headerStream); } catch (Throwable th) { try { throw th; } finally { LottieColors.closeFinally(headerStream, th); } } headerStream.close(); result = BitmapLoader.applyOrientation(bitmapLoader, bitmap, header); } else { Logger.reportMissingValue("Required value was null."); } } else { Logger.reportMissingValue("Required value was null."); } return result; }
            case 14: return readThemeFile(obj);
            // Launches one item task per listed theme in the receiver scope and returns the
            // launched jobs in list order, without waiting for any of them. The list is presized
            // from the theme count, or 10 if that count is unavailable.
            case 15: { TaskScope scope = (TaskScope) this.receiver; ResultUtils.throwOnFailure(obj); ThemeListProvider provider = ThemeCatalog.Companion; StatefulActivity themesActivity = (ThemesActivity) this.arg; ThemeItems items = themesActivity.getViewState().themeItems; provider.getClass(); ArrayList themes = ThemeListProvider.listThemes(items); ArrayList tasks = new ArrayList(CollectionUtils.sizeOrDefault(themes, 10)); for (Object entry : themes) { tasks.add(ServiceLocator.launchTask(scope, null, 0, new ThemeItemTask(entry, themesActivity, null, 10), 3)); } result = tasks; break; }
            // Deletes each plain file in the themes directory whose name is not in the keep set.
            // For example, with files a and b and keep set {a}, only b is deleted. Subdirectories
            // are left alone and delete results are ignored. A null listing returns null, and a
            // SecurityException is reported while the job still returns unit.
            case 16: { CompletedResult unit = CompletedResult.INSTANCE; ResultUtils.throwOnFailure(obj); try { File[] files = ((File) ((ThemeStore) this.receiver).themesDir.getValue()).listFiles(); if (files == null) { return null; } Set keepNames = (Set) this.arg; int length = files.length; int index = 0; while (index < length) { File file = files[index]; if (file.isFile() && !keepNames.contains(file.getName())) { file.delete(); } index++; } } catch (SecurityException e) { ErrorReporter.report(e); } result = unit; break; }
            // Renders the drawable as a themed icon with no shape and no badge, then passes it to
            // the icon cache renderer.
            case 17: { ResultUtils.throwOnFailure(obj); return ThemeIconCache.render(IconLoader.createIcon(((ThemeSource) ((IconHolder) this.receiver).themeSource).currentTheme(), (Drawable) this.arg, null, false, 14), 0, 3); }
            case 18: { ResultUtils.throwOnFailure(obj); return ((SurveyStore) this.receiver).dao.find((ShortcutTarget) this.arg); }
            case 19: { ResultUtils.throwOnFailure(obj); return ((ThemeReaderHost) this.receiver).loadByName((String) this.arg); }
            // The reported name must equal its own last path segment, so "dir/x" fails because
            // getName gives "x". The size must be at most 15,000,000 bytes. Open failures are
            // swallowed. Any failed check leaves result null.
            case 20: { ResultUtils.throwOnFailure(obj); ThemeReaderHost readerHost = (ThemeReaderHost) this.receiver; Context context = readerHost.context; Uri uri = (Uri) this.arg; ThemeFileInfo fileInfo = ImageFileReader.query(context, uri); if (fileInfo != null) { String name = (String) fileInfo.name; if (name != null && name.equals(new File(name).getName()) && fileInfo.size <= 15000000L) { InputStream inputStream = null; try { inputStream = context.getContentResolver().openInputStream(uri); } catch (FileNotFoundException | SecurityException ignored) { } if (inputStream != null) { result = ThemeReaderHost.importTheme(readerHost, inputStream, name); } } } break; }
            // Same activity search and duplicate-tag guard as label 1, but without the analytics
            // check. It shows the value explainer whenever the stored state says to show.
            case 21: { OnboardingState state = (OnboardingState) this.receiver; ResultUtils.throwOnFailure(obj); ValueExplainerHost explainerHost = (ValueExplainerHost) this.arg; explainerHost.state = state; explainerHost.host.update(); OnboardingState currentState = explainerHost.state; if (currentState != null && currentState.shouldShow()) { HomeActivity homeActivity = null; synchronized (ActivityTracker.INSTANCE) { ActivityIterator iterator = ActivityTracker.activities(); while (iterator.hasNext()) { Object candidate = ((WeakReference) iterator.next()).get(); HomeActivity activity = (HomeActivity) (!(candidate instanceof HomeActivity) ? null : candidate); if (activity == null || activity.isFinishing()) { continue; } if (activity.lifecycleHolder.lifecycle.hasReached(LifecycleState.STARTED)) { homeActivity = activity; break; } } } if (homeActivity != null) { FragmentHost fragmentHost = homeActivity.getFragmentHost(); if (fragmentHost.findByTag("onboarding_value_explainer") == null) { FragmentHostTransaction transaction = new FragmentHostTransaction(fragmentHost); transaction.add(ValueExplainerFragment.class, null, "onboarding_value_explainer"); if (transaction.addToBackStack) { Logger.reportIllegalState("This transaction is already being added to the back stack"); return null; } transaction.allowAddToBackStack = false; transaction.manager.executeSingle(transaction, false); } } } result = CompletedResult.INSTANCE; break; }
            // Inverting the view's transform maps the crop rectangle from view space back to
            // bitmap pixels. For example, a transform that scales by 2 maps crop (100,100,300,300)
            // to (50,50,150,150), which gives x 50, y 50, width 100 and height 100. A matrix that
            // cannot be inverted is reported and yields null.
            case 22: { ResultUtils.throwOnFailure(obj); Matrix matrix = new Matrix(); WallpaperCropView view = (WallpaperCropView) this.receiver; if (view.transformMatrix.invert(matrix)) { RectF rect = new RectF(); matrix.mapRect(rect, view.cropRect); return Bitmap.createBitmap((Bitmap) this.arg, RoundingUtils.roundToInt(rect.left), RoundingUtils.roundToInt(rect.top), RoundingUtils.roundToInt(rect.width()), RoundingUtils.roundToInt(rect.height())); } Logger.reportIllegalState("transformation matrix is not invertible"); return null; }
            // With tracking on, the source class is mapped to a type name, and the user property
            // is written only when that name differs from the stored one, which avoids repeated
            // writes. With tracking off, the stored name is cleared, so the next enabled run sends
            // the property again. An unknown source type returns null.
            case 23: { ShortcutHostTag tag = (ShortcutHostTag) this.receiver; ResultUtils.throwOnFailure(obj); WallpaperHolder holder = (WallpaperHolder) this.arg; WallpaperSetting setting = holder.typeSetting; WallpaperSource source = tag.source; if (((SettingsHolder) holder.settings).isTrackingEnabled()) { String typeName; if (source instanceof ExternalWallpaperSource) { typeName = "External"; } else if (source instanceof UserWallpaperSource) { typeName = "User"; } else if (source instanceof ThemeWallpaperSource) { typeName = "Theme"; } else if (source instanceof CollectionWallpaperSource) { typeName = "WallpaperCollection"; } else { ThemeLogger.unreachable(); return null; } if (!Equality.areEqual((String) setting.get(), typeName)) { ((PreferenceEditor) holder.analytics).setUserProperty("WallpaperType", typeName); setting.set(typeName); } } else if (((String) setting.get()) != null) { setting.set(null); } result = CompletedResult.INSTANCE; break; }
            // Reverse-geocodes the point through the holder's location source, which is cast to
            // GeocoderSource.
            case 24: { ResultUtils.throwOnFailure(obj); WeatherSource weatherSource = ((WeatherHolder) this.receiver).locationSource; LocationPoint point = (LocationPoint) this.arg; return ((GeocoderSource) weatherSource).reverseGeocode(point); }
            case 25: { ResultUtils.throwOnFailure(obj); WeatherSource weatherSource = ((OwnerHandle) this.receiver).locationSource; LocationPoint point = (LocationPoint) this.arg; return ((GeocoderSource) weatherSource).reverseGeocode(point); }
            // Asks the platform Geocoder for up to 3 matches. It keeps those that have both
            // coordinates and a non-empty formatted address, and takes the first. The result pairs
            // float coordinates with that Address. If nothing matches it returns null, and
            // Geocoder I/O errors propagate through sneakyThrow.
            case 26: { ResultUtils.throwOnFailure(obj); WeatherSource weatherSource = ((OwnerHandle) this.receiver).locationSource; String query = (String) this.arg; GeocoderSource geocoderSource = (GeocoderSource) weatherSource; List<Address> addresses = new Geocoder(geocoderSource.context, Locale.getDefault()).getFromLocationName(query, 3); List list; if (addresses != null) { ArrayList matches = new ArrayList(); for (Object candidate : addresses) { Address address = (Address) candidate; if (address.hasLatitude() && address.hasLongitude()) { String formatted = AddressFormatter.format(address); if (!(formatted == null || formatted.length() == 0)) { matches.add(candidate); } } } list = matches; } else { list = null; } Address first = (Address) FirstElementHelper.firstOrNull(list == null ? EmptyItems.INSTANCE : list); if (first != null) { return new LocationResult(new LocationPoint((float) first.getLatitude(), (float) first.getLongitude()), first); } return null; }
            // Converts the platform Location to a LocationPoint before reverse-geocoding, as
            // labels 24 and 25 do with a point they already hold.
            case 27: { ResultUtils.throwOnFailure(obj); WeatherSource weatherSource = ((OwnerHandle) this.receiver).locationSource; LocationPoint point = new LocationPoint((Location) this.arg); return ((GeocoderSource) weatherSource).reverseGeocode(point); }
            // Uses the label of the first backup entry for the target. With no entry or a null
            // label it returns an empty string, so the caller never receives null here.
            case 28: { ResultUtils.throwOnFailure(obj); WidgetBackupSource backupSource = ((WidgetBackupHolder) this.receiver).source; ShortcutTarget target = ((WidgetBackupRequest) this.arg).target; AbstractIconRequest entry = (AbstractIconRequest) FirstElementHelper.firstOrNull(((WidgetBackupSourceImpl) backupSource).findEntries(target, false)); if (entry != null) { result = entry.label; } return result == null ? "" : result; }
            // Prefers the widget's preview image. Without one, it wraps the themed app icon in a
            // WidgetDrawable built with the context from arg. It returns null when neither a
            // preview nor an icon loads.
            default: { ResultUtils.throwOnFailure(obj); WidgetInfoHolder widgetHolder = (WidgetInfoHolder) this.receiver; AppWidgetProviderInfo info = widgetHolder.providerInfo; Context context = widgetHolder.context; Drawable preview = info.loadPreviewImage(context, 0); if (preview == null) { Drawable icon = info.loadIcon(context, 0); if (icon != null) { Context drawableContext = (Context) this.arg; IconBitmap widgetIcon = IconLoader.createIcon(((ThemeSource) widgetHolder.themeSource).currentTheme(), icon, widgetHolder.iconSettings.shape, false, 12); return new WidgetDrawable(drawableContext, widgetIcon, info); } return null; } result = preview; break; }
        }
        return result;
        } catch (Throwable thrown) {
            // sneakyThrow throws before returning, and the throw keyword only satisfies the
            // compiler's need for a statement that ends the method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads an encrypted theme file: an 8-byte header (4 magic bytes, then the format version),
     * a 12-byte GCM nonce and the AES-GCM ciphertext of the serialized theme.
     */
    private Object readThemeFile(Object obj) throws IOException {
        // A failed resume value is rethrown before the file is touched.
        ResultUtils.throwOnFailure(obj);
        ThemeFile themeFile = (ThemeFile) this.receiver;
        Uri uri = (Uri) this.arg;
        InputStream openInputStream = null;
        Object dt;
        try {
            try {
                // A content provider may return null here, which gives the early failure below.
                // That failure is wrapped in a ResultWrapper, like the later outcomes.
                openInputStream = themeFile.context.getContentResolver().openInputStream(uri);
                if (openInputStream == null) {
                    ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read file", null);
                    ResultWrapper.Companion.getClass();
                    return new ResultWrapper(new ResultFailure(error));
                }
                // Streams that are already buffered are reused rather than wrapped a second time.
                BufferedInputStream bufferedInputStream = openInputStream instanceof BufferedInputStream ? (BufferedInputStream) openInputStream : new BufferedInputStream(openInputStream, 8192);
                ThemeReader reader = new ThemeReader(bufferedInputStream);
                ByteKey key = new ByteKey(3, false);
                byte[] header = new byte[8];
                // readFully throws EOFException when the file is shorter than 8 bytes, and the
                // catch below turns that into the invalid-file error.
                StreamUtils.readFully(reader, header);
                // Compares the first 4 bytes with ThemeFile.MAGIC and stops at the first mismatch.
                // After all 4 match, it checks the version byte. Bytes 5 to 7 are not compared,
                // but they are covered by the authentication step below.
                int i = 0;
                while (true) {
                    if (i >= 4) {
                        if (header[4] != 1) {
                            ThemeSharingException.Error error2 = new ThemeSharingException.Error("Unsupported theme file version", null);
                            ResultWrapper.Companion.getClass();
                            dt = new ResultFailure(error2);
                            break;
                        }
                        byte[] nonce = new byte[12];
                        // A file that ends inside the nonce also ends in EOFException.
                        StreamUtils.readFully(reader, nonce);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Reads the whole remaining body into memory. An OutOfMemoryError from
                        // this step is caught below and reported as a read failure.
                        StreamCopier.copy(reader, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        // The 128-bit tag sits in the last 16 bytes of the body read above, so
                        // doFinal checks integrity before any plaintext reaches the serializer. A
                        // body shorter than 16 bytes fails here as well.
                        GCMParameterSpec spec = new GCMParameterSpec(128, nonce);
                        byte[] keyBytes = new byte[32];
                        if (key.equals(keyBytes)) {
                            throw new IllegalStateException("Unsupported operation");
                        }
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), spec);
                        // The full 8-byte header is authenticated data, so a change to any header
                        // byte makes doFinal throw a GeneralSecurityException and the file is
                        // reported as corrupted.
                        cipher.updateAAD(header);
                        byte[] plaintext = cipher.doFinal(byteArray);
                        ThemeSerializer serializer = themeFile.json;
                        serializer.getClass();
                        // Decodes the plaintext as a SharedTheme. A SerializationException is
                        // reported with its own message appended.
                        Object decode = serializer.decode((KSerializer) SharedTheme.Companion.serializer(), plaintext);
                        ResultWrapper.Companion.getClass();
                        dt = decode;
                        break;
                    } else if (header[i] != ThemeFile.MAGIC[i]) {
                        ThemeSharingException.Error error3 = new ThemeSharingException.Error("Not a valid Niagara theme file", null);
                        ResultWrapper.Companion.getClass();
                        dt = new ResultFailure(error3);
                        break;
                    } else {
                        i++;
                    }
                }
            } catch (LimitedInputStream.LimitExceededException e) {
                ThemeSharingException themeSharingException = new ThemeSharingException.FileTooLarge();
                ResultWrapper.Companion.getClass();
                dt = new ResultFailure(themeSharingException);
            } catch (GeneralSecurityException e) {
                ThemeSharingException.Error error4 = new ThemeSharingException.Error("Failed to read theme file — the file may be corrupted or was not created by Niagara Launcher", e);
                ResultWrapper.Companion.getClass();
                dt = new ResultFailure(error4);
            } catch (EOFException e) {
                ThemeSharingException.Error error6 = new ThemeSharingException.Error("Not a valid Niagara theme file", e);
                ResultWrapper.Companion.getClass();
                dt = new ResultFailure(error6);
            } catch (IOException e) {
                ThemeSharingException.Error error7 = new ThemeSharingException.Error("Failed to read theme file", e);
                ResultWrapper.Companion.getClass();
                dt = new ResultFailure(error7);
            } catch (SerializationException e) {
                ThemeSharingException.Error error5 = new ThemeSharingException.Error("Failed to parse theme file: " + e.getMessage(), e);
                ResultWrapper.Companion.getClass();
                dt = new ResultFailure(error5);
            } catch (OutOfMemoryError e) {
                ThemeSharingException.Error error8 = new ThemeSharingException.Error("Failed to read theme file", e);
                ResultWrapper.Companion.getClass();
                dt = new ResultFailure(error8);
            }
        } catch (Throwable thrown) {
            if (openInputStream != null) {
                openInputStream.close();
            }
            throw thrown;
        }
        // A close on the normal path can throw an IOException of its own, which invokeSuspend
        // passes on unchanged.
        if (openInputStream != null) {
            openInputStream.close();
        }
        // dt is either the decoded SharedTheme or a ResultFailure. Both reach the caller inside a
        // ResultWrapper; the only other return is the early one for a null stream.
        return new ResultWrapper(dt);
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
