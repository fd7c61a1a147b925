/*
 * Runs one of thirty unrelated small jobs chosen by an integer kind, each reading its input from a
 * single payload object cast to the type that branch expects. Branches range from fetching system
 * services and building Paint or Intent objects to a full bitmap decode with EXIF orientation and
 * sampling, SQLite helper setup and memory-cache sizing. The only state is the two final fields
 * set by the constructor, so each call to compute() stands alone. The kind must match the
 * payload's runtime type, otherwise the cast throws ClassCastException. Every Throwable from any
 * branch, checked or not, leaves through rethrow$ without being wrapped.
 */
package b;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import bitpit.launcher.ataglance.clock.AnalogClockView;
import bitpit.launcher.backend.weather.model.DailyTemperatures;
import bitpit.launcher.backend.weather.model.DailyWeatherDataPoint;
import bitpit.launcher.notification.batching.BatchedNotificationsActivity;
import bitpit.launcher.ui.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;

import kotlinx.serialization.SerializationException;

import app.coroutines.*;

/**
 * Pairs a branch selector with its argument; both are fixed at construction, so repeated compute()
 * calls run the same branch on the same payload.
 */
public final class KindComputation implements Computation {
    /**
     * Values 0 through 28 have their own case; any other value, negative ones included, falls to
     * the default view-state check.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; a payload of the wrong type fails with
     * ClassCastException, which is rethrown unchanged.
     */
    public final Object payload;

