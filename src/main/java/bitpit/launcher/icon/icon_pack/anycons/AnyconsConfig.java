package bitpit.launcher.icon.icon_pack.anycons;

/** The Anycons icon pack's settings. */
public final class AnyconsConfig {

    /** A variant of the pack, saved under its serialized name. */
    public static final class AnyconsVariant {
        public final String serialized;

        public AnyconsVariant(String serialized) {
            this.serialized = serialized;
        }

        public String getSerialized() {
            return serialized;
        }
    }
}
