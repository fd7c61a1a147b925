/*
 * Immutable value key pairing a scale with a filtered flag; equality needs the exact class and
 * both fields equal, and DEFAULT is scale 0 unfiltered.
 */
package app.coroutines;

public final class ScaleKey {
   public final int scale;
   public final boolean filtered;
   public static final ScaleKey DEFAULT = new ScaleKey(0, false);

   public ScaleKey(int scale, boolean filtered) {
      this.scale = scale;
      this.filtered = filtered;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         Class otherClass = other.getClass();
         if (ScaleKey.class != otherClass) {
            return false;
         } else {
            ScaleKey key = (ScaleKey)other;
            return this.scale != key.scale ? false : this.filtered == key.filtered;
         }
      }
   }

   public final int hashCode() {
      // Packs the flag into the low bit: scale 3 gives 6 unfiltered and 7 filtered, so those two
      // never collide.
      int result = this.scale;
      return (result << 1) + (this.filtered ? 1 : 0);
   }
}
