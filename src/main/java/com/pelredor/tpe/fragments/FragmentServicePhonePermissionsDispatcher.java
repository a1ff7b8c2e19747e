/*
 * Places a phone call from a FragmentServicePhone only once the CALL_PHONE runtime permission is
 * held. callPhoneWithCheck calls at once if the permission is already granted; otherwise it stores
 * a pending request carrying the number and asks the fragment to request the permission. The
 * fragment must forward its permission result to onRequestPermissionsResult, which places the
 * stored call only if every result is granted. The pending request lives in one static field, so a
 * second check made before a result arrives replaces the first number.
 */
package com.pelredor.tpe.fragments;

import android.Manifest;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class FragmentServicePhonePermissionsDispatcher {

    private static final int REQUEST_CALLPHONE = 1;

    private static final String[] PERMISSION_CALLPHONE = new String[]{Manifest.permission.CALL_PHONE};

    /**
     * Holds at most one deferred call, and only between a permission request and its result.
     */
    private static GrantableRequest PENDING_CALLPHONE;

    private FragmentServicePhonePermissionsDispatcher() {
    }

    static void callPhoneWithCheck(@NonNull FragmentServicePhone target, String num) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPHONE)) {
            target.callPhone(num);
        } else {
            PENDING_CALLPHONE = new CallPhonePermissionRequest(target, num);
            target.requestPermissions(PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    static void onRequestPermissionsResult(@NonNull FragmentServicePhone target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALLPHONE != null) {
                        PENDING_CALLPHONE.grant();
                    }
                }
                // Cleared on denial too, so a later result cannot replay an old number.
                PENDING_CALLPHONE = null;
                break;
            default:
                break;
        }
    }

    private static final class CallPhonePermissionRequest implements GrantableRequest {

        /**
         * Weak, so a waiting request does not keep the fragment alive; once it is collected, grant
         * and proceed do nothing.
         */
        private final WeakReference<FragmentServicePhone> weakTarget;

        private final String phoneNum;

        private CallPhonePermissionRequest(FragmentServicePhone target, String num) {
            this.weakTarget = new WeakReference<>(target);
            phoneNum = num;
        }

        @Override
        public void proceed() {
            FragmentServicePhone target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Sends the same request code again, so the result comes back through the same case.
            target.requestPermissions(PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            FragmentServicePhone target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.callPhone(phoneNum);
        }
    }
}
