/*
 * Exercises the roles TaggedHolder takes on depending on which constructor builds it. The roles
 * covered are a dependency registry, an upload job scheduler, an encoder into a flat map, a clock
 * preview and a cached search. They also include a window-layout notifier, an install-referrer
 * reader, a RecyclerView pager and a UI tree applier, plus several small helpers. Each test builds
 * its own holder on the Robolectric application context and checks its outputs.
 */
package app.coroutines;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.job.*;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bitpit.launcher.play_store.*;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.*;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.*;
import kotlin.reflect.KClass;
import kotlinx.serialization.*;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.modules.SerializersModuleKt;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.error.DefinitionOverrideException;
import org.koin.core.qualifier.*;
import org.koin.core.registry.ScopeRegistry;
import org.robolectric.*;

import static kotlinx.serialization.builtins.BuiltinSerializersKt.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theStartsRegistryRefusesATakenKeyUnlessOverrideIsAllowed() {
        // Launching HomeActivity first sets up the ServiceLocator whose registry and instance the
        // test then uses.
        Robolectric.buildActivity(bitpit.launcher.ui.HomeActivity.class).setup();
        TaggedHolder registry = ServiceLocator.dependencies.registry;
        Qualifier name = QualifierKt.named("registry");
        KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
        // Both bindings share this key (String type, qualifier "registry", root scope), so the
        // second registration collides with the first.
        String key = BeanDefinitionKt.indexKey(type, name, ScopeRegistry.Companion.getRootScopeQualifier());
        Binding binding = new Binding(ClassLookup.of(String.class), name, (scope, params) -> "a", 1);
        BindingProvider first = new BindingProvider(binding, 0);
        BindingProvider override = new BindingProvider(new Binding(ClassLookup.of(String.class), name, (scope, params) -> "b", 1), 0);
        TaggedHolder.registerDefinition(registry, false, key, first);
        assertEquals("a", ServiceLocator.instance.get(type, name, null));
        // Without the override flag, re-registering a taken key throws DefinitionOverrideException
        // and "a" stays bound.
        assertThrows(DefinitionOverrideException.class, () -> TaggedHolder.registerDefinition(registry, false, key, override));
        ((Map) registry.extra).put(binding.hashCode(), first);
        TaggedHolder.registerDefinition(registry, true, key, override);
        assertTrue(((Map) registry.extra).isEmpty());
        assertEquals("b", ServiceLocator.instance.get(type, name, null));
    }

    @Test
    public void schedulesOneUploadJobPerContext() throws Exception {
        EventStore store = new EventStore(context);
        // The row stores context "cct" at priority 0 with a next request time 50 s ahead, and the
        // job's minimum latency below is taken from it.
        store.getDatabase().execSQL("INSERT INTO transport_contexts VALUES (?, ?, ?)",
                new Object[] {"cct", 0, System.currentTimeMillis() + 50_000});
        SchedulerConfig config = new SchedulerConfig(Map.of(UploadPriority.DEFAULT, new ConfigValue(1000, 60_000,
                EnumSet.of(SchedulerFlag.NETWORK_UNMETERED, SchedulerFlag.DEVICE_IDLE))));
        TaggedHolder scheduler = (TaggedHolder) new TaggedHolder((LazyProvider) () -> context,
                (LazyProvider) () -> store, (ConfigProvider) () -> config, 15).get();
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        UploadContext upload = new UploadContext("cct", UploadPriority.DEFAULT, new byte[] {1, 2});
        // Scheduling the same context twice leaves the first pending job in place, so
        // attemptNumber stays 2 rather than 1.
        scheduler.scheduleUpload(upload, 2, false);
        scheduler.scheduleUpload(upload, 1, false);
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(2, job.getExtras().getInt("attemptNumber"));
        // The context's extra bytes travel in the job as Base64 with flags 0.
        assertEquals(Base64.encodeToString(new byte[] {1, 2}, 0), job.getExtras().getString("extras"));
        // The lower bound of 40 s leaves slack for the time that passes between inserting the row
        // and scheduling.
        assertTrue(job.getMinLatencyMillis() > 40_000 && job.getMinLatencyMillis() <= 50_000);
        // The NETWORK_UNMETERED and DEVICE_IDLE flags become job constraints, and charging is not
        // required because it is not in the set.
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, job.getNetworkType());
        assertTrue(job.isRequireDeviceIdle());
        assertFalse(job.isRequireCharging());
        // With the force flag true, the pending job is replaced, and its attemptNumber becomes 1.
        scheduler.scheduleUpload(upload, 1, true);
        assertEquals(1, jobs.getAllPendingJobs().size());
        assertEquals(1, jobs.getAllPendingJobs().get(0).getExtras().getInt("attemptNumber"));
        // A holder built with empty encoder maps has nothing for String, and its error names the
        // class.
        EncodingException noEncoder = assertThrows(EncodingException.class, () -> new TaggedHolder(new HashMap(),
                new HashMap(), null, 3).encodeToStream("event", new ByteArrayOutputStream()));
        assertEquals("No encoder for class java.lang.String", noEncoder.getMessage());
    }

    @Test
    public void encodesAValueAsAMapOfDottedKeys() {
        KSerializer string = serializer(StringCompanionObject.INSTANCE);
        KSerializer pair = PairSerializer(string, serializer(IntCompanionObject.INSTANCE));
        KSerializer payload = new SealedClassSerializer("Payload", Reflection.getOrCreateKotlinClass(Object.class),
                new KClass[] {Reflection.getOrCreateKotlinClass(Pair.class)}, new KSerializer[] {pair});
        KSerializer inner = PairSerializer(new EnumSerializer("Priority", UploadPriority.values()),
                getNullable(string));
        TaggedHolder encoder = new TaggedHolder(new MapFormat(SerializersModuleKt.getEmptySerializersModule()));
        // Nested values flatten into dotted keys: the null in the inner pair produces no entry,
        // the sealed payload adds "third.type" with its serial name, and the Int 7 is stored as
        // the string "7".
        encoder.encodeSerializableValue(TripleSerializer(string, inner, payload),
                new Triple("a", new Pair(UploadPriority.HIGHEST, null), new Pair("x", 7)));
        assertEquals(Map.of("first", "a", "second.first", "HIGHEST", "third.type", "kotlin.Pair", "third.first", "x",
                "third.second", "7"), encoder.extra);
    }

    @Test
    public void clockPreviewFormatsTheTimeAsSet() {
        ContentResolver settings = context.getContentResolver();
        // The system setting "24" makes is24HourFormat true and formatTime a two-digit hour and
        // minute.
        Settings.System.putString(settings, Settings.System.TIME_12_24, "24");
        TaggedHolder clock = new TaggedHolder(new LocaleDateTimeFormats(context), new SystemTimeSource());
        DayOfWeek today = LocalDate.now().getDayOfWeek();
        assertTrue(clock.is24HourFormat());
        assertTrue(clock.formatTime().matches("\\d\\d:\\d\\d"));
        assertTrue(clock.formatDefaultDate().contains(today.getDisplayName(TextStyle.FULL, Locale.US)));
        assertTrue(clock.formatDate(false).contains(today.getDisplayName(TextStyle.SHORT, Locale.US)));
        // Under the test's defaults the status info text reads "100%".
        assertEquals("100%", clock.getStatusInfo().text.text);
        Settings.System.putString(settings, Settings.System.TIME_12_24, "12");
        // The holder is rebuilt after switching to "12"; the 12-hour pattern allows a one-digit
        // hour and an AM or PM suffix.
        clock = new TaggedHolder(new LocaleDateTimeFormats(context), new SystemTimeSource());
        assertFalse(clock.is24HourFormat());
        assertTrue(clock.formatTime().matches("\\d\\d?:\\d\\d\\W(AM|PM)"));
    }

    @Test
    public void searchesThroughTheSesameBridgeWithACache() {
        SearchIntegrationImpl integration = new SearchIntegrationImpl(true);
        TaggedHolder search = new TaggedHolder(integration);
        // While the Sesame bridge is disconnected, search returns null.
        assertNull(search.search("maps"));
        SesameFrontend.connected = true;
        assertNull(search.search("maps"));
        SearchResults mail = search.search("mail");
        SesameFrontend.connected = false;
        assertEquals("mail", mail.query);
        assertNull(search.search("   "));
        // After disconnecting, "mail" still returns the very same results object, showing it comes
        // from the cache.
        assertSame(mail, search.search("mail"));
        integration.enabled = false;
        // Disabling the integration makes even a cached query return null.
        assertNull(search.search("mail"));
    }

    @Test
    public void tellsANewWindowLayoutToTheListenersOfItsActivity() {
        Activity home = new Activity(), other = new Activity();
        ActivityStateTracker tracker = new ActivityStateTracker();
        List<ActivityState> heard = new ArrayList<>();
        // Runnable::run delivers on the calling thread; the listener for the other activity fails
        // the test if it is ever called.
        tracker.registry.listeners.add(new ActivityListener(home, Runnable::run, heard::add));
        tracker.registry.listeners.add(new ActivityListener(other, Runnable::run, state -> fail()));
        TaggedHolder windows = new TaggedHolder(tracker);
        windows.updateActivityState(home, new ActivityState(List.of("fold")));
        // An identical repeated state is not delivered again, so only the two distinct states
        // reach the listener.
        windows.updateActivityState(home, new ActivityState(List.of("fold")));
        windows.updateActivityState(home, new ActivityState(List.of()));
        assertEquals(List.of(new ActivityState(List.of("fold")), new ActivityState(List.of())), heard);
    }

    @Test
    public void readsTheInstallReferrer() {
        List<Object> heard = new ArrayList<>();
        ShortcutListener callback = new ShortcutListener() {
            public void onResult(Object result) { heard.add(result); }
            public void onFailure(Exception error) { heard.add(((ReferrerException) error).reason); }
        };
        Bundle answer = new Bundle();
        // The referrer string is URL-encoded; the parser turns "%20" into a space for
        // utm_campaign.
        answer.putString("install_referrer", "utm_source=mail&utm_campaign=spring%20sale");
        answer.putLong("install_begin_timestamp_seconds", 100);
        ReferrerServiceBinder service = new ReferrerServiceBinder() {
            public ClassLoaderHelper getInstallReferrer() { return new ClassLoaderHelper(0, answer); }
        };
        TaggedHolder referrer = new TaggedHolder(service, callback, new ReferrerParser(), 30);
        referrer.handleReferrerResponse(0);
        ReferrerDetails details = (ReferrerDetails) heard.get(0);
        assertEquals(100, details.getInstallBeginTimestampSeconds());
        assertEquals("spring sale", details.getParams().get("utm_campaign"));
        // Response 2 reports null and response 3 reports 2; a plain binder answering response 0
        // then fails with reason 1, which gives the list checked below.
        referrer.handleReferrerResponse(2);
        referrer.handleReferrerResponse(3);
        new TaggedHolder(new ReferrerServiceBinder(), callback, new ReferrerParser(), 30).handleReferrerResponse(0);
        assertEquals(Arrays.asList(details, null, 2, 1), heard);
    }

    @Test
    public void pagesOverARecyclerView() {
        RecyclerView list = new RecyclerView(context);
        TaggedHolder pager = new TaggedHolder(list, new SnapFinder(list), null, 29);
        list.setLayoutManager(new RecyclerView.LayoutManager());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public int getItemCount() { return 5; }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(context);
                item.setMinimumHeight(100);
                return new RecyclerView.ViewHolder(item) { };
            }
        });
        assertEquals(5, pager.getCount());
        assertTrue(pager.hasItems());
        // The move is requested before any layout; the snapped position reads 3 only after measure
        // and layout have run.
        pager.moveToPosition(3);
        int size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 100, 100);
        assertEquals(3, pager.getSnappedPosition());
        List<Integer> heard = new ArrayList<>();
        // The listener is added after the first snap, so position 3 is never heard; it is removed
        // before moving to 2, leaving only 4 and 1.
        pager.addPositionListener(heard::add);
        for (int position : new int[]{4, 1, 2}) {
            if (position == 2) pager.removePositionListener();
            pager.moveToPosition(position);
            list.measure(size, size);
            list.layout(0, 0, 100, 100);
        }
        assertEquals(List.of(4, 1), heard);
    }

    @Test
    public void appliesChangesToTheUiTree() {
        NodeOwner owner = new NodeOwner();
        List<String> told = new ArrayList<>();
        owner.semanticsTracker = new SemanticsTracker(owner, new ClassLoaderHelper(0,
                (Function3) (o, id, tracked) -> told.add(id + ":" + tracked)));
        UiNode root = new UiNode();
        root.owner = owner;
        TaggedHolder applier = new TaggedHolder(root);
        UiNode a = new UiNode(), b = new UiNode();
        applier.insertBottomUp(0, a);
        applier.insertBottomUp(1, b);
        // After the inserts, the children are [a, b]; moving one child from 0 to 2 gives [b, a],
        // and removing one at 0 leaves [a].
        applier.move(0, 2, 1);
        applier.remove(0, 1);
        assertEquals(List.of(a), root.children);
        // Descending makes a the current node, so reuseCurrent acts on it.
        applier.down(a);
        List<String> resets = new ArrayList<>();
        ChainNode modifier = new ChainNode() {
            public void beforeReset() { resets.add("before"); }
            public void reset() { resets.add("reset"); }
            public void afterReset() { resets.add("after"); }
            public void prepareForReuse() { resets.add("prepare"); }
        };
        modifier.isAttached = true;
        // The single modifier node serves as both the head's child and the tail of a's node chain.
        a.nodes.tail = a.nodes.head.child = modifier;
        a.semanticsConfig = new SemanticsConfig();
        a.semanticsConfig.entries.add(SemanticsKeys.TRACKED);
        int oldId = a.semanticsId;
        owner.semanticsTracker.trackedIds.add(oldId);
        owner.rectManager.add(a);
        // Reuse runs the node's reset hooks in order and gives a a new semanticsId. It also tells
        // the tracker the old id is untracked and the new one tracked, and re-keys layoutNodes and
        // rectManager to the new id.
        applier.reuseCurrent();
        assertEquals(List.of("before", "reset", "after", "prepare"), resets);
        assertEquals(List.of(oldId + ":false", a.semanticsId + ":true"), told);
        assertNull(owner.getLayoutNodes().get(oldId));
        assertSame(a, owner.getLayoutNodes().get(a.semanticsId));
        assertEquals(Set.of(a.semanticsId), owner.rectManager.ids);
        applier.up();
        // Reset clears root's children and returns current to root.
        applier.reset();
        assertSame(root, applier.getCurrent());
        assertTrue(root.children.isEmpty());
        // A holder around a fresh node with no owner set cannot reuse its current node and throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaggedHolder(new UiNode()).reuseCurrent());
    }

    @Test
    public void smallKinds() throws Exception {
        TaggedHolder text = new TaggedHolder("Point");
        // Values hang off the secondary node as a chain; toString prints each in order, with an
        // int array shown as [1, 2].
        ValueNode x = ((ValueNode) text.secondary).next = new ValueNode(10, false);
        x.value = 3;
        (x.next = new ValueNode(10, false)).value = new int[] {1, 2};
        assertEquals("Point{3, [1, 2]}", text.toString());

        TaggedHolder perThread = new TaggedHolder(21);
        perThread.putValue("main");
        Object[] seen = new Object[3];
        // Values are per thread: the worker first sees null, then its own "worker", while main
        // still reads "main".
        Thread worker = new Thread(() -> { seen[1] = perThread.get(); perThread.putValue("worker"); seen[2] = perThread.get(); });
        worker.start();
        worker.join();
        seen[0] = perThread.get();
        assertArrayEquals(new Object[] {"main", null, "worker"}, seen);

        TaggedHolder styled = TaggedHolder.obtainStyled(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.progressDrawable, "@android:drawable/progress_horizontal")
                .addAttribute(android.R.attr.textColor, "#ff0000").build(),
                new int[] {android.R.attr.progressDrawable, android.R.attr.textColor}, 0);
        assertNotNull(styled.getDrawable(0));
        assertNotNull(styled.getDrawableAttr(0));
        // Index 1 is textColor, so #ff0000 resolves to the opaque color 0xffff0000.
        assertEquals(0xffff0000, styled.getColorStateListAttr(1).getDefaultColor());
        styled.recycleArray();

        Object[] font = {"a"};
        ObservedValue value = () -> font[0];
        TaggedHolder parent = new TaggedHolder(value, null), child = new TaggedHolder((ObservedValue) () -> "b", parent);
        // With the parent's value at "a" the child chain reports invalid; after the value changes
        // to "c", both parent and child report valid.
        assertFalse(child.hasValidParentChain());
        font[0] = "c";
        assertTrue(parent.hasValidParentChain());
        assertTrue(child.hasValidParentChain());

        RegisteredListener first = new RegisteredListener() { }, second = new RegisteredListener() { };
        ListenerMap listeners = new ListenerMap();
        listeners.put("theme", new ArrayList<>(List.of(first, second)));
        // Only the given listener is removed from the "theme" list, so second remains.
        new TaggedHolder(listeners, "theme", first, 31).removeListener();
        assertEquals(List.of(second), listeners.get("theme"));
    }
}
