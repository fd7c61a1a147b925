/*
 * Builds one of several objects on demand, with compute() switching on the selector given at
 * construction. Most cases return kotlinx serializers, either wrapped in SerializerWrapper or
 * returned bare. Other cases return java.time offset or year-month formatters, module providers, a
 * coil3 disk cache sized from free storage, a URL pattern provider, or a window backend chosen by
 * extension API level. Selector 26 throws instead of returning anything, and the window case can
 * return null.
 */
package app.coroutines;

import android.os.StatFs;
import android.util.Patterns;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.work.Worker;

import bitpit.launcher.ataglance.SerializedClockStyle;
import bitpit.launcher.ataglance.VerticalClockStyle$Serialized;
import bitpit.launcher.ataglance.clock.VerticalClockView;
import bitpit.launcher.backend.account.email.model.VerifyEmailRequest;
import bitpit.launcher.backend.analytics.usage.model.UsageReport;
import bitpit.launcher.backend.weather.model.DailyWeatherDataPoint;
import bitpit.launcher.backend.weather.model.HourlyWeatherDataPoint;
import bitpit.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import bitpit.launcher.backend.weather.model.WeatherForecast;
import bitpit.launcher.onboarding.value_explainer.ValueExplainerConfig;
import bitpit.launcher.theming.wallpapers.WallpaperCollectionManifest;
import bitpit.launcher.theming.wallpapers.WallpaperInfo;

import java.io.File;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;

import kotlinx.serialization.internal.EnumSerializer;

public final class ObjectProvider implements Computation {
    /**
     * Picks the object that compute() builds. Values 0 to 27 each have their own case, and any
     * other value falls through to the year-month formatter in default.
     */
    public final int selector;

    public ObjectProvider(int selector) {
        this.selector = selector;
    }

    // Provider that fails for workers lacking a foreground info implementation.
    public ObjectProvider(Worker worker) {
        // The worker argument is not stored. The selector is fixed at 26, so every compute() call
        // on this instance throws IllegalStateException.
        this.selector = 26;
    }

