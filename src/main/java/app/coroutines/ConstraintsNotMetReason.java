/*
 * A ConstraintReason that carries a single int reason code, with equality, hashing and text output
 * all based only on that code.
 */
package app.coroutines;

public final class ConstraintsNotMetReason extends ConstraintReason {
    public final int reason;

    public ConstraintsNotMetReason(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without casting.
        if (!(obj instanceof ConstraintsNotMetReason)) {
            return false;
        }
        ConstraintsNotMetReason constraintsNotMetReason = (ConstraintsNotMetReason) obj;
        return this.reason == constraintsNotMetReason.reason;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        return Text.format(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
