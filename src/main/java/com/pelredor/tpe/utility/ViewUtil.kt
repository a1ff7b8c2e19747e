/*
 * Static view helpers: height animations that slide a view open or shut, an alert dialog with a
 * single OK button, a watcher that flags an empty text field, and a short sideways nudge for
 * select and drop feedback. The expand and collapse animations set layoutParams.height on every
 * frame and call requestLayout, so parents measure again while the animation runs.
 */
package com.pelredor.tpe.utility

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.pelredor.tpe.R
import com.google.android.material.textfield.TextInputLayout

class ViewUtil {
    companion object {
        fun expandView(view: View) {
            view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val targetHeight = view.measuredHeight
            view.layoutParams.height = 1
            view.visibility = View.VISIBLE

            val anim = object : Animation() {
                override fun willChangeBounds(): Boolean {
                    return true
                }

                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // Each frame sets a fraction of the measured height; for example, 0.5 of 200
                    // gives 100. The final frame switches to WRAP_CONTENT, so later content
                    // changes still resize the view.
                    view.layoutParams.height =
                        if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }
            // Both height animations run for 300 ms.
            anim.duration = 300
            view.startAnimation(anim)
        }

        fun collapseView(view: View) {
            // Collapse starts from the last measured height, which is zero before the view has
            // first been measured.
            val initialHeight = view.measuredHeight
            val anim = object : Animation() {
                override fun willChangeBounds(): Boolean {
                    return true
                }

                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // On the last frame the view becomes GONE and layoutParams.height keeps its
                    // last value; expandView sets the height to 1 again before growing.
                    if (interpolatedTime == 1f) {
                        view.visibility = View.GONE;
                    } else {
                        view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                        view.requestLayout()
                    }
                }
            }
            anim.duration = 300
            view.startAnimation(anim)
        }

        fun showMsgDialog(context: Context, titleId:Int, message: String) {
            val dialog: AlertDialog = AlertDialog.Builder(context).create()
            dialog.setTitle(titleId)
            dialog.setMessage(message)
            // The button's listener does nothing itself; AlertDialog closes on its own when one of
            // its buttons is clicked.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.common_str_ok)) { dialogInterface: DialogInterface?, i: Int ->
                // only dismisses the dialog
            }
            dialog.show()
        }

        fun setTextWatchers(editText: EditText, textInputLayout: TextInputLayout, msg: String) {
            editText.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // An empty field shows msg as the error; any text turns error display off,
                    // which hides the message.
                    if (s!!.toString().length == 0) {
                        textInputLayout.isErrorEnabled = true
                        textInputLayout.error = msg
                    } else {
                        textInputLayout.isErrorEnabled = false
                    }
                }
            })
        }

        fun viewSelected(view : View)
        {
            // Moves the view from 1 to 15 pixels to the right over 100 ms and slows toward the
            // end; viweDrop plays the reverse, so the pair moves a view out and back.
            val left = ObjectAnimator.ofFloat(view, "translationX", 1.0f, 15.0f)
            left.setInterpolator(DecelerateInterpolator())
            left.setDuration(100)
            left.start()
        }

        fun viweDrop(view : View)
        {
            val right = ObjectAnimator.ofFloat(view, "translationX", 15.0f, 1.0f)
            right.setInterpolator(DecelerateInterpolator())
            right.setDuration(100)
            right.start()
        }
    }
}
