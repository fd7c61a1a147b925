/*
 * Fills in or acts on a dialog for one shortcut item, chosen by an integer kind. invoke() casts
 * its input to a DialogBuilder in every case except 1, which casts it to an ItemRequest. Each
 * dialog case sets a message or icon text, attaches an ItemAction carrying the same item, and adds
 * a button. Every path returns CompletedResult.INSTANCE.
 */
package app.coroutines;

import android.content.Context;
import android.database.SQLException;

import bitpit.launcher.R;

public final class DialogActionHandler implements ActionFunction {
   public final int kind;
   /**
    * The shortcut shared by all branches; it is handed on to the ProceedCallback and ItemAction
    * objects, so those act on this same entry.
    */
   public final ShortcutEntry item;
   public DialogActionHandler(ShortcutEntry item, int kind) {
	    this.kind = kind;
	    this.item = item;
   }
	@Override
	public final Object invoke(Object input) {
		switch (this.kind) {
			case 0:
			{
			      DialogBuilder dialog = (DialogBuilder) input;
			      // Tags the dialog with a fixed id so it can be told apart from other dialogs
			      // built on the same builder type.
			      DialogBuilder.setId(dialog, "folder_created");
			      Context context = dialog.context;
			      dialog.setMessage(context.getText(R.string.pop_up_folder_created));
			      // The preview layout's callback receives the item, so the content view shows the
			      // shortcut that was just created.
			      dialog.setContentView(R.layout.dialog_content_shortcut_preview, new ProceedCallback(18, this.item));
			      DialogBuilder.addButton$default(dialog, context.getText(R.string.button_great), null, false, false, null, 126);
			      return CompletedResult.INSTANCE;
			}
			case 1:
			{
			      ItemRequest items = (ItemRequest) input;
			      // The resolver maps the stored item to its current entry, and that entry's key
			      // is applied rather than the stale one.
			      ShortcutEntry entry = (ShortcutEntry) items.resolver.resolve(this.item);

			      try {
				 items.apply(entry.itemKey);
			      } catch (SQLException e) {
				 ErrorLogger.logError(e);
			      }

			      return CompletedResult.INSTANCE;
			}
			case 2:
			{
			      DialogBuilder dialog = (DialogBuilder) input;
			      Context context = dialog.context;
			      DialogBuilder.setIcon$default(dialog, Text.format$default(context, R.string.error_unknown, dialog, R.string.error_shortcut_not_available), 6);
			      // ItemAction kinds differ per dialog here: 3 for the error case, 0 for
			      // blacklist, 1 for the shortcut add, and 2 for the default delete.
			      dialog.setAction(false, true, new ItemAction(this.item, null, 3));
			      DialogBuilder.addButton$default(dialog, context.getText(R.string.button_okay), null, false, false, null, 126);
			      return CompletedResult.INSTANCE;
			}
			case 3:
			{
			      DialogBuilder dialog = (DialogBuilder) input;
			      Context context = dialog.context;
			      dialog.setMessage(context.getText(R.string.app_options_app_list_blacklist_add_shortcut));
			      dialog.setAction(false, true, new ItemAction(this.item, null, 0));
			      // The summary is formatted with the item's label, so the text names the affected
			      // shortcut.
			      DialogBuilder.setIcon$default(dialog, context.getString(R.string.app_options_remove_from_app_list_summary, this.item.label), 6);
			      DialogBuilder.addButton$default(dialog, context.getText(R.string.app_options_app_list_blacklist_add_shortcut), null, false, false, null, 126);
			      // Cases 3, 4 and default show the dialog themselves, while cases 0 and 2 return
			      // it configured but not shown.
			      DialogBuilder.show$default(dialog);
			      return CompletedResult.INSTANCE;
			}
			case 4:
			{
			      DialogBuilder dialog = (DialogBuilder) input;
			      Context context = dialog.context;
			      dialog.setMessage(context.getText(R.string.app_options_shortcut_add));
			      dialog.setAction(false, true, new ItemAction(this.item, null, 1));
			      DialogBuilder.setIcon$default(dialog, context.getString(R.string.app_options_also_remove_from_favorites, this.item.label), 6);
			      DialogBuilder.addButton$default(dialog, context.getText(R.string.button_sure), null, false, false, null, 126);
			      DialogBuilder.show$default(dialog);
			      return CompletedResult.INSTANCE;
			}
			default:
			{
				DialogBuilder dialog = (DialogBuilder) input;
				// The default dialog uses the item's own label as its message and offers a single
				// delete button.
				dialog.setMessage(this.item.label);
				dialog.setAction(false, true, new ItemAction(this.item, null, 2));
				DialogBuilder.addButton$default(dialog, Text.formatLabel(dialog.context, R.string.dialog_delete_item, dialog, 6, R.string.button_delete), null, false, false, null, 126);
				DialogBuilder.show$default(dialog);
				return CompletedResult.INSTANCE;
			}
		}

	}
}
