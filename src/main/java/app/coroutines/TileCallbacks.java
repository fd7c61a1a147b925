package app.coroutines;

/** What a sheet's tiles do: a tapped tile runs its action and closes the sheet; a switched one keeps it open. */
public final class TileCallbacks {
    public final DialogBuilder sheet;

    public TileCallbacks(DialogBuilder sheet) {
        this.sheet = sheet;
    }

    public void onClick(TileItem item) {
        if (item.action != null) item.action.invoke(item);
        this.sheet.dismiss();
    }

    public void onChecked(TileItem item, boolean checked) {
        item.checked = checked;
        if (item.action != null) item.action.invoke(item);
    }
}
