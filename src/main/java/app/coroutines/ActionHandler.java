/*
 * Fills in the DialogBuilder handed to invoke for one of two account dialogs, chosen by the
 * actionType fixed at construction. Type 0 builds the add-email prompt and any other value builds
 * the forced sign-out error. Its buttons and cancel hook get AccountDialogConfirm and
 * AccountDialogCancel objects, each built with the same AccountController.
 */
package app.coroutines;

import android.content.Context;

import bitpit.launcher.R;

public final class ActionHandler implements ActionFunction {
   public final int actionType;
   public final AccountController host;

   public ActionHandler(AccountController host, int type) {
      this.actionType = type;

      this.host = host;
   }

   @Override
   public final Object invoke(Object p1) {
      Object result = CompletedResult.INSTANCE;
      AccountController controller = this.host;
      switch (this.actionType) {
         case 0: {
            DialogBuilder dialog = (DialogBuilder)p1;
            DialogBuilder.setIcon(dialog, R.drawable.ic_ip_act_mail, 2);
            Context context = dialog.context;
            dialog.setTitle(context.getText(R.string.account_add_email_dialog_title));
            DialogBuilder.setMessage(dialog, LottieColors.joinStrings(dialog.context, R.string.concatenation_double_newline, R.string.account_add_email_dialog_text, R.string.account_add_email_dialog_text_disclaimer, null, null, 24), 6);
            DialogBuilder.addPositiveButton(dialog, context.getText(R.string.account_add_email), null, false, false, new AccountDialogConfirm(controller, null, 0), 62);
            dialog.setOnCancel(new AccountDialogCancel(controller, null, 0));
            break;
         }
         // Every type other than 0 lands here, e.g. 1 or 5; confirm uses variant 2 and the
         // negative button uses cancel variant 1.
         default: {
            DialogBuilder dialog = (DialogBuilder)p1;
            Context context = dialog.context;
            DialogBuilder.setMessage(dialog, Text.formatError(context, R.string.account_force_sign_out_error_title, dialog, R.string.account_force_sign_out_error_message), 6);
            DialogBuilder.addPositiveButton(dialog, context.getText(R.string.account_force_sign_out_button), null, false, false, new AccountDialogConfirm(controller, null, 2), 62);
            DialogBuilder.addNegativeButton(dialog, context.getText(R.string.button_cancel), false, new AccountDialogCancel(controller, null, 1), 6);
            break;
         }
      }

      return result;
   }
}
