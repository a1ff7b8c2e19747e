/*
 * Checks for CALL_PHONE before a call and, when it is missing, stores the number in
 * PENDING_CALLPHONE and asks the platform. When the result arrives with REQUEST_CALLPHONE, the
 * call is completed or dropped. For example, with "123" and the permission missing, a granted
 * result leads to callPhone("123").
 */
@file:JvmName("FragmentServicePhonePermissionsDispatcher")

package com.pelredor.tpe.ui.view.fragment

import android.annotation.SuppressLint
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

fun FragmentServicePhone.callPhoneWithPermissionCheck(phoneNum: String) {
    if (PermissionUtils.hasSelfPermissions(
            requireActivity(),
            *PERMISSION_CALLPHONE
        )
    ) {
        callPhone(phoneNum)
    } else {
        PENDING_CALLPHONE =
            FragmentServicePhoneCallPhonePermissionRequest(this, phoneNum)
        requestPermissions(PERMISSION_CALLPHONE, REQUEST_CALLPHONE)
    }
}

@SuppressLint("NeedOnRequestPermissionsResult")
fun FragmentServicePhone.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_CALLPHONE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_CALLPHONE?.grant()
            }
            // Cleared on every result, granted or denied, so a later result cannot replay an old
            // call.
            PENDING_CALLPHONE = null

        }
    }
}


private const val REQUEST_CALLPHONE = 0

internal val PERMISSION_CALLPHONE =
    arrayOf("android.permission.CALL_PHONE")


/**
 * Declared at file level, so one pending call is shared by all fragment instances, and a new
 * request replaces any earlier one.
 */
private var PENDING_CALLPHONE: GrantableRequest? = null
