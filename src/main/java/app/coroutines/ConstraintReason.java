package app.coroutines;

/** Whether the constraints of a work hold: MET, or a ConstraintsNotMetReason with the stop reason. */
public abstract class ConstraintReason {
    public static final ConstraintReason MET = new ConstraintReason() {
        @Override
        public String toString() {
            return "ConstraintsMet";
        }
    };
}
