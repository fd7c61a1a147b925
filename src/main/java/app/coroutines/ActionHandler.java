package app.coroutines;

import android.content.Context;

import bitpit.launcher.R;

/**
 * actionType 0 fills in the add-email dialog. Any other value builds the forced sign-out error
 * dialog.
 */
public final class ActionHandler implements ActionFunction {
   public final int actionType;
   public final AccountController host;

   public ActionHandler(AccountController host, int type) {
      this.actionType = type;

      this.host = host;
   }

   @Override
   public final Object invoke(Object p1) {
      int $switch$key = this.actionType;
      // Every branch returns this same completion marker.
      Object result = CompletedResult.INSTANCE;
      AccountController $this_action = this.host;
      switch ($switch$key) {
         case 0: {
            DialogBuilder $this$dialog = (DialogBuilder)p1;
            DialogBuilder.setIcon($this$dialog, R.drawable.ic_ip_act_mail, 2);
            Context context = $this$dialog.context;
            $this$dialog.setTitle(context.getText(R.string.account_add_email_dialog_title));
            // The body text and disclaimer are combined with the concatenation_double_newline
            // string resource.
            DialogBuilder.setMessage($this$dialog, LottieColors.joinStrings($this$dialog.context, R.string.concatenation_double_newline, R.string.account_add_email_dialog_text, R.string.account_add_email_dialog_text_disclaimer, null, null, 24), 6);
            DialogBuilder.addPositiveButton($this$dialog, context.getText(R.string.account_add_email), null, false, false, new AccountDialogConfirm($this_action, null, 0), 62);
            // Cancelling the add-email dialog is routed back to the controller. The sign-out
            // dialog routes its cancel button there instead.
            $this$dialog.setOnCancel(new AccountDialogCancel($this_action, null, 0));
            break;
         }
         default: {
            DialogBuilder $this$dialog = (DialogBuilder)p1;
            Context context = $this$dialog.context;
            DialogBuilder.setMessage($this$dialog, Text.formatError(context, R.string.account_force_sign_out_error_title, $this$dialog, R.string.account_force_sign_out_error_message), 6);
            DialogBuilder.addPositiveButton($this$dialog, context.getText(R.string.account_force_sign_out_button), null, false, false, new AccountDialogConfirm($this_action, null, 2), 62);
            DialogBuilder.addNegativeButton($this$dialog, context.getText(R.string.button_cancel), false, new AccountDialogCancel($this_action, null, 1), 6);
            break;
         }
      }

      return result;
   }
}
