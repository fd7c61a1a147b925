/*
 * Bundles many small, unrelated jobs behind one Computation type. Each instance holds an integer
 * selector and an untyped payload, and compute runs the job the selector picks, casting the
 * payload to the type that job expects. Jobs range from reading a stored serializable map,
 * building tinted drawables and themed styles and tearing down a list view, to scanning class
 * loader roots, draining an event queue under a lock and packing two ints into a long. Any
 * throwable raised inside, checked or not, leaves compute unchanged through rethrow.
 */
package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import bitpit.launcher.R;
import bitpit.launcher.analytics.AnalyticsStore;
import bitpit.launcher.analytics.KeyEventRevenueMap;
import bitpit.launcher.icon.icon_pack.anycons.AnyconsConfig$Sticker$ColorPalette;
import bitpit.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth;
import bitpit.launcher.theming.ThemeSettings;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DispatchTask implements Computation {
    /**
     * Picks the branch in compute: 0 to 28 each have their own case, and any other value, negative
     * ones included, runs the default long-packing branch.
     */
    public final int switchIndex;
    /**
     * Input for the chosen branch. Its required type differs per case, so an object of the wrong
     * type fails with a ClassCastException when compute casts it.
     */
    public final Object payload;

    /**
     * Nothing checks that the index and the payload type match; the caller must pair them.
     */
    public DispatchTask(int switchIndex, Object payload) {
        this.switchIndex = switchIndex;
        this.payload = payload;
    }

    @Override
    public final Object compute() {
        // The try covers every branch, so checked exceptions such as those from getResources,
        // toURI or Callable.call reach the catch below.
        try {
            switch (this.switchIndex) {
                case 0:
                    AnalyticsStore analyticsStore = (AnalyticsStore) this.payload;
                    // Loads the value stored under this fixed key through the map's generated
                    // serializer, then casts whatever unwrap returns.
                    return (KeyEventRevenueMap) JsonHelper.unwrap(analyticsStore.prefs.loadSerializable("key_event_revenue_values", KeyEventRevenueMap.Companion.serializer()));
                case 1:
                    // True when the fraction is at least 0.4; for example 0.5 gives true and 0.39
                    // gives false.
                    return Boolean.valueOf(((Number) ((Fraction) ((DrawableHolder) this.payload).primary).getFraction()).floatValue() >= 0.4f);
                case 2:
                    return (DiskCacheProvider) ((DiskCacheHolder) this.payload).factory.lazy.getValue();
                case 3:
                    return "Unexpected end of input: yet to parse ".concat(((InputParser) this.payload).describe());
                case 4:
                    JsonConstantFactory jsonConstantFactory = (JsonConstantFactory) this.payload;
                    return new JsonConstantWrapper((SerialDescriptor) jsonConstantFactory.create());
                case 5:
                    ValueHolder valueHolder = (ValueHolder) this.payload;
                    return valueHolder.lookup.get(valueHolder.key);
                case 6:
                    ContextHolder contextHolder = (ContextHolder) this.payload;
                    Context context = contextHolder.context;
                    int color = AttributeResolver.resolveAttr$default(context, R.attr.onWallpaperColor, null, 6);
                    // The drawable comes from a context tied to stroke width W10 and is tinted
                    // with the resolved wallpaper colour before it is returned.
                    Drawable drawable = AnyconsStrokeWidth.W10.getStrokeContext(context).getDrawable(R.drawable.ic_ip_act_dashed_squircle);
                    DrawableTinter.tint(drawable, color);
                    return drawable;
                case 7:
                    ParseErrorHolder parseErrorHolder = (ParseErrorHolder) this.payload;
                    StringBuilder sb = new StringBuilder("Unexpected end of input: yet to parse '");
                    // The builder already holds the opening quote, so appendQuoted adds the text
                    // and the closing quote character.
                    return TextAppender.appendQuoted(sb, parseErrorHolder.text, '\'');
                case 8:
                    ContextHolder baseContextHolder = (ContextHolder) this.payload;
                    Context applicationContext = baseContextHolder.context.getApplicationContext();
                    // Falls back to the holder's own context when getApplicationContext yields
                    // null, so the provider always wraps a non-null context if the holder had one.
                    if (applicationContext == null) {
                        applicationContext = baseContextHolder.context;
                    }
                    return new AppContextProvider(new ContextHolder(applicationContext));
                case 9:
                    ViewHolder viewHolder = (ViewHolder) this.payload;
                    // INVISIBLE, not GONE, so the empty view still takes up its layout space.
                    viewHolder.emptyView.setVisibility(View.INVISIBLE);
                    viewHolder.errorHandler.handleError(null);
                    RecyclerView recyclerView = viewHolder.recyclerView;
                    // Detaching the adapter first and then clearing the recycled pool leaves no
                    // cached view holders that could be rebound later.
                    recyclerView.setAdapter(null);
                    recyclerView.getRecycledViewPool().clear();
                    return CompletedResult.INSTANCE;
                case 10:
                    ThemeHolder themeHolder = (ThemeHolder) this.payload;
                    // The palette is always OPAL; only the theme values and colours come from the
                    // settings.
                    return new ThemedStyle(new PaletteHolder(AnyconsConfig$Sticker$ColorPalette.OPAL), ThemeReader.read(themeHolder.settings), ((ThemeSettings) themeHolder.settings).getColors().value, null, 0, 24);
                case 11:
                    ClassPathScanner classPathScanner = (ClassPathScanner) this.payload;
                    ClassLoader classLoader = classPathScanner.loader;
                    PathMatcher pathMatcher = classPathScanner.matcher;
                    // Resources named by the empty path are the directory roots the loader can
                    // see.
                    ArrayList list = Collections.list(classLoader.getResources(""));
                    ArrayList dirRoots = new ArrayList();
                    for (Object obj : list) {
                        URL url = (URL) obj;
                        ClassPathRoot resolveDiskRoot;
                        // Only file URLs become directory roots, through URL.toURI; roots with any
                        // other protocol are skipped.
                        if (Equality.equal(url.getProtocol(), "file")) {
                            String separator = FilePath.SEPARATOR;
                            resolveDiskRoot = new ClassPathRoot(pathMatcher, PathFactory.fromFile(new File(url.toURI())));
                        } else {
                            resolveDiskRoot = null;
                        }
                        if (resolveDiskRoot != null) {
                            dirRoots.add(resolveDiskRoot);
                        }
                    }
                    // Each jar on the loader's path is found through its manifest entry.
                    ArrayList list2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList jarRoots = new ArrayList();
                    for (Object obj2 : list2) {
                        String url2 = ((URL) obj2).toString();
                        int separatorIndex;
                        ClassPathRoot resolveJarRoot;
                        // Only jar URLs with a "!" separator become roots; the last "!" ends the
                        // jar's own URL.
                        if (PrefixMatcher.matches(url2, "jar:file:", false) && (separatorIndex = TextSearch.positionOf(url2, 6, "!")) != -1) {
                            String separator = FilePath.SEPARATOR;
                            // Dropping the first four characters removes "jar:", so
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes the URI
                            // "file:/a/b.jar".
                            ArchiveMatcher archive = ArchiveOpener.open(PathFactory.fromFile(new File(URI.create(url2.substring(4, separatorIndex)))), pathMatcher, new ScanLimit(28));
                            resolveJarRoot = new ClassPathRoot(archive, ClassPathScanner.ROOT);
                        } else {
                            resolveJarRoot = null;
                        }
                        if (resolveJarRoot != null) {
                            jarRoots.add(resolveJarRoot);
                        }
                    }
                    // Directory roots are passed first and jar roots second.
                    return ClassPathMerger.merge(dirRoots, jarRoots);
                case 12:
                    // Returns whatever the callable produces; a checked exception from call passes
                    // through the catch unchanged.
                    return ((Callable) this.payload).call();
                case 13:
                    ((Runnable) this.payload).run();
                    return CompletedResult.INSTANCE;
                case 14:
                    LazyValue lazyValue = (LazyValue) this.payload;
                    Object value = lazyValue.value;
                    if (value != null) {
                        // The initializer receives both the holder and its current value.
                        return lazyValue.initializer.apply(lazyValue, value);
                    }
                    // A null value is reported as a failure; null is returned only if fail returns
                    // normally.
                    ErrorReporter.fail("Value should be initialized");
                    return null;
                case 15:
                    BuilderSource builderSource = (BuilderSource) this.payload;
                    return BuilderHelper.build(builderSource);
                case 16:
                    SubscriptionOwner subscriptionOwner = (SubscriberHolder) this.payload;
                    // Adds a new action bound to the same owner to the owner's subscription list.
                    subscriptionOwner.getSubscriptions().add(new SubscriberAction(0, subscriptionOwner));
                    return CompletedResult.INSTANCE;
                case 17:
                    SnapshotHolder holder = (SnapshotHolder) this.payload;
                    // The found entry is stored even when it is null, and the snapshot is then set
                    // to null too, so both fields always reflect the latest lookup.
                    SnapshotEntry snapshotEntry = (SnapshotEntry) Finder.find(holder, Kind.INSTANCE);
                    holder.entry = snapshotEntry;
                    Snapshot snapshot = null;
                    if (snapshotEntry != null) {
                        snapshot = new Snapshot(snapshotEntry.key, snapshotEntry.value, snapshotEntry.count, snapshotEntry.extra);
                    }
                    holder.snapshot = snapshot;
                    return CompletedResult.INSTANCE;
                case 18:
                    Owner owner = ((CallbackHolder) this.payload).owner;
                    ((PostingQueue) owner.queue).post(new OwnerTask(owner, 0));
                    return CompletedResult.INSTANCE;
                case 19:
                    SessionScope activeSession = (ActiveSession) this.payload;
                    Session session = (Session) activeSession.payload;
                    // The session task is started before the payload is cleared and the scope is
                    // finished, so the task is created while the session is still attached.
                    ServiceLocator.start(session.host, null, 0, new SessionTask(session, null, null, 18), 3);
                    session.payload = null;
                    activeSession.finish();
                    return CompletedResult.INSTANCE;
                case 20:
                    String str = ((StringHolder) this.payload).value;
                    CharFilter charFilter = Defaults.INSTANCE;
                    int length = str.length();
                    // The cap of 16 only sizes the builder's initial capacity; the loop still
                    // walks the whole string.
                    if (length > 16) {
                        length = 16;
                    }
                    StringBuilder sb2 = new StringBuilder(length);
                    int length2 = str.length();
                    for (int i2 = 0; i2 < length2; i2++) {
                        char charAt = str.charAt(i2);
                        // Drops every character whose code is 23 and keeps all others in order, so
                        // an empty string yields an empty result.
                        if (charAt != 23) {
                            sb2.append(charAt);
                        }
                    }
                    return sb2.toString();
                case 21:
                    return (ViewParent) this.payload;
                case 22:
                    BindingHolder bindingHolder = (BindingHolder) this.payload;
                    // Passes the holder together with its own args field to the binder.
                    return Binder.bind(bindingHolder, bindingHolder.args);
                case 23:
                    ResultHolder resultHolder = (ResultHolder) this.payload;
                    long packed = ((PackedValue) resultHolder.state.getValue()).packed;
                    // Resolves only when the packed state is neither this particular constant nor
                    // reported empty by isEmpty; otherwise the branch returns null.
                    if (packed != 9205357640488583168L && !PackedValue.isEmpty(((PackedValue) resultHolder.state.getValue()).packed)) {
                        return resultHolder.resolver.resolve(((PackedValue) resultHolder.state.getValue()).packed);
                    }
                    return null;
                case 24:
                    PendingHolder pendingHolder = (PendingHolder) this.payload;
                    // Waits only when the holder is not yet done, so a finished holder returns at
                    // once.
                    if (!pendingHolder.isDone) {
                        pendingHolder.await();
                    }
                    return CompletedResult.INSTANCE;
                case 25:
                    LoadingHolder loadingHolder = (LoadingHolder) this.payload;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) loadingHolder.container.findViewById(R.id.loading_animation_view);
                    LottieColors.applyColors(lottieAnimationView);
                    return lottieAnimationView;
                case 26:
                    ContextHolder popupContextHolder = (ContextHolder) this.payload;
                    return new ContextualAdapter(popupContextHolder.context, 1);
                case 27:
                    DrainLoop drainLoop = (DrainLoop) this.payload;
                    do {
                        // The flag is read and set under the lock, so a second drain entering
                        // while one is in progress skips the body and only rechecks hasPending.
                        synchronized (drainLoop.lock) {
                            if (!drainLoop.draining) {
                                drainLoop.draining = true;
                                try {
                                    EventQueue eventQueue = drainLoop.queue;
                                    Object[] slotArr = eventQueue.items;
                                    int i3 = eventQueue.size;
                                    int i4 = 0;
                                    while (i4 < i3) {
                                        Slot slot = (Slot) slotArr[i4];
                                        Node node = slot.node;
                                        ActionFunction actionFunction = slot.consumer;
                                        Object[] objArr = node.values;
                                        long[] jArr = node.control;
                                        // The last control word is handled separately below, hence
                                        // the limit of length minus two.
                                        int length3 = jArr.length - 2;
                                        // Walk the control words and pass every occupied slot to the consumer
                                        if (length3 >= 0) {
                                            int i5 = 0;
                                            while (true) {
                                                long j2 = jArr[i5];
                                                // Words that fail this mask test hold no occupied
                                                // byte and are skipped whole.
                                                if (((((~j2) << 7) & j2) & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    // Gives 8 bytes for every word before the last and 7
                                                    // for the last: when i5 equals length3 the
                                                    // difference is 0, its complement is -1, and the
                                                    // shift yields 1.
                                                    int i6 = 8 - ((~(i5 - length3)) >>> 31);
                                                    for (int i7 = 0; i7 < i6; i7++) {
                                                        // A control byte below 128 marks an occupied slot;
                                                        // word 2, byte 3 maps to value index (2 << 3) + 3 =
                                                        // 19.
                                                        if ((j2 & 255) < 128) {
                                                            actionFunction.invoke(objArr[(i5 << 3) + i7]);
                                                        }
                                                        j2 >>= 8;
                                                    }
                                                    // Fewer than 8 bytes means the last word was just
                                                    // scanned, so the walk ends here.
                                                    if (i6 != 8) {
                                                        break;
                                                    }
                                                }
                                                if (i5 == length3) {
                                                    break;
                                                }
                                                i5++;
                                            }
                                        }
                                        // Each node is reset after its values are handed to the
                                        // consumer.
                                        node.reset();
                                        i4++;
                                    }
                                    // The flag is cleared on both the normal and the throwing
                                    // path, so a failing consumer does not leave later drains
                                    // skipped forever.
                                    drainLoop.draining = false;
                                } catch (Throwable th) {
                                    drainLoop.draining = false;
                                    throw th;
                                }
                            }
                        }
                    } while (drainLoop.hasPending());
                    return CompletedResult.INSTANCE;
                case 28:
                    DisposableHolder holder2 = (DisposableHolder) this.payload;
                    // The error handler is dropped first, then the holder is unregistered,
                    // disposed and its pending result cleared, in that order.
                    holder2.errorHandler = null;
                    Registry.unregister(holder2);
                    Disposer.dispose(holder2);
                    ResultThrower.clearPending(holder2);
                    return Boolean.TRUE;
                default:
                    LongPair longPair = (LongPair) this.payload;
                    // High goes to the upper 32 bits and the mask keeps only the low 32 bits of
                    // low, so a negative low cannot set the upper half; high 1 with low -1 gives
                    // 0x00000001FFFFFFFF.
                    return new PackedLong(((long) longPair.high << 32) | (longPair.low & 4294967295L));
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as is, not wrapped, so callers see the original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast is never checked at run time, and the declared
        // RuntimeException return lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
