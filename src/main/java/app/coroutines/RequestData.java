package app.coroutines;

import android.os.UserHandle;
import android.os.UserManager;

/** The user that a request is made for, and the users' serial numbers from UserManager. */
public final class RequestData implements DataSource {
    public final UserHandle data;
    public final UserManager userManager;

    public RequestData(UserHandle data, UserManager userManager) {
        this.data = data;
        this.userManager = userManager;
    }

    /** -1 for a user that the device does not know. */
    public long getSerialNumber(UserHandle user) {
        return userManager.getSerialNumberForUser(user);
    }
}
