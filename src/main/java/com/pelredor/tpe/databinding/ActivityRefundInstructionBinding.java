/*
 * Gives typed access to the activity_refund_instruction layout: a confirm button, an agreement
 * checkbox, a toolbar and an included loading overlay. The inflate overloads inflate the layout
 * and pass the root to bind. bind resolves the three direct views, then the include, which it
 * wraps in a CommonLoadingBinding. Any missing view aborts the bind with a NullPointerException
 * that names it, so a returned binding always has all four parts.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Holds the views of the activity_refund_instruction layout, looked up once by id so callers need
 * no further lookups.
 */
public final class ActivityRefundInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final CheckBox checkBoxAgreement;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The nested binding built from the included loading layout; it is created in bind, not looked
   * up as a single view.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  private ActivityRefundInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull CheckBox checkBoxAgreement,
      @NonNull Toolbar toolbar, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.checkBoxAgreement = checkBoxAgreement;
    this.toolbar = toolbar;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The addView below is the only place the root joins
    // the parent, and it runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refund_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundInstructionBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    // Lookups go buttonConfirm, checkBoxAgreement, toolbar, viewLoading. If, say,
    // checkBoxAgreement and toolbar are both absent, the message names checkBoxAgreement.
    missingId: {
      id = R.id.buttonConfirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.checkBoxAgreement;
      CheckBox checkBoxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The include's root is looked up by the id set on the include, typed only as View, and
      // wrapped on the next line.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // No lookup is made for the root itself; it is cast to ConstraintLayout, which fails with a
      // ClassCastException for any other root type.
      return new ActivityRefundInstructionBinding((ConstraintLayout) rootView, buttonConfirm,
          checkBoxAgreement, toolbar, binding_viewLoading);
    }
    // Only reachable through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
