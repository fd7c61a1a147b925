/*
 * Keeps a tree of Groups that mirrors the composable calls. Each start and end pair pushes and
 * pops a group on the stack and reuses the child at the same position when its key matches. Slots
 * hold the values that are compared and remembered, and values left unvisited at end are
 * forgotten. onResume queues a restart scope and posts one recompose on the main looper. That pass
 * reruns each queued scope's lambda, shallowest first, and then invalidates the view.
 */
package app.coroutines;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Compose's composer, a stand-in for its runtime (ComposeHost stands in for the rendering): groups of
 * slots kept by position across recompositions, changed-argument tracking, restart groups that run
 * again when a state that they read changes, and composition locals.
 */
public final class Composer extends JobOwner {
    /** The composer composing now: the states read register its current scope. */
    static Composer current;
    /**
     * Tracks the current group's hash, where each group's hash is its parent's hash times 31 plus
     * its key. For example, a root hash of 0 and key 1000 give 1000, and a child with key 5 under
     * it gives 31005.
     */
    public long compoundKeyHash;
    public boolean inserting;
    public final View view;
    public final LocalValues locals = new LocalValues();
    /** Where launched effects run: the main thread. */
    public final kotlinx.coroutines.CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    public final Group root = new Group(0, null);
    final ArrayList<Group> stack = new ArrayList<>();
    /**
     * Holds the restart scopes waiting to run, in insertion order. Adding a scope that is already
     * queued changes nothing.
     */
    final LinkedHashSet<JobHandle> invalid = new LinkedHashSet<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a recompose is posted, so a burst of invalidations posts only one.
     */
    boolean scheduled;
    /**
     * The scope being rerun now. startRestartGroup marks its group forced, so the group's body
     * runs even though its arguments are unchanged.
     */
    JobHandle recomposing;

    public Composer(View view) {
        this.view = view;
        // The root is never treated as inserting, so returning to it after end reports inserting
        // as false.
        root.fresh = false;
        locals.put(CompositionLocals.localView, view);
    }

    /** A group: its slots and child groups in order, its recompose scope and its layout node. */
    public static final class Group implements ParentHandle {
        public final int key;
        public final Group parent;
        public final ArrayList<Object> slots = new ArrayList<>();
        public final ArrayList<Group> children = new ArrayList<>();
        /** A node's measure policy, locals, key hash and modifier (UiNodeSetters); null when no node. */
        public Object[] node;
        /**
         * Cursors into slots and children for the current pass; start resets both to 0.
         */
        int slot, child;
        long hash;
        /**
         * fresh stays true until the group's first end. forced is set by startRestartGroup and
         * cleared by end.
         */
        boolean fresh = true, removed, forced;
        JobHandle scope;

        Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
        }

