/*
 * Bundles many unrelated roles into one holder class: the constructor sets an int kind and fills
 * three untyped slots (primary, secondary, extra), and each method casts those slots to the types
 * its own role expects. The roles include a serialization encoder that flattens values into a map
 * of dotted path keys, a dependency registry, date and time formatting, a styled-attribute reader,
 * a UI node tree applier, an upload job scheduler, a per-thread value store, activity state
 * tracking, cached search, referrer response handling, URL template filling and RecyclerView
 * helpers. A method called on a holder built for a different role fails with a ClassCastException
 * or reads unrelated data. The encoder methods share one tag stack in primary: each element pushes
 * a tag and the matching encode call pops it.
 */
package app.coroutines;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import bitpit.launcher.play_store.ReferrerDetails;
import bitpit.launcher.play_store.ReferrerException;
import bitpit.launcher.play_store.ReferrerParser;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.Adler32;

import kotlinx.serialization.PolymorphicSerializerKt;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.modules.SerializersModule;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;

import org.koin.core.error.DefinitionOverrideException;

/**
 * The kind field selects the role. Each constructor writes its own kind number, and get() and
 * toString() switch on it, so a method only works on a holder built by the constructor that fills
 * the slots it casts.
 */
public final class TaggedHolder implements Sink, Encoder, Composite, Sized, ActionMarker, Visitor, Emitter {
    public static TaggedHolder sharedInstance;
    /**
     * Read by get() (15 and 21) and by toString() (7). Any other value takes their default
     * branches.
     */
    public int kind;
    /**
     * Final, so each constructor path assigns it exactly once. The kind-only constructor returns
     * from every switch branch straight after setting it.
     */
    public final Object primary;
    public Object secondary;
    public Object extra;

