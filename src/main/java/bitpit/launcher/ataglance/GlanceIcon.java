package bitpit.launcher.ataglance;

/** An icon shown beside an at-a-glance item. */
public final class GlanceIcon {
    public final int iconRes;

    public GlanceIcon(int iconRes) {
        this.iconRes = iconRes;
    }
}
