/*
 * Exercises the objects that ObjectProvider computes for given selector numbers: a disk cache
 * sized from the volume, a web URL regex, and several offset and year-month formats. op builds a
 * new provider for each call and returns what it computes. Kotlin formats are checked by parsing
 * text and formatting the result again. java.time formatters are checked by formatting known
 * values.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import kotlinx.datetime.format.DateTimeComponents;
import kotlinx.datetime.format.DateTimeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ObjectProviderTest {
    static Object op(int selector) {
        return new ObjectProvider(selector).compute();
    }

    static long cacheSizeOnVolume(long bytes) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "coil3_disk_cache");
        // The cache directory gets a fake volume of bytes / BLOCK_SIZE blocks, with zero free and
        // available blocks, so the provider sizes the cache from the total size only.
        ShadowStatFs.registerStats(dir, (int) (bytes / ShadowStatFs.BLOCK_SIZE), 0, 0);
        DiskCacheProvider cache = (DiskCacheProvider) op(11);
        assertEquals(dir, cache.directory.toFile());
        return cache.maxSize;
    }

    @Test
    public void diskCacheTakesTwoPercentOfTheVolumeWithinBounds() {
        // 2% of 5 GiB (5368709120 bytes) is 107374182.4, kept as 107374182. For 64 GiB, 2% is
        // 1374389534, which is capped at 262144000. For 256 MiB, 2% is 5368709, which is raised to
        // 10485760.
        assertEquals(107374182L, cacheSizeOnVolume(5L << 30));
        assertEquals(262144000L, cacheSizeOnVolume(64L << 30));
        assertEquals(10485760L, cacheSizeOnVolume(256L << 20));
    }

    @Test
    public void webUrlPattern() {
        UrlPatternProvider urls = (UrlPatternProvider) op(13);
        // containsMatchIn finds a URL anywhere in the text, not only when the whole string is a
        // URL.
        assertTrue(urls.regex.containsMatchIn("see https://example.com/a?b=c"));
        assertFalse(urls.regex.containsMatchIn("just some words"));
    }

    static String reformat(Object format, String text) {
        return ((DateTimeFormat) format).format(((DateTimeFormat) format).parse(text));
    }

    @Test
    public void offsetAndYearMonthFormats() {
        // Selector 5 keeps colons and optional seconds, and it reads a lowercase z as zero, which
        // is then written as Z.
        assertEquals("+05:30", reformat(op(5), "+05:30"));
        assertEquals("-03:00:15", reformat(op(5), "-03:00:15"));
        assertEquals("Z", reformat(op(5), "z"));
        // Selector 6 writes a zero offset as Z even when it was parsed from +00, while selector 7
        // keeps +0000.
        assertEquals("+0530", reformat(op(6), "+0530"));
        assertEquals("Z", reformat(op(6), "+00"));
        assertEquals("+0530", reformat(op(7), "+0530"));
        assertEquals("+0000", reformat(op(7), "+0000"));
        ZoneOffset offset = ZoneOffset.ofHoursMinutes(5, 30);
        // Selectors 8 to 10 are java.time formatters. 9 writes UTC as Z, and 10 writes it as
        // +0000.
        assertEquals("+05:30", ((DateTimeFormatter) op(8)).format(offset));
        assertEquals("Z", ((DateTimeFormatter) op(9)).format(ZoneOffset.UTC));
        assertEquals("+0530", ((DateTimeFormatter) op(9)).format(offset));
        assertEquals("+0000", ((DateTimeFormatter) op(10)).format(ZoneOffset.UTC));

        DateTimeComponents month = (DateTimeComponents) ((DateTimeFormat) op(27)).parse("2024-05");
        assertEquals(Integer.valueOf(2024), month.getYear());
        assertEquals(Integer.valueOf(5), month.getMonthNumber());
        assertEquals("2024-05", ((DateTimeFormat) op(27)).format(month));
        assertEquals("2024-05", ((DateTimeFormatter) op(28)).format(YearMonth.of(2024, 5)));
        // A year with more than four digits is written with a leading plus sign.
        assertEquals("+12345-01", ((DateTimeFormatter) op(28)).format(YearMonth.of(12345, 1)));
    }
}
