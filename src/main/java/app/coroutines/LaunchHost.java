package app.coroutines;

import android.content.Intent;
import android.os.Bundle;

/** What items are launched from (the home activity). */
public interface LaunchHost {
    void startActivity(Intent intent, Bundle options);
}
