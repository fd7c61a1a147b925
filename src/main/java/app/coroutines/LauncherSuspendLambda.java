/*
 * Packs thirty suspend bodies into one continuation class and picks the body by the integer kind,
 * so each instance behaves as exactly one lambda. A caller holds a template instance and calls
 * invoke(argument, continuation). invoke asks create for a fresh instance bound to that
 * continuation and runs that instance's invokeSuspend at once. create copies captured into the new
 * instance and fills receiver either from invoke's argument or from the template's own receiver,
 * depending on the kind. invokeSuspend first passes its incoming result through
 * ResultThrower.throwOnFailure and then runs the body, which ranges from state transitions and
 * slider setup to XML suggestion parsing, icon and label loading, notification rows saved to the
 * database, file writes and observer dispatch.
 */
package app.coroutines;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;

import bitpit.launcher.R;
import bitpit.launcher.notification.NotificationCategory;
import bitpit.launcher.notification.NotificationListener;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.util.exception.PvException;

import com.google.android.material.slider.Slider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * One class carries thirty separate suspend lambdas, chosen by kind. captured is always
 * set. receiver is either a second captured value or, in single-value branches, the argument
 * passed to invoke.
 */
public final class LauncherSuspendLambda extends ResumableBase implements SuspendFunction {
    /**
     * Selects the body in invoke, invokeSuspend and create alike; values 0 to 28 have their own
     * branch, and any other value, negative ones included, reaches the default branches.
     */
    public final int kind;
    /**
     * Set by both constructors and passed on by create to each new instance, so every instance
     * built from one template shares the same captured object.
     */
    public final Object captured;
    /**
     * Left null by the one-value constructor; create then assigns it from invoke's argument, which
     * is why the field cannot be final.
     */
    public Object receiver;

    /**
     * Used by create for kinds that take their receiver from invoke's argument; receiver stays
     * null until create assigns it right after construction.
     */
    public LauncherSuspendLambda(Object obj, ResumableContinuation resumableContinuation, int kind) {
        super(2, resumableContinuation);
        this.kind = kind;
        this.captured = obj;
    }

    /**
     * Note the argument order: the first value goes into receiver and the second into captured,
     * the reverse of the field order above. create relies on this when it passes this.receiver
     * first and the captured value second.
     */
    public LauncherSuspendLambda(Object obj, Object obj2, ResumableContinuation resumableContinuation, int kind) {
        super(2, resumableContinuation);
        this.kind = kind;
        this.receiver = obj;
        this.captured = obj2;
    }

