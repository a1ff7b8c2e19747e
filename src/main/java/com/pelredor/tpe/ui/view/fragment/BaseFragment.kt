/*
 * Base for fragments that can show a one-button message dialog and must implement retryClick.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.pelredor.tpe.R

abstract class BaseFragment : Fragment() {

    fun showSimpleDialog(msg: String) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        // Not cancelable, so back presses and taps outside the dialog leave it open until OK
        // dismisses it.
        dialog.setCancelable(false)
        dialog.setMessage(msg)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.common_str_ok)) { dialogInterface, _ ->
            dialogInterface?.dismiss()
        }
        dialog.show()
    }

    abstract fun retryClick()
}
