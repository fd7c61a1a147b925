package bitpit.launcher.notification.batching;

import android.app.Activity;

/** The screen of the batched notifications. */
public class BatchedNotificationsActivity extends Activity {
    public static final int REQUEST_CODE = 1;
}
