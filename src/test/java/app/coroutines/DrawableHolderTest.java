/*
 * Exercises DrawableHolder in the many roles its constructors select: icon bitmaps, a suspending
 * reveal animation, card padding and seek-bar drawables, a retry button, event-message encoding,
 * locale diacritic rules, reflection and parsing helpers, analytics routing, messenger wrapping,
 * trigger-registration errors, item-animation records and task stopping. Most tests build a holder
 * with one constructor, call one method, then inspect the primary or secondary field it filled.
 * Tests that need resources or app services start HomeActivity under Robolectric first. The reveal
 * test changes the global AnimationSettings.durationScale and restores it in a finally block.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.os.*;
import android.widget.*;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.nio.ByteBuffer;
import java.util.*;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawableHolderTest {
    /**
     * Builds and fully sets up a HomeActivity so that resources, display metrics and app-wide
     * services exist before a holder is built.
     */
    private static Activity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void fixedBitmapGoesToItsCallback() {
        Activity activity = home();
        DrawableHolder source = new DrawableHolder(activity, R.drawable.ic_ip_act_dashed_squircle, 0xFF112233);
        ImageView view = new ImageView(activity);
        // getDrawable(null, null) is expected to return an ImageSpec here, and applyBitmap hands
        // the holder's primary bitmap to the ImageView through BitmapCallback.
        source.applyBitmap((ImageSpec) source.getDrawable(null, null), new BitmapCallback(view));
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertSame(source.primary, bitmap);
        // The expected width is 24 dp in pixels, so density 1.0 gives 24 px and density 2.0 gives
        // 48 px.
        assertEquals(Math.round(24 * activity.getResources().getDisplayMetrics().density), bitmap.getWidth());
    }

    /**
     * Runs holder.reveal inside runBlocking. The anonymous ContinuationFrame returns whatever it
     * is resumed with, so the caller gets either reveal's direct return value or the value it
     * resumes with after suspending.
     */
    private static Object reveal(DrawableHolder holder, boolean longMove) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                holder.reveal(longMove, new ContinuationFrame(ServiceLocator.continuationOf(cont)) {
                    public Object invokeSuspend(Object result) {
                        return result;
                    }
                }));
    }

    @Test
    public void revealAnimatesToOneOrSnapsWhenAnimationsAreOff() throws Exception {
        float scale = AnimationSettings.durationScale;
        try {
            DrawableHolder holder = new DrawableHolder(false);
            StateValue shown = (StateValue) holder.secondary;
            // A scale of 0.05 shortens the animation but keeps it, so reveal has to suspend, and
            // the elapsed-time check expects at least 45 ms to pass.
            AnimationSettings.durationScale = 0.05f;
            long start = System.nanoTime();
            reveal(holder, false);
            assertTrue(System.nanoTime() - start >= 45_000_000L);
            assertEquals(1f, ((AnimatedValue) holder.primary).value, 0f);
            assertEquals(true, shown.getValue());
            // A scale of 0 turns animations off, so reveal is expected to snap the value to 1 and
            // return CompletedResult.INSTANCE.
            AnimationSettings.durationScale = 0f;
            holder = new DrawableHolder(false);
            assertSame(CompletedResult.INSTANCE, reveal(holder, true));
            assertEquals(1f, ((AnimatedValue) holder.primary).value, 0f);
        } finally {
            // Restores the global scale so later tests run with the normal animation speed.
            AnimationSettings.durationScale = scale;
        }
    }

    @Test
    public void cardPaddingAndRoundedSeekBarDrawables() {
        Activity activity = home();
        PaddedDrawable card = new PaddedDrawable(activity);
        card.padding.set(2, 3, 4, 5);
        // setPaddedBounds adds the bounds to the card's own padding: left is 10 + 2 = 12 and
        // bottom is 50 + 5 = 55.
        new DrawableHolder(card).setPaddedBounds(10, 10, 50, 50);
        assertEquals(12, card.getPaddingLeft());
        assertEquals(55, card.getPaddingBottom());

        SeekBar seekBar = new SeekBar(activity);
        DrawableHolder holder = new DrawableHolder(seekBar);
        // The attribute set points progressDrawable at the platform horizontal progress drawable,
        // and the loaded layer list must keep android.R.id.progress on its top layer.
        holder.loadSeekBarDrawables(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.progressDrawable, "@android:drawable/progress_horizontal").build(), 0);
        LayerDrawable layers = (LayerDrawable) seekBar.getProgressDrawable();
        assertEquals(android.R.id.progress, layers.getId(layers.getNumberOfLayers() - 1));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        LayerDrawable original = new LayerDrawable(new Drawable[]{new BitmapDrawable(activity.getResources(), bitmap)});
        original.setId(0, android.R.id.progress);
        // roundDrawable is expected to wrap the progress layer in a ClipDrawable over a
        // ShapeDrawable and to keep the original bitmap in secondary.
        LayerDrawable rounded = (LayerDrawable) holder.roundDrawable(original, false);
        assertTrue(((ClipDrawable) rounded.getDrawable(0)).getDrawable() instanceof ShapeDrawable);
        assertSame(bitmap, holder.secondary);
    }

    @Test
    public void actionButtonRefreshesAFailedHomeOnly() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeViewModel model = new HomeViewModel();
        HomeController home = new HomeController(model);
        FloatingActionButton button = new FloatingActionButton(controller.get());
        // TaggedHolder ties the button to the model and the controller, and refreshActionButton
        // acts on model.state.
        DrawableHolder action = new DrawableHolder(button, new TaggedHolder(controller.get(), model, home, 0));
        model.state.setValue(new LoadState(LoadState.LOADING));
        // While the state is LOADING, a refresh must not start a load.
        action.refreshActionButton();
        assertEquals(0, home.loads);
        model.state.setValue(new LoadState(LoadState.FAILED));
        // After a failure, the refresh is expected to set the state back to LOADING and set the
        // button's flag.
        action.refreshActionButton();
        assertEquals(LoadState.LOADING, ((LoadState) model.state.getValue()).status);
        assertTrue(button.flag);
        model.state.setValue(new LoadState(LoadState.FAILED));
        // After the activity is destroyed, a refresh on a failed state still brings the
        // controller's load count to one.
        controller.destroy();
        action.refreshActionButton();
        assertEquals(1, home.loads);
    }

    @Test
    public void eventMessageEncodes() {
        // Expected layout: "urn:a" and "v", each followed by a NUL (8 bytes), then the longs 1000
        // and 7 (8 bytes each), then the payload byte 9, which makes 25 bytes in all.
        byte[] bytes = new DrawableHolder(8).encode(new TimedMessage("urn:a", "v", 1000L, 7L, new byte[]{9}));
        // ByteBuffer reads big-endian by default, so the two longs must be written in that byte
        // order.
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 8, bytes.length - 8);
        assertEquals("urn:a\0v\0", new String(bytes, 0, 8));
        assertEquals(1000L, buffer.getLong());
        assertEquals(7L, buffer.getLong());
        assertEquals(9, buffer.get());
        assertFalse(buffer.hasRemaining());
    }

    @Test
    public void firstLocaleDecidesDiacritics() {
        // Sets the default locale list with German first, and the holder built with 16 takes its
        // diacritic rules from the first locale only.
        LocaleList.setDefault(LocaleList.forLanguageTags("de-DE,sv-SE,es"));
        Map rules = (Map) new DrawableHolder(16).secondary;
        // Under the German rules, ä and ü map to WITH_LETTER, å and ñ map to DISTINCT, and æ has
        // no entry.
        assertEquals(DiacriticMode.WITH_LETTER, rules.get('\u00e4'));
        assertEquals(DiacriticMode.WITH_LETTER, rules.get('\u00fc'));
        assertEquals(DiacriticMode.DISTINCT, rules.get('\u00e5'));
        assertEquals(DiacriticMode.DISTINCT, rules.get('\u00f1'));
        assertNull(rules.get('\u00e6'));
    }

    @Test
    public void serviceModuleStringCheckedItemAndLastParse() throws Exception {
        ServiceClient client = new ServiceClient("local");
        // A holder built from two DependencyProviders must yield a ServiceModule that holds the
        // first provider's client.
        assertSame(client, ((ServiceModule) new DrawableHolder(new DependencyProvider(client), new DependencyProvider(null), false).get()).client);
        // invokeMethod calls concat on the stored receiver. With a receiver of the wrong type, the
        // Integer 3, it must return null instead of throwing.
        assertEquals("abc", new DrawableHolder(String.class.getMethod("concat", String.class), "ab").invokeMethod("c"));
        assertNull(new DrawableHolder(String.class.getMethod("concat", String.class), 3).invokeMethod("c"));
        SelectionState selection = new SelectionState();
        selection.selected.put(2, true);
        // isSelected reads the selection map at the given position.
        assertTrue(new DrawableHolder(selection, null, false).isSelected(2));
        DrawableHolder items = new DrawableHolder();
        // wrapItems keeps the parsed fields of the last item whose type is 1, so "c,d" is split
        // into two fields and the type-0 item after it has no effect.
        items.wrapItems(new ArrayList<>(List.of(new RawItem(1, "a,b"), new RawItem(1, "c,d"), new RawItem(0, "e"))));
        assertArrayEquals(new String[]{"c", "d"}, ((ParsedItem) items.secondary).fields);
        // A type-1 item with null text leaves secondary null.
        items.wrapItems(new ArrayList<>(List.of(new RawItem(1, null))));
        assertNull(items.secondary);
    }

    @Test
    public void analyticsEventsGoToTheirReceivers() {
        CrashlyticsOriginReceiver crashes = new CrashlyticsOriginReceiver();
        BreadcrumbReceiver breadcrumbs = new BreadcrumbReceiver();
        // Expected routing: "_ae" with origin "clx" reaches only the crash receiver, "open"
        // without params reaches only the breadcrumbs, and a bundle with no name reaches neither.
        DrawableHolder router = new DrawableHolder(crashes, breadcrumbs, false);
        Bundle params = new Bundle();
        params.putString("_o", "clx");
        Bundle event = new Bundle();
        event.putString("name", "_ae");
        event.putBundle("params", params);
        router.logEvent(event);
        event.putString("name", "open");
        // Reuses the same bundle, so its name is changed and its params are removed to make a
        // second, separate event.
        event.putBundle("params", null);
        router.logEvent(event);
        router.logEvent(new Bundle());
        assertEquals(List.of("_ae"), crashes.events);
        assertEquals(List.of("open"), breadcrumbs.breadcrumbs);
    }

    @Test
    public void messengerByDescriptor() throws Exception {
        // The binder's interface descriptor picks the wrapper: the IMessenger descriptor gives a
        // Messenger in primary, the compat descriptor gives a CompatMessenger in secondary, and
        // any other descriptor throws RemoteException.
        assertTrue(new DrawableHolder((IBinder) new android.os.Binder("android.os.IMessenger")).primary instanceof Messenger);
        assertTrue(new DrawableHolder((IBinder) new android.os.Binder("com.google.android.gms.iid.IMessengerCompat")).secondary instanceof CompatMessenger);
        assertThrows(RemoteException.class, () -> new DrawableHolder((IBinder) new android.os.Binder("other")));
    }

    @Test
    public void triggerErrorsRetryBackOffOrDrop() {
        FeatureFlags flags = new FeatureFlags();
        // Turning on the trigger-error-handling flag enables the branches tested first, and
        // clearing it at the end sends errors down the plain retry path.
        flags.enabledFlags.add(CipherSpec.triggerErrorHandling);
        SessionContext session = new SessionContext(flags, new AppLogger(), new ConfigStore(), "app");
        TaskHolder tasks = new TaskHolder(session);
        UriTrigger trigger = new UriTrigger(5, 1000L);
        DrawableHolder error = new DrawableHolder(trigger, tasks, false);
        // A "Background restricted" IllegalStateException must mark the task holder as restricted
        // and queue the trigger again.
        error.handleRegistrationError(new IllegalStateException("Background restricted"));
        assertTrue(tasks.backgroundRestricted && tasks.pending.contains(trigger));
        tasks.pending.clear();
        // A generic failure must leave the retry delay at 2 seconds, and after one second on the
        // main looper the trigger becomes current.
        error.handleRegistrationError(new RuntimeException("busy"));
        assertEquals(2, tasks.retryDelaySeconds);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertSame(trigger, tasks.current);
        tasks.registering = false;
        tasks.retryDelaySeconds = 32;
        // With the delay at 32 seconds, the next failure resets it to 1 instead of growing it
        // further.
        error.handleRegistrationError(new RuntimeException("busy"));
        assertEquals(1, tasks.retryDelaySeconds);
        tasks.pending.clear();
        // With the flag on, a SecurityException stores 1000 for source id 5 in the config store
        // and queues nothing.
        error.handleRegistrationError(new SecurityException("denied"));
        assertEquals(Long.valueOf(1000L), session.configStore.loadUriSources().get(5));
        assertTrue(tasks.pending.isEmpty());
        flags.enabledFlags.clear();
        // With the flag off, the same exception takes the retry path, so the delay grows from 1 to
        // 2.
        error.handleRegistrationError(new SecurityException("denied"));
        assertEquals(2, tasks.retryDelaySeconds);
    }

    @Test
    public void itemAnimationRecords() {
        DrawableHolder store = new DrawableHolder(18);
        ItemHolder item = new ItemHolder();
        HolderInfo pre = new HolderInfo(0, 0, 1, 1), post = new HolderInfo(0, 1, 1, 2);
        // pushCallback creates the item's record in the primary HolderMap and stores post as the
        // info that bit 8 returns.
        store.pushCallback(item, post);
        HolderRecord record = (HolderRecord) ((HolderMap) store.primary).get(item);
        record.preInfo = pre;
        record.flags |= 5;
        // After clearPending the flags must be 12: bits 4 and 8 stay, because their infos are read
        // back below, and bit 1 is gone.
        store.clearPending(item);
        assertEquals(12, record.flags);
        // consumeCallback returns the info for the requested bit and clears it, so asking for 4
        // again gives null. Once the last info is consumed, the record is recycled and
        // HolderRecord.obtain hands the same object back.
        assertSame(pre, store.consumeCallback(item, 4));
        assertNull(store.consumeCallback(item, 4));
        assertSame(post, store.consumeCallback(item, 8));
        assertSame(record, HolderRecord.obtain());
        store.pushCallback(item, post);
        // Fills the secondary LongArrayMap by hand with the item under key 3, and removeTarget
        // must remove that entry.
        LongArrayMap changed = (LongArrayMap) store.secondary;
        changed.keys[0] = 3;
        changed.values[0] = item;
        changed.size = 1;
        store.removeTarget(item);
        assertEquals(0, changed.size());
    }

    @Test
    public void stopWorkRunsOnTheSerialExecutor() {
        TaskSource processor = new TaskSource();
        TaskRequest token = new TaskRequest("work");
        processor.running.add(token);
        // The serial executor runs tasks inline, so submitTask stops the running token with reason
        // 3 before it returns.
        new DrawableHolder(processor, new TaskRunner(new SerialExecutor(Runnable::run)), false).submitTask(token, 3);
        assertEquals(3, token.stopReason);
    }
}
