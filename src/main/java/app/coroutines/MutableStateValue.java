package app.coroutines;

import java.util.LinkedHashSet;
import java.util.Objects;

/** A state that holds a value: the restart groups that read it run again when it changes. */
public class MutableStateValue implements StateValue {
    Object value;
    final LinkedHashSet<JobHandle> readers = new LinkedHashSet<>();

    public MutableStateValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        JobHandle scope = Composer.current != null ? Composer.current.currentScope() : null;
        if (scope != null) readers.add(scope);
        return value;
    }

    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        for (JobHandle reader : readers.toArray(new JobHandle[0])) {
            if (reader.tryResume(value) == 1) readers.remove(reader);
        }
    }
}
