package app.coroutines;

/** A piece of blocking work to run. */
public final class ComputeTask implements Computation {
    public final Computation action;

    public ComputeTask(Computation action) {
        this.action = action;
    }

    @Override
    public Object compute() {
        return action.compute();
    }
}
