/*
 * Holds one deferred phone call for the permission flow and keeps only a weak reference to the
 * fragment, so a pending request does not keep it in memory. grant places the stored call, proceed
 * asks for CALL_PHONE again, and both do nothing once the fragment is gone.
 */
package com.pelredor.tpe.ui.view.fragment

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class FragmentServicePhoneCallPhonePermissionRequest internal constructor(target: FragmentServicePhone, private val phoneNum: String) : GrantableRequest {
    private val weakTarget: WeakReference<FragmentServicePhone>

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CALLPHONE, 0)
    }

    override fun cancel() {}

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.callPhone(phoneNum)
    }

    init {
        weakTarget = WeakReference(target)
    }
}
