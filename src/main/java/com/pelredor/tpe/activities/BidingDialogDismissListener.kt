/*
 * A single shared instance that closes the dialog whichever button is pressed.
 */
package com.pelredor.tpe.activities

import android.content.DialogInterface

object BidingDialogDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
