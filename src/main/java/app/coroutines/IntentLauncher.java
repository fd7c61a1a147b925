package app.coroutines;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Hands a message intent to the app's messaging service by binding to it, when starting the service is not allowed. */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    /** The result code: RESULT_OK once bound, 404 when there is no such service. */
    public static PendingResult launch(Context context, Intent intent, boolean highPriority) {
        PendingResult result = new PendingResult();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (!result.isComplete()) result.setResult(Activity.RESULT_OK);
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent service = new Intent(intent).setPackage(context.getPackageName());
        if (!context.bindService(service, connection, Context.BIND_AUTO_CREATE)) result.setResult(404);
        return result;
    }
}
