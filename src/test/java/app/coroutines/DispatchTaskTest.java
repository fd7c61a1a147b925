/*
 * Runs DispatchTask, whose kind number picks one of many bodies that compute evaluates on a single
 * payload, against a started HomeActivity. The tests group the kinds by topic. These are analytics
 * revenue values read from preferences, icon pack placeholders and theme styles, and screen pieces
 * such as lists, loading animations and popups. The rest are bodies on library types such as
 * datetime parse errors, class path scanning, packed floats and a drain loop of observer slots.
 * Each payload carries all the state its body reads or writes, and the tests inspect that state
 * afterwards.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import bitpit.launcher.R;
import bitpit.launcher.analytics.*;
import bitpit.launcher.icon.icon_pack.anycons.AnyconsConfig$Sticker$ColorPalette;
import bitpit.launcher.theming.*;
import bitpit.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.*;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.datetime.format.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private static Object run(int kind, Object payload) {
        return new DispatchTask(kind, payload).compute();
    }

    @Test
    public void savedRevenueValues() {
        SerializablePreferences prefs = new SerializablePreferences(home.getSharedPreferences("analytics", 0));
        // With no saved key the body returns null; once the JSON is saved, the values map is
        // parsed into a KeyEventRevenueMap.
        assertNull(run(0, new AnalyticsStore(prefs)));
        prefs.prefs.edit().putString("key_event_revenue_values", "{\"values\":{\"open\":0.5}}").apply();
        assertEquals(new KeyEventRevenueMap(Map.of("open", 0.5)), run(0, new AnalyticsStore(prefs)));
    }

    @Test
    public void iconPackPlaceholderAndStyle() {
        // Kind 6 yields a drawable tinted white through a TintFilter.
        assertEquals(new TintFilter(Color.WHITE), ((android.graphics.drawable.Drawable) run(6, new ContextHolder(home))).getColorFilter());
        bitpit.launcher.theming.ColorPalette palette = new bitpit.launcher.theming.ColorPalette(new int[]{Color.RED}, false);
        // Kind 10 derives a style from the theme palette: a one-colour red palette gives the OPAL
        // sticker palette, keeps the palette object and uses red as its colour.
        ThemedStyle style = (ThemedStyle) run(10, new ThemeHolder(home, new ThemeSettings(palette)));
        assertEquals(AnyconsConfig$Sticker$ColorPalette.OPAL, style.palette.palette);
        assertSame(palette, style.themePalette);
        assertEquals(Color.RED, style.color);
    }

    @Test
    public void screenPieces() {
        RecyclerView list = new RecyclerView(home);
        // A recycled view is parked in the pool so the test can see kind 9 clear it.
        list.getRecycledViewPool().putRecycledView(new RecyclerView.ViewHolder(new View(home)) {});
        TextView error = new TextView(home);
        View empty = new View(home);
        // Kind 9 makes the empty view INVISIBLE, makes the error view GONE, and empties the
        // recycled view pool.
        run(9, new ViewHolder(empty, new ViewHolder.ErrorView(error), list));
        assertEquals(View.INVISIBLE, empty.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertNull(list.getRecycledViewPool().getRecycledView(0));
        View container = LayoutInflater.from(home).inflate(R.layout.loading_view, null);
        LottieAnimationView loading = (LottieAnimationView) run(25, new LoadingHolder(container));
        // Kind 25 colours every layer, through the ** key path, with the resolved accent colour
        // and gives the view a drawable.
        assertEquals(AttributeResolver.resolveAttr(home, android.R.attr.colorAccent, null, 6), (int) loading.layerColors.get("**"));
        assertNotNull(loading.getDrawable());
        // Kind 26 returns an adapter whose item views show the added text.
        ContextualAdapter popup = (ContextualAdapter) run(26, new ContextHolder(home));
        popup.add("Edit");
        assertEquals("Edit", ((TextView) popup.getView(0, null, list)).getText().toString());
        // Kind 8 returns a provider holding the application context rather than the activity.
        assertSame(home.getApplicationContext(), ((AppContextProvider) run(8, new ContextHolder(home))).getContext());
    }

    @Test
    public void libraryBodies() throws Exception {
        // Kind 3 builds the end-of-input message for a field with a minimum digit count, here hour
        // with 2 digits.
        assertEquals("Unexpected end of input: yet to parse a number of at least 2 digits for hour",
                run(3, new InputParser(new String[]{"hour"}, 2)));
        assertEquals("Unexpected end of input: yet to parse 'T'", run(7, new ParseErrorHolder("T")));
        // The class loader has no parent and sees only the compiled classes directory and the jar
        // that holds kotlin.Unit; kind 11 turns these into class path roots.
        List<ClassPathRoot> roots = (List<ClassPathRoot>) run(11, new ClassPathScanner(new java.net.URLClassLoader(new java.net.URL[]{
                new java.io.File("target/classes").toURI().toURL(), kotlin.Unit.class.getProtectionDomain().getCodeSource().getLocation()}, null), new PathMatcher(okio.FileSystem.SYSTEM)));
        assertTrue(roots.stream().anyMatch(r -> r.fileSystem instanceof PathMatcher));
        boolean kept = false, classes = false;
        // Across all roots, the kotlin_builtins resource must be found, Unit.class must not be
        // found through an ArchiveMatcher, and at least one root must use the given PathMatcher.
        for (ClassPathRoot r : roots) {
            kept |= r.fileSystem.exists(r.path.resolve("kotlin/kotlin.kotlin_builtins"));
            classes |= r.fileSystem instanceof ArchiveMatcher && r.fileSystem.exists(r.path.resolve("kotlin/Unit.class"));
        }
        assertTrue(kept && !classes);
        // Kind 14 applies the function to the value, doubling 5 to 10, and throws
        // IllegalArgumentException when both are null.
        assertEquals(10, run(14, new LazyValue(5, (holder, value) -> (Integer) value * 2)));
        assertThrows(IllegalArgumentException.class, () -> run(14, new LazyValue(null, null)));
        ResultHolder shader = new ResultHolder(home);
        shader.resolver = packed -> "shader";
        // A PackedValue holds two floats in one long, 3 in the high 32 bits and 4 in the low. With
        // both set, kind 23 returns the resolver's shader; with the low half zero it returns null.
        shader.state = StateFlowKt.MutableStateFlow(new PackedValue(((long) Float.floatToIntBits(3f) << 32) | Float.floatToIntBits(4f)));
        assertEquals("shader", run(23, shader));
        shader.state = StateFlowKt.MutableStateFlow(new PackedValue(((long) Float.floatToIntBits(3f) << 32)));
        assertNull(run(23, shader));
        List<Object> seen = new ArrayList<>();
        DrainLoop loop = new DrainLoop();
        Slot slot = new Slot(value -> seen.add(value));
        // The slot is put straight into the queue's backing array and size is raised by hand. The
        // loop must then deliver the nine queued values plus the late change, ten in all.
        loop.queue.items[loop.queue.size++] = slot;
        for (int i = 0; i < 9; i++) slot.node.add(i);
        loop.changes.add(new Object[]{slot, "late"});
        run(27, loop);
        assertEquals(10, seen.size());
        assertTrue(seen.contains(8) && seen.contains("late"));
        // Kind -1 packs two ints into a long: 1 in the high half and -1 masked to 0xFFFFFFFF in
        // the low half, giving 0x1FFFFFFFF.
        assertEquals(0x1FFFFFFFFL, ((PackedLong) run(-1, new LongPair(1, -1))).value);
    }

    @Test
    public void otherBodies() throws Exception {
        DiskCacheHolder cache = new DiskCacheHolder(() -> new DiskCacheProvider(10, null, null));
        // Kind 2 returns the same cache instance on repeated calls.
        assertSame(run(2, cache), run(2, cache));
        assertEquals("kotlinx.serialization.json.JsonNull", ((JsonConstantWrapper) run(4, new JsonConstantFactory(0))).getSerialName());
        assertEquals(1, run(5, new ValueHolder(null, Map.of("k", 1), "k")));
        assertEquals("x", run(12, (java.util.concurrent.Callable) () -> "x"));
        // Kind 15 builds a DateTimeFormat from the builder lambda; the format that appends 'Y'
        // parses Y and rejects Z.
        DateTimeFormat format = (DateTimeFormat) run(15, new BuilderSource(b -> {
            BuilderHelper.appendChar((DateTimeFormatBuilder) b, 'Y');
            return null;
        }));
        assertNotNull(format.parseOrNull("Y"));
        assertNull(format.parseOrNull("Z"));
        SubscriberHolder subscriber = new SubscriberHolder();
        // Kind 16 registers an unsubscribe action; running that action removes the subscription
        // again.
        run(16, subscriber);
        ((Runnable) subscriber.subscriptions.get(0)).run();
        assertTrue(subscriber.subscriptions.isEmpty());
        SnapshotHolder snapshots = new SnapshotHolder(List.of(new SnapshotEntry("k", "v", 2, null)));
        run(17, snapshots);
        assertEquals(2, snapshots.snapshot.count);
        List<String> done = new ArrayList<>();
        // The pending task waits on a main-looper Handler; kind 18 posts it, and idling the looper
        // runs it before the session body.
        PostingQueue queue = new PostingQueue(new Handler(Looper.getMainLooper()));
        queue.pending.add(() -> done.add("queued"));
        run(18, new CallbackHolder(new Owner(queue, null)));
        shadowOf(Looper.getMainLooper()).idle();
        Session session = new Session(new ContextScope(ExecutionContext.of(Dispatchers.getUnconfined())), (Runnable) () -> done.add("session"));
        ActiveSession active = new ActiveSession(session);
        // Kind 19 runs the session's Runnable on the unconfined dispatcher, marks the session
        // finished and clears its payload.
        run(19, active);
        assertEquals(List.of("queued", "session"), done);
        assertTrue(active.finished && session.payload == null);
        assertEquals("ab", run(20, new StringHolder("a\u0017b")));
        // Kind 22 applies the binding function to the value, so "hi" becomes "hi!".
        assertEquals("hi!", run(22, new BindingHolder(value -> value + "!", "hi")));
        PendingHolder pending = new PendingHolder();
        // Kind 24 blocks until the other thread marks the holder done.
        new Thread(pending::done).start();
        run(24, pending);
        assertTrue(pending.isDone);
        DisposableHolder disposable = new DisposableHolder();
        // Kind 28 disposes the holder: it clears both fields, removes it from Registry.listeners
        // and returns TRUE.
        disposable.errorHandler = disposable.pending = "set";
        Registry.listeners.add(disposable);
        assertEquals(Boolean.TRUE, run(28, disposable));
        assertTrue(disposable.disposed && disposable.errorHandler == null && disposable.pending == null);
        assertFalse(Registry.listeners.contains(disposable));
    }
}
