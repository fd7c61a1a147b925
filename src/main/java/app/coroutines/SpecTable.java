/*
 * Builds a fixed set of Descriptor values once, when the class is first initialized, by calling
 * Descriptor.create with the same SourceSpecs.primary, one named group of offset, tag, segment,
 * extra segment and length from SpecSource, a null argument and one shared integer constant.
 * Fifteen results are kept in public static final fields for other code to read. Fifteen more
 * calls are built the same way, but their results are not stored. All of the work happens in the
 * static initializer, so the first use of any field runs every create call in textual order, and
 * no field can be reassigned afterwards.
 */
package app.coroutines;

/**
 * Being abstract, the class cannot be instantiated with new; callers reach its descriptors only
 * through the static fields.
 */
public abstract class SpecTable {

  /**
   * Each of these fields is final and has no initializer, so the Java compiler requires the static
   * block to assign it exactly once. Dropping or duplicating an assignment below is a compile
   * error rather than a field silently left null.
   */
  public static final Descriptor primary;
  public static final Descriptor secondary;
  public static final Descriptor tertiary;
  public static final Descriptor quaternary;
  public static final Descriptor quinary;
  public static final Descriptor senary;
  public static final Descriptor septenary;
  public static final Descriptor octonary;
  public static final Descriptor nonary;
  public static final Descriptor denary;
  public static final Descriptor undenary;
  public static final Descriptor duodenary;
  public static final Descriptor tredenary;
  public static final Descriptor quattuordenary;
  public static final Descriptor quindenary;

