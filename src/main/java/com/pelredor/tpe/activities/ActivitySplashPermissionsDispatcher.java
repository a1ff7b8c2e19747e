/*
 * Runs ActivitySplash.getAppConfig only once write-external-storage permission is held:
 * getAppConfigWithCheck calls it at once if granted, otherwise asks the system, and the activity
 * must pass its permission callback to onRequestPermissionsResult, which calls it when the grant
 * results verify.
 */
package com.pelredor.tpe.activities;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ActivitySplashPermissionsDispatcher {

    private static final String[] PERMISSION_GETAPPCONFIG = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Ties the request to its result; other request codes are ignored.
     */
    private static final int REQUEST_GETAPPCONFIG = 0;

    private ActivitySplashPermissionsDispatcher() {

    }

    static void getAppConfigWithCheck(@NonNull ActivitySplash target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETAPPCONFIG)) {
            target.getAppConfig();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETAPPCONFIG, REQUEST_GETAPPCONFIG);
        }
    }

    static void onRequestPermissionsResult(@NonNull ActivitySplash target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETAPPCONFIG:
                // On denial nothing runs and getAppConfig is not retried.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getAppConfig();
                }
            default:
                break;
        }
    }
}