    /**
     * Generic constructor. get() uses it with kind 1 to build a scheduler holder from a Context,
     * an EventStore and a SchedulerConfig, which is the slot layout scheduleUpload reads.
     */
    public TaggedHolder(Object primary, Object secondary, Object extra, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Date and time role (kind 10). extra starts as a fixed status object carrying the text
     * "100%", and getStatusInfo returns it unchanged.
     */
    public TaggedHolder(DateTimeFormats formats, TimeSource timeSource) {
        this.kind = 10;
        this.primary = formats;
        this.secondary = timeSource;
        this.extra = new StatusInfo(null, new StatusText("100%", false), null);
    }

    /**
     * Search role (kind 18). secondary (last query) and extra (last results) stay null until the
     * first search that reaches the frontend.
     */
    public TaggedHolder(SearchIntegration integration) {
        this.kind = 18;
        this.primary = integration;
    }

    /**
     * Case 21 builds the per-thread value store: an AtomicReference to a map that starts EMPTY,
     * plus a plain Object used as the lock in putValue. The default branch gives an empty
     * ArrayList that serves as the encoder's tag stack when reached through the MapFormat
     * constructor.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                this.primary = new AtomicReference<>(ThreadValueMaps.EMPTY);
                this.secondary = new Object();
                return;
            case 27:
                this.primary = new WeakHashMap<>();
                this.secondary = new WeakHashMap<>();
                this.extra = new WeakHashMap<>();
                return;
            default:
                this.primary = new ArrayList<>();
                return;
        }
    }

    /**
     * obtainStyled uses this with kind 22, a Context in primary and a TypedArray in secondary,
     * which is the layout the attribute getters expect.
     */
    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * extra is a callback built with a reference back to this holder, so the callback and the
     * holder point at each other.
     */
    public TaggedHolder(UpdateListener listener) {
        this.kind = 8;
        this.primary = new PendingQueue(0);
        this.secondary = new StateTracker();
        this.extra = new TaggedCallback(17, this, listener);
    }

    /**
     * The main-looper Handler in secondary is what postRunnable uses to run foreground tasks on
     * the main thread.
     */
    public TaggedHolder(SystemForegroundService service) {
        this.kind = 17;
        this.primary = new ForegroundDispatcher(service);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * Dependency registry (kind 0). secondary maps each key to its provider. extra holds the eager
     * providers that registerDefinition prunes when a definition is overridden.
     */
    public TaggedHolder(DependencyContainer container) {
        this.kind = 0;
        this.primary = container;
        this.secondary = new ConcurrentHashMap<>();
        this.extra = new ConcurrentHashMap<>();
    }

    /**
     * Encoder role (kind 11). this(11) puts the empty tag stack in primary. extra is a
     * LinkedHashMap, so output keys keep the order in which they were first written.
     */
    public TaggedHolder(MapFormat format) {
        this(11);
        this.secondary = format.serializersModule;
        this.extra = new LinkedHashMap<>();
    }

    /**
     * Kind 5. The copy-on-write list and the hash map start empty, and the Runnable is kept in
     * primary.
     */
    public TaggedHolder(Runnable onInvalidate) {
        this.kind = 5;
        this.secondary = new CopyOnWriteArrayList<>();
        this.extra = new HashMap<>();
        this.primary = onInvalidate;
    }

    public TaggedHolder(Context context, LocationManager manager) {
        this.kind = 25;
        this.extra = new LocationState();
        this.primary = context;
        this.secondary = manager;
    }

    /**
     * Kind 7. secondary and extra point at the same fresh ValueNode. toString starts from that
     * node's next, so the first node acts as a sentinel and is never printed.
     */
    public TaggedHolder(String className) {
        this.kind = 7;
        this.extra = this.secondary = new ValueNode(10, false);
        this.primary = className;
    }

    /**
     * Kind 26. extra snapshots the observed value at construction, and hasValidParentChain
     * compares the live value against this snapshot by identity.
     */
    public TaggedHolder(ObservedValue value, TaggedHolder parent) {
        this.kind = 26;
        this.primary = value;
        this.secondary = parent;
        this.extra = value.getValue();
    }

    /**
     * UI applier (kind 28). secondary is the stack of ancestors and extra is the current node,
     * which starts at the root. down, up and reset move extra around the tree.
     */
    public TaggedHolder(UiNode root) {
        this.kind = 28;
        this.primary = root;
        this.secondary = new ArrayList<>();
        this.extra = root;
    }

    /**
     * Kind 20. The ReentrantLock guards the weak map of activity to last known state, and the weak
     * keys do not keep activities alive.
     */
    public TaggedHolder(ActivityStateTracker tracker) {
        this.kind = 20;
        this.primary = tracker;
        this.secondary = new ReentrantLock();
        this.extra = new WeakHashMap<>();
    }

    /**
     * Builds two lists index-aligned with masks: primary holds path animations and secondary holds
     * opacity animations for the same mask index. An empty masks list leaves both lists empty.
     * Each Mask must have non-null maskPath and opacity, or this throws a NullPointerException.
     */
    public TaggedHolder(List masks) {
        this.kind = 4;
        this.extra = masks;
        this.primary = new ArrayList<>(masks.size());
        this.secondary = new ArrayList<>(masks.size());
        for (int i = 0; i < masks.size(); i++) {
            ArrayList pathAnimations = (ArrayList) this.primary;
            AnimatablePath path = ((Mask) masks.get(i)).maskPath;
            pathAnimations.add(new PathAnimation(path.keyframes));
            AnimatableOpacity opacity = ((Mask) masks.get(i)).opacity;
            ((ArrayList) this.secondary).add(opacity.createAnimation());
        }
    }

    /**
     * The returned holder owns the TypedArray. Callers read attributes through its getters and
     * must call recycleArray once done, as Android requires for obtained TypedArrays.
     */
    public static TaggedHolder obtainStyled(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new TaggedHolder(22, context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * Stores factory under key in the holder's definition map. When the key is already taken and
     * overriding is not allowed, it throws DefinitionOverrideException. When overriding is
     * allowed, it first drops an eager provider with an equal binding, then replaces the old
     * definition. Any Throwable, checked or not, is rethrown unchanged through sneakyThrow.
     */
    public static void registerDefinition(TaggedHolder holder, boolean allowOverride, String key, BindingProvider factory) {
        try {
            ConcurrentHashMap eagerInstances = (ConcurrentHashMap) holder.extra;
            DependencyContainer container = (DependencyContainer) holder.primary;
            Binding binding = factory.binding;
            ConcurrentHashMap instances = (ConcurrentHashMap) holder.secondary;
            // A null lookup means the key is new, so the code skips straight to logging and put.
            if (instances.get(key) != null) {
                if (!allowOverride) {
                    throw new DefinitionOverrideException("Already existing definition for " + binding
                            + " at " + key);
                }
                binding.toString();
                Text.compare(5, 3);
                Iterator iterator = eagerInstances.values().iterator();
                Object found;
                // Linear scan that ends with found set to the first eager provider whose binding
                // equals the new one, or null when the iterator runs out.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!((BindingProvider) found).binding.equals(binding));
                if (found != null) {
                    // The eager map is removed from by the binding's hash code boxed as an
                    // Integer, so this removal only affects entries stored under that key.
                    eagerInstances.remove(Integer.valueOf(binding.hashCode()));
                }
            }
            container.logger.debug("(+) index '" + key + "' -> '" + binding + "'");
            // put replaces any earlier provider for the same key, which is what an allowed
            // override relies on.
            instances.put(key, factory);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the same encoder instead of a child, so nested structures share one tag stack and
     * one output map. Nested fields therefore come out as dotted keys such as "a.b".
     */
    @Override
    public Composite beginStructure(SerialDescriptor descriptor) {
        return this;
    }

    /**
     * Returns the applier to a fresh state: the ancestor stack is emptied, the root becomes
     * current again, and all of the root's children are removed.
     */
    public void reset() {
        ((ArrayList) this.secondary).clear();
        this.extra = this.primary;
        ((UiNode) this.primary).removeAllChildren();
    }

    /**
     * Returns the cached results whenever query equals the last query that reached the frontend,
     * even if those results were null. For example, search("ab") twice calls the frontend once. A
     * query that normalizes to empty or blank returns null and leaves the cache untouched. When
     * the integration is disabled, the method returns null.
     */
    public SearchResults search(String query) {
        SearchIntegrationImpl integration = (SearchIntegrationImpl) this.primary;
        if (integration.isEnabled()) {
            String lastQuery = (String) this.secondary;
            if (lastQuery != null && query.equals(lastQuery)) {
                return (SearchResults) this.extra;
            }
            String normalized = QueryUtils.normalize(query);
            if (normalized.length() != 0 && !QueryUtils.isBlank(normalized)) {
                SearchResults results;
                // When the integration is unavailable, null is still cached for this query, so
                // repeating the same query returns null without checking availability again.
                if (!integration.isAvailable()) {
                    results = null;
                } else {
                    results = SesameFrontend.search(query, 0, 8, true, null, 4);
                }
                this.secondary = query;
                this.extra = results;
                return results;
            }
        }
        return null;
    }

    @Override
    public LocalDateTime currentDateTime() {
        return ((SystemTimeSource) this.secondary).now();
    }

    @Override
    public boolean is24HourFormat() {
        return ((LocaleDateTimeFormats) this.primary).use24Hour;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * The tag was pushed earlier by the element or inline call for this value. It is popped here
     * and the value is stored as its toString text under that tag.
     */
    @Override
    public void encodeShort(short value) {
        this.putTagged(this.popTag(), value);
    }

    @Override
    public void moveToPosition(int position) {
        ((RecyclerView) this.primary).scrollToPosition(position);
    }

    @Override
    public void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
        this.putTagged(this.elementTag(descriptor, index), value);
    }

    /**
     * Detaches the listener that addPositionListener stored. extra keeps its reference afterwards,
     * and nothing happens if the RecyclerView's listener list is null.
     */
    @Override
    public void removePositionListener() {
        ScrollListenerAdapter listener = (ScrollListenerAdapter) this.extra;
        if (listener != null) {
            ArrayList listeners = ((RecyclerView) this.primary).mScrollListeners;
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public void move(int from, int to, int count) {
        ((UiNode) this.extra).moveChildren(from, to, count);
    }

    /**
     * Returns null when the attribute is not a resource reference (id 0) or the context is
     * restricted. The TypedValue is created lazily in extra and reused for every later call on
     * this holder.
     */
    public Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            if (this.extra == null) {
                this.extra = new TypedValue();
            }
            Context context = (Context) this.primary;
            TypedValue value = (TypedValue) this.extra;
            ThreadLocal threadValues = FontLoader.threadValues;
            if (!context.isRestricted()) {
                return FontLoader.loadFont(context, resourceId, value, style, callback, true, false);
            }
        }
        return null;
    }

    @Override
    public void encodeLong(long value) {
        this.putTagged(this.popTag(), value);
    }

    @Override
    public StatusInfo getStatusInfo() {
        return (StatusInfo) this.extra;
    }

    @Override
    public void encodeDouble(double value) {
        this.putTagged(this.popTag(), value);
    }

    /**
     * Pops the last ancestor pushed by down and makes it current. Calls must pair with down:
     * popping an empty stack calls remove(-1), which throws an IndexOutOfBoundsException.
     */
    @Override
    public void up() {
        ArrayList stack = (ArrayList) this.secondary;
        this.extra = stack.remove(stack.size() - 1);
    }

    /**
     * The main thread writes extra directly without locking. Other threads lock on secondary, then
     * either overwrite their existing slot in the current map or publish a map extended by plus()
     * through the AtomicReference. get() reads that reference without the lock.
     */
    public void putValue(Object value) {
        long threadId = TextBuilder.currentThreadId();
        if (threadId == ThreadIds.mainThreadId) {
            this.extra = value;
            return;
        }
        synchronized (this.secondary) {
            ThreadValueMap values = (ThreadValueMap) ((AtomicReference) this.primary).get();
            int index = values.indexOf(threadId);
            // This thread already has an entry, so its value is replaced inside the current map's
            // array without swapping the reference.
            if (index >= 0) {
                values.values[index] = value;
                return;
            }
            ((AtomicReference) this.primary).set(values.plus(threadId, value));
        }
    }

    /**
     * Prepares the current node for reuse. The node must be attached. The method reattaches or
     * invalidates any interop view, runs the reset phases on the modifier chain unless skipReset
     * is set, moves the node to a new semantics id, and updates every owner-side index that is
     * keyed by that id.
     */
    @Override
    public void reuseCurrent() {
        UiNode node = (UiNode) this.extra;
        NodeChain nodes = node.nodes;
        if (!node.isAttached()) {
            Checks.failState("onReuse is only expected on attached node");
        }
        InteropViewHolder viewHolder = node.viewHolder;
        if (viewHolder != null) {
            View view = viewHolder.view;
            // If the view has been detached from its holder it is added back. If it is still
            // there, only its layout state is invalidated.
            if (view.getParent() != viewHolder) {
                viewHolder.addView(view);
            } else {
                viewHolder.layoutState.invalidate();
            }
        }
        NodeHost host = node.host;
        if (host != null) {
            host.setDeactivated(false);
        }
        node.deactivated = false;
        // skipReset suppresses the reset phases exactly once, because the flag is cleared here.
        if (node.skipReset) {
            node.skipReset = false;
        } else {
            ChainNode head = (RootNode) node.nodes.head;
            // Three separate passes from head along child links: every attached chain node
            // finishes beforeReset before any reset runs, and every reset finishes before any
            // afterReset.
            for (ChainNode chainNode = head; chainNode != null; chainNode = chainNode.child) {
                if (chainNode.isAttached) {
                    chainNode.beforeReset();
                }
            }
            for (ChainNode chainNode = head; chainNode != null; chainNode = chainNode.child) {
                if (chainNode.isAttached) {
                    chainNode.reset();
                }
            }
            for (; head != null; head = head.child) {
                if (head.isAttached) {
                    head.afterReset();
                }
            }
        }
        // The old id is kept because the layout map and the semantics tracker are keyed by it and
        // must be rekeyed after the new id is assigned.
        int oldId = node.semanticsId;
        NodeOwner owner = node.owner;
        if (owner != null) {
            NodeRectTracker rectManager = owner.getRectManager();
            if (rectManager != null) {
                // The node is taken out of the rect manager before its id changes and added back
                // at the end under the new id.
                rectManager.remove(node);
            }
        }
        // addAndGet returns the incremented counter. For example, if the counter was 9, the node
        // gets id 10, and the owner's layout map drops entry 5 (the old id) and stores the node
        // under 10.
        node.semanticsId = NodeIds.nextId.addAndGet(1);
        NodeOwner owner1 = node.owner;
        if (owner1 != null) {
            owner1.getLayoutNodes().remove(oldId);
            owner1.getLayoutNodes().put(node.semanticsId, node);
        }
        // This walk goes from tail back to head through parent links, the reverse of the reset
        // passes.
        for (ChainNode tail = (ChainNode) nodes.tail; tail
                != null; tail = tail.parent) {
            tail.prepareForReuse();
        }
        nodes.resetAfterReuse();
        if (nodes.hasKind(8)) {
            node.onSemanticsChanged();
        }
        UiNode.refresh(node);
        NodeOwner owner2 = node.owner;
        if (owner2 != null) {
            SemanticsTracker tracker = owner2.semanticsTracker;
            if (tracker != null) {
                NodeOwner trackerOwner = tracker.owner;
                ClassLoaderHelper handler = tracker.handler;
                IntSet trackedIds = tracker.trackedIds;
                // An old id that was tracked is reported as gone. The new id is tracked and
                // reported only if the node's semantics config carries the TRACKED key.
                if (trackedIds.remove(oldId)) {
                    handler.notifyChange(trackerOwner, oldId, false);
                }
                SemanticsConfig config = node.getSemanticsConfig();
                if (config != null && config.entries.contains(SemanticsKeys.TRACKED)) {
                    trackedIds.add(node.semanticsId);
                    handler.notifyChange(trackerOwner, node.semanticsId, true);
                }
            }
        }
        NodeOwner owner3 = node.owner;
        if (owner3 != null) {
            NodeRectTracker rectManager = owner3.getRectManager();
            if (rectManager != null) {
                rectManager.add(node);
            }
        }
    }

    @Override
    public boolean hasItems() {
        return getCount() > 0;
    }

    @Override
    public void encodeFloat(float value) {
        this.putTagged(this.popTag(), value);
    }

    /**
     * Records the activity's state under the lock and returns early if it equals the stored one,
     * so repeated states notify nobody. Listeners for this activity are then told outside the
     * lock, each through its own executor, with lastState set before the task is queued.
     */
    public void updateActivityState(Activity activity, ActivityState state) {
        WeakHashMap states = (WeakHashMap) this.extra;
        ReentrantLock lock = (ReentrantLock) this.secondary;
        lock.lock();
        try {
            if (state.equals(states.get(activity))) {
                return;
            }
            states.put(activity, state);
        } finally {
            lock.unlock();
        }
        // The registry's listener list is copy-on-write, so iterating it here does not block
        // concurrent registration.
        for (ActivityListener listener : (CopyOnWriteArrayList<ActivityListener>) ((ListenerRegistry) ((ActivityStateTracker) this.primary).registry).listeners) {
            if (!listener.activity.equals(activity)) {
                continue;
            }
            listener.lastState = state;
            listener.executor.execute(new TaggedRunnable(18, listener, state));
        }
    }

    @Override
    public Composite beginCollection(SerialDescriptor descriptor, int collectionSize) {
        return this;
    }

    /**
     * Any task left in extra by the previous call is run directly on the calling thread before the
     * new one replaces it. The new task is posted to the front of the main queue so it runs ahead
     * of work already queued.
     */
    public void postRunnable(ForegroundRequest request) {
        ForegroundTask pending = (ForegroundTask) this.extra;
        if (pending != null) {
            pending.run();
        }
        ForegroundTask task = new ForegroundTask((ForegroundDispatcher) this.primary, request);
        this.extra = task;
        ((Handler) this.secondary).postAtFrontOfQueue(task);
    }

    @Override
    public void encodeString(String value) {
        this.putTagged(this.popTag(), value);
    }

    @Override
    public String formatDefaultDate() {
        return this.formatDate(true);
    }

    /**
     * Pushes the element's tag so that the encode call made on the returned encoder pops it.
     */
    @Override
    public Encoder encodeInlineElement(SerialDescriptor descriptor, int index) {
        String tag = this.elementTag(descriptor, index);
        descriptor.getElementDescriptor(index);
        ((ArrayList) this.primary).add(tag);
        return this;
    }

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        this.putTagged(this.elementTag(descriptor, index), value);
    }

    /**
     * Stores the enum constant's serial name at index, for example "RED", as the string under the
     * popped tag.
     */
    @Override
    public void encodeEnum(SerialDescriptor descriptor, int index) {
        String tag = (String) this.popTag();
        ((LinkedHashMap) this.extra).put(tag, descriptor.getElementName(index).toString());
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        this.putTagged(this.elementTag(descriptor, index), value);
    }

    @Override
    public void encodeBoolean(boolean value) {
        this.putTagged(this.popTag(), value);
    }

    @Override
    public SerializersModule getSerializersModule() {
        return (SerializersModule) this.secondary;
    }

    @Override
    public void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
        this.putTagged(this.elementTag(descriptor, index), value);
    }

    /**
     * Pops the current tag and pushes it back, leaving the stack as it was, so the inline value's
     * own encode call consumes that tag.
     */
    @Override
    public Encoder encodeInline(SerialDescriptor descriptor) {
        Object tag = this.popTag();
        ((ArrayList) this.primary).add(tag);
        return this;
    }

    @Override
    public String formatTime() {
        DateTimeFormats formats = (DateTimeFormats) this.primary;
        LocalDateTime time = ((SystemTimeSource) this.secondary).now();
        return ((LocaleDateTimeFormats) formats).formatTime(time);
    }

    /**
     * Interleaves the pieces in primary with substitutions chosen by identifiers, so primary must
     * hold identifiers.size()+1 strings. Ids 1 to 4 insert the representation id, the number, the
     * bandwidth or the time, with the numeric ones formatted through the matching string in extra.
     * For example, pieces ["a/","/seg-",".m4s"], ids [1,2], format "%05d", representation "v1" and
     * number 7 give "a/v1/seg-00007.m4s".
     */
    public String formatTemplate(String representationId, long number, int bandwidth, long time) {
        ArrayList formats = (ArrayList) this.extra;
        ArrayList identifiers = (ArrayList) this.secondary;
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (true) {
            int size = identifiers.size();
            ArrayList urlPieces = (ArrayList) this.primary;
            if (i >= size) {
                return builder.append((String) urlPieces.get(identifiers.size())).toString();
            }
            builder.append((String) urlPieces.get(i));
            if (((Integer) identifiers.get(i)).intValue() == 1) {
                builder.append(representationId);
            } else if (((Integer) identifiers.get(i)).intValue() == 2) {
                // Locale.US keeps the formatted digits ASCII whatever the device locale is.
                builder.append(String.format(Locale.US, (String) formats.get(i), Long.valueOf(number)));
            } else if (((Integer) identifiers.get(i)).intValue() == 3) {
                builder.append(String.format(Locale.US, (String) formats.get(i), Integer.valueOf(bandwidth)));
            } else if (((Integer) identifiers.get(i)).intValue() == 4) {
                // Any other id value inserts nothing between the two pieces.
                builder.append(String.format(Locale.US, (String) formats.get(i), Long.valueOf(time)));
            }
            i++;
        }
    }

    @Override
    public Object getCurrent() {
        return this.extra;
    }

    @Override
    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        this.putTagged(this.elementTag(descriptor, index), value);
    }

    /**
     * The encoder is looked up by the value's exact runtime class, so a subclass without its own
     * entry throws EncodingException. The stream encoder receives both encoder maps and the
     * fallback encoder from extra for any nested values.
     */
    public void encodeToStream(Object value, ByteArrayOutputStream stream) throws IOException {
        HashMap encoders = (HashMap) this.primary;
        StreamEncoder streamEncoder = new StreamEncoder(stream, encoders,
                (HashMap) this.secondary, (DefaultValueEncoder) this.extra);
        ValueEncoder encoder = (DefaultValueEncoder) encoders.get(value.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
        }
        encoder.encode(value, streamEncoder);
    }

    /**
     * Returns the adapter position of the view the snap helper would settle on. When there is no
     * such view it returns 0, which cannot be told apart from a real first position.
     */
    @Override
    public int getSnappedPosition() {
        View view = ((SnapFinder) this.secondary).findSnapView(this.requireLayoutManager());
        if (view != null) {
            return this.requireLayoutManager().getPosition(view);
        }
        return 0;
    }

    /**
     * Returns null unless the attribute holds a resource id. Unlike getDrawable, there is no
     * fallback to the TypedArray's inline value. Loading happens under the cache's monitor, so
     * concurrent loads are serialized.
     */
    public Drawable getDrawableAttr(int index) {
        if (((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableCache cache = DrawableCache.getInstance();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized (cache) {
                    drawable = cache.loader.loadDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Case 15 builds a new kind-1 scheduler holder from its three providers on every call. Case 21
     * reads the per-thread value: the main thread gets extra, and other threads get their map
     * entry or null if they never called putValue. Every other kind builds a new upload runtime on
     * each call.
     */
    @Override
    public Object get() {
        int holderKind = this.kind;
        Object source = this.primary;
        switch (holderKind) {
            case 15:
                {
                    Context context = (Context) ((LazyProvider) source).get();
                    EventStore store = (EventStore) ((LazyProvider) this.secondary).get();
                    SchedulerConfig config = (SchedulerConfig) ((ConfigProvider) this.extra).get();
                    return new TaggedHolder(context, store, config, 1);
                }
            case 21:
                {
                    long threadId = TextBuilder.currentThreadId();
                    Object value;
                    if (threadId == ThreadIds.mainThreadId) {
                        value = this.extra;
                    } else {
                        ThreadValueMap values = (ThreadValueMap) ((AtomicReference) source).get();
                        int index = values.indexOf(threadId);
                        value = index >= 0 ? values.values[index] : null;
                    }
                    return value;
                }
            default:
                {
                    SharedComponent component = new SharedComponent(23);
                    TimeComponent timeComponent = new TimeComponent(22);
                    UploadScheduler scheduler = (UploadScheduler) ((SchedulerProvider) source).get();
                    UploadWorker worker = (UploadWorker) ((WorkerProvider) this.secondary)
                            .get();
                    StartupWork startupWork = (StartupWork) ((StartupWorkProvider) this.extra)
                            .get();
                    return new UploadRuntime(component, timeComponent, scheduler, worker, startupWork);
                }
        }
    }

    @Override
    public int getCount() {
        return this.requireLayoutManager().getItemCount();
    }

    /**
     * For polymorphic serializers, the concrete serializer's serial name is first written under
     * "<parent>.type", or "type" at the top level. For example, with "shape" on top of the stack,
     * the key is "shape.type". The value's own fields follow.
     */
    @Override
    public void encodeSerializableValue(SerializationStrategy serializer, Object value) {
        if (serializer instanceof AbstractPolymorphicSerializer) {
            SerializationStrategy actualSerializer = PolymorphicSerializerKt.findPolymorphicSerializer((AbstractPolymorphicSerializer) serializer,
                    this, value);
            this.putTagged(this.buildPath("type"), actualSerializer.getDescriptor().getSerialName());
            actualSerializer.serialize(this, value);
            return;
        }
        serializer.serialize(this, value);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Only the date part of the current time is formatted, with the primary or secondary date
     * formatter chosen by the flag.
     */
    @Override
    public String formatDate(boolean primaryFormat) {
        DateTimeFormats source = (DateTimeFormats) this.primary;
        LocalDateTime time = ((SystemTimeSource) this.secondary).now();
        LocaleDateTimeFormats formats = (LocaleDateTimeFormats) source;
        LocalDate date = time.toLocalDate();
        DateTimeFormatter formatter = null;
        if (primaryFormat) {
            DateTimeFormatter primaryDateFormatter = formats.primaryDateFormatter;
            return (primaryDateFormatter != null ? primaryDateFormatter : formatter).format(date);
        }
        DateTimeFormatter secondaryDateFormatter = formats.secondaryDateFormatter;
        return (secondaryDateFormatter != null ? secondaryDateFormatter : formatter).format(date);
    }

    /**
     * Joins the enclosing tag with the element name. For example, with "user" on top of the stack,
     * element "id" gives "user.id".
     */
    public String elementTag(SerialDescriptor descriptor, int index) {
        return this.buildPath(descriptor.getElementName(index));
    }

    /**
     * Pops the tag pushed for this structure. The outermost structure had no tag, so an empty
     * stack is left alone instead of throwing.
     */
    @Override
    public void endStructure(SerialDescriptor descriptor) {
        if (!((ArrayList) this.primary).isEmpty()) {
            this.popTag();
        }
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    /**
     * A resource lookup is tried first. When the attribute is not a resource reference, or the
     * lookup returns null, it falls back to the TypedArray's own color state list.
     */
    public ColorStateList getColorStateListAttr(int index) {
        TypedArray array = (TypedArray) this.secondary;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorResources.getColorStateList((Context) this.primary, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        this.putTagged(this.elementTag(descriptor, index), value);
    }

    @Override
    public void remove(int index, int count) {
        ((UiNode) this.extra).removeChildren(index, count);
    }

    /**
     * Resolves resource references through DrawableResources and otherwise falls back to the
     * TypedArray's own drawable, for inline values.
     */
    public Drawable getDrawable(int index) {
        TypedArray array = (TypedArray) this.secondary;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableResources.getDrawable((Context) this.primary, resourceId);
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Pushes the element's tag. A nullable serializer handles null itself. Otherwise a null value
     * only pops the tag through encodeNull, so the key never appears in the output map, and a
     * non-null value is marked and then encoded.
     */
    @Override
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        String tag = this.elementTag(descriptor, index);
        ((ArrayList) this.primary).add(tag);
        if (serializer.getDescriptor().isNullable()) {
            this.encodeSerializableValue(serializer, value);
            return;
        }
        if (value == null) {
            this.encodeNull();
            return;
        }
        this.encodeNotNullMark();
        this.encodeSerializableValue(serializer, value);
    }

    /**
     * After this call the TypedArray must not be read again, so every attribute getter on this
     * holder becomes unusable.
     */
    public void recycleArray() {
        ((TypedArray) this.secondary).recycle();
    }

    @Override
    public void insertTopDown(int index, Object instance) {
        UiNode node = (UiNode) instance;
    }

    @Override
    public void encodeChar(char value) {
        this.putTagged(this.popTag(), value);
    }

    /**
     * Response 0 fetches and parses the referrer, response 2 reports a null result, and any other
     * code reports a failure that quotes the code. A failing remote call or an undecodable
     * referrer string is reported as a failure with type 1. A missing referrer string becomes "",
     * and missing timestamps read as 0.
     */
    public void handleReferrerResponse(int responseCode) {
        ShortcutListener callback = (ShortcutListener) this.secondary;
        if (responseCode != 0) {
            if (responseCode != 2) {
                callback.onFailure(new ReferrerException(ConsentListener.concat("referrer service failed: ",
                        responseCode), null, 2));
                return;
            }
            callback.onResult(null);
            return;
        }
        ClassLoaderHelper response;
        try {
            response = ((ReferrerServiceBinder) this.primary).getInstallReferrer();
        } catch (RemoteException e) {
            callback.onFailure(new ReferrerException(null, e, 1));
            return;
        }
        Bundle bundle;
        LinkedHashMap params;
        try {
            bundle = (Bundle) response.value;
            params = ReferrerParser.parse((ReferrerParser) this.extra,
                    bundle.getString("install_referrer"));
        } catch (UnsupportedEncodingException e) {
            callback.onFailure(new ReferrerException(null, e, 1));
            return;
        }
        String referrer;
        callback.onResult(new ReferrerDetails(bundle.getLong("install_begin_timestamp_seconds"),
                (referrer = bundle.getString("install_referrer")) == null ? "" : referrer,
                bundle.getLong("referrer_click_timestamp_seconds"), params));
    }

    @Override
    public void onEndChanges() {
        NodeOwner owner = ((UiNode) this.primary).owner;
        if (owner != null) {
            owner.onEndApplyChanges();
        }
    }

    /**
     * Builds a child key from the top of the tag stack. An empty stack or an empty parent returns
     * name unchanged. With parent "a", name "b" gives "a.b".
     */
    public String buildPath(String name) {
        String parent = (String) ListUtils.lastOrNull((ArrayList) this.primary);
        if (parent == null) {
            parent = "";
        }
        if (parent.length() == 0) {
            return name;
        }
        return parent + "." + name;
    }

    /**
     * Pushes the element's tag. A primitive encode pops it, and a structure pops it in
     * endStructure.
     */
    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        String tag = this.elementTag(descriptor, index);
        ((ArrayList) this.primary).add(tag);
        this.encodeSerializableValue(serializer, value);
    }

    /**
     * Schedules an upload job whose id is an Adler32 checksum of the package name, backend name,
     * priority and extras, so the same context always maps to the same job id. Unless force is
     * set, it returns early when a pending job with that id already has an attempt number at least
     * as high. The minimum delay comes from the config, fed by the backend's stored next request
     * time.
     */
    public void scheduleUpload(UploadContext uploadContext, int attemptNumber, boolean force) {
        SchedulerConfig config = (SchedulerConfig) this.extra;
        Context context = (Context) this.primary;
        ComponentName serviceName = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = uploadContext.backendName;
        checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
        ByteBuffer buffer = ByteBuffer.allocate(4);
        UploadPriority priority = uploadContext.priority;
        // ByteBuffer is big-endian by default, so the priority adds the same four bytes to the
        // checksum on every device.
        checksum.update(buffer.putInt(PriorityMapping.toInt(priority)).array());
        byte[] extras = uploadContext.extras;
        if (extras != null) {
            checksum.update(extras);
        }
        // Adler32 yields an unsigned 32-bit value in a long, and the int cast keeps the low 32
        // bits, so the job id can be negative.
        int jobId = (int) checksum.getValue();
        // break pendingCheck leaves the block to continue scheduling. The method only returns
        // inside it when a matching job already exists.
        pendingCheck: {
            if (!force) {
                Iterator<JobInfo> iterator = jobScheduler.getAllPendingJobs().iterator();
                JobInfo info;
                int pendingAttempt;
                do {
                    if (!iterator.hasNext()) {
                        break pendingCheck;
                    }
                    info = iterator.next();
                    // A pending job whose extras lack attemptNumber reads as 0, so any request
                    // with attempt 1 or higher replaces it.
                    pendingAttempt = info.getExtras().getInt("attemptNumber");
                } while (info.getId() != jobId);
                if (pendingAttempt >= attemptNumber) {
                    TransportLog.debug("JobInfoScheduler",
                            "Upload for context %s is already scheduled. Returning...", uploadContext);
                    return;
                }
            }
        }
        // No row for this backend and priority gives a next request time of 0. The cursor is
        // closed in finally even if reading fails.
        Cursor cursor = ((EventStore) this.secondary).getDatabase()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{backendName, String.valueOf(PriorityMapping.toInt(priority))});
        Long nextRequestMs;
        try {
            if (cursor.moveToNext()) {
                nextRequestMs = cursor.getLong(0);
            } else {
                nextRequestMs = 0L;
            }
        } finally {
            cursor.close();
        }
        long nextRequest = nextRequestMs;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceName);
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequest, attemptNumber));
        // The config must have an entry for this priority, or reading its flags throws a
        // NullPointerException.
        Set flags = ((ConfigValue) config.configs.get(priority)).flags;
        if (flags.contains(SchedulerFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        } else {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        if (flags.contains(SchedulerFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (flags.contains(SchedulerFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The extras bundle keeps attempt, backend, priority and Base64-encoded extras, and the
        // same attemptNumber key is read back in the duplicate check above.
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("attemptNumber", attemptNumber);
        bundle.putString("backendName", backendName);
        bundle.putInt("priority", PriorityMapping.toInt(priority));
        if (extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, Base64.DEFAULT));
        }
        builder.setExtras(bundle);
        Object[] args = {uploadContext, jobId, config.getScheduleDelay(priority, nextRequest, attemptNumber), nextRequestMs, attemptNumber};
        if (Log.isLoggable("TRuntime.".concat("JobInfoScheduler"), Log.DEBUG)) {
            String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    args);
        }
        // JobScheduler replaces any pending job with the same id, so a forced or higher-attempt
        // request overrides the earlier one.
        jobScheduler.schedule(builder.build());
    }

    /**
     * If the observed value has changed since construction, this returns true immediately. If it
     * is the same object, the result depends on the parent: no parent gives false, and otherwise
     * the parent's own check decides.
     */
    public boolean hasValidParentChain() {
        if (((ValueSource) this.primary).getValue() == this.extra) {
            TaggedHolder parent = (TaggedHolder) this.secondary;
            if (parent == null || !parent.hasValidParentChain()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void encodeByte(byte value) {
        this.putTagged(this.popTag(), value);
    }

    @Override
    public void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
        this.putTagged(this.elementTag(descriptor, index), value);
    }

    /**
     * Kind 7 prints the name from primary followed by its values in braces, for example "Point{1,
     * 2}". An int[]{1,2} value becomes "[[1, 2]]" through deepToString, and trimming the outer
     * brackets leaves "[1, 2]".
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                {
                    StringBuilder builder = new StringBuilder(32);
                    builder.append((String) this.primary);
                    builder.append('{');
                    ValueNode node = (ValueNode) ((ValueNode) this.secondary).next;
                    String separator = "";
                    while (node != null) {
                        Object value = node.value;
                        builder.append(separator);
                        if (value != null && value.getClass().isArray()) {
                            String arrayText = Arrays.deepToString(new Object[]{value});
                            builder.append(arrayText, 1, arrayText.length() - 1);
                        } else {
                            builder.append(value);
                        }
                        node = (ValueNode) node.next;
                        separator = ", ";
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Stores toString text, so a null value throws a NullPointerException. Writing an existing key
     * overwrites its value but keeps the key's original position in the ordered map.
     */
    public void putTagged(Object tag, Object value) {
        String key = (String) tag;
        ((LinkedHashMap) this.extra).put(key, value.toString());
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        this.putTagged(this.elementTag(descriptor, index), value);
    }

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        this.putTagged(this.elementTag(descriptor, index), value);
    }

    /**
     * Only peeks at the current tag and leaves the stack unchanged, so the following encode call
     * still finds and pops it.
     */
    @Override
    public void encodeNotNullMark() {
        ListUtils.last((ArrayList) this.primary);
    }

    /**
     * When the RecyclerView has no layout manager, this goes to Failures.illegalState. getCount,
     * hasItems, isEmpty and getSnappedPosition all depend on it.
     */
    public RecyclerView.LayoutManager requireLayoutManager() {
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.primary).getLayoutManager();
        if (layoutManager != null) {
            return layoutManager;
        }
        Failures.illegalState("Required value was null.");
        return null;
    }

    /**
     * Inserts into the current node, which down and up set, not into the root.
     */
    @Override
    public void insertBottomUp(int index, Object instance) {
        UiNode node = (UiNode) instance;
        ((UiNode) this.extra).insertChild(index, node);
    }

    /**
     * Pushes the current node onto the ancestor stack so that the matching up call can restore it.
     */
    @Override
    public void down(Object node) {
        ((ArrayList) this.secondary).add(this.extra);
        this.extra = node;
    }

    @Override
    public void encodeInt(int value) {
        this.putTagged(this.popTag(), value);
    }

    /**
     * Pops the tag to keep the stack balanced and stores nothing, so null values leave no key in
     * the output.
     */
    @Override
    public void encodeNull() {
        String tag = (String) this.popTag();
    }

    /**
     * An empty stack means an encode call came without a preceding push, for example a primitive
     * encoded at the top level. That case throws SerializationException.
     */
    public Object popTag() {
        ArrayList tags = (ArrayList) this.primary;
        if (tags.isEmpty()) {
            throw new SerializationException("No tag in stack for requested element");
        }
        return tags.remove(ListIndices.lastIndex(tags));
    }

    /**
     * Removes the listener in extra from the list stored under the key in secondary. The list is
     * written back only while it still has entries.
     */
    public void removeListener() {
        ListenerMap listeners = (ListenerMap) this.primary;
        String key = (String) this.secondary;
        List list = (List) listeners.get(key);
        if (list != null) {
            list.remove((RegisteredListener) this.extra);
        }
        if (list != null && !list.isEmpty()) {
            listeners.put(key, list);
        }
    }

    /**
     * The adapter is kept in extra so removePositionListener can detach it. A second call
     * overwrites the field, which leaves only the latest adapter removable.
     */
    @Override
    public void addPositionListener(PositionCallback callback) {
        ScrollListenerAdapter listener = new ScrollListenerAdapter(1, this, callback);
        this.extra = listener;
        ((RecyclerView) this.primary).addOnScrollListener(listener);
    }

    /**
     * Because of erasure, the cast to T is unchecked, so the original throwable, even a checked
     * one, is rethrown unchanged. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
