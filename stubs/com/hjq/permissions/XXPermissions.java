// Stand-in for XXPermissions com.hjq.permissions.XXPermissions (library not served).
package com.hjq.permissions;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects the requested permissions and grants all of them: request() reports every one as
 * granted. No system dialog is shown.
 */
public final class XXPermissions {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (mContext == null || callback == null) {
            return;
        }
        callback.onGranted(new ArrayList<>(mPermissions), true);
    }
}