    @Override
    public final Object compute() {
        switch (selector) {
            case 0:
                // Cases 0 to 4 each wrap the serializer of one UsageReport nested type, in this
                // order: FeedEntry, Launch, Notification, Activity, SurveyResponse.
                UsageReport.Companion companion = UsageReport.Companion;
                return new SerializerWrapper(UsageReport.FeedEntry.Companion.serializer());
            case 1:
                UsageReport.Companion companion2 = UsageReport.Companion;
                return new SerializerWrapper(UsageReport.Launch.Companion.serializer());
            case 2:
                UsageReport.Companion companion3 = UsageReport.Companion;
                return new SerializerWrapper(UsageReport.Notification.Companion.serializer());
            case 3:
                UsageReport.Companion companion4 = UsageReport.Companion;
                return new SerializerWrapper(UsageReport.Activity.Companion.serializer());
            case 4:
                UsageReport.Companion companion5 = UsageReport.Companion;
                return new SerializerWrapper(UsageReport.SurveyResponse.Companion.serializer());
            case 5:
                // Cases 5 and 6 differ only in the IntOption codes passed to BuilderHelper.addAll:
                // 24 and 25 here, 18 and 19 in case 6. The built result is then wrapped in a
                // ProviderWrapper.
                ProviderBuilder adb = new ModuleBuilder(new ModuleConfig());
                BuilderHelper.addAll(adb, new ActionFunction[]{
                        new IntOption(24)
                }, new IntOption(25));
                return new ProviderWrapper(adb.build());
            case 6:
                ProviderBuilder adb2 = new ModuleBuilder(new ModuleConfig());
                BuilderHelper.addAll(adb2, new ActionFunction[]{
                        new IntOption(18)
                }, new IntOption(19));
                return new ProviderWrapper(adb2.build());
            case 7:
                ModuleBuilder moduleBuilder = new ModuleBuilder(new ModuleConfig());
                // ModuleHelper.addFirst runs before ModuleHelper.addAll on the same builder. The
                // result is wrapped the same way as in cases 5 and 6.
                ModuleHelper.addFirst(moduleBuilder);
                ModuleHelper.addAll(moduleBuilder);
                return new ProviderWrapper(moduleBuilder.build());
            case 8:
                // The formatter parses offsets case-insensitively in ISO offset-id form. For
                // example, +01:00 is accepted, and a zero offset is written as Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 9:
                // In the +HHmmss pattern, minutes and seconds are printed only when they are
                // non-zero. So +05:30 prints as +0530, +05:00 prints as +05, and a zero offset
                // prints as Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            case 10:
                // Hours and minutes are always printed with no colon, so +05:30 prints as +0530
                // and a zero offset prints as +0000.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
            case 11:
                CacheConfig cacheConfig = CacheContext.cacheConfig;
                CacheDirectory cacheDir = CacheContext.cacheDirectories.getDirectory("coil3_disk_cache");
                // This 10485760-byte (10 MB) fallback is kept whenever creating the directory,
                // calling StatFs or computing the size throws.
                long maxSize = 10485760L;
                try {
                    File file = cacheDir.toFile();
                    // The directory is created before StatFs inspects its path. The return value
                    // of mkdir is ignored, so a directory that already exists does not matter.
                    file.mkdir();
                    StatFs stat = new StatFs(file.getAbsolutePath());
                    // The total volume size is the block count times the block size. For example,
                    // 16,000,000 blocks of 4096 bytes is 65,536,000,000 bytes. Two percent of
                    // that, 1,310,720,000, clamps down to 262,144,000. A 256 MB volume gives about
                    // 5 MB, which is raised to the 10 MB floor.
                    long totalBytes = stat.getBlockCountLong() * stat.getBlockSizeLong();
                    // 2% of the volume, kept between 10 MB and 250 MB
                    maxSize = Equality.clamp((long) (0.02 * totalBytes), 10485760L, 262144000L);
                } catch (Exception ignored) {
                }
                return new DiskCacheProvider(maxSize, cacheConfig, cacheDir);
            case 12:
                ValueExplainerConfig.Companion explainerCompanion = ValueExplainerConfig.Companion;
                // Case 12 wraps ExplainerKeys.keys directly rather than calling a companion
                // serializer() method.
                return new SerializerWrapper(ExplainerKeys.keys);
            case 13:
                // Case 13 builds its provider from Android's Patterns.WEB_URL regular expression.
                return new UrlPatternProvider(Patterns.WEB_URL);
            case 14:
                VerifyEmailRequest.Companion companion6 = VerifyEmailRequest.Companion;
                // Case 14 wraps an IntSerializer constructed with the value 3.
                return new SerializerWrapper(new IntSerializer(3));
            case 15:
                VerticalClockStyle$Serialized.Companion companion7 = VerticalClockStyle$Serialized.Companion;
                // Cases 15 and 16 both return the same SerializedClockStyle serializer, unwrapped,
                // unlike the SerializerWrapper cases.
                return SerializedClockStyle.Companion.serializer();
            case 16:
                VerticalClockStyle$Serialized.Companion companion8 = VerticalClockStyle$Serialized.Companion;
                return SerializedClockStyle.Companion.serializer();
            case 17:
                VerticalClockView.ColorPattern.Companion companion9 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors = VerticalClockView.ColorPattern.Color.values();
                // Cases 17 to 20 are identical. Each builds a fresh EnumSerializer over every
                // Color value, named by the enum's fully qualified class name.
                return new EnumSerializer("bitpit.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors);
            case 18:
                VerticalClockView.ColorPattern.Companion companion10 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors2 = VerticalClockView.ColorPattern.Color.values();
                return new EnumSerializer("bitpit.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors2);
            case 19:
                VerticalClockView.ColorPattern.Companion companion11 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors3 = VerticalClockView.ColorPattern.Color.values();
                return new EnumSerializer("bitpit.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors3);
            case 20:
                VerticalClockView.ColorPattern.Companion companion12 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors4 = VerticalClockView.ColorPattern.Color.values();
                return new EnumSerializer("bitpit.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors4);
            case 21:
                WallpaperCollectionManifest.Companion companion13 = WallpaperCollectionManifest.Companion;
                return new SerializerWrapper(WallpaperInfo.Companion.serializer());
            case 22:
                WeatherForecast.Companion companion14 = WeatherForecast.Companion;
                // Cases 22 to 24 wrap the minutely, hourly and daily weather data point
                // serializers respectively.
                return new SerializerWrapper(MinutelyWeatherDataPoint.Companion.serializer());
            case 23:
                WeatherForecast.Companion companion15 = WeatherForecast.Companion;
                return new SerializerWrapper(HourlyWeatherDataPoint.Companion.serializer());
            case 24:
                WeatherForecast.Companion companion16 = WeatherForecast.Companion;
                return new SerializerWrapper(DailyWeatherDataPoint.Companion.serializer());
            case 25:
                WindowBackend nullableResult;
                try {
                    // A null class loader skips straight to a null result, without trying to load
                    // the extensions.
                    ClassLoader loader = WindowExtensionsHost.class.getClassLoader();
                    WindowExtensionsLoader extensionsLoader = loader == null ? null : new WindowExtensionsLoader(loader,
                            new ClassLoaderHelper(10, loader));
                    if (extensionsLoader != null) {
                        WindowLayoutComponent component = extensionsLoader.getComponent();
                        if (component != null) {
                            // A second ClassLoaderHelper is created with the same arguments and
                            // handed to the backend.
                            ClassLoaderHelper classLoaderHelper = new ClassLoaderHelper(10, loader);
                            int apiLevel = ApiLevel.get();
                            // The backend follows ApiLevel.get(): level 9 and above uses V9, 6 to
                            // 8 uses V6, 2 to 5 uses V2, exactly 1 uses V1, and 0 or below gets
                            // the no-op backend. For example, level 7 picks WindowBackendV6.
                            nullableResult = apiLevel >= 9 ? new WindowBackendV9(component, classLoaderHelper)
                                    : apiLevel >= 6 ? new WindowBackendV6(component, classLoaderHelper)
                                    : apiLevel >= 2 ? new WindowBackendV2(component, classLoaderHelper)
                                    : apiLevel == 1 ? new WindowBackendV1(component, classLoaderHelper)
                                    : new NoOpWindowBackend();
                        } else {
                            nullableResult = null;
                        }
                    } else {
                        nullableResult = null;
                    }
                } catch (Throwable ignored) {
                    nullableResult = null;
                }
                return nullableResult;
            case 26:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 27:
                LabelBuilder labelBuilder = new LabelBuilder(new ModuleConfig());
                // Case 27 calls start, inserts a '-', then calls init on one label builder. The
                // built label is wrapped in a ValueWrapper with the value 2.
                ProviderHelper.start(labelBuilder);
                BuilderHelper.insert(labelBuilder, '-');
                ProviderHelper.init(labelBuilder);
                return new ValueWrapper(labelBuilder.build(), 2);
            default:
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10,
                        SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
        }
    }
}
