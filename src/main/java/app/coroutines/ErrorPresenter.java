package app.coroutines;

import android.content.Context;
import android.widget.Toast;

import bitpit.launcher.R;
import bitpit.launcher.util.exception.ServerConnectionException;

/** Tells the user of errors that stopped what they asked for. */
public final class ErrorPresenter {
    private ErrorPresenter() {
    }

    public static void show(Context context, ServerConnectionException error) {
        Toast.makeText(context, R.string.error_server_connection, Toast.LENGTH_LONG).show();
    }
}
