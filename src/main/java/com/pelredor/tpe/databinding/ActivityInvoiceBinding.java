/*
 * Binds the root ConstraintLayout of activity_invoice to three radio buttons, their RadioGroup, a
 * title text view, a Toolbar, two content containers and a nested loading layout. inflate builds
 * the tree and hands its root to bind, which looks up nine ids in a fixed order. The loading view
 * is found as a plain View and wrapped in its own CommonLoadingBinding, so callers reach its
 * children through that binding. The private constructor runs only when every lookup has passed.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Holds the views of the activity_invoice layout, looked up once by id so callers need no further
 * lookups.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonBusiness;

  @NonNull
  public final RadioButton radioButtonDonate;

  @NonNull
  public final RadioButton radioButtonPersonal;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView textViewInvoiceTypeTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final FrameLayout viewInvoiceContent;

  /**
   * Typed as the nested binding rather than a View, so the loading layout's children are reached
   * through it.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Takes the nested loading binding already built, so constructing this object does no lookups of
   * its own.
   */
  private ActivityInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonBusiness, @NonNull RadioButton radioButtonDonate,
      @NonNull RadioButton radioButtonPersonal, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView textViewInvoiceTypeTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewContent, @NonNull FrameLayout viewInvoiceContent,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.radioButtonBusiness = radioButtonBusiness;
    this.radioButtonDonate = radioButtonDonate;
    this.radioButtonPersonal = radioButtonPersonal;
    this.radioGroup = radioGroup;
    this.textViewInvoiceTypeTitle = textViewInvoiceTypeTitle;
    this.toolbar = toolbar;
    this.viewContent = viewContent;
    this.viewInvoiceContent = viewInvoiceContent;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, the root is attached by
    // addView afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.radioButtonBusiness;
      // Each button is looked up from the root independently of radioGroup. The search reaches
      // into subtrees, so buttons nested in the group are still found.
      RadioButton radioButtonBusiness = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBusiness == null) {
        break missingId;
      }

      id = R.id.radioButtonDonate;
      RadioButton radioButtonDonate = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDonate == null) {
        break missingId;
      }

      id = R.id.radioButtonPersonal;
      RadioButton radioButtonPersonal = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPersonal == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceTypeTitle;
      AppCompatTextView textViewInvoiceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceTypeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewContent;
      // findChildViewById never matches the root itself, so this id must sit on a descendant,
      // giving a ConstraintLayout separate from rootView.
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewInvoiceContent;
      FrameLayout viewInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceContent == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Looked up as a plain View because this id marks the nested layout's root. That layout's
      // own children are resolved by CommonLoadingBinding.bind on the next line.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Built only after its root was found, and it is the last step before construction, so no
      // later lookup can discard it.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      return new ActivityInvoiceBinding((ConstraintLayout) rootView, radioButtonBusiness,
          radioButtonDonate, radioButtonPersonal, radioGroup, textViewInvoiceTypeTitle, toolbar,
          viewContent, viewInvoiceContent, binding_viewLoading);
    }
    // For example, a layout whose radioGroup is absent but whose three buttons exist fails at the
    // fourth lookup, and the message names radioGroup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
