/*
 * Handles the wellbeing page's secondary buttons: for kind 3 it first opens an email composer with
 * a preset subject, and for every kind it then dismisses the dialog passed as host.
 */
package app.coroutines;

import android.content.Intent;
import android.net.Uri;

import bitpit.launcher.R;

/** The wellbeing page's other actions: kind 2 "no thanks" closes it, 3 writes a data request by email. */
public final class RequestCallback implements ActionFunction {
    public final SettingsPage page;
    public final Object captured;
    public final int kind;

    public RequestCallback(SettingsPage page, Object captured, int kind) {
        this.page = page;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host) {
        // A mailto: URI with ACTION_SENDTO limits handlers to email apps; no recipient is set, and
        // only the subject is filled from the string resource.
        if (this.kind == 3) {
            this.page.activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, this.page.activity.getString(R.string.analytics_request_data)));
        }
        ((DialogBuilder) host).dismiss();
        return CompletedResult.INSTANCE;
    }
}
