/*
 * Holds one immutable set of clock display settings as a GlanceItem: text style and size,
 * alignment, color, spacing, line spacing, optional prefix and suffix icons, and whether seconds
 * show.
 */
package app.coroutines;

import bitpit.launcher.ataglance.GlanceIcon;
import bitpit.launcher.ataglance.clock.HorizontalClockAlignment;

public final class ClockWidgetConfig extends GlanceItem {
   public final HorizontalClockAlignment alignment;
   public final int color;
   public final float lineSpacing;
   public final float spacing;
   public final ClockTextStyle textStyle;
   public final int textSize;
   public final boolean showSeconds;
   public final GlanceIcon prefixIcon;
   public final GlanceIcon suffixIcon;

   public ClockWidgetConfig(ClockTextStyle textStyle, int textSize, HorizontalClockAlignment alignment, int color, float spacing, GlanceIcon prefixIcon, GlanceIcon suffixIcon, boolean showSeconds, float lineSpacing) {
      this.textStyle = textStyle;
      this.textSize = textSize;
      this.alignment = alignment;
      this.color = color;
      this.spacing = spacing;
      this.prefixIcon = prefixIcon;
      this.suffixIcon = suffixIcon;
      this.showSeconds = showSeconds;
      this.lineSpacing = lineSpacing;
      ClockFormat.Companion.getClass();
   }

   @Override
   public final int getLayoutType() {
      return 71;
   }
}