  static {
    // Every call has the same shape: SourceSpecs.primary first, then the five SpecSource values
    // whose names share one prefix, then null, then 16645977. Only the prefix changes from entry
    // to entry.
    primary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.primaryOffset,
        SpecSource.primaryTag,
        SpecSource.primarySegment,
        SpecSource.primaryExtraSegment,
        SpecSource.primaryLength,
        null,
        16645977
    );
    // Assignments run from top to bottom, so primary is already set when this call runs. Any read
    // of this class's fields made from inside create during initialization would see null for
    // every field further down.
    secondary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.secondaryOffset,
        SpecSource.secondaryTag,
        SpecSource.secondarySegment,
        SpecSource.secondaryExtraSegment,
        SpecSource.secondaryLength,
        null,
        16645977
    );
    tertiary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.tertiaryOffset,
        SpecSource.tertiaryTag,
        SpecSource.tertiarySegment,
        SpecSource.tertiaryExtraSegment,
        SpecSource.tertiaryLength,
        null,
        16645977
    );
    quaternary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.quaternaryOffset,
        SpecSource.quaternaryTag,
        SpecSource.quaternarySegment,
        SpecSource.quaternaryExtraSegment,
        SpecSource.quaternaryLength,
        null,
        16645977
    );
    // If any create call throws, class initialization fails with ExceptionInInitializerError.
    // Later uses of SpecTable in the same class loader then get NoClassDefFoundError, so one bad
    // SpecSource group makes every field here unreachable, not just its own.
    quinary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.quinaryOffset,
        SpecSource.quinaryTag,
        SpecSource.quinarySegment,
        SpecSource.quinaryExtraSegment,
        SpecSource.quinaryLength,
        null,
        16645977
    );
    senary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.senaryOffset,
        SpecSource.senaryTag,
        SpecSource.senarySegment,
        SpecSource.senaryExtraSegment,
        SpecSource.senaryLength,
        null,
        16645977
    );
    septenary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.septenaryOffset,
        SpecSource.septenaryTag,
        SpecSource.septenarySegment,
        SpecSource.septenaryExtraSegment,
        SpecSource.septenaryLength,
        null,
        16645977
    );
    octonary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.octonaryOffset,
        SpecSource.octonaryTag,
        SpecSource.octonarySegment,
        SpecSource.octonaryExtraSegment,
        SpecSource.octonaryLength,
        null,
        16645977
    );
    nonary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.nonaryOffset,
        SpecSource.nonaryTag,
        SpecSource.nonarySegment,
        SpecSource.nonaryExtraSegment,
        SpecSource.nonaryLength,
        null,
        16645977
    );
    // Each entry's SpecSource names must all carry the field's own prefix, for example
    // denaryOffset and denaryTag. Mixing prefixes inside one entry still compiles as long as the
    // types match, so check the names when copying an entry.
    denary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.denaryOffset,
        SpecSource.denaryTag,
        SpecSource.denarySegment,
        SpecSource.denaryExtraSegment,
        SpecSource.denaryLength,
        null,
        16645977
    );
    undenary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.undenaryOffset,
        SpecSource.undenaryTag,
        SpecSource.undenarySegment,
        SpecSource.undenaryExtraSegment,
        SpecSource.undenaryLength,
        null,
        16645977
    );
    duodenary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.duodenaryOffset,
        SpecSource.duodenaryTag,
        SpecSource.duodenarySegment,
        SpecSource.duodenaryExtraSegment,
        SpecSource.duodenaryLength,
        null,
        16645977
    );
    tredenary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.tredenaryOffset,
        SpecSource.tredenaryTag,
        SpecSource.tredenarySegment,
        SpecSource.tredenaryExtraSegment,
        SpecSource.tredenaryLength,
        null,
        16645977
    );
    quattuordenary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.quattuordenaryOffset,
        SpecSource.quattuordenaryTag,
        SpecSource.quattuordenarySegment,
        SpecSource.quattuordenaryExtraSegment,
        SpecSource.quattuordenaryLength,
        null,
        16645977
    );
    // quindenary is the last stored result. Every call after this one takes one of the extra16 to
    // extra30 groups instead of a named field's group.
    quindenary = Descriptor.create(
        SourceSpecs.primary,
        SpecSource.quindenaryOffset,
        SpecSource.quindenaryTag,
        SpecSource.quindenarySegment,
        SpecSource.quindenaryExtraSegment,
        SpecSource.quindenaryLength,
        null,
        16645977
    );
    // The returned Descriptor is not assigned anywhere, so this call and the fourteen after it
    // leave a lasting effect only through whatever Descriptor.create itself does. They still run
    // in order after all fifteen stored fields have been set.
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra16Offset,
        SpecSource.extra16Tag,
        SpecSource.extra16Segment,
        SpecSource.extra16ExtraSegment,
        SpecSource.extra16Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra17Offset,
        SpecSource.extra17Tag,
        SpecSource.extra17Segment,
        SpecSource.extra17ExtraSegment,
        SpecSource.extra17Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra18Offset,
        SpecSource.extra18Tag,
        SpecSource.extra18Segment,
        SpecSource.extra18ExtraSegment,
        SpecSource.extra18Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra19Offset,
        SpecSource.extra19Tag,
        SpecSource.extra19Segment,
        SpecSource.extra19ExtraSegment,
        SpecSource.extra19Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra20Offset,
        SpecSource.extra20Tag,
        SpecSource.extra20Segment,
        SpecSource.extra20ExtraSegment,
        SpecSource.extra20Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra21Offset,
        SpecSource.extra21Tag,
        SpecSource.extra21Segment,
        SpecSource.extra21ExtraSegment,
        SpecSource.extra21Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra22Offset,
        SpecSource.extra22Tag,
        SpecSource.extra22Segment,
        SpecSource.extra22ExtraSegment,
        SpecSource.extra22Length,
        null,
        16645977
    );
    // These unstored calls take the same fixed last three arguments as the stored ones, so the
    // stored and unstored entries differ only in which SpecSource group they read.
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra23Offset,
        SpecSource.extra23Tag,
        SpecSource.extra23Segment,
        SpecSource.extra23ExtraSegment,
        SpecSource.extra23Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra24Offset,
        SpecSource.extra24Tag,
        SpecSource.extra24Segment,
        SpecSource.extra24ExtraSegment,
        SpecSource.extra24Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra25Offset,
        SpecSource.extra25Tag,
        SpecSource.extra25Segment,
        SpecSource.extra25ExtraSegment,
        SpecSource.extra25Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra26Offset,
        SpecSource.extra26Tag,
        SpecSource.extra26Segment,
        SpecSource.extra26ExtraSegment,
        SpecSource.extra26Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra27Offset,
        SpecSource.extra27Tag,
        SpecSource.extra27Segment,
        SpecSource.extra27ExtraSegment,
        SpecSource.extra27Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra28Offset,
        SpecSource.extra28Tag,
        SpecSource.extra28Segment,
        SpecSource.extra28ExtraSegment,
        SpecSource.extra28Length,
        null,
        16645977
    );
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra29Offset,
        SpecSource.extra29Tag,
        SpecSource.extra29Segment,
        SpecSource.extra29ExtraSegment,
        SpecSource.extra29Length,
        null,
        16645977
    );
    // The extra30 group is the final call. When the static block completes, class initialization
    // is done, and the JVM's initialization rules make every assigned field visible to any thread
    // that later reads SpecTable.
    Descriptor.create(
        SourceSpecs.primary,
        SpecSource.extra30Offset,
        SpecSource.extra30Tag,
        SpecSource.extra30Segment,
        SpecSource.extra30ExtraSegment,
        SpecSource.extra30Length,
        null,
        16645977
    );
  }

}
