/*
 * Builds ShortcutEntry objects in two ways: from a live ShortcutInfo, keyed by a hash of package,
 * id and user, or from a stored row, rebuilding a ShortcutInfo that holds only the id, the label
 * and a main-action intent for the package. Both kinds get an IconEntry of ITEM_TYPE.
 */
package app.coroutines;

import android.content.Intent;
import android.content.pm.ShortcutInfo;

/** Makes the launcher's shortcut entries from the system's shortcuts and from the Shortcut table's rows. */
public final class ShortcutFactory {
    public static final int ITEM_TYPE = 1;
    public final Params params;
    public final RequestData requestData;

    public ShortcutFactory(Params params, RequestData requestData) {
        this.params = params;
        this.requestData = requestData;
    }

    public ShortcutEntry create(ShortcutInfo info) {
        // The package, id and user are joined so that the same id under another package or user
        // gives another key. The mask keeps the hash's low 24 bits, giving 0 to 16777215, so
        // distinct keys can share a value.
        String key = info.getPackage() + "/" + info.getId() + "/" + info.getUserHandle();
        return new ShortcutEntry(info, new ShortcutTarget(info.getPackage(), info.getActivity(), info.getUserHandle()),
                new IconEntry(key.hashCode() & 0xFFFFFF, ITEM_TYPE), requestData, params);
    }

    /** The shortcut of a stored row, restored with its label. */
    public ShortcutEntry create(ShortcutFetchResult row) {
        ShortcutInfo info = new ShortcutInfo.Builder(params.context, row.shortcutId).setShortLabel(row.label)
                .setIntent(new Intent(Intent.ACTION_MAIN).setPackage(row.packageName)).build();
        // The stored serial number maps back to a UserHandle, and the component stays null. The
        // row id, cast to int, becomes the icon key.
        return new ShortcutEntry(info, new ShortcutTarget(row.packageName, null, requestData.userManager.getUserForSerialNumber(row.userSerial)),
                new IconEntry((int) row.id, ITEM_TYPE), requestData, params);
    }
}
