package app.coroutines;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.*;
import android.content.pm.*;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.*;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import bitpit.launcher.backend.BackendStandIn;
import bitpit.launcher.niagarald.NiagaraldSession;
import bitpit.launcher.notification.NotificationListener;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;
import bitpit.launcher.util.exception.PvException;
import com.google.android.material.slider.Slider;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LauncherSuspendLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PackageManager pm = context.getPackageManager();

    /** Invokes lambda in a coroutine with arg, or with the coroutine's scope. */
    private static Object run(LauncherSuspendLambda lambda, Object arg) {
        // A null arg means the lambda receives the runBlocking scope itself as its argument.
        return launch((s, c) -> lambda.invoke(arg != null ? arg : s, c));
    }

    private static Object launch(SuspendFunction block) {
        try {
            // runBlocking declares InterruptedException; it is rethrown as AssertionError so tests
            // need not declare it.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> block.invoke(ServiceLocator.scopeOf(s), ServiceLocator.continuationOf(c)));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Object call(Object receiver, Object captured, int kind) {
        return run(new LauncherSuspendLambda(receiver, captured, null, kind), null);
    }

    private void install(String name) {
        var info = new PackageInfo();
        info.packageName = name;
        // Version 7 and the label "Pack" are the values the icon-pack test expects back from kind
        // 9.
        info.setLongVersionCode(7);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = "Pack";
        shadowOf(pm).installPackage(info);
    }

    @Test
    public void playerFollowsLifecycleAndSliderTheLength() {
        var player = new VideoPlayer();
        var holder = new StateHolder();
        holder.state = 3;
        holder.pendingTicker = new Ticker(player);
        var events = new LauncherSuspendLambda(holder, null, 0);
        // From state 3, resume, pause and resume lead to 4, 6 and 5 in turn; each event is checked
        // right after it is handled.
        int[] expected = {4, 6, 5};
        Token[] told = {ResumedEvent.INSTANCE, PausedEvent.INSTANCE, ResumedEvent.INSTANCE};
        for (int i = 0; i < 3; i++) {
            run(events, told[i]);
            assertEquals(expected[i], holder.state);
        }
        player.setSource("video");
        player.report(ReadyState.INSTANCE, 60_000);
        holder.isReady = true;
        // While ready, the idle signal seeks to 18,000, which is 30% of the reported 60,000
        // length, and starts playback.
        run(events, Idle.SUSPENDED);
        assertEquals(18_000, player.position);
        assertTrue(player.playingFlow.getValue());
        holder.isReady = false;
        // When not ready, the same signal moves the state to 7 instead.
        run(events, Idle.SUSPENDED);
        assertEquals(7, holder.state);

        var slider = new Slider(context);
        slider.setProgress(50);
        // Kind 1 resets the slider to zero and sets its maximum to the 60,000 length from the
        // ticker's player.
        run(new LauncherSuspendLambda(new TickerHolder(holder.pendingTicker), slider, null, 1), new Signal() {});
        assertEquals(0, slider.getProgress());
        assertEquals(60_000, slider.getMax());
    }

    @Test
    public void microGOnlyWhenPlayServicesDeclareItsPermission() {
        var probe = new LauncherSuspendLambda(context, null, 2);
        // Before any permission is declared, kind 2 reports false.
        assertEquals(false, run(probe, null));
        var permission = new PermissionInfo();
        permission.name = "org.microg.gms.EXTENDED_ACCESS";
        // The same permission is declared first by another package and then by the services
        // package; only the package whose name ends in "gms" makes the probe true.
        for (String declarer : new String[] {"com.example", "com.google.android.gms"}) {
            permission.packageName = declarer;
            shadowOf(pm).addPermissionInfo(permission);
            assertEquals(declarer.endsWith("gms"), run(probe, null));
        }
    }

    @Test
    public void suggestionsComeFromTheSetSource() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the source URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Slot 0 is the body the server returns and slot 1 the query it last received. Suggestions
        // nested inside another element are found as well, in document order.
        String[] answer = {"<top><s><suggestion data=\"cat\"/></s><suggestion data=\"car\"/></top>", null};
        server.createContext("/", exchange -> {
            answer[1] = exchange.getRequestURI().getQuery();
            byte[] body = answer[0].getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The stored source ends with "q=", so the query "ca" is appended to it and reaches
            // the server as q=ca.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SuggestionSource.KEY,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/s?q=").commit();
            var suggest = new LauncherSuspendLambda(new SuggestionSource(context, "ca"), new SuspendBlock(null), null, 3);
            assertEquals(List.of("cat", "car"), run(suggest, null));
            assertEquals("q=ca", answer[1]);
            // A suggestion element without a data attribute contributes nothing, so the list is
            // empty.
            answer[0] = "<top><suggestion/></top>";
            assertEquals(List.of(), run(suggest, null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void iconsAndPermissionGroups() {
        var renderer = new IconRenderer(context);
        var data = new RequestData(UserHandle.of(0), null);
        var cache = new DrawableCache();
        var item = new IconRequest(new ShortcutTarget("bitpit.launcher", null, null), new IconEntry(1, 2), "x", data, null,
                new Params(context, cache, new Database(), renderer, null, null, null));
        var red = new ColorDrawable(0xffff0000);
        var app = new AppInfoHolder(null, pm, renderer, data, null);
        var request = new PermissionRequest(renderer, pm);
        // Kinds 6, 8 and 26 each render the red drawable into a bitmap of the renderer's icon
        // size.
        for (int kind : new int[] {6, 8, 26}) {
            assertEquals(renderer.size, ((IconBitmap) call(kind == 6 ? item : kind == 8 ? app : request, red, kind)).bitmap.getWidth());
        }
        shadowOf(pm).setApplicationIcon("com.example.app", red);
        // Kind 7 returns the application icon from the package manager as the very same object.
        assertSame(red, call(app, "com.example.app", 7));
        // The lookup uses a new IconEntry(1, 2), so kind 29 finds the cached drawable only through
        // value equality of the key.
        cache.drawables.put(new IconEntry(1, 2), red);
        assertSame(red, call(new IconRequestHandler(new CachedIconStore(cache)), item, 29));
        var group = new PermissionGroupInfo();
        group.name = "android.permission-group.CAMERA";
        group.nonLocalizedLabel = "Camera";
        shadowOf(pm).addPermissionGroupInfo(group);
        assertEquals("Camera", ((IconResult) call(request, group.name, 27)).label.toString());
        // For an unknown permission group, kind 27 returns the label "???".
        assertEquals("???", ((IconResult) call(request, "none", 27)).label);
    }

    @Test
    public void iconPacks() {
        install("com.example.pack");
        install("ginlemon.iconpackstudio.exported");
        var packages = new PackageManagerHolder(pm);
        // Kind 9 reports version code, label and whether the pack is original; the second
        // installed package is reported as not original, and an uninstalled one as null.
        var pack = (PackageEntry) call(packages, "com.example.pack", 9);
        assertEquals(List.of(7L, "Pack", true), List.of(pack.versionCode, pack.label, pack.original));
        assertFalse(((PackageEntry) call(packages, "ginlemon.iconpackstudio.exported", 9)).original);
        assertNull(call(packages, "com.example.none", 9));

        var registry = new Registry();
        var entry = new Entry("a", 1);
        registry.entries.put("a", entry);
        assertSame(entry, call(registry, "a", 10));
        // Kind 10 looks entries up by name, and a null name yields null.
        assertNull(call(registry, (Object) null, 10));

        var resources = new ResourceHolder(context.getResources(), "bitpit.launcher");
        assertNotNull(call(resources, "ic_ip_act_home", 11));
        // Kind 11 resolves a drawable by name; an empty name, a name starting with a digit and an
        // unknown name each give null.
        for (String name : new String[] {"", "1ic_ip_act_home", "ic_none"}) {
            assertNull(call(resources, name, 11));
        }
    }

    @Test
    public void openButtonNamesTheApp() {
        var intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:a@example.com"));
        var label = new LauncherSuspendLambda(new ContextHolder(context), intent, null, 19);
        // With no handler for the intent, kind 19 labels the button "OK". One handler gives "Open"
        // plus its label, and a chooser gives the generic e-mail text.
        assertEquals("OK", run(label, null));
        var mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "Compose";
        mail.activityInfo.applicationInfo = new ApplicationInfo();
        mail.nonLocalizedLabel = "Mail";
        shadowOf(pm).addResolveInfoForIntent(intent, mail);
        assertEquals("Open Mail", run(label, null));
        shadowOf(pm).addResolveInfoForIntent(intent, mail);
        shadowOf(pm).setShouldShowActivityChooser(true);
        assertEquals("Open e-mail app", run(label, null));
    }

    @Test
    public void workersStartRefreshStopAndTell() {
        var told = new ArrayList<>();
        // Each call of tell makes a callback that appends its word, so the final list shows the
        // order in which callbacks fired.
        Function1<String, Function0> tell = what -> () -> told.add(what);
        var worker = new Worker("refresh");
        run(new LauncherSuspendLambda(new WorkerHolder(worker), null, 4), tell.invoke("started"));
        var state = new RefreshState(worker, new RefreshParams(() -> told.add("refreshed"), null, 0, 0, tell.invoke("done")));
        run(new LauncherSuspendLambda(state, null, 16), tell.invoke("pending"));
        // The worker's own looper is idled so that the refresh posted to its thread actually runs.
        shadowOf(worker.thread.getLooper()).idle();
        // An unconfined scope runs the stop in place, so the worker thread is already gone at the
        // next assertion.
        var now = new ContextScope(ExecutionContext.of(Dispatchers.getUnconfined()));
        run(new LauncherSuspendLambda(new WorkerScope(worker, now), null, 13), tell.invoke("stopped"));
        assertNull(worker.thread);
        var controller = new Controller();
        run(new LauncherSuspendLambda(new ControllerHolder(controller), null, 5), tell.invoke("off"));
        assertFalse(controller.active);
        var scan = new JobHolder(() -> told.add("scanned"));
        run(new LauncherSuspendLambda(scan, null, 12), null);
        assertTrue(scan.job.isCompleted());
        assertEquals(List.of("started", "refreshed", "done", "pending", "stopped", "off", "scanned"), told);
    }

    @Test
    public void errorsToOwnerThreadListsToObserversLastFirst() {
        var queue = new ArrayList<>();
        var error = new PvException("failed");
        // Kind 25 posts the error to the owner's handler, so the queue stays empty until the main
        // looper is idled.
        run(new LauncherSuspendLambda(new OwnerHolder(new Owner(queue, new Handler(Looper.getMainLooper()))), new ErrorResult(error), null, 25), null);
        assertTrue(queue.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error), queue);

        var list = new ListUpdater();
        list.observers.items.add(value -> queue.add("first"));
        list.observers.items.add(value -> queue.add("second"));
        var items = new ArrayList<>(List.of(1, 2));
        // Kind 28 notifies observers in the reverse order of registration and stores a copy of the
        // list, so the later add of 3 is not seen.
        call(list, items, 28);
        assertEquals(List.of(error, "second", "first"), queue);
        items.add(3);
        assertEquals(List.of(1, 2), list.stored);
    }

    @Test
    public void sessionPages() throws Exception {
        // Kind 22 builds a page request from the string receiver and the spec, and kind 21 stores
        // it as the session's payload.
        var page = (PageRequest) call("home", new PageSpec("héllo"), 22);
        var session = new NiagaraldSession(null, new Suspendable(context));
        call(session, page, 21);
        assertSame(page, session.payload);
        Robolectric.buildActivity(HomeActivity.class).setup();
        try (var backend = new BackendStandIn()) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(NetworkClient.BACKEND_URL, backend.address()).commit();
            call(session.suspendable, (Source) r -> ((InviteItem) r).segments.add("weather"), 14);
            var sync = new Builder();
            sync.source = r -> ((InviteItem) r).segments.add("sync");
            // Kinds 14 and 20 each send one POST, in call order; kind 20 returns CompletedResult.
            assertSame(CompletedResult.INSTANCE, call(session, new SuspendBlock(sync), 20));
            assertEquals(List.of("POST /weather", "POST /sync"), backend.received);
        }
        var file = new File(context.getFilesDir(), "page");
        // Kind 23 writes the page text as UTF-8 and returns true; when the parent path is a file,
        // the write fails and it returns false.
        assertEquals(true, call(file, page, 23));
        assertEquals("héllo", new String(Files.readAllBytes(file.toPath()), UTF_8));
        assertEquals(false, call(new File(file, "page"), page, 23));
    }

    @Test
    public void notificationSavedWithChannelUnlessUserUnknown() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        var notification = new Notification.Builder(context, "chat").setGroup("g").setCategory("msg").setOngoing(true).build();
        for (int user : new int[] {0, 99}) {
            var sbn = new StatusBarNotification("com.example", "com.example", 1, "t", 0, 0, notification,
                    UserHandle.of(user), null, 500L);
            var posted = new PendingNotification(sbn, new NotificationOptions(true, false, 3, 1, "parent", "Chats"), 2,
                    null, true, false, true);
            // The lambda is launched in runBlocking's own scope, so runBlocking returns only after
            // it finishes.
            launch((s, c) -> ServiceLocator.launch((CoroutineScope) s, null, 0, new LauncherSuspendLambda(posted, listener, null, 24), 3));
        }
        var database = (Database) listener.databaseLazy.getValue();
        try (var row = database.writable().rawQuery("SELECT flags, category, importance, removal_reason, channel_name "
                + "FROM Notification JOIN NotificationChannel ON channel_internal_id = internal_id", null)) {
            // Both users were posted, yet only one row exists, so the notification for user 99 was
            // not saved.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(List.of(1 | 2 | 8 | 16 | 256, 2, 3, 2, "Chats"),
                    List.of(row.getInt(0), row.getInt(1), row.getInt(2), row.getInt(3), row.getString(4)));
        }
        for (String app : new String[] {"org.demo.kites", "org.demo.owls"}) {
            listener.onNotificationPosted(new StatusBarNotification(app, app, 1, "t", 0, 0, notification, UserHandle.of(0), null, 9L),
                    listener.getCurrentRanking());
        }
        // Notifications posted directly to the listener are handled on the main looper, so it is
        // idled before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        var declared = pm.queryIntentServices(new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(context.getPackageName()), 0);
        assertEquals(NotificationListener.class.getName(), declared.get(0).serviceInfo.name);
        // Both posts made at time 9 are stored with channel "chat", category 2 and flags 11.
        assertEquals("org.demo.kites chat 2 11,org.demo.owls chat 2 11", DatabaseUtils.stringForQuery(database.writable(),
                "SELECT group_concat(package_name || ' ' || channel_id || ' ' || category || ' ' || flags) FROM Notification "
                + "JOIN NotificationChannel ON channel_internal_id = internal_id WHERE post_time = 9", null));
    }

    @Test
    public void blockingCallsAndLifecycleScopes() {
        var blocking = new LauncherSuspendLambda(new ComputeTask(() -> Thread.currentThread().isInterrupted()), null, 15);
        Job job = JobKt.Job(null);
        // Kind 15 runs the blocking task; once the job is cancelled, the task sees its thread
        // interrupted, and the flag is cleared again before control returns to the test.
        assertEquals(false, run(blocking, new ContextScope(ExecutionContext.of(job))));
        job.cancel(null);
        assertEquals(true, run(blocking, new ContextScope(ExecutionContext.of(job))));
        assertFalse(Thread.interrupted());

        var home = Robolectric.buildActivity(HomeActivity.class).setup();
        LifecycleRegistry lifecycle = home.get().lifecycleHolder.lifecycle;
        var scope = new LifecycleEvent(lifecycle, ExecutionContext.of(Dispatchers.getUnconfined()));
        // The first register() adds one observer. After the activity is destroyed, register()
        // returns an already-cancelled job and adds no second observer.
        scope.register();
        assertEquals(List.of(scope), lifecycle.observers);
        home.destroy();
        assertTrue(scope.register().isCancelled());
        assertEquals(1, lifecycle.observers.size());
    }
}
