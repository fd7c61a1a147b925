// Stand-in for Play services' measurement flags: fixed values, no service behind them.
package app.coroutines;

/** The measurement service's flags: whether trigger errors are told apart, and the longest retry delay in seconds. */
public final class CipherSpec {
    public static final Flag triggerErrorHandling = new Flag(Boolean.TRUE);
    public static final Flag maxRetryDelay = new Flag(30);

    private CipherSpec() {
    }

    /** A flag's value. */
    public static final class Flag {
        public Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get(Object context) {
            return value;
        }
    }
}
