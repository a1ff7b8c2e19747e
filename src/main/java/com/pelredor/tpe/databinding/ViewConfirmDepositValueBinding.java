/*
 * Holds typed references to the six named views of the view_confirm_deposit_value layout, whose
 * top element is a LinearLayout. The inflate overloads create the tree and pass it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind looks up each ID in turn and constructs the
 * holder only when all six were found; otherwise it throws with the resource name of the first
 * missing one. getRoot returns the LinearLayout for the caller to display.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ViewConfirmDepositValueBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textViewBankName;

  @NonNull
  public final AppCompatTextView textViewBankNameTitle;

  @NonNull
  public final AppCompatTextView textViewDepositValue;

  @NonNull
  public final AppCompatTextView textViewDepositValueTitle;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Only bind calls this, after every view has been located.
   */
  private ViewConfirmDepositValueBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textViewBankName, @NonNull AppCompatTextView textViewBankNameTitle,
      @NonNull AppCompatTextView textViewDepositValue,
      @NonNull AppCompatTextView textViewDepositValueTitle, @NonNull AppCompatTextView textViewTitle,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.textViewBankName = textViewBankName;
    this.textViewBankNameTitle = textViewBankNameTitle;
    this.textViewDepositValue = textViewDepositValue;
    this.textViewDepositValueTitle = textViewDepositValueTitle;
    this.textViewTitle = textViewTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmDepositValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root stands alone and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmDepositValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, so this call
    // returns the layout root and not the parent. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_confirm_deposit_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmDepositValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so after a break the code below the block reads the ID of the view
    // that was not found. The six lookups run in declaration order and stop at the first gap.
    missingId: {
      id = R.id.textViewBankName;
      AppCompatTextView textViewBankName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankName == null) {
        break missingId;
      }

      id = R.id.textViewBankNameTitle;
      AppCompatTextView textViewBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewDepositValue;
      AppCompatTextView textViewDepositValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDepositValue == null) {
        break missingId;
      }

      id = R.id.textViewDepositValueTitle;
      AppCompatTextView textViewDepositValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDepositValueTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the layout root to be a
      // LinearLayout.
      return new ViewConfirmDepositValueBinding((LinearLayout) rootView, textViewBankName,
          textViewBankNameTitle, textViewDepositValue, textViewDepositValueTitle, textViewTitle,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name rather than the raw integer, and throws rather
    // than returning null so the @NonNull result holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