    /**
     * Builds a fresh instance through create with obj as the argument and obj2 as the
     * continuation, then runs its body at once with the SUSPENDED marker as the incoming result.
     * For kinds 2, 3, 6 to 11, 15, 19, 22, 23, 26, 27 and the default branch the body's return
     * value is handed back. For the rest that value is dropped and SUSPENDED is returned, and kind
     * 18 never returns normally. For kinds whose create ignores obj, such as 1 and 3, the cast on
     * obj only checks its type.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The marker passed into each body as its incoming result, which the body hands to
        // throwOnFailure before doing any work.
        CompletedResult done = CompletedResult.SUSPENDED;
        switch (this.kind) {
            case 0:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (Token) obj)).invokeSuspend(done);
                return done;
            case 1:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (Signal) obj)).invokeSuspend(done);
                return done;
            case 2:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 3:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 4:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (Function0) obj)).invokeSuspend(done);
                return done;
            case 5:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (Function0) obj)).invokeSuspend(done);
                return done;
            case 6:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 7:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 8:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 9:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 10:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 11:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 12:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
                return done;
            case 13:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (Function0) obj)).invokeSuspend(done);
                return done;
            case 14:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
                return done;
            case 15:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 16:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (Function0) obj)).invokeSuspend(done);
                return done;
            case 17:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
                return done;
            case 18:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
                throw null;
            case 19:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 20:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
                return done;
            case 21:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
                return done;
            case 22:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 23:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 24:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
                return done;
            case 25:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
                return done;
            case 26:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 27:
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
            case 28:
                ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
                return done;
            default:
                // Any kind above 28 lands here and in the default branches of
                // invokeSuspend and create, so they all treat it as lambda 29.
                return ((LauncherSuspendLambda) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(done);
        }
    }

    /**
     * Runs the body selected by kind. obj is the result the coroutine resumes with, and each
     * branch passes it to ResultThrower.throwOnFailure before its own work, so a failure result
     * surfaces as an exception. Each branch finishes its work in one pass and returns SUSPENDED, a
     * computed value, or throws.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Only kind 23 changes this; it turns false when writing the file fails, and the
            // Boolean is returned.
            boolean success = true;
            // Only kind 11 writes this; 0 stays the no-resource value, matching what
            // Resources.getIdentifier returns when nothing is found.
            int identifier = 0;
            String subText = null;
            Ticker ticker = null;
            // Shared by several branches and left null on a miss, so kinds 9, 10 and 11 return
            // null and kind 2 compares against null when their lookup finds nothing.
            Object result = null;
            switch (this.kind) {
                // Drives stateHolder.state from the incoming event. A resumed event moves 3 to 4
                // and 6 to 5, and a paused event moves 4 or 5 to 6. An idle event in state 5
                // either ticks the pending ticker when isReady is set or moves to 7. Every other
                // pairing of event and state leaves state unchanged. Example: in state 4, a paused
                // event gives 6, the next resumed event gives 5, and an idle event then ticks or
                // gives 7.
                case 0: {
                    Token state = (Token) this.receiver;
                    ResultThrower.throwOnFailure(obj);
                    StateHolder stateHolder = (StateHolder) this.captured;
                    // Stored before any check, so lastValue tracks every event even when no
                    // transition applies.
                    stateHolder.lastValue = state;
                    ResumedEvent resumed = ResumedEvent.INSTANCE;
                    if (Equality.areEqual((Object) state, resumed) && stateHolder.state == 3) {
                        stateHolder.setState(4);
                    } else if (Equality.areEqual((Object) state, resumed) && stateHolder.state == 6) {
                        stateHolder.setState(5);
                    } else {
                        if (Equality.areEqual((Object) state, PausedEvent.INSTANCE)) {
                            int i2 = stateHolder.state;
                            // In any other state a paused event falls through to the idle test
                            // below instead of returning here.
                            if (i2 == 5 || i2 == 4) {
                                stateHolder.setState(6);
                                return CompletedResult.SUSPENDED;
                            }
                        }
                        if (Equality.areEqual((Object) state, Idle.SUSPENDED) && stateHolder.state == 5) {
                            if (stateHolder.isReady) {
                                Ticker ticker2 = stateHolder.pendingTicker;
                                if (ticker2 != null) {
                                    ticker = ticker2;
                                    result = ticker;
                                }
                                // The clock sleeps for a fixed 18000L before tick is called, and
                                // state is not changed on this path.
                                ticker.clock.sleep(18000L);
                                ticker.tick();
                            } else {
                                stateHolder.setState(7);
                            }
                        }
                    }
                    return CompletedResult.SUSPENDED;
                }
                // Resets the slider to the ticker's current duration when the clock has flag 16,
                // and leaves the slider untouched otherwise.
                case 1: {
                    Slider slider = (Slider) this.captured;
                    ResultThrower.throwOnFailure(obj);
                    Ticker ticker3 = ((TickerHolder) this.receiver).ticker;
                    if (ticker3 != null) {
                        ticker = ticker3;
                        result = ticker;
                    }
                    TimerState timerState = ticker.clock;
                    if (timerState.hasFlag(16)) {
                        long duration = timerState.getDuration();
                        // Skips the update while the duration is still unknown
                        if (duration != -9223372036854775807L) {
                            // The value goes to 0 before the upper bound moves, so a value left
                            // from a longer duration never sits above the new valueTo, which
                            // Slider rejects. Example: a value of 240000 with a new duration of
                            // 90000 becomes 0 within the range 0 to 90000.
                            slider.setValue(0.0f);
                            // The long duration is narrowed to float, so very large durations lose
                            // precision in the bound.
                            slider.setValueTo((float) duration);
                        }
                    }
                    return CompletedResult.SUSPENDED;
                }
                // Returns a Boolean telling whether the permission is defined by the fixed package
                // named in the comparison. Any throwable from the lookup, including the not-found
                // exception PackageManager raises, is captured as a Failure and treated as no
                // permission.
                case 2: {
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                    ResultThrower.throwOnFailure(obj);
                    Context context = (Context) this.captured;
                    Object permissionLookup;
                    try {
                        permissionLookup = context.getPackageManager().getPermissionInfo("org.microg.gms.EXTENDED_ACCESS", 0);
                    } catch (Throwable th) {
                        permissionLookup = new Failure(th);
                    }
                    PermissionInfo permissionInfo = (PermissionInfo) (permissionLookup instanceof Failure ? null : permissionLookup);
                    // When the lookup failed, the comparison is made against result, which is
                    // still null at this point.
                    return Equality.areEqual(permissionInfo != null ? permissionInfo.packageName : result, "com.google.android.gms");
                }
                // Fetches the suggestion response text through Suspender.run with the source's
                // url, the captured block and a Limit of 17, then parses it as XML.
                case 3: {
                    ResultThrower.throwOnFailure(obj);
                    String response = (String) Suspender.run(((SuggestionSource) this.receiver).url, (SuspendBlock) this.captured, new Limit(17));
                    Object suggestions;
                    try {
                        XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
                        newPullParser.setInput(new StringReader(response));
                        ArrayList<String> arrayList = new ArrayList<>();
                        suggestions = arrayList;
                        // next returns 1 for END_DOCUMENT and getEventType returns 2 for
                        // START_TAG, so this visits every start tag in the document once. Example:
                        // a response holding two suggestion tags with data "cat" and "car" yields
                        // the list [cat, car].
                        while (newPullParser.next() != 1) {
                            if (newPullParser.getEventType() == 2 && Equality.areEqual(newPullParser.getName(), "suggestion")) {
                                String attributeValue = newPullParser.getAttributeValue(null, "data");
                                // A suggestion tag without a data attribute counts as a broken
                                // format; throwing here discards the whole partial list instead of
                                // returning it.
                                if (attributeValue == null) {
                                    throw new XmlPullParserException("Custom exception: unexpected format");
                                }
                                arrayList.add(attributeValue);
                            }
                        }
                    } catch (XmlPullParserException e) {
                        // Only XmlPullParserException falls back to Empty.INSTANCE; an IOException
                        // from next leaves through the outer catch and sneakyThrow instead.
                        Logger.warn(e, "Format of Google's suggestion API might have changed");
                        suggestions = Empty.INSTANCE;
                    }
                    return suggestions;
                }
                // The worker is started before the callback runs, so the callback sees it already
                // started.
                case 4: {
                    Function0 callback = (Function0) this.receiver;
                    ResultThrower.throwOnFailure(obj);
                    ((Worker) ((WorkerHolder) this.captured).worker).start();
                    callback.invoke();
                    return CompletedResult.SUSPENDED;
                }
                // The controller is deactivated before the callback runs.
                case 5: {
                    Function0 callback = (Function0) this.receiver;
                    ResultThrower.throwOnFailure(obj);
                    ((Controller) ((ControllerHolder) this.captured).controller).setActive(false);
                    callback.invoke();
                    return CompletedResult.SUSPENDED;
                }
                // Passes the request's preferences, the captured drawable and the request data to
                // loadIcon with false and 12, the same trailing arguments kind 8 uses.
                case 6: {
                    ResultThrower.throwOnFailure(obj);
                    IconRequest iconRequest = (IconRequest) this.receiver;
                    return IconLoader.loadIcon(iconRequest.preferences, (Drawable) this.captured,
                            ((RequestData) iconRequest.source).data, false, 12);
                }
                case 7:
                    ResultThrower.throwOnFailure(obj);
                    // getApplicationIcon throws PackageManager.NameNotFoundException for an
                    // unknown package, and that exception leaves through sneakyThrow instead of
                    // yielding null.
                    return ((AppInfoHolder) this.receiver).packageManager.getApplicationIcon((String) this.captured);
                // Same call as kind 6, with the holder's preferences and request data in place of
                // an IconRequest's.
                case 8: {
                    ResultThrower.throwOnFailure(obj);
                    AppInfoHolder appInfoHolder = (AppInfoHolder) this.receiver;
                    return IconLoader.loadIcon(appInfoHolder.preferences, (Drawable) this.captured,
                            ((RequestData) appInfoHolder.request).data, false, 12);
                }
                // Returns a PackageEntry only when the package info, its application info and a
                // non-empty label all exist; if any of these is missing, the result is null. The
                // last constructor argument is false only for the one package name compared below
                // and true for every other package.
                case 9: {
                    ResultThrower.throwOnFailure(obj);
                    PackageManager packageManager2 = ((PackageManagerHolder) this.receiver).packageManager;
                    String packageName = (String) this.captured;
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(packageManager2, packageName);
                    if (packageInfo != null) {
                        PackageItemInfo applicationInfo = packageInfo.applicationInfo;
                        if (applicationInfo != null) {
                            CharSequence charSequence = applicationInfo.loadLabel(packageManager2);
                            // An empty label counts as no label, so such packages produce null
                            // too.
                            if (charSequence.length() == 0) {
                                charSequence = null;
                            }
                            if (charSequence != null) {
                                boolean isExported = packageName.equals("ginlemon.iconpackstudio.exported");
                                String label = charSequence.toString();
                                long versionCode = VersionUtils.getVersionCode(packageInfo);
                                result = new PackageEntry(versionCode, packageName, label, !isExported);
                            }
                        }
                    }
                    return result;
                }
                // Locking the registry keeps this read from overlapping other code that
                // synchronizes on the same registry while changing entries. A null key returns
                // null without touching the map.
                case 10: {
                    ResultThrower.throwOnFailure(obj);
                    Registry registry = (Registry) this.receiver;
                    String key = (String) this.captured;
                    synchronized (registry) {
                        if (key != null) {
                            result = (Entry) registry.entries.get(key);
                        }
                    }
                    return result;
                }
                // Loads a drawable by resource name from the holder's resources and package,
                // returning null on any miss.
                case 11: {
                    ResultThrower.throwOnFailure(obj);
                    ResourceHolder resourceHolder = (ResourceHolder) this.receiver;
                    String name = (String) this.captured;
                    // Names that are empty or start with a digit skip the lookup, since a resource
                    // name cannot begin with a digit. Any exception from getIdentifier is
                    // swallowed and leaves identifier at 0. Example: "2icon" returns null at once,
                    // while "ic_mail" is looked up.
                    if (name.length() != 0 && !Character.isDigit(StringUtils.firstChar(name))) {
                        try {
                            identifier = resourceHolder.resources.getIdentifier(name, "drawable", resourceHolder.packageName);
                        } catch (Exception unused) {
                        }
                    }
                    if (identifier != 0) {
                        Resources resources = resourceHolder.resources;
                        try {
                            ThreadLocal threadLocal = ThreadLocals.CACHE;
                            // A missing resource quietly yields null, while any other exception is
                            // logged and also yields null. The null theme means theme attributes
                            // in the drawable are not resolved.
                            result = resources.getDrawable(identifier, null);
                        } catch (Resources.NotFoundException unused2) {
                        } catch (Exception e2) {
                            Logger.error(e2);
                        }
                    }
                    return result;
                }
                // Launches a ScanLambda in the argument's scope and keeps the returned Job in
                // jobHolder.job, replacing whatever job was stored there before.
                case 12: {
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                    ResultThrower.throwOnFailure(obj);
                    JobHolder jobHolder = (JobHolder) this.captured;
                    jobHolder.job = ServiceLocator.launch(coroutineScope3, null, 0, new ScanLambda(jobHolder, null, 1), 3);
                    return CompletedResult.SUSPENDED;
                }
                // Disables and refreshes the worker first, then launches a NotifyLambda in the
                // worker scope's own scope. The callback is handed to that launched lambda instead
                // of being called here.
                case 13: {
                    Function0 callback = (Function0) this.receiver;
                    ResultThrower.throwOnFailure(obj);
                    WorkerScope workerScope = (WorkerScope) this.captured;
                    Worker worker = workerScope.worker;
                    worker.enabled = false;
                    worker.refresh();
                    ServiceLocator.launch(workerScope.scope, null, 0, new NotifyLambda(workerScope, callback, null), 3);
                    return CompletedResult.SUSPENDED;
                }
                // Builds a block from a Builder set to the captured source and runs it against the
                // receiver with a RetryPolicy of 3; the run's result is not used.
                case 14: {
                    ResultThrower.throwOnFailure(obj);
                    Source source = (Source) this.captured;
                    Builder builder = new Builder();
                    builder.source = source;
                    builder.build();
                    SuspendBlock suspendBlock = new SuspendBlock(builder);
                    Suspender.run((Suspendable) this.receiver, suspendBlock, new RetryPolicy(3));
                    return CompletedResult.SUSPENDED;
                }
                // Runs computeTask.compute on the calling thread while attached to the Job found
                // in the scope's context. A thread interruption is turned into a
                // CancellationException that carries the InterruptedException as its cause.
                case 15: {
                    ResultThrower.throwOnFailure(obj);
                    ExecutionContext context = ((CoroutineScope) this.receiver).getContext();
                    ComputeTask computeTask = (ComputeTask) this.captured;
                    try {
                        // Lets the handler below accept an interruption
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        Handle handle = new Handle();
                        // The handle is registered with the context's job before compute starts,
                        // and release in the finally below detaches it whether compute returns or
                        // throws.
                        handle.disposable = JobUtils.attach(JobUtils.getJob(context), true, handle);
                        AtomicIntegerFieldUpdater stateUpdater = Handle.stateUpdater;
                        while (true) {
                            // State 0 goes through compareAndSet to 0, and the loop retries if the
                            // value changed in between. States 2 and 3 go straight to compute, and
                            // any other state goes to Handle.checkState.
                            int state = stateUpdater.get(handle);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    Handle.checkState(state);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(handle, state, 0)) {
                                continue;
                            }
                            try {
                                return computeTask.compute();
                            } finally {
                                handle.release();
                            }
                        }
                    } catch (InterruptedException e3) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e3);
                    }
                }
                // Stores the callback in refreshState before posting, so it is already in place
                // whenever the posted RefreshTask reads refreshState. The task gets the params'
                // source, target, mode, flags and callback fields.
                case 16: {
                    Function0 callback = (Function0) this.receiver;
                    ResultThrower.throwOnFailure(obj);
                    RefreshState refreshState = (RefreshState) this.captured;
                    refreshState.pendingCallback = callback;
                    Worker worker = (Worker) refreshState.worker;
                    RefreshParams refreshParams = (RefreshParams) refreshState.params;
                    worker.post(new RefreshTask(refreshState, refreshParams.source, refreshParams.target, refreshParams.mode, refreshParams.flags, refreshParams.callback));
                    return CompletedResult.SUSPENDED;
                }
                // Dispatches the event only when the registry's state is INITIALIZED or later in
                // the enum order. Otherwise it cancels the scope's Job, if the context has one,
                // with no cause.
                case 17: {
                    ResultThrower.throwOnFailure(obj);
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.receiver;
                    LifecycleEvent lifecycleEvent = (LifecycleEvent) this.captured;
                    LifecycleRegistry lifecycleRegistry = lifecycleEvent.registry;
                    if (lifecycleRegistry.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycleRegistry.dispatch(lifecycleEvent);
                    } else {
                        Job job = (Job) coroutineScope4.getContext().get(Key.KEY);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return CompletedResult.SUSPENDED;
                }
                case 18: {
                    ResultThrower.throwOnFailure(obj);
                    CoroutineScope coroutineScope5 = (CoroutineScope) this.receiver;
                    throw null;
                }
                // Builds a button label from what resolves the captured intent. No match gives the
                // plain okay text, a ResolveInfo with match 0 gives the generic email app name,
                // and any other match gives the resolved app's label.
                case 19: {
                    ResultThrower.throwOnFailure(obj);
                    Context context = ((ContextHolder) this.receiver).context;
                    ResolveInfo resolveActivity = PackageUtils.resolveActivity(context.getPackageManager(), (Intent) this.captured, false);
                    String buttonText;
                    if (resolveActivity == null) {
                        buttonText = context.getString(R.string.button_okay);
                    } else if (resolveActivity.match == 0) {
                        buttonText = context.getString(R.string.button_open_app, context.getString(R.string.email_app));
                    } else {
                        buttonText = context.getString(R.string.button_open_app, resolveActivity.loadLabel(context.getPackageManager()));
                    }
                    return buttonText;
                }
                // Same retry pattern as kind 14, run against the session's suspendable with the
                // captured block; the outcome is not used.
                case 20:
                    ResultThrower.throwOnFailure(obj);
                    Suspender.run(((bitpit.launcher.niagarald.NiagaraldSession) this.receiver).suspendable, (SuspendBlock) this.captured, new RetryPolicy(3));
                    return CompletedResult.SUSPENDED;
                // Binds the captured page request to the session; nothing beyond SUSPENDED goes
                // back to the caller.
                case 21:
                    ResultThrower.throwOnFailure(obj);
                    bitpit.launcher.niagarald.NiagaraldSession.bindPage((bitpit.launcher.niagarald.NiagaraldSession) this.receiver, (PageRequest) this.captured);
                    return CompletedResult.SUSPENDED;
                // Builds a page request from the receiver's key and the captured spec and returns
                // it as the body's result.
                case 22: {
                    ResultThrower.throwOnFailure(obj);
                    String key = (String) this.receiver;
                    PageSpec pageSpec = (PageSpec) this.captured;
                    return PageRequestCompanion.of(key, pageSpec);
                }
                // Writes the request body's text as UTF-8 into the receiver file and returns true.
                // If opening, writing or closing raises an IOException, it logs the exception and
                // returns false. Other throwables leave through sneakyThrow.
                case 23:
                    ResultThrower.throwOnFailure(obj);
                    // Leaving by break written skips the log and keeps success true; leaving by
                    // break failed runs the log with the stored exception.
                    written: {
                        IOException failure;
                        failed: {
                            String text;
                            Charset charset;
                            FileOutputStream stream;
                            try {
                                File file = (File) this.receiver;
                                text = ((PageRequest) this.captured).body.text;
                                charset = Encodings.UTF8;
                                stream = new FileOutputStream(file);
                            } catch (IOException e1) {
                                failure = e1;
                                break failed;
                            }
                            // If writing throws, the stream is closed through closeFinally with
                            // that exception, and the write exception is rethrown. An IOException
                            // from either step ends in the failed path, so close below is not
                            // reached a second time.
                            try {
                                TextIO.writeText(stream, text, charset);
                            } catch (Throwable e1) {
                                try {
                                    throw e1;
                                } catch (Throwable e2) {
                                    try {
                                        LottieColors.closeFinally(stream, e1);
                                        throw e2;
                                    } catch (IOException e3) {
                                        failure = e3;
                                        break failed;
                                    }
                                }
                            }
                            try {
                                // Reached only after a successful write; a close failure also
                                // counts as a failed write.
                                stream.close();
                                break written;
                            } catch (IOException e1) {
                                failure = e1;
                            }
                        }
                        Logger.warn(failure, "Failed to write Niagarald user data");
                        success = false;
                    }
                    return success;
                // Turns a pending notification into a NotificationEntry and NotificationMeta pair,
                // saves the pair in a database transaction, then returns SUSPENDED. A null sortKey
                // ends in Preconditions.fail instead.
                case 24: {
                    ResultThrower.throwOnFailure(obj);
                    PendingNotification pendingNotification = (PendingNotification) this.receiver;
                    NotificationListener notificationListener = (NotificationListener) this.captured;
                    // The lazy values are resolved here, on first use by this body if not before.
                    DataSource dataSource = (DataSource) notificationListener.dataSourceLazy.getValue();
                    CategoryLookup categoryLookup = (CategoryLookup) notificationListener.categoriesLazy.getValue();
                    StatusBarNotification statusBarNotification = pendingNotification.sbn;
                    ShortcutTarget shortcutTarget = pendingNotification.target;
                    NotificationOptions notificationOptions = pendingNotification.options;
                    Notification notification = pendingNotification.notification;
                    Integer num = pendingNotification.sortKey;
                    if (num != null) {
                        UserHandle userHandle = shortcutTarget.user;
                        long serialNumber = ((RequestData) dataSource).getSerialNumber(userHandle);
                        // A serial number of -1 skips building the pair, so result stays null and
                        // nothing is saved.
                        if (serialNumber != -1L) {
                            // Packs the notification's traits into bit flags
                            int flags = pendingNotification.isOngoing ? 1 : 0;
                            if (notification.getGroup() != null) {
                                flags |= 2;
                            }
                            if (Versions.HAS_FLAG_SUPPORT) {
                                if ((notification.flags & 4096) == 4096) {
                                    flags |= 4;
                                }
                            }
                            if (notificationOptions.ongoing) {
                                flags |= 8;
                            }
                            if (pendingNotification.isGroupSummary) {
                                flags |= 32;
                            }
                            if (pendingNotification.isSilent) {
                                flags |= 16;
                            }
                            if (notificationOptions.isDismissible) {
                                flags |= 64;
                            }
                            if (pendingNotification.isHidden) {
                                flags |= 128;
                            }
                            int allFlags = pendingNotification.isPinned() ? flags | 256 : flags;
                            // The notification key is stored only as its String hashCode, so two
                            // different keys can map to the same value.
                            int keyHash = statusBarNotification.getKey().hashCode();
                            long postTime = statusBarNotification.getPostTime();
                            long when = notification.when;
                            Long cached = pendingNotification.defaultCache;
                            // A missing default cache value is stored as 0.
                            long cachedValue = cached != null ? cached.longValue() : 0L;
                            int categoryId = ((CategorySettings) categoryLookup).categoryId;
                            int priority = notificationOptions.priority;
                            int visibility = notificationOptions.visibility;
                            int sortKey = num;
                            NotificationCategory category = pendingNotification.category;
                            NotificationEntry notificationEntry = new NotificationEntry(0, keyHash, 0L, postTime, when, cachedValue,
                                    categoryId, priority, visibility, sortKey, category, allFlags);
                            String packageName = shortcutTarget.packageName;
                            String text = pendingNotification.getText();
                            String tag = notificationOptions.tag;
                            CharSequence charSequence2 = notificationOptions.subText;
                            // subText stays null when the options carry none; the assignment to
                            // result here is replaced by the Pair a few lines below.
                            if (charSequence2 != null) {
                                subText = charSequence2.toString();
                                result = subText;
                            }
                            NotificationMeta notificationMeta = new NotificationMeta(0L, serialNumber, packageName, text, tag, subText);
                            result = new Pair(notificationEntry, notificationMeta);
                        }
                        if (result != null) {
                            try {
                                CustomIconMarker writable = ((Database) notificationListener.databaseLazy.getValue()).openWritable();
                                // The whole pair is saved in one transaction. An SQLException is
                                // logged and swallowed, so the body still returns SUSPENDED.
                                DatabaseTransactions.runInTransaction(writable.delegate, false, true, new SaveLambda(22, writable, result));
                            } catch (SQLException e5) {
                                Logger.error(e5);
                            }
                        }
                        result = CompletedResult.SUSPENDED;
                    } else {
                        Preconditions.fail("Required value was null.");
                    }
                    return result;
                }
                // Hands the captured exception to a SaveLambda posted through MainThread.post on
                // the owner's handler, so it is handled there and not in this coroutine.
                case 25: {
                    ResultThrower.throwOnFailure(obj);
                    Owner owner = ((OwnerHolder) this.receiver).owner;
                    PvException error = ((ErrorResult) this.captured).exception;
                    MainThread.post(owner.handler, new SaveLambda(25, owner, error));
                    return CompletedResult.SUSPENDED;
                }
                // Loads the icon from the request source's getIcon with the captured drawable, no
                // request data, false and 14.
                case 26:
                    ResultThrower.throwOnFailure(obj);
                    return IconLoader.loadIcon(((IconSource) ((PermissionRequest) this.receiver).source).getIcon(),
                            (Drawable) this.captured, null, false, 14);
                // Returns the permission group's label and icon, or a null icon with the label
                // "???" when the package manager does not know the group name. The package manager
                // is read from receiver before the failure check below.
                case 27: {
                    PackageManager packageManager3 = ((PermissionRequest) this.receiver).packageManager;
                    ResultThrower.throwOnFailure(obj);
                    PackageItemInfo permissionGroupInfo;
                    try {
                        permissionGroupInfo = packageManager3.getPermissionGroupInfo((String) this.captured, 128);
                    } catch (PackageManager.NameNotFoundException unused3) {
                        return new IconResult(null, "???");
                    }
                    CharSequence label = permissionGroupInfo.loadLabel(packageManager3);
                    Drawable icon = permissionGroupInfo.loadIcon(packageManager3);
                    return new IconResult(icon, label);
                }
                // Saves the processed list into listUpdater.stored, then notifies each observer
                // with the unprocessed list, not the stored one.
                case 28: {
                    ResultThrower.throwOnFailure(obj);
                    ListUpdater listUpdater = (ListUpdater) this.receiver;
                    List list2 = (List) this.captured;
                    listUpdater.stored = listUpdater.process(list2);
                    LazySet lazySet = listUpdater.observers;
                    ArrayList arrayList2 = lazySet.items;
                    if (!arrayList2.isEmpty()) {
                        // Walking from the last index down means an observer that removes itself
                        // during onChanged does not shift the observers still to be visited.
                        // Example: with three observers, indexes 2, 1 and 0 are called in that
                        // order.
                        for (int size = arrayList2.size() - 1; -1 < size; size--) {
                            ((Observer) arrayList2.get(size)).onChanged(list2);
                        }
                    }
                    return CompletedResult.SUSPENDED;
                }
                // Kind 29 and every unlisted kind land here: the request is looked up in the
                // handler's store, which is cast to CachedIconStore.
                default: {
                    ResultThrower.throwOnFailure(obj);
                    IconStore store = ((IconRequestHandler) this.receiver).store;
                    AbstractIconRequest request = (AbstractIconRequest) this.captured;
                    return ((CachedIconStore) store).find(request);
                }
            }
        } catch (Throwable error) {
            // Every throwable, checked or not, leaves unchanged through sneakyThrow, so this
            // method needs no throws clause and callers see the same exception object the body
            // raised.
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds the fresh instance that invoke runs. For kinds 0, 2, 4, 5, 12, 13, 15, 16, 17 and 18,
     * receiver is set from obj, invoke's argument. For the other kinds obj is ignored and the
     * template's own receiver is carried across, so such a template must already hold it.
     */
    @Override
    public final ResumableContinuation create(ResumableContinuation resumableContinuation, Object obj) {
        // Read once and passed to every branch, so the copy shares the template's captured object.
        Object capturedValue = this.captured;
        switch (this.kind) {
            case 0: {
                LauncherSuspendLambda launcherSuspendLambda = new LauncherSuspendLambda((StateHolder) capturedValue, resumableContinuation, 0);
                launcherSuspendLambda.receiver = obj;
                return launcherSuspendLambda;
            }
            case 1:
                // Kind 1 uses the two-value constructor, so obj, the Signal from invoke, is not
                // kept.
                return new LauncherSuspendLambda((TickerHolder) this.receiver, (Slider) capturedValue, resumableContinuation, 1);
            case 2: {
                LauncherSuspendLambda launcherSuspendLambda2 = new LauncherSuspendLambda((Context) capturedValue, resumableContinuation, 2);
                launcherSuspendLambda2.receiver = obj;
                return launcherSuspendLambda2;
            }
            case 3:
                return new LauncherSuspendLambda((SuggestionSource) this.receiver, (SuspendBlock) capturedValue, resumableContinuation, 3);
            case 4: {
                LauncherSuspendLambda launcherSuspendLambda3 = new LauncherSuspendLambda((WorkerHolder) capturedValue, resumableContinuation, 4);
                launcherSuspendLambda3.receiver = obj;
                return launcherSuspendLambda3;
            }
            case 5: {
                LauncherSuspendLambda launcherSuspendLambda4 = new LauncherSuspendLambda((ControllerHolder) capturedValue, resumableContinuation, 5);
                launcherSuspendLambda4.receiver = obj;
                return launcherSuspendLambda4;
            }
            case 6:
                return new LauncherSuspendLambda((IconRequest) this.receiver, (Drawable) capturedValue, resumableContinuation, 6);
            case 7:
                return new LauncherSuspendLambda((AppInfoHolder) this.receiver, (String) capturedValue, resumableContinuation, 7);
            case 8:
                return new LauncherSuspendLambda((AppInfoHolder) this.receiver, (Drawable) capturedValue, resumableContinuation, 8);
            case 9:
                return new LauncherSuspendLambda((PackageManagerHolder) this.receiver, (String) capturedValue, resumableContinuation, 9);
            case 10:
                return new LauncherSuspendLambda((Registry) this.receiver, (String) capturedValue, resumableContinuation, 10);
            case 11:
                return new LauncherSuspendLambda((ResourceHolder) this.receiver, (String) capturedValue, resumableContinuation, 11);
            case 12: {
                LauncherSuspendLambda launcherSuspendLambda5 = new LauncherSuspendLambda((JobHolder) capturedValue, resumableContinuation, 12);
                launcherSuspendLambda5.receiver = obj;
                return launcherSuspendLambda5;
            }
            case 13: {
                LauncherSuspendLambda launcherSuspendLambda6 = new LauncherSuspendLambda((WorkerScope) capturedValue, resumableContinuation, 13);
                launcherSuspendLambda6.receiver = obj;
                return launcherSuspendLambda6;
            }
            case 14:
                return new LauncherSuspendLambda((Suspendable) this.receiver, (Source) capturedValue, resumableContinuation, 14);
            case 15: {
                LauncherSuspendLambda launcherSuspendLambda7 = new LauncherSuspendLambda((ComputeTask) capturedValue, resumableContinuation, 15);
                launcherSuspendLambda7.receiver = obj;
                return launcherSuspendLambda7;
            }
            case 16: {
                LauncherSuspendLambda launcherSuspendLambda8 = new LauncherSuspendLambda((RefreshState) capturedValue, resumableContinuation, 16);
                launcherSuspendLambda8.receiver = obj;
                return launcherSuspendLambda8;
            }
            case 17: {
                LauncherSuspendLambda launcherSuspendLambda9 = new LauncherSuspendLambda((LifecycleEvent) capturedValue, resumableContinuation, 17);
                launcherSuspendLambda9.receiver = obj;
                return launcherSuspendLambda9;
            }
            case 18: {
                // Kind 18 casts its captured value to Unreachable before building the copy.
                LauncherSuspendLambda launcherSuspendLambda10 = new LauncherSuspendLambda((Unreachable) capturedValue, resumableContinuation, 18);
                launcherSuspendLambda10.receiver = obj;
                return launcherSuspendLambda10;
            }
            case 19:
                return new LauncherSuspendLambda((ContextHolder) this.receiver, (Intent) capturedValue, resumableContinuation, 19);
            case 20:
                return new LauncherSuspendLambda((bitpit.launcher.niagarald.NiagaraldSession) this.receiver,
                        (SuspendBlock) capturedValue, resumableContinuation, 20);
            case 21:
                return new LauncherSuspendLambda((bitpit.launcher.niagarald.NiagaraldSession) this.receiver,
                        (PageRequest) capturedValue, resumableContinuation, 21);
            case 22:
                return new LauncherSuspendLambda((String) this.receiver, (PageSpec) capturedValue, resumableContinuation, 22);
            case 23:
                return new LauncherSuspendLambda((File) this.receiver, (PageRequest) capturedValue, resumableContinuation, 23);
            case 24:
                return new LauncherSuspendLambda((PendingNotification) this.receiver, (NotificationListener) capturedValue, resumableContinuation,
                        24);
            case 25:
                return new LauncherSuspendLambda((OwnerHolder) this.receiver, (ErrorSource) capturedValue, resumableContinuation, 25);
            case 26:
                return new LauncherSuspendLambda((PermissionRequest) this.receiver, (Drawable) capturedValue, resumableContinuation, 26);
            case 27:
                return new LauncherSuspendLambda((PermissionRequest) this.receiver, (String) capturedValue, resumableContinuation, 27);
            case 28:
                return new LauncherSuspendLambda((ListUpdater) this.receiver, (List) capturedValue, resumableContinuation, 28);
            // The copy always gets kind 29 here, so a template with an out-of-range kind such as
            // 40 yields an instance whose kind is 29; both run the same default bodies.
            default:
                return new LauncherSuspendLambda((IconRequestHandler) this.receiver, (AbstractIconRequest) capturedValue, resumableContinuation,
                        29);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast check happens and the throwable passes
        // through as is. The declared RuntimeException is never returned; it exists only so
        // callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
