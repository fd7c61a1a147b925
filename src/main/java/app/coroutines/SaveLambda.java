package app.coroutines;

import java.util.Collection;

import kotlin.Pair;

/** 22: saves a notification (a Pair of its row and its channel) through the DAO; 25: hands an error to its owner. */
public final class SaveLambda implements ActionFunction, Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public SaveLambda(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        invoke(null);
    }

    @Override
    public Object invoke(Object connection) {
        if (kind == 22) {
            Pair rows = (Pair) value;
            return ((CustomIconMarker) target).insert((CursorSource) connection, (NotificationEntry) rows.getFirst(),
                    (NotificationMeta) rows.getSecond());
        }
        ((Collection) ((Owner) target).queue).add(value);
        return CompletedResult.INSTANCE;
    }
}