    public KindComputation(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // app.coroutines.Computation
    public final Object compute() {
        // One try around the whole switch so that any Throwable, including checked exceptions from
        // the decode and cache branches, goes through rethrow$.
        try {
            // Shared return value for the branches that run only for their side effects (3, 4, 12,
            // 15, 20, 26).
            CompletedResult completedResult = CompletedResult.COMPLETED;
            // result and flag keep these defaults on the failure paths of branches 23 and 27, so
            // those branches return null or false there.
            Object result = null;
            boolean flag = false;
            Object obj = this.payload;
            switch (kind) {
                case 0:
                    ((ComputeTask) obj).action.compute();
                    return Boolean.TRUE;
                case 1:
                    // A null service is not returned silently: Preconditions.requireFailed is
                    // called with the message first.
                    Object alarmService = ContextServices.getSystemService(((ContextHolder) obj).context, AlarmManager.class);
                    AlarmManager alarmManager;
                    if (alarmService != null) {
                        alarmManager = (AlarmManager) alarmService;
                    } else {
                        Preconditions.requireFailed("Required value was null.");
                        alarmManager = null;
                    }
                    return alarmManager;
                case 2:
                    Paint.Style style = (Paint.Style) obj;
                    // Anti-aliased paint with round stroke caps, using whatever style the payload
                    // supplies.
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(style);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    return paint;
                case 3:
                    ResultUtils.check((PendingResult) obj);
                    return completedResult;
                case 4:
                    UpdateHolder updateHolder = (UpdateHolder) obj;
                    ValueState eventChannel = updateHolder.eventChannel;
                    // The channel is set to TRUE before the holder is registered as a listener for
                    // the two version events.
                    eventChannel.setValue(Boolean.TRUE);
                    VersionChecker versionChecker = updateHolder.listener;
                    versionChecker.register(VersionEvent.ANDROID_VERSION_UPDATES_STOPPED, updateHolder);
                    versionChecker.register(VersionEvent.ANDROID_VERSION_UNSUPPORTED, updateHolder);
                    return completedResult;
                case 5:
                    return ((KindHolder) obj).kind;
                case 6:
                    return (Drawable) obj;
                case 7:
                    // Premium is true only when stored JSON exists, parses, and gives an
                    // ActivePremiumState; a null string, a SerializationException or any other
                    // state all give false.
                    String json = ((Settings) ((SettingsHolder) obj).prefs).getJson();
                    boolean isPremium;
                    if (json != null) {
                        PremiumState.Companion.getClass();
                        PremiumState premiumState = null;
                        try {
                            premiumState = PremiumStateChecker.parse(json);
                        } catch (SerializationException ignored) {
                            // a state that cannot be parsed counts as absent
                        }
                        if (premiumState != null) {
                            isPremium = premiumState instanceof ActivePremiumState;
                        } else {
                            isPremium = false;
                        }
                    } else {
                        isPremium = false;
                    }
                    return isPremium;
                case 8:
                    LauncherInfo launcherInfo = (LauncherInfo) obj;
                    // Launcher-style start of the target component in a new task, with the task
                    // reset if needed, so an existing task is brought to front in its initial
                    // state.
                    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(launcherInfo.target.component).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                case 9:
                    return new PackedArray(1, (Object[]) obj);
                case 10:
                    return (InputMethodManager) ((ResultHolder) obj).getSystemService(Context.INPUT_METHOD_SERVICE);
                case 11:
                    return (Wrapper) obj;
                case 12:
                    // The isFinishing check keeps a second finish() from being issued on an
                    // activity already on its way out.
                    Activity activity = (BatchedNotificationsActivity) obj;
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    return completedResult;
                case 13:
                    // Up to three reads of the same source: a bounds-only pass, an EXIF pass for
                    // some formats, then the real decode. Each pass reads a fresh copy from
                    // sourceFactory, and sourceBox.error is checked and thrown after each pass.
                    DecodeInput decodeInput = (DecodeInput) obj;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    DecodeRequest decodeRequest = decodeInput.request;
                    InputBytes inputBytes = decodeInput.sourceHolder.getSource();
                    SourceBox sourceBox = new SourceBox(inputBytes);
                    SourceFactory sourceFactory = new SourceFactory(sourceBox);
                    // With inJustDecodeBounds BitmapFactory allocates no pixels and only fills
                    // outWidth, outHeight, outMimeType and outConfig, which the steps below rely
                    // on.
                    options.inJustDecodeBounds = true;
                    SourceFactory boundsSource = sourceFactory.copy();
                    BitmapFactory.decodeStream(new SourceStream(boundsSource, 1), null, options);
                    Exception exc = sourceBox.error;
                    if (exc != null) {
                        throw exc;
                    }
                    // Must be cleared here, or the final decode would again return no bitmap.
                    options.inJustDecodeBounds = false;
                    String outMimeType = options.outMimeType;
                    decodeInput.metadata.getClass();
                    OrientationInfo orientationInfo;
                    // only these formats carry EXIF orientation data
                    if (outMimeType != null && (outMimeType.equals("image/jpeg")
                            || outMimeType.equals("image/webp") || outMimeType.equals("image/heic")
                            || outMimeType.equals("image/heif"))) {
                        SourceFactory exifSource = sourceFactory.copy();
                        SourceStream exifStream = new SourceStream(exifSource, 1);
                        ExifInputStream exifInput = new ExifInputStream(exifStream);
                        ExifData exifData = new ExifData(exifInput);
                        // Standard EXIF orientation codes: 2, 4, 5 and 7 include a mirror, and 3,
                        // 6 and 8 are pure rotations.
                        int orientation = exifData.getOrientation(1);
                        boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        int exifRotation;
                        // Examples: code 6 gives no flip and 90 degrees; code 4 gives a flip and
                        // 180; code 7 a flip and 90; code 1 or any unknown code gives 0.
                        switch (exifData.getOrientation(1)) {
                            case 3:
                            case 4:
                                exifRotation = 180;
                                break;
                            case 5:
                            case 8:
                                exifRotation = 270;
                                break;
                            case 6:
                            case 7:
                                exifRotation = 90;
                                break;
                            default:
                                exifRotation = 0;
                                break;
                        }
                        orientationInfo = new OrientationInfo(flipped, exifRotation);
                    } else {
                        orientationInfo = OrientationInfo.NONE;
                    }
                    int rotation = orientationInfo.rotation;
                    boolean flip = orientationInfo.flip;
                    Exception exc2 = sourceBox.error;
                    if (exc2 != null) {
                        throw exc2;
                    }
                    options.inMutable = false;
                    ColorSpaceKey colorSpaceKey = ImageKeys.COLOR_SPACE;
                    ColorSpace colorSpace = (ColorSpace) RequestValues.get(decodeRequest, colorSpaceKey);
                    Context context = decodeRequest.context;
                    // The preferred colour space is set only when the request carries one;
                    // otherwise BitmapFactory's default is kept.
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = (ColorSpace) RequestValues.get(decodeRequest, colorSpaceKey);
                    }
                    options.inPremultiplied = (Boolean) RequestValues.get(decodeRequest, ImageKeys.PREMULTIPLIED);
                    Bitmap.Config config = (Bitmap.Config) RequestValues.get(decodeRequest, ImageKeys.CONFIG);
                    // A flip or rotation is later drawn into a new bitmap with the decoded
                    // bitmap's config, and Bitmap.createBitmap rejects HARDWARE, so a null or
                    // HARDWARE config becomes ARGB_8888 whenever a transform is pending.
                    if ((flip || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // JPEG has no alpha channel, so when the request allows it an ARGB_8888 JPEG
                    // decode drops to RGB_565 and uses half the memory per pixel.
                    if (((Boolean) RequestValues.get(decodeRequest, ImageKeys.ALLOW_RGB565)).booleanValue() && config == Bitmap.Config.ARGB_8888 && Equality.compare(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config outConfig = options.outConfig;
                    Bitmap.Config wideConfig = Bitmap.Config.RGBA_F16;
                    // A source whose bounds pass reported RGBA_F16 keeps that wide config unless
                    // HARDWARE was requested; otherwise the config chosen above is used.
                    options.inPreferredConfig = outConfig == wideConfig && config != Bitmap.Config.HARDWARE ? wideConfig : config;
                    int outWidth = options.outWidth;
                    int outHeight;
                    // Sampling and scaling are planned only when both bounds are positive; unknown
                    // bounds fall to a plain full-size decode.
                    if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                        // source size as displayed: width and height swap for 90/270 degree rotations
                        int srcWidth;
                        if (rotation != 90 && rotation != 270) {
                            srcWidth = outWidth;
                        } else {
                            srcWidth = outHeight;
                        }
                        // Afterwards outWidth holds the displayed height. Example: a 4000x3000
                        // source with rotation 90 gives srcWidth 3000 and outWidth 4000; with
                        // rotation 0 it gives 4000 and 3000.
                        if (rotation != 90 && rotation != 270) {
                            outWidth = outHeight;
                        }
                        TargetSize targetSize = decodeRequest.size;
                        ScaleMode scale = decodeRequest.scale;
                        long dstSize = ComputationTimer.compute(srcWidth, outWidth, targetSize, scale, (TargetSize) RequestValues.get(decodeRequest, SizeKeys.MAX_SIZE));
                        // The target size comes back packed, width in the high 32 bits and height
                        // in the low 32.
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 0xffffffffL);
                        // Per-axis reduction ratio, rounded down to a power of two. Example:
                        // srcWidth 4000 over dstWidth 1000 gives 4; displayed height 3000 over
                        // dstHeight 500 gives 6, which rounds down to 4.
                        int highestOneBit = Integer.highestOneBit(srcWidth / dstWidth);
                        int highestOneBit2 = Integer.highestOneBit(outWidth / dstHeight);
                        int ordinal = scale.ordinal();
                        int sampleSize;
                        // Ordinal 0 takes the smaller factor, so neither axis falls below its
                        // target; ordinal 1 takes the larger. Any other ordinal goes to
                        // Unreachable.fail.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Unreachable.fail();
                                return null;
                            }
                            sampleSize = Math.max(highestOneBit, highestOneBit2);
                        } else {
                            sampleSize = Math.min(highestOneBit, highestOneBit2);
                        }
                        // A target larger than the source makes the ratio 0, and highestOneBit(0)
                        // is 0, so the factor is clamped to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;
                        // Scale still needed after sampling. Example: srcWidth 4000 with sample
                        // size 4 decodes 1000 wide, so a dstWidth of 800 leaves 0.8.
                        double d = sampleSize;
                        double widthScale = dstWidth / (srcWidth / d);
                        double heightScale = dstHeight / (outWidth / d);
                        int ordinal2 = scale.ordinal();
                        double scaleFactor;
                        // The choice is the reverse of the sampling step: ordinal 0 takes the
                        // larger scale and ordinal 1 the smaller.
                        if (ordinal2 != 0) {
                            if (ordinal2 != 1) {
                                Unreachable.fail();
                                return null;
                            }
                            scaleFactor = Math.min(widthScale, heightScale);
                        } else {
                            scaleFactor = Math.max(widthScale, heightScale);
                        }
                        // Precision 2 forbids enlargement, so any upscale is capped at 1.0.
                        if (decodeRequest.precision == 2 && scaleFactor > 1.0d) {
                            scaleFactor = 1.0d;
                        }
                        boolean unscaled = scaleFactor == 1.0d;
                        options.inScaled = !unscaled;
                        if (!unscaled) {
                            if (scaleFactor > 1.0d) {
                                // BitmapFactory scales by inTargetDensity / inDensity, so one side
                                // is fixed at Integer.MAX_VALUE to keep precision. Example: a
                                // scale of 0.8 gives inDensity MAX_VALUE and inTargetDensity about
                                // 1.718e9.
                                options.inDensity = DensityUtil.toInt(2.147483647E9d / scaleFactor);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = DensityUtil.toInt(2.147483647E9d * scaleFactor);
                            }
                        }
                    } else {
                        // Unknown bounds: decode at full size with no density scaling.
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    Bitmap bitmap;
                    try {
                        // The final decode reads a fresh copy. On a throw, closeFinally closes
                        // sourceFactory with that error before it propagates; on success it is
                        // closed just below.
                        bitmap = BitmapFactory.decodeStream(new SourceStream(sourceFactory, 1), null, options);
                    } catch (Throwable decodeError) {
                        try {
                            throw decodeError;
                        } finally {
                            LottieColors.closeFinally(sourceFactory, decodeError);
                        }
                    }
                    sourceFactory.close();
                    Exception exc3 = sourceBox.error;
                    if (exc3 != null) {
                        throw exc3;
                    }
                    DrawableResult drawableResult;
                    if (bitmap != null) {
                        // Setting the bitmap density to the display density stops BitmapDrawable
                        // from rescaling it when drawn.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (flip || rotation > 0) {
                            // Mirroring and rotation are both done about the bitmap's centre:
                            // mirror first, then rotate, then shift the mapped bounds back to the
                            // origin.
                            Matrix matrix = new Matrix();
                            float centerX = bitmap.getWidth() / 2.0f;
                            float centerY = bitmap.getHeight() / 2.0f;
                            if (flip) {
                                matrix.postScale(-1.0f, 1.0f, centerX, centerY);
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation, centerX, centerY);
                            }
                            float bitmapWidth = bitmap.getWidth();
                            float bitmapHeight = bitmap.getHeight();
                            RectF rectF = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
                            matrix.mapRect(rectF);
                            float left = rectF.left;
                            // Example: a 400x200 bitmap rotated 90 degrees about (200,100) maps to
                            // left 100, top -100, so it is translated by (-100, 100) to land at
                            // (0,0).
                            if (left != 0.0f || rectF.top != 0.0f) {
                                matrix.postTranslate(-left, -rectF.top);
                            }
                            Bitmap transformed;
                            // 90 and 270 degree turns swap the output dimensions; a null config
                            // from getConfig falls back to ARGB_8888.
                            if (rotation != 90 && rotation != 270) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(width, height,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            } else {
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(height, width,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            }
                            new Canvas(transformed).drawBitmap(bitmap, matrix, PaintDefaults.DEFAULT);
                            // Only the transformed copy is kept, so the source's pixel memory is
                            // freed at once.
                            bitmap.recycle();
                            bitmap = transformed;
                        }
                        Resources resources = context.getResources();
                        ImageWrapper image = DrawableFactory.create(new BitmapDrawable(resources, bitmap));
                        // True whenever sampling or any density scaling was applied, upscaling
                        // included.
                        boolean sampled = options.inSampleSize > 1 || options.inScaled;
                        drawableResult = new DrawableResult(image, sampled);
                    } else {
                        // A null bitmap with no recorded stream error is treated as undecodable
                        // data.
                        Preconditions.checkFailed("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        drawableResult = null;
                    }
                    return drawableResult;
                case 14:
                    // Threshold is inclusive: 0.5 gives true and 0.49 gives false.
                    return Boolean.valueOf(((Number) ((FloatHolder) obj).getValue()).floatValue() >= 0.5f);
                case 15:
                    // Writes false under the fixed preference key.
                    BindingResolver.putBoolean((SharedPreferences) obj, "bitpit.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false);
                    return completedResult;
                case 16:
                    // Collections.singletonList is immutable, so callers cannot add to this list.
                    return Collections.singletonList((ListItem) obj);
                case 17:
                    // ":memory:" is SQLite's name for a private in-memory database that is not
                    // stored on disk.
                    return ((DatabaseFactory) obj).create(":memory:");
                case 18:
                    DailyTemperatures dailyTemperatures = ((DailyWeatherDataPoint) obj).temperatures;
                    // Each of the six readings is converted on its own, and the converted values
                    // go into a new DailyTemperatures.
                    float min = TemperatureConverter.convert(dailyTemperatures.min);
                    float max = TemperatureConverter.convert(dailyTemperatures.max);
                    float morning = TemperatureConverter.convert(dailyTemperatures.morning);
                    float day = TemperatureConverter.convert(dailyTemperatures.day);
                    float evening = TemperatureConverter.convert(dailyTemperatures.evening);
                    float night = TemperatureConverter.convert(dailyTemperatures.night);
                    return new DailyTemperatures(min, max, morning, day, evening, night);
                case 19:
                    ImageHolder imageHolder = (ImageHolder) obj;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] byteArray;
                    try {
                        // PNG is lossless, so the quality argument 0 has no effect. On a throw,
                        // closeFinally closes the stream with that error before it propagates.
                        BitmapSource.getBitmap(imageHolder.bitmap, 0, 3).compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                        byteArray = byteArrayOutputStream.toByteArray();
                    } catch (Throwable compressError) {
                        try {
                            throw compressError;
                        } finally {
                            LottieColors.closeFinally(byteArrayOutputStream, compressError);
                        }
                    }
                    byteArrayOutputStream.close();
                    return byteArray;
                case 20:
                    ScopeHolder scopeHolder = (ScopeHolder) obj;
                    // Launches a CoroutineRunner built from the holder in the holder's scope, then
                    // returns at once without waiting for it.
                    ServiceLocator.start(scopeHolder.scope, null, 0, new CoroutineRunner(scopeHolder, null, 1), 3);
                    return completedResult;
                case 21:
                    return ArgumentsParser.parse((Bundle) obj);
                case 22:
                    ActionHolder actionHolder = (ActionHolder) obj;
                    ActionSource actionSource = actionHolder.createAction();
                    CaseTask caseTask = new CaseTask(10);
                    // The created action must be an ActionRunner, otherwise the cast throws.
                    return ((ActionRunner) actionSource).run(1, caseTask);
                case 23:
                    SensorHolder sensorHolder = (SensorHolder) obj;
                    // True only when the feature flag is on and a default sensor of type 36
                    // exists. With the flag off it is false, and a missing SensorManager returns
                    // null after requireFailed.
                    if (FeatureFlags.enabled) {
                        Object sensorService = ContextServices.getSystemService(sensorHolder.context, SensorManager.class);
                        if (sensorService == null) {
                            Preconditions.requireFailed("Required value was null.");
                            return result;
                        }
                        if (((SensorManager) sensorService).getDefaultSensor(36) != null) {
                            flag = true;
                        }
                    }
                    result = flag;
                    return result;
                case 24:
                    DatabaseConfig databaseConfig = (DatabaseConfig) obj;
                    CallbackHandler callback = databaseConfig.callback;
                    String name = databaseConfig.name;
                    SQLiteOpenHelper helper;
                    // The no-backup directory is used only when a name is given and the config
                    // asks for it; otherwise the name, which may be null, goes straight to the
                    // helper.
                    if (name != null && databaseConfig.useNoBackupDirectory) {
                        File noBackupFilesDir = databaseConfig.context.getNoBackupFilesDir();
                        File file = new File(noBackupFilesDir, name);
                        Context dbContext = databaseConfig.context;
                        String absolutePath = file.getAbsolutePath();
                        DatabaseRef dbRef = new DatabaseRef(21);
                        boolean allowDataLoss = databaseConfig.allowDataLossOnRecovery;
                        helper = new OpenHelper(dbContext, absolutePath, dbRef, callback, allowDataLoss);
                    } else {
                        Context dbContext = databaseConfig.context;
                        String dbName = databaseConfig.name;
                        DatabaseRef dbRef = new DatabaseRef(21);
                        boolean allowDataLoss = databaseConfig.allowDataLossOnRecovery;
                        helper = new OpenHelper(dbContext, dbName, dbRef, callback, allowDataLoss);
                    }
                    // Write-ahead logging is applied the same way on both paths.
                    helper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLoggingEnabled);
                    return helper;
                case 25:
                    HomeActivity homeActivity = (HomeActivity) obj;
                    return new ClockWeatherSpan(homeActivity);
                case 26:
                    Retrier retrier = (Retrier) obj;
                    retrier.getClass();
                    try {
                        // An IOException from the ping is not thrown; the retrier is closed with
                        // that error instead.
                        retrier.writer.ping(2, 0, false);
                    } catch (IOException pingError) {
                        retrier.closeWithError(2, 2, pingError);
                    }
                    return completedResult;
                case 27:
                    Context cacheContext = ((CacheContextHolder) obj).context;
                    // Budget is 20% of the app's memory class, or 15% on low-RAM devices. If that
                    // query throws, the 20% default is kept.
                    double percent = 0.2d;
                    try {
                        if (cacheContext.getSystemService(ActivityManager.class).isLowRamDevice()) {
                            percent = 0.15d;
                        }
                    } catch (Exception ignored) {
                    }
                    if (0.0d <= percent && percent <= 1.0d) {
                        CallbackHandler cacheHandler = new CallbackHandler(12);
                        // 256 MB is the fallback if the lookup throws. The large-heap class is
                        // used only when the app's manifest flag requests a large heap.
                        int memoryClass = 256;
                        try {
                            ActivityManager activityManager = cacheContext.getSystemService(ActivityManager.class);
                            memoryClass = (cacheContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                                    ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                        } catch (Exception ignored) {
                        }
                        // Memory class is in megabytes. Example: 0.2 × 256 × 1048576 = 53687091.2,
                        // which truncates to 53687091 bytes.
                        LruBitmapCache lruCache = new LruBitmapCache((long) (percent * (memoryClass * 1048576L)), cacheHandler);
                        result = new CacheStore(lruCache, cacheHandler);
                    } else {
                        Preconditions.requireFailed("percent must be in the range [0.0, 1.0].");
                    }
                    return result;
                case 28:
                    // Connectivity service taken from the payload's context; the cast assumes a
                    // non-null ConnectivityManager or null.
                    return (ConnectivityManager) ((Suspendable) obj).context.getSystemService(Context.CONNECTIVITY_SERVICE);
                default:
                    // True when the holder is not ready, or is ready but empty.
                    ViewStateHolder viewStateHolder = ((ViewStateHolderBox) obj).holder;
                    return Boolean.valueOf(!viewStateHolder.isReady() || viewStateHolder.isEmpty());
            }
        } catch (Throwable thrown) {
            // Rethrows the original object, so callers see the real type, checked exceptions
            // included, never a wrapper.
            throw rethrow$(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is. The
     * RuntimeException return type lets the call site read as a throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
