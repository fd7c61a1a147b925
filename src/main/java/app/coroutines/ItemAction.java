package app.coroutines;

/** A confirmed item dialog: applies its change (ItemRequest kind) to the shortcut through DialogActionHandler kind 1. */
public final class ItemAction implements ActionFunction {
    public final ShortcutEntry item;
    public final Object captured;
    public final int kind;

    public ItemAction(ShortcutEntry item, Object captured, int kind) {
        this.item = item;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        return new DialogActionHandler(this.item, 1).invoke(new ItemRequest(this.item.getDatabase(), this.kind));
    }
}
