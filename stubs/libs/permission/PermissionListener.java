package permission;

import java.util.List;

/** Stand-in for the permission library's callback (see PermissionRequest). */
public interface PermissionListener {
    void onGranted(List<String> grantedList, boolean isFinish);

    void onDenied(List<String> deniedList, boolean isFinish);
}
