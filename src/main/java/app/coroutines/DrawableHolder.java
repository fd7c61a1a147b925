/*
 * Keeps two untyped slots, primary and secondary, which each constructor fills with a different
 * pair of objects, and which each method casts to the types it expects. A method only works on an
 * instance built by the matching constructor. For example, the int constructor with 8 prepares the
 * buffers that encode uses, 16 builds the diacritic map, and 18 builds the record maps that the
 * callback methods use. The seek bar constructor feeds loadSeekBarDrawables and roundDrawable, and
 * the binder constructor picks one of two messenger types. Calling a method on an instance whose
 * slots hold other types fails with a ClassCastException.
 */
package app.coroutines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.AbsSeekBar;

import bitpit.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Implements three interfaces, but each interface method reads the slots with its own casts, so an
 * instance serves only the interface that matches how it was built.
 */
public class DrawableHolder implements ImageLoader, StringResolver, InstanceFactory {
    /**
     * Holds the main object of the current pairing, such as a bitmap, a seek bar, a byte stream, a
     * locale list or a record map.
     */
    public Object primary;
    /**
     * Holds the companion of primary, such as an image spec, a data stream wrapping the byte
     * stream, the diacritic map or the long-keyed map; several constructors leave it null.
     */
    public Object secondary;
    /**
     * The order matters: loadSeekBarDrawables reads index 0 as the indeterminate drawable and
     * index 1 as the progress drawable.
     */
    public static final int[] seekBarAttrs = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    /**
     * The first argument goes to secondary and the second to primary, which is the reverse of the
     * three-argument constructor.
     */
    public DrawableHolder(Object second, Object first) {
        this.secondary = second;
        this.primary = first;
    }

    /**
     * The bitmap made here is what applyBitmap hands out, and the image spec is what getDrawable
     * returns.
     */
    public DrawableHolder(Context context, int drawable, int color) {
        this.primary = DrawableConverter.toBitmap(context.getDrawable(drawable), 0, 3);
        this.secondary = new ImageSpec(color, 0, -1);
    }

    /**
     * The animatable starts fully shown at 1 or hidden at 0; reveal later drives it to 1. The
     * derived state is given this instance, so it can read the animatable.
     */
    public DrawableHolder(boolean shown) {
        primary = Animatables.create(shown ? 1.0F : 0.0F);
        secondary = SnapshotStates.derivedStateOf(new DispatchTask(1, this));
    }

    /**
     * Always false, so no request is ever skipped.
     */
    @Override
    public boolean shouldSkip() {
        return false;
    }

    /**
     * Stores the raw bounds, then applies them with the padding added on every side. For example,
     * bounds (10, 20, 110, 220) with padding (2, 3, 4, 5) apply (12, 23, 114, 225).
     */
    public void setPaddedBounds(int left, int top, int right, int bottom) {
        PaddedDrawable paddedDrawable = (PaddedDrawable) secondary;
        paddedDrawable.bounds.set(left, top, right, bottom);
        Rect rect = paddedDrawable.padding;
        PaddedDrawable.applyBounds(paddedDrawable, rect.left + left, rect.top + top, right + rect.right, bottom + rect.bottom);
    }

    /**
     * Leaves secondary null, so the first bitmap that roundDrawable meets will be recorded there.
     */
    public DrawableHolder(AbsSeekBar absSeekBar) {
        primary = absSeekBar;
    }

    /**
     * Primary is a tagged holder carrying the activity, the view model and the controller, and
     * secondary is the action button. Nothing happens once the activity is destroyed.
     */
    public void refreshActionButton() {
        TaggedHolder taggedHolder = (TaggedHolder) primary;
        FloatingActionButton actionButton = (FloatingActionButton) secondary;
        if (!((HomeActivity) taggedHolder.primary).isDestroyed()) {
            LoadState state = (LoadState) ((HomeViewModel) taggedHolder.secondary).state.getValue();
            // A null state counts as status 0, so the refresh runs only when a state exists and
            // its status is exactly 1.
            if ((state != null ? state.status : 0) == 1) {
                ((HomeController) taggedHolder.extra).refresh();
                actionButton.zFAMLcZzjCMvmkM0LAxaRQ(true);
            }
        }
    }

