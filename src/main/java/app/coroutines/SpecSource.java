/*
 * Holds only static constants. Each style is spread over five parallel fields that share a prefix,
 * so changing a style means editing all five, and each extraN field must stay in step with the
 * base style it emphasizes.
 */
package app.coroutines;

import android.graphics.Typeface;

/**
 * The type scale: per style its size (Offset, sp), weight (Tag), family (Segment), letter spacing
 * (ExtraSegment, sp) and line height (Length, sp). Roles in alphabetical order: body, display,
 * headline, label, title (large, medium, small); extra16 to extra30 are their emphasized forms.
 */
public final class SpecSource {
    /**
     * Two typeface aliases supply every family: BRAND is the platform default and PLAIN is
     * sans-serif, so swapping one retypes every style that uses it.
     */
    static final Typeface BRAND = Typeface.DEFAULT, PLAIN = Typeface.SANS_SERIF;
    /**
     * Body large, medium and small use 16, 14 and 12 sp with line heights of 24, 20 and 16 sp. For
     * body large that is a ratio of 1.5 (24 / 16).
     */
    public static final float primaryOffset = 16, primaryExtraSegment = 0.5f, primaryLength = 24;
    public static final float secondaryOffset = 14, secondaryExtraSegment = 0.25f, secondaryLength = 20;
    public static final float tertiaryOffset = 12, tertiaryExtraSegment = 0.4f, tertiaryLength = 16;
    /**
     * Display large, medium and small. Only display large has negative letter spacing, -0.25 sp,
     * which tightens its 57 sp glyphs.
     */
    public static final float quaternaryOffset = 57, quaternaryExtraSegment = -0.25f, quaternaryLength = 64;
    public static final float quinaryOffset = 45, quinaryExtraSegment = 0, quinaryLength = 52;
    public static final float senaryOffset = 36, senaryExtraSegment = 0, senaryLength = 44;
    /**
     * Headline large, medium and small, from 32 down to 24 sp, each with a line height 8 sp above
     * its size.
     */
    public static final float septenaryOffset = 32, septenaryExtraSegment = 0, septenaryLength = 40;
    public static final float octonaryOffset = 28, octonaryExtraSegment = 0, octonaryLength = 36;
    public static final float nonaryOffset = 24, nonaryExtraSegment = 0, nonaryLength = 32;
    /**
     * Label large, medium and small. Label medium and small share a 16 sp line height although
     * their sizes are 12 and 11 sp.
     */
    public static final float denaryOffset = 14, denaryExtraSegment = 0.1f, denaryLength = 20;
    public static final float undenaryOffset = 12, undenaryExtraSegment = 0.5f, undenaryLength = 16;
    public static final float duodenaryOffset = 11, duodenaryExtraSegment = 0.5f, duodenaryLength = 16;
    /**
     * Title large, medium and small. Title large is the only title with zero letter spacing.
     */
    public static final float tredenaryOffset = 22, tredenaryExtraSegment = 0, tredenaryLength = 28;
    public static final float quattuordenaryOffset = 16, quattuordenaryExtraSegment = 0.15f, quattuordenaryLength = 24;
    public static final float quindenaryOffset = 14, quindenaryExtraSegment = 0.1f, quindenaryLength = 20;
    /**
     * The emphasized forms follow the same fifteen-role order and copy each base role's size,
     * spacing and line height exactly: extra16 equals primary, and extra30 equals quindenary. Only
     * weight and family are set separately, so a size edit must be made in both rows.
     */
    public static final float extra16Offset = 16, extra16ExtraSegment = 0.5f, extra16Length = 24;
    public static final float extra17Offset = 14, extra17ExtraSegment = 0.25f, extra17Length = 20;
    public static final float extra18Offset = 12, extra18ExtraSegment = 0.4f, extra18Length = 16;
    public static final float extra19Offset = 57, extra19ExtraSegment = -0.25f, extra19Length = 64;
    public static final float extra20Offset = 45, extra20ExtraSegment = 0, extra20Length = 52;
    public static final float extra21Offset = 36, extra21ExtraSegment = 0, extra21Length = 44;
    public static final float extra22Offset = 32, extra22ExtraSegment = 0, extra22Length = 40;
    public static final float extra23Offset = 28, extra23ExtraSegment = 0, extra23Length = 36;
    public static final float extra24Offset = 24, extra24ExtraSegment = 0, extra24Length = 32;
    public static final float extra25Offset = 14, extra25ExtraSegment = 0.1f, extra25Length = 20;
    public static final float extra26Offset = 12, extra26ExtraSegment = 0.5f, extra26Length = 16;
    public static final float extra27Offset = 11, extra27ExtraSegment = 0.5f, extra27Length = 16;
    public static final float extra28Offset = 22, extra28ExtraSegment = 0, extra28Length = 28;
    public static final float extra29Offset = 16, extra29ExtraSegment = 0.15f, extra29Length = 24;
    public static final float extra30Offset = 14, extra30ExtraSegment = 0.1f, extra30Length = 20;
    /**
     * Base weights are 400 for body, display, headline and title large, and 500 for the labels and
     * the two smaller titles.
     */
    public static final int primaryTag = 400, secondaryTag = 400, tertiaryTag = 400, quaternaryTag = 400, quinaryTag = 400, senaryTag = 400, septenaryTag = 400, octonaryTag = 400, nonaryTag = 400, denaryTag = 500, undenaryTag = 500, duodenaryTag = 500, tredenaryTag = 400, quattuordenaryTag = 500, quindenaryTag = 500;
    /**
     * Emphasized weights go one step above the base: 400 becomes 500 and 500 becomes 700. For
     * example, title medium goes from quattuordenaryTag 500 to extra29Tag 700.
     */
    public static final int extra16Tag = 500, extra17Tag = 500, extra18Tag = 500, extra19Tag = 500, extra20Tag = 500, extra21Tag = 500, extra22Tag = 500, extra23Tag = 500, extra24Tag = 500, extra25Tag = 700, extra26Tag = 700, extra27Tag = 700, extra28Tag = 500, extra29Tag = 700, extra30Tag = 700;
    /**
     * Families follow the role: body, label, title medium and title small use PLAIN, while
     * display, headline and title large use BRAND. The emphasized row repeats the same pattern.
     */
    public static final Typeface primarySegment = PLAIN, secondarySegment = PLAIN, tertiarySegment = PLAIN, quaternarySegment = BRAND, quinarySegment = BRAND, senarySegment = BRAND, septenarySegment = BRAND, octonarySegment = BRAND, nonarySegment = BRAND, denarySegment = PLAIN, undenarySegment = PLAIN, duodenarySegment = PLAIN, tredenarySegment = BRAND, quattuordenarySegment = PLAIN, quindenarySegment = PLAIN;
    public static final Typeface extra16Segment = PLAIN, extra17Segment = PLAIN, extra18Segment = PLAIN, extra19Segment = BRAND, extra20Segment = BRAND, extra21Segment = BRAND, extra22Segment = BRAND, extra23Segment = BRAND, extra24Segment = BRAND, extra25Segment = PLAIN, extra26Segment = PLAIN, extra27Segment = PLAIN, extra28Segment = BRAND, extra29Segment = PLAIN, extra30Segment = PLAIN;
}
