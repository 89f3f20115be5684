package permission;

import java.util.List;

/**
 * Stand-in for the permission library's default denial handling (see PermissionRequest), which a
 * listener's onDenied calls first: the library does nothing more with a denial.
 */
public class PermissionHandler {
    public static void handleDenied(PermissionListener listener, List<String> deniedList, boolean isFinish) {
    }
}