    /**
     * Rebuilds a drawable with rounded corners. Layer drawables are rebuilt layer by layer, bitmap
     * drawables become rounded shape drawables, and any other drawable is returned unchanged.
     */
    public Drawable roundDrawable(Drawable original, boolean wrapWithClip) {
        BitmapDrawable bitmapDrawable;
        if (original instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) original;

            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] rounded = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; ++i) {
                // Only the progress and secondary progress layers are wrapped in a clip, so that
                // their level controls how much of them shows; background layers stay whole.
                int id = layerDrawable.getId(i);
                rounded[i] = roundDrawable(layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            // The new layer drawable gets only the drawables, so each layer's id, gravity, size
            // and insets are copied next. Without the ids, the seek bar could not find its
            // progress layers.
            LayerDrawable newLayerDrawable = new LayerDrawable(rounded);
            for (int i = 0; i < numberOfLayers; ++i) {
                newLayerDrawable.setId(i, layerDrawable.getId(i));

                newLayerDrawable.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                newLayerDrawable.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                newLayerDrawable.setLayerHeight(i, layerDrawable.getLayerHeight(i));

                newLayerDrawable.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                newLayerDrawable.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                newLayerDrawable.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                newLayerDrawable.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                newLayerDrawable.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                newLayerDrawable.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }
            return newLayerDrawable;
        }
        if (original instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) original;
        } else {
            return original;
        }
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // Only the first bitmap seen is kept, even across later calls.
        if (secondary == null) {
            secondary = bitmap;
        }

        // The eight values are x and y radii for the four corners, so every corner gets a radius
        // of 5 pixels.
        float[] roundedCorners = new float[8];
        for (int i = 0; i < 8; i++) {
            roundedCorners[i] = 5;
        }
        RoundRectShape shape = new RoundRectShape(roundedCorners, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        // The bitmap repeats across the width, so it fills a bar of any length, while its edge
        // pixels stretch vertically.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                Shader.TileMode.CLAMP);
        shapeDrawable.getPaint().setShader(bitmapShader);
        // Copies the color filter of the source drawable so that any tint survives the change.
        shapeDrawable.getPaint()
                .setColorFilter(bitmapDrawable.getPaint().getColorFilter());
        if (wrapWithClip) {
            // A horizontal clip with left gravity shows a share of the width set by the level out
            // of 10000. For example, level 5000 shows the left half.
            return new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        }
        return shapeDrawable;
    }

    /**
     * Needs the instance built with kind 8, where the data stream writes into the byte stream. The
     * byte stream is reset first so that the bytes of the previous message are dropped.
     */
    public byte[] encode(TimedMessage message) {
        DataOutputStream dataStream = (DataOutputStream) secondary;
        ByteArrayOutputStream byteStream = (ByteArrayOutputStream) primary;
        byteStream.reset();
        try {
            // Layout: scheme bytes, a zero byte, value bytes, a zero byte, two 8-byte big-endian
            // longs, then the raw data. writeBytes keeps only the low byte of each char. For
            // example, scheme "ab", value "c" and 3 data bytes give 2+1+1+1+8+8+3 = 24 bytes.
            dataStream.writeBytes(message.scheme);
            dataStream.writeByte(0);
            dataStream.writeBytes(message.value);
            dataStream.writeByte(0);
            dataStream.writeLong(message.durationMs);
            dataStream.writeLong(message.id);
            dataStream.write(message.data);
            dataStream.flush();
            // toByteArray returns a copy, so the result stays valid after the shared buffer is
            // reset by the next call.
            return byteStream.toByteArray();
        } catch (IOException e) {
            ErrorReporter.report(e);
            // A write failure is reported and the caller gets null instead of bytes.
            return null;
        }
    }

    @Override
    public void applyBitmap(ImageSpec drawable,
            BitmapCallback onDrawableAvailable) {
        // Ignores the requested spec and delivers the stored bitmap at once, with a null second
        // value and false.
        onDrawableAvailable.onResult(((Bitmap) primary), null, false);
    }

    @Override
    public Object getDrawable(ActionFunction executor, ResumableContinuation holder) {
        // Returns the stored spec directly, without suspending and without using the executor or
        // the continuation.
        return (ImageSpec) secondary;
    }

    /**
     * Reads both drawables from the style, rounds them and installs them on the seek bar held in
     * primary. The styled array is recycled only after both reads, since getDrawable needs it
     * open.
     */
    public void loadSeekBarDrawables(AttributeSet attrs, int defStyleAttr) {
        AbsSeekBar absSeekBar = (AbsSeekBar) primary;
        TaggedHolder taggedHolder = TaggedHolder.obtainStyled(absSeekBar.getContext(), attrs, seekBarAttrs, defStyleAttr);

        Drawable indeterminateDrawable = taggedHolder.getDrawable(0);
        if (indeterminateDrawable != null) {
            // Only animation drawables are rebuilt. Each frame is rounded and clipped, while the
            // frame durations and the one-shot flag are kept.
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable animDrawable = (AnimationDrawable) indeterminateDrawable;
                int frames = animDrawable.getNumberOfFrames();
                AnimationDrawable newAnimDrawable = new AnimationDrawable();
                newAnimDrawable.setOneShot(animDrawable.isOneShot());
                for (int i = 0; i < frames; i++) {
                    Drawable frame = roundDrawable(animDrawable.getFrame(i), true);
                    // Level 10000 is the full level of a clip drawable, so each clipped frame
                    // shows its whole width instead of nothing.
                    frame.setLevel(10000);
                    newAnimDrawable.addFrame(frame, animDrawable.getDuration(i));
                }
                newAnimDrawable.setLevel(10000);
                indeterminateDrawable = newAnimDrawable;
            }
            absSeekBar.setIndeterminateDrawable(indeterminateDrawable);
        }

        Drawable progressDrawable = taggedHolder.getDrawable(1);
        if (progressDrawable != null) {
            // The progress drawable is passed with wrapWithClip false, so only its progress layers
            // inside a layer drawable get clipped.
            absSeekBar.setProgressDrawable(roundDrawable(progressDrawable, false));
        }
        taggedHolder.recycleArray();
    }

    public boolean isSelected(int position) {
        // Primary must be a selection state; this reports the selected flag stored for that
        // position.
        return ((SelectionState) primary).selected.get(position);
    }

    /**
     * Exactly one slot ends up non-null: primary for a plain messenger, or secondary for the
     * compat messenger. Any other descriptor, including null, ends in a RemoteException.
     */
    public DrawableHolder(IBinder binder) throws RemoteException {
        String interfaceName = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceName, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else {
            if (Objects.equals(interfaceName, "com.google.android.gms.iid.IMessengerCompat")) {
                this.secondary = new CompatMessenger(binder);
                this.primary = null;
                return;
            }
            "Invalid interface descriptor: ".concat(String.valueOf(interfaceName));
            throw new RemoteException();
        }
    }

    /**
     * The flag is ignored; unlike the two-argument constructor, the first argument goes to
     * primary.
     */
    public DrawableHolder(Object first, Object second, boolean flag) {
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Replaces primary with the default locale list and rebuilds the map in secondary, which links
     * letters to a diacritic mode. Secondary must already be a LinkedHashMap, which the kind 16
     * constructor sets up before calling this.
     */
    public void initDiacritics() {
        List list;
        Character umlautO = '\u00f6';
        Character umlautA = '\u00e4';
        Character ringA = '\u00e5';
        DiacriticRules.Companion.getClass();
        LocaleList locales = LocaleList.getDefault();
        list = LocaleLists.toList(locales);
        primary = list;
        LinkedHashMap m = (LinkedHashMap) secondary;
        m.clear();
        // With no locales the map stays empty after the clear.
        if (!list.isEmpty()) {
            // Walk the locales from the last to the first
            ListIterator iterator = list.listIterator(list.size());
            do {
                Locale locale = (Locale) iterator.previous();
                String language = locale.getLanguage();
                if (language != null) {
                    // The hash only narrows the choice; each case confirms with equals, because
                    // distinct strings can share a hash. Unknown languages add nothing.
                    switch (language.hashCode()) {
                        case 3197:
                            if (language.equals("da")) {
                                // The Danish and the three Norwegian codes all treat æ, ø and å as
                                // separate letters.
                                m.put(Character.valueOf('\u00e6'), DiacriticMode.DISTINCT);
                                m.put(Character.valueOf('\u00f8'), DiacriticMode.DISTINCT);
                                m.put(ringA, DiacriticMode.DISTINCT);
                                break;
                            } else {
                                break;
                            }
                        case 3201:
                            if (language.equals("de")) {
                                // German keeps ä, ö and ü with their base letters, unlike Swedish
                                // and Finnish, which treat them as DISTINCT.
                                m.put(umlautA, DiacriticMode.WITH_LETTER);
                                m.put(umlautO, DiacriticMode.WITH_LETTER);
                                m.put('\u00fc', DiacriticMode.WITH_LETTER);
                                break;
                            } else {
                                break;
                            }
                        case 3246:
                            if (language.equals("es")) {
                                // Spanish and Filipino both treat ñ as a separate letter.
                                m.put('\u00f1', DiacriticMode.DISTINCT);
                                break;
                            } else {
                                break;
                            }
                        case 3267:
                            if (language.equals("fi")) {
                                m.put(ringA, DiacriticMode.DISTINCT);
                                m.put(umlautA, DiacriticMode.DISTINCT);
                                m.put(umlautO, DiacriticMode.DISTINCT);
                                break;
                            } else {
                                break;
                            }
                        case 3508:
                            if (language.equals("nb")) {
                                m.put(Character.valueOf('\u00e6'), DiacriticMode.DISTINCT);
                                m.put(Character.valueOf('\u00f8'), DiacriticMode.DISTINCT);
                                m.put(ringA, DiacriticMode.DISTINCT);
                                break;
                            } else {
                                break;
                            }
                        case 3520:
                            if (language.equals("nn")) {
                                m.put(Character.valueOf('\u00e6'), DiacriticMode.DISTINCT);
                                m.put(Character.valueOf('\u00f8'), DiacriticMode.DISTINCT);
                                m.put(ringA, DiacriticMode.DISTINCT);
                                break;
                            } else {
                                break;
                            }
                        case 3521:
                            if (language.equals("no")) {
                                m.put(Character.valueOf('\u00e6'), DiacriticMode.DISTINCT);
                                m.put(Character.valueOf('\u00f8'), DiacriticMode.DISTINCT);
                                m.put(ringA, DiacriticMode.DISTINCT);
                                break;
                            } else {
                                break;
                            }
                        case 3683:
                            if (language.equals("sv")) {
                                m.put(ringA, DiacriticMode.DISTINCT);
                                m.put(umlautA, DiacriticMode.DISTINCT);
                                m.put(umlautO, DiacriticMode.DISTINCT);
                                break;
                            } else {
                                break;
                            }
                        case 101385:
                            if (language.equals("fil")) {
                                m.put('\u00f1', DiacriticMode.DISTINCT);
                                break;
                            } else {
                                break;
                            }
                    }
                }
            } while (iterator.hasPrevious());
        }
    }

    @Override
    public Object get() {
        // Each call asks both providers again and builds a new module, so no instance is cached
        // here.
        ServiceClient serviceClient = (ServiceClient) ((DependencyProvider) primary).get();
        ServiceConfig serviceConfig = (ServiceConfig) ((DependencyProvider) secondary).get();
        return new ServiceModule(serviceClient, serviceConfig);
    }

    @Override
    public String invokeMethod(String method) {
        try {
            // Calls the stored method on primary with the string as its only argument. The cast
            // sits inside the try, so a non-string result is also reported and gives null.
            return (String) ((Method) secondary).invoke(primary, method);
        } catch (Exception ex) {
            ErrorReporter.report(ex);
            return null;
        }
    }

    /**
     * Drives the animatable in primary to 1. It returns the suspension marker when the animation
     * suspends, so the caller suspends too, and otherwise returns the completed result.
     */
    public Object reveal(final boolean longAnimation, ContinuationFrame continuation) {
        // With an animation duration scale of 0, the value is snapped to 1 rather than run through
        // a tween.
        if (AnimationSettings.durationScale == 0.0f) {
            Object snapped = revealAtOnce(continuation);
            if (snapped == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return snapped;
            }
        } else {
            final DurationUnit timeScale = DurationUnit.MILLISECONDS;
            AnimationSpec spec;
            // A long reveal takes 1250 ms and a short one 1000 ms, both with no delay, each using
            // its own easing.
            if (longAnimation) {
                spec = AnimationSpecs.tween(Durations.toDuration(1250L, timeScale), 0L,
                        Easings.LONG, 2);
            } else {
                spec = AnimationSpecs.tween(Durations.toDuration(1000L, timeScale), 0L,
                        Easings.SHORT, 2);
            }
            Object animated = AnimatedValue.animateTo((AnimatedValue) primary,
                    new Float(1.0f), spec, continuation);
            if (animated == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return animated;
            }
        }
        return CompletedResult.INSTANCE;
    }

    public Object revealAtOnce(ResumableBase continuation) {
        // Sets the value to 1 with no animation; the suspension marker passes through so the
        // coroutine machinery can resume the caller.
        Object snapped = ((AnimatedValue) primary).snapTo(new Float(1.0f),
                continuation);
        return snapped == CoroutineSingletons.COROUTINE_SUSPENDED ? snapped
                : CompletedResult.INSTANCE;
    }

    /**
     * Only secondary is set; primary stays null.
     */
    public DrawableHolder(Object obj) {
        this.secondary = obj;
    }

    /**
     * Routes an analytics event by its origin. An event without a name is dropped, and missing
     * params become an empty bundle.
     */
    public void logEvent(Bundle bundle) {
        Objects.toString(bundle);
        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);

        String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            AnalyticsEventReceiver receiver;
            // An origin of "clx" goes to the primary receiver and every other origin goes to the
            // secondary one. If the chosen receiver is null, the event is dropped.
            if ("clx".equals(params.getString("_o"))) {
                receiver = (CrashlyticsOriginReceiver) primary;
            } else {
                receiver = (BreadcrumbReceiver) secondary;
            }

            if (receiver != null) {
                receiver.onEvent(params, name);
            }
        }
    }

    /**
     * Chooses the slot contents by kind. Kind 8 serves encode, 16 serves initDiacritics, and 18
     * serves the record methods; 14 fills both slots with empty linked maps. Any other value gets
     * a 500-byte direct buffer and leaves secondary null.
     */
    public DrawableHolder(int kind) {
        switch (kind) {
            case 8:
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream(512);
                primary = byteStream;
                secondary = new DataOutputStream(byteStream);
                return;
            case 14:
                primary = new LinkedHashMap<>();
                secondary = new LinkedHashMap<>();
                return;
            case 16:
                primary = kotlin.collections.CollectionsKt.emptyList();
                // Secondary must be a map before initDiacritics runs, because that method casts it
                // and clears it.
                secondary = new LinkedHashMap<>();
                initDiacritics();
                return;
            case 18:
                primary = new HolderMap(0);
                secondary = new LongArrayMap(null);
                return;
            default:
                primary = ByteBuffer.allocateDirect(500);
                return;
        }
    }

    /**
     * Sorts a trigger registration failure into outcome 1 (queue for later), 2 (queue with a
     * backoff timer) or 3 (drop the trigger). The thread check comes before any task state is
     * written.
     */
    public void handleRegistrationError(Throwable th) {
        UriTrigger uriTrigger = (UriTrigger) primary;
        TaskHolder taskHolder = (TaskHolder) secondary;
        taskHolder.checkThread();
        taskHolder.registering = false;
        SessionContext sessionContext = (SessionContext) taskHolder.session;
        FeatureFlags featureFlags = sessionContext.flags;
        AppLogger appLogger = sessionContext.logger;
        // When the flag is off, every error takes outcome 2.
        int outcome = featureFlags.isEnabled(null, CipherSpec.triggerErrorHandling) ? 1 : 2;
        if (outcome == 1) {
            String message = th.getMessage();
            taskHolder.backgroundRestricted = false;
            // With the flag on, a null message gives 2. An IllegalStateException, a "garbage
            // collected" message or a ServiceUnavailableException gives 1, and also marks
            // background restriction when the message mentions "Background". A SecurityException
            // whose message does not end in READ_DEVICE_CONFIG gives 3, and anything else gives 2.
            if (message == null) {
                outcome = 2;
            } else if ((th instanceof IllegalStateException) || message.contains("garbage collected") || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                if (message.contains("Background")) {
                    taskHolder.backgroundRestricted = true;
                }
                outcome = 1;
            } else {
                outcome = (!(th instanceof SecurityException) || message.endsWith("READ_DEVICE_CONFIG")) ? 2 : 3;
            }
        }
        // i is 0 for outcome 1, 1 for outcome 2 and 2 for outcome 3.
        int i = outcome - 1;
        if (i == 0) {
            SessionContext.verifyLogger(appLogger);
            appLogger.warnChannel.log("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", AppLogger.redact(sessionContext.getAppInfo().getAppId()), AppLogger.redact(th.toString()));
            taskHolder.retryDelaySeconds = 1;
            taskHolder.getPendingTriggers().add(uriTrigger);
            return;
        } else if (i != 1) {
            SessionContext.verifyLogger(appLogger);
            // A dropped trigger still has its source timestamp saved, then the delay is reset and
            // the next task is processed.
            appLogger.errorChannel.log("registerTriggerAsync failed. Dropping URI. App ID, Throwable", AppLogger.redact(sessionContext.getAppInfo().getAppId()), th);
            flushUriSources();
            taskHolder.retryDelaySeconds = 1;
            taskHolder.processNext();
            return;
        } else {
            taskHolder.getPendingTriggers().add(uriTrigger);
            // The delay doubles after each scheduled retry, so with a maximum of 30 the retries
            // wait 1, 2, 4, 8 and 16 seconds. The next failure sees 32, resets the delay to 1 and
            // schedules nothing, leaving the trigger queued.
            if (taskHolder.retryDelaySeconds > ((Integer) CipherSpec.maxRetryDelay.get(null)).intValue()) {
                taskHolder.retryDelaySeconds = 1;
                SessionContext.verifyLogger(appLogger);
                String str = "registerTriggerAsync failed. May try later. App ID, throwable";
                String redactedAppId = AppLogger.redact(sessionContext.getAppInfo().getAppId());
                String redactedError = AppLogger.redact(th.toString());
                appLogger.warnChannel.log(str, redactedAppId, redactedError);
                return;
            }
            SessionContext.verifyLogger(appLogger);
            String str2 = "registerTriggerAsync failed. App ID, delay in seconds, throwable";
            String redactedAppId2 = AppLogger.redact(sessionContext.getAppInfo().getAppId());
            String redactedDelay = AppLogger.redact(String.valueOf(taskHolder.retryDelaySeconds));
            String redactedError2 = AppLogger.redact(th.toString());
            appLogger.warnChannel.logDetailed(str2, redactedAppId2, redactedDelay, redactedError2);
            int delaySeconds = taskHolder.retryDelaySeconds;
            // The retry task is created once and reused by later failures.
            if (taskHolder.retryTask == null) {
                taskHolder.retryTask = new DelayedTask(taskHolder, sessionContext, 1);
            }
            // The delay is widened to long before it is converted to milliseconds.
            taskHolder.retryTask.schedule(((long) delaySeconds) * 1000);
            int currentDelay = taskHolder.retryDelaySeconds;
            taskHolder.retryDelaySeconds = currentDelay + currentDelay;
            return;
        }
    }

    /**
     * Stores in secondary the parsed form of the last item whose kind is 1, so earlier matches are
     * overwritten. A failed parse stores null. If no item matches, secondary is unchanged.
     */
    public void wrapItems(ArrayList arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (((RawItem) arrayList.get(i)).kind == 1) {
                RawItem rawItem = (RawItem) arrayList.get(
                        i);
                ParsedItem parsedItem = null;
                try {
                    if (false) {
                        throw (ItemParseException) null;
                    }
                    parsedItem = new ParsedItem(rawItem);
                } catch (ItemParseException e) {
                }
                secondary = parsedItem;
            }
        }
    }

    /**
     * Clears the lowest flag bit of the holder's record. A missing record is ignored, and the
     * record stays in the map even when its flags become 0.
     */
    public void clearPending(ItemHolder itemHolder) {
        HolderRecord record = (HolderRecord) ((HolderMap) primary).get(
                itemHolder);
        if (record == null) {
            return;
        }
        record.flags &= -2;
    }

    /**
     * Saves the current trigger's timestamp under its source, replacing any older value for that
     * source. The map is then stored as two parallel arrays in SparseArray key order. For example,
     * a stored {3: 100} plus source 5 at 200 gives ids [3, 5] and times [100, 200].
     */
    public void flushUriSources() {
        SessionContext sessionContext = (SessionContext) ((TaskHolder) secondary).session;
        ConfigStore configStore = sessionContext.configStore;
        SessionContext.verifyStore(configStore);
        SparseArray uriSources = configStore.loadUriSources();
        UriTrigger uriTrigger = (UriTrigger) primary;
        uriSources.put(uriTrigger.source, uriTrigger.timestamp);
        ConfigStore configStore2 = sessionContext.configStore;
        SessionContext.verifyStore(configStore2);
        int[] sourceIds = new int[uriSources.size()];
        long[] timestamps = new long[uriSources.size()];
        for (int i = 0; i < uriSources.size(); i++) {
            sourceIds[i] = uriSources.keyAt(i);
            timestamps[i] = ((Long) uriSources.valueAt(i)).longValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sourceIds);
        bundle.putLongArray("uriTimestamps", timestamps);
        configStore2.uriSourcesEntry.put(bundle);
    }

    /**
     * Takes the pre info (flag 4) or the post info (flag 8) from the holder's record and clears
     * that bit. It returns null when there is no record or the bit is not set.
     */
    public HolderInfo consumeCallback(ItemHolder itemHolder, int flag) {
        HolderMap holderMap = (HolderMap) primary;
        int index = holderMap.indexOfKey(itemHolder);
        if (index >= 0) {
            HolderRecord record = (HolderRecord) holderMap.valueAt(
                    index);
            if (record != null) {
                int oldFlags = record.flags;
                if ((oldFlags & flag) != 0) {
                    int newFlags = record.flags = oldFlags & ~flag;
                    HolderInfo holderInfo;
                    if (flag == 4) {
                        holderInfo = record.preInfo;
                    } else {
                        if (flag == 8) {
                            holderInfo = record.postInfo;
                        } else {
                            // flag must be exactly 4 or 8. Any other value that matched a set bit has
                            // still cleared that bit before this return.
                            ErrorReporter.fail("Must provide flag PRE or POST");
                            return null;
                        }
                    }
                    // Once neither bit 4 nor bit 8 remains, the record is removed and sent back to
                    // the pool, even if bit 1 is still set. For example, flags 12: consuming 4
                    // leaves 8 and keeps the record, then consuming 8 leaves 0 and recycles it.
                    if ((newFlags & 12) == 0) {
                        holderMap.removeAt(index);
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        HolderRecord.pool.release(record);
                    }
                    // The info was read before the record was cleared, so it survives the
                    // recycling.
                    return holderInfo;
                }
            }
        }
        return null;
    }

    /**
     * Gets or creates the holder's record, then sets the post info and bit 8, which
     * consumeCallback with flag 8 will later take.
     */
    public void pushCallback(ItemHolder itemHolder,
            HolderInfo holderInfo) {
        HolderMap holderMap = (HolderMap) primary;
        HolderRecord record = (HolderRecord) holderMap.get(itemHolder);
        if (record == null) {
            record = HolderRecord.obtain();
            holderMap.put(itemHolder, record);
        }
        record.postInfo = holderInfo;
        record.flags |= 8;
    }

    /**
     * Removes the holder from both maps held by the kind 18 instance.
     */
    public void removeTarget(ItemHolder itemHolder) {
        LongArrayMap longArrayMap = (LongArrayMap) secondary;
        int size = longArrayMap.size();
        // The scan runs from the end and stops at the first match, so only the last entry holding
        // this exact object is marked. A match that is already deleted leaves the map untouched.
        for (int i = size - 1; i >= 0; i--) {
            if (itemHolder == longArrayMap.valueAt(i)) {
                if (longArrayMap.values[i] == ContainerMarkers.DELETED) {
                    break;
                }
                // The entry is marked as deleted rather than removed, and the garbage flag tells
                // the map to compact later.
                longArrayMap.values[i] = ContainerMarkers.DELETED;
                longArrayMap.garbage = true;
                break;
            }
        }
        HolderRecord record = (HolderRecord) ((HolderMap) primary).remove(
                itemHolder);
        // The removed record is cleared before it goes back to the pool, so a later user of the
        // pool does not get stale info.
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            HolderRecord.pool.release(record);
        }
    }

    /**
     * Wraps the request with the source in primary and the index, then runs it on the serial
     * executor of the runner in secondary.
     */
    public void submitTask(TaskRequest taskRequest,
            int index) {
        TaskRunner taskRunner = (TaskRunner) secondary;
        TaskRunnable taskRunnable = new TaskRunnable((TaskSource) primary,
                taskRequest, false, index);
        ((SerialExecutor) taskRunner.executor).execute(taskRunnable);
    }

    /**
     * Both slots stay null until a method or caller sets them.
     */
    public DrawableHolder() {
    }
}
