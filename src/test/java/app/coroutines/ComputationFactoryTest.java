/*
 * Checks what ComputationFactory and ObjectProvider return for each numeric kind or selector. The
 * results include serializers for kotlinx Json, state holders, an unlimited channel, an LruCache,
 * a main dispatcher, service definitions, singletons and nulls. A serializer is checked by
 * encoding a sample value, comparing the JSON where a fixed form is known, and decoding it back to
 * an equal value. Kinds are chosen only by number, so each assertion pins which object that number
 * yields.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.LruCache;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.channels.Channel;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import bitpit.launcher.ataglance.OverlapClockStyle$Serialized;
import bitpit.launcher.ataglance.VerticalClockStyle$Serialized;
import bitpit.launcher.ataglance.clock.VerticalClockView.ColorPattern;
import bitpit.launcher.backend.analytics.usage.model.UsageReport;
import bitpit.launcher.backend.purchase.stripe.model.PriceEntry;
import bitpit.launcher.backend.purchase.stripe.model.PurchaseOffer;
import bitpit.launcher.backend.weather.model.DailyTemperatures;
import bitpit.launcher.backend.weather.model.DailyWeatherDataPoint;
import bitpit.launcher.backend.weather.model.HourlyWeatherDataPoint;
import bitpit.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import bitpit.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;
import bitpit.launcher.theming.wallpapers.WallpaperInfo;
import bitpit.launcher.themes.PredefinedThemesFont$Pro;

@RunWith(RobolectricTestRunner.class)
public class ComputationFactoryTest {
    /**
     * Builds a fresh factory for each lookup and returns whatever compute yields for that kind.
     */
    static Object cf(int kind) {
        return new ComputationFactory(kind).compute();
    }

    static Object op(int selector) {
        return new ObjectProvider(selector).compute();
    }

    /** Encodes the value with the serializer, checks the JSON and that it decodes back to the value. */
    static void roundTrip(Object serializer, Object value, String json) {
        String encoded = Json.Default.encodeToString((KSerializer) serializer, value);
        // A null json skips the text check for types whose encoded form the test does not fix; the
        // decode back is still checked.
        if (json != null) assertEquals(json, encoded);
        assertEquals(value, Json.Default.decodeFromString((KSerializer) serializer, encoded));
    }

    @Test
    public void serializersEncodeAndDecode() {
        // The overlap style encodes with a type discriminator and its scale.
        roundTrip(cf(0), new OverlapClockStyle$Serialized(1.5f), "{\"type\":\"overlap\",\"scale\":1.5}");
        UUID client = UUID.randomUUID();
        roundTrip(cf(3), client, "\"" + client + "\"");
        roundTrip(cf(4), bitpit.launcher.themes.PredefinedThemesFont$Default.INSTANCE, "{}");
        // Decoding empty braces must give back the single Pro instance, and that serializer's
        // serial name is neo.
        assertSame(PredefinedThemesFont$Pro.INSTANCE, Json.Default.decodeFromString((KSerializer) cf(5), "{}"));
        assertEquals("neo", ((KSerializer) cf(5)).getDescriptor().getSerialName());
        roundTrip(cf(6), new BigDecimal("4.99"), "\"4.99\"");
        roundTrip(cf(7), Currency.getInstance("EUR"), "\"EUR\"");
        roundTrip(cf(8), Locale.forLanguageTag("de-CH"), "\"de-CH\"");
        PurchaseOffer offer = new PurchaseOffer(new PriceEntry(new BigDecimal("29.00"), Currency.getInstance("USD")));
        // A map keyed by licence type writes the key as its lowercase serial name, with the price
        // amount as a string next to the currency code.
        roundTrip(cf(10), Map.of(ProLicenseType.LIFETIME, offer), "{\"lifetime\":{\"price\":{\"amount\":\"29.00\",\"currency\":\"USD\"}}}");
        roundTrip(cf(13), ProLicenseType.YEARLY, "\"yearly\"");
        roundTrip(cf(14), ProLicenseType.LIFETIME, "\"lifetime\"");
        roundTrip(cf(17), Map.of("utm_source", "store"), null);
        roundTrip(cf(22), List.of(new SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData("Clock", 3)), null);

        roundTrip(op(0), List.of(new UsageReport.FeedEntry(1, 2, 3)), null);
        roundTrip(op(1), List.of(new UsageReport.Launch("a.b", 5L)), null);
        roundTrip(op(2), List.of(new UsageReport.Notification("a.b", 6L)), null);
        roundTrip(op(3), List.of(new UsageReport.Activity(1, 7L, 8L)), null);
        roundTrip(op(4), List.of(new UsageReport.SurveyResponse("CHOICE", "q1", "2", 9L)), null);
        roundTrip(op(12), List.of("apps", "focus"), null);
        // Locales are written as language tags, so GERMAN becomes de and the Brazilian one stays
        // pt-BR.
        roundTrip(op(14), List.of(Locale.GERMAN, Locale.forLanguageTag("pt-BR")), "[\"de\",\"pt-BR\"]");
        ColorPattern pattern = new ColorPattern(ColorPattern.Color.PRIMARY, ColorPattern.Color.ACCENT, ColorPattern.Color.PRIMARY, ColorPattern.Color.ACCENT);
        roundTrip(op(15), new VerticalClockStyle$Serialized(pattern), null);
        roundTrip(op(17), ColorPattern.Color.ACCENT, "\"ACCENT\"");
        roundTrip(op(21), List.of(new WallpaperInfo("w1", "https://wallpapers.invalid/w1.jpg")), null);
        roundTrip(op(22), List.of(new MinutelyWeatherDataPoint(60L, 0.5f)), null);
        roundTrip(op(23), List.of(new HourlyWeatherDataPoint(3600L, 21.5f)), null);
        roundTrip(op(24), List.of(new DailyWeatherDataPoint(86400L, new DailyTemperatures(10f, 20f, 12f, 18f, 16f, 11f))), null);
    }

    @Test
    public void stateValuesChannelAndCache() {
        // Kinds 11 and 12 give state holders starting at NONE and false.
        assertSame(DisplayMode.NONE, ((MutableStateValue) cf(11)).getValue());
        assertEquals(Boolean.FALSE, ((MutableStateValue) cf(12)).getValue());
        assertEquals("Secret commands", ((EntryState) cf(23)).entry.title);

        // The channel is unlimited: no send suspends, however many wait.
        Channel channel = (Channel) cf(2);
        // A continuation that ignores its result; a send that had to wait would return
        // COROUTINE_SUSPENDED and park on it.
        Continuation<Object> none = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        // A thousand sends with no receiver each complete at once.
        for (int i = 0; i < 1000; i++) assertNotSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), channel.send(i, none));

        LruCache<Integer, Integer> cache = (LruCache<Integer, Integer>) cf(28);
        // Putting 65 entries, keys 0 to 64, into the cache leaves 64, with key 0, the least
        // recently used, evicted.
        for (int i = 0; i <= 64; i++) cache.put(i, i);
        assertEquals(64, cache.size());
        assertNull(cache.get(0));
    }

    @Test
    public void serviceProvidersAndSingletons() {
        MainCoroutineDispatcher main = (MainCoroutineDispatcher) cf(26);
        boolean[] ran = {false};
        // The dispatcher posts to the main looper, so the block runs only after idleMainLooper
        // drains it.
        main.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = true);
        ShadowLooper.idleMainLooper();
        assertTrue(ran[0]);
        assertNull(cf(27));

        // Each entry gets a definition of its own, bound to the service type.
        List<BoundDefinition> definitions = (List<BoundDefinition>) cf(15);
        assertEquals(((List) EntryLists.entries.getValue()).size(), definitions.size());
        // Order is kept: the first definition's provider is the first entry.
        assertSame(((List) EntryLists.entries.getValue()).get(0), definitions.get(0).definition.provider);
        // Each definition is bound to EntryService's class.
        assertEquals(ClassLookup.of(EntryService.class).kclass, definitions.get(0).type.kclass);
        assertTrue(((List) cf(16)).isEmpty());

        // Kinds 1, 18, 24 and 99 each produce an instance of their holder type.
        assertTrue(cf(1) instanceof SharedState && cf(18) instanceof RuntimeRegistry && cf(24) instanceof SessionState && cf(99) instanceof DefaultHolder);
        // CounterHolder starts at zero.
        assertEquals(0, ((CounterHolder) cf(20)).count);
        assertNull(cf(19));
        assertSame(CompletedResult.INSTANCE, cf(21));
        assertNull(cf(25));
    }
}
