package bitpit.launcher.notification.batching;

import app.coroutines.BaseActivity;

/** The screen of the batched notifications. */
public class BatchedNotificationsActivity extends BaseActivity {
}