        /**
         * Answers true as long as forget has not marked this group removed.
         */
        @Override
        public boolean isCancelled() {
            return !removed;
        }
    }

    /** Composes content as the root restart group. */
    public void setContent(SuspendFunction content) {
        // The root goes on the stack so start has a parent. The stack is cleared after the pass.
        stack.add(root);
        compose(content);
        stack.clear();
        view.invalidate();
    }

    /**
     * current is saved and restored, so a nested composer hands back to the outer one. After each
     * pass the root scope's lambda is set to rerun this whole content.
     */
    void compose(SuspendFunction content) {
        Composer outer = current;
        current = this;
        startRestartGroup(1000);
        content.invoke(this, 0);
        endRestartGroup().completion = (composer, changed) -> {
            compose(content);
            return CompletedResult.INSTANCE;
        };
        current = outer;
    }

    Group top() {
        return stack.get(stack.size() - 1);
    }

    JobHandle currentScope() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).scope != null) return stack.get(i).scope;
        }
        return null;
    }

    void start(int key) {
        Group parent = top();
        // Reuses the child at the cursor only when its key matches. For example, with children
        // keyed [5, 7] and the cursor at 1, start(7) reuses the second child, while start(9)
        // forgets it and inserts a new group in its place.
        Group group = parent.child < parent.children.size() ? parent.children.get(parent.child) : null;
        if (group == null || group.key != key) {
            if (group != null) forget(parent.children.remove(parent.child));
            group = new Group(key, parent);
            parent.children.add(parent.child, group);
        }
        parent.child++;
        group.slot = group.child = 0;
        group.hash = compoundKeyHash = parent.hash * 31 + key;
        inserting = group.fresh;
        stack.add(group);
    }

    public void end(boolean isNode) {
        // Children and slots past the cursors were not visited in this pass, so they are removed
        // and forgotten. The parent's inserting state and hash then take effect again.
        Group group = stack.remove(stack.size() - 1);
        while (group.children.size() > group.child) forget(group.children.remove(group.child));
        while (group.slots.size() > group.slot) forget(group.slots.remove(group.slot));
        group.fresh = group.forced = false;
        inserting = top().fresh;
        compoundKeyHash = top().hash;
    }

    /**
     * Marks groups removed, disposes their scopes and recurses into their slots and children.
     * DisposableHandles are disposed, and any other value is simply dropped.
     */
    void forget(Object value) {
        if (value instanceof Group) {
            Group group = (Group) value;
            group.removed = true;
            if (group.scope != null) group.scope.dispose();
            for (Object slot : group.slots) forget(slot);
            for (Group child : group.children) forget(child);
        } else if (value instanceof DisposableHandle) {
            ((DisposableHandle) value).dispose();
        }
    }

    public void startRestartGroup(int key) {
        start(key);
        Group group = top();
        if (group.scope == null) {
            group.scope = new JobHandle(this);
            group.scope.parentHandle = group;
        }
        // Forced when the scope was queued as invalid, which also removes it so recompose will not
        // run it again, or when it is the scope being rerun.
        group.forced = invalid.remove(group.scope) | group.scope == recomposing;
    }

    public JobHandle endRestartGroup() {
        JobHandle scope = top().scope;
        end(false);
        return scope;
    }

    public void startReplaceGroup(int key) {
        start(key);
    }

    public void startReusableNode() {
        start(125);
    }

    public void createNode(NodeFactory factory) {
        // Gives the group a new five-entry node array; the factory is not called.
        top().node = new Object[5];
    }

    public void useNode() {
    }

    /**
     * Moving both cursors to the end makes end keep every existing slot and child instead of
     * forgetting them.
     */
    public void skipToGroupEnd() {
        Group group = top();
        group.slot = group.slots.size();
        group.child = group.children.size();
    }

    /** Whether a restartable function runs its body: its arguments changed, or it is new or invalid. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        // The flags argument is not read.
        return parametersChanged || inserting || top().forced;
    }

    public boolean changed(Object value) {
        Group group = top();
        // Compares the slot at the cursor with equals. A stored 3 with changed(3) gives false and
        // keeps the slot; changed(4) replaces it and gives true. On a first pass there is no slot
        // yet, so the value is appended and the call gives true.
        return store(value, group.slot < group.slots.size() && Objects.equals(group.slots.get(group.slot), value));
    }

    public boolean changedInstance(Object value) {
        Group group = top();
        // Like changed, but only the same instance counts as unchanged.
        return store(value, group.slot < group.slots.size() && group.slots.get(group.slot) == value);
    }

    boolean store(Object value, boolean same) {
        Group group = top();
        if (!same && group.slot < group.slots.size()) group.slots.set(group.slot, value);
        else if (!same) group.slots.add(value);
        group.slot++;
        return !same;
    }

    public boolean changedValue(long value) {
        return changed(value);
    }

    public boolean changedFlag(boolean value) {
        return changed(value);
    }

    public Object rememberedValue() {
        Group group = top();
        // Past the last slot, this appends Empty so the caller knows it has to compute a value.
        // updateRememberedValue then overwrites that same slot, so it must come right after this
        // call.
        if (group.slot == group.slots.size()) group.slots.add(ComposerDefaults.Empty);
        return group.slots.get(group.slot++);
    }

    public void updateRememberedValue(Object value) {
        Group group = top();
        Object old = group.slots.set(group.slot - 1, value);
        // A replaced value is forgotten, which disposes it when it is a DisposableHandle or a
        // group.
        if (old != value) forget(old);
    }

    /**
     * containsKey is used so that a provided null is returned instead of the key's default.
     */
    public Object consume(CompositionLocalKey key) {
        return locals.containsKey(key) ? locals.get(key) : key.defaultValue;
    }

    public LocalValues currentCompositionLocalMap() {
        return locals;
    }

    @Override
    public int onResume(JobHandle scope, Object value) {
        // Returns 1 without queuing when the scope reports isCancelled as false. Otherwise the
        // scope is queued once, at most one recompose is posted, and the call returns 2.
        if (!scope.isCancelled()) return 1;
        if (invalid.add(scope) && !scheduled) {
            scheduled = true;
            handler.post(this::recompose);
        }
        return 2;
    }

    @Override
    public void release() {
        // While detached, this drops any queued scope whose isCancelled is false.
        if (detached) invalid.removeIf(scope -> !scope.isCancelled());
        detached = false;
    }

    /** Runs the invalid restart groups again, outermost first, through their restart lambdas. */
    void recompose() {
        // Picks the queued scope whose group has the fewest ancestors. With scopes at depths 3 and
        // 2, the depth-2 one runs first, and rerunning it can take the deeper one off the queue
        // through startRestartGroup.
        scheduled = false;
        Composer outer = current;
        current = this;
        while (!invalid.isEmpty()) {
            JobHandle next = null;
            int depth = Integer.MAX_VALUE;
            for (JobHandle scope : invalid) {
                int d = 0;
                for (Group g = (Group) scope.parentHandle; g != null; g = g.parent) d++;
                if (d < depth) {
                    depth = d;
                    next = scope;
                }
            }
            Group group = (Group) next.parentHandle;
            // Scopes that report isCancelled as false, or that have no restart lambda, are dropped
            // without running.
            if (!next.isCancelled() || next.completion == null) {
                invalid.remove(next);
                continue;
            }
            invalid.remove(next);
            stack.add(group.parent);
            // Pointing the parent's cursor at the group makes start find and reuse that group
            // instead of inserting a new one.
            group.parent.child = group.parent.children.indexOf(group);
            compoundKeyHash = group.parent.hash;
            inserting = false;
            recomposing = next;
            next.completion.invoke(this, 1);
            recomposing = null;
            stack.clear();
        }
        current = outer;
        view.invalidate();
    }

    /** Leaves the composition: its effects end. */
    public void dispose() {
        // Forgetting every group disposes their scopes and disposable slots. The coroutine scope
        // is cancelled last, which ends the launched effects.
        for (Group child : root.children) forget(child);
        root.children.clear();
        CoroutineScopeKt.cancel(scope, (java.util.concurrent.CancellationException) null);
    }
}

/** The value of a slot not yet remembered. */
final class ComposerDefaults {
    /**
     * Marks slots appended by rememberedValue before anything has been stored in them.
     */
    static final Alignments Empty = new Alignments();
}

/** The same empty slot value, under the name that StoryLaunchStep reads. */
final class ComposerSlots {
    /**
     * The same object as ComposerDefaults.Empty.
     */
    static final Object EMPTY = ComposerDefaults.Empty;
}
