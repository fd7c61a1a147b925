package app.coroutines;

/** A binding's option: its instance is made when the container starts (Koin's createdAtStart). */
public final class SetKeyFactory implements ActionFunction {
    public final int kind;

    public SetKeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object binding) {
        ((Binding) binding).bean.set_createdAtStart(true);
        return CompletedResult.INSTANCE;
    }
}
