package app.coroutines;

import android.content.pm.LauncherApps;
import android.content.pm.LauncherUserInfo;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

/** The users' kinds and serial numbers, from UserManager and LauncherApps. */
public final class UserManagerProvider {
    public final UserManager userManager;
    public final LauncherApps launcherApps;

    public UserManagerProvider(UserManager userManager, LauncherApps launcherApps) {
        this.userManager = userManager;
        this.launcherApps = launcherApps;
    }

    /** PRIMARY for the launcher's own user, PRIVATE_SPACE for a private profile, else null. */
    public UserType getUserType(UserHandle user) {
        if (user.equals(Process.myUserHandle())) {
            return UserType.PRIMARY;
        }
        LauncherUserInfo info = launcherApps.getLauncherUserInfo(user);
        return info != null && UserManager.USER_TYPE_PROFILE_PRIVATE.equals(info.getUserType()) ? UserType.PRIVATE_SPACE : null;
    }

    public long getSerialNumberForUser(UserHandle user) {
        return userManager.getSerialNumberForUser(user);
    }
}
