/*
 * Binds the views of the activity_manual_quote_apply layout to typed final fields, so callers can
 * reach each view without looking it up themselves. Callers either use an inflate overload, which
 * inflates the layout and passes its root to bind, or call bind directly on a root that is already
 * inflated. bind looks up each required child by its R.id and wraps the error and loading subtrees
 * in their own binding classes. It then passes everything to the private constructor, so a
 * returned instance holds no null field. If a view is absent, bind stops at the first missing one
 * and throws instead of returning a partial binding.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. Every
 * field is final, so an instance never changes after bind builds it.
 */
public final class ActivityManualQuoteApplyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the type to ConstraintLayout.
   * bind casts the root it receives to this type, so the layout's top element has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final CheckBox checkBoxInsurance;

  @NonNull
  public final AppCompatImageView imageViewInProcessDescription;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textViewAgainSelectReceiveAddress;

  @NonNull
  public final AppCompatTextView textViewAgainSelectReceiveAddressTitle;

  @NonNull
  public final AppCompatTextView textViewBoxKg;

  @NonNull
  public final AppCompatTextView textViewBoxNo;

  @NonNull
  public final AppCompatTextView textViewBoxNoTitle;

  @NonNull
  public final AppCompatTextView textViewBoxVolumeTitle;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewInProcessDescription;

  /**
   * Declared as a plain TextView while most neighbours are AppCompatTextView. findChildViewById
   * returns an unchecked generic, so each field type must match the class the layout declares or
   * be a supertype of it. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView textViewInsuranceDescription;

  @NonNull
  public final AppCompatTextView textViewInsuranceTitle;

  @NonNull
  public final AppCompatTextView textViewReceiveAddress;

  @NonNull
  public final AppCompatTextView textViewReceiveAddressTitle;

  @NonNull
  public final AppCompatTextView textViewReceiveName;

  @NonNull
  public final AppCompatTextView textViewReceiveNameTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final AppCompatTextView textViewVolumeNo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewAddressInfo;

  @NonNull
  public final ConstraintLayout viewAgainSelectReceiveAddress;

  @NonNull
  public final ConstraintLayout viewBoxInfo;

  @NonNull
  public final NestedScrollView viewContent;

  /**
   * Holds a CommonApiErrorBinding, not a View. bind finds the included subtree by the viewError id
   * and binds it with CommonApiErrorBinding.bind, so the inner views are reached through this
   * field.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final ConstraintLayout viewInProcessDescription;

  @NonNull
  public final ConstraintLayout viewInsurance;

  /**
   * Like viewError, this is a nested binding built by CommonLoadingBinding.bind from the child
   * found by the viewLoading id.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewSelectReceiveAddress;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument. The constructor itself stores the references without checks.
   */
  private ActivityManualQuoteApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonConfirm,
      @NonNull Button buttonSubmit, @NonNull CheckBox checkBoxInsurance,
      @NonNull AppCompatImageView imageViewInProcessDescription,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textViewAgainSelectReceiveAddress,
      @NonNull AppCompatTextView textViewAgainSelectReceiveAddressTitle,
      @NonNull AppCompatTextView textViewBoxKg, @NonNull AppCompatTextView textViewBoxNo,
      @NonNull AppCompatTextView textViewBoxNoTitle,
      @NonNull AppCompatTextView textViewBoxVolumeTitle,
      @NonNull AppCompatTextView textViewDescription,
      @NonNull AppCompatTextView textViewInProcessDescription,
      @NonNull TextView textViewInsuranceDescription,
      @NonNull AppCompatTextView textViewInsuranceTitle,
      @NonNull AppCompatTextView textViewReceiveAddress,
      @NonNull AppCompatTextView textViewReceiveAddressTitle,
      @NonNull AppCompatTextView textViewReceiveName,
      @NonNull AppCompatTextView textViewReceiveNameTitle, @NonNull TextView textViewTitle,
      @NonNull AppCompatTextView textViewVolumeNo, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewAction, @NonNull ConstraintLayout viewAddressInfo,
      @NonNull ConstraintLayout viewAgainSelectReceiveAddress,
      @NonNull ConstraintLayout viewBoxInfo, @NonNull NestedScrollView viewContent,
      @NonNull CommonApiErrorBinding viewError,
      @NonNull ConstraintLayout viewInProcessDescription,
      @NonNull ConstraintLayout viewInsurance, @NonNull CommonLoadingBinding viewLoading,
      @NonNull ConstraintLayout viewSelectReceiveAddress) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonConfirm = buttonConfirm;
    this.buttonSubmit = buttonSubmit;
    this.checkBoxInsurance = checkBoxInsurance;
    this.imageViewInProcessDescription = imageViewInProcessDescription;
    this.recyclerView = recyclerView;
    this.textViewAgainSelectReceiveAddress = textViewAgainSelectReceiveAddress;
    this.textViewAgainSelectReceiveAddressTitle = textViewAgainSelectReceiveAddressTitle;
    this.textViewBoxKg = textViewBoxKg;
    this.textViewBoxNo = textViewBoxNo;
    this.textViewBoxNoTitle = textViewBoxNoTitle;
    this.textViewBoxVolumeTitle = textViewBoxVolumeTitle;
    this.textViewDescription = textViewDescription;
    this.textViewInProcessDescription = textViewInProcessDescription;
    this.textViewInsuranceDescription = textViewInsuranceDescription;
    this.textViewInsuranceTitle = textViewInsuranceTitle;
    this.textViewReceiveAddress = textViewReceiveAddress;
    this.textViewReceiveAddressTitle = textViewReceiveAddressTitle;
    this.textViewReceiveName = textViewReceiveName;
    this.textViewReceiveNameTitle = textViewReceiveNameTitle;
    this.textViewTitle = textViewTitle;
    this.textViewVolumeNo = textViewVolumeNo;
    this.toolbar = toolbar;
    this.viewAction = viewAction;
    this.viewAddressInfo = viewAddressInfo;
    this.viewAgainSelectReceiveAddress = viewAgainSelectReceiveAddress;
    this.viewBoxInfo = viewBoxInfo;
    this.viewContent = viewContent;
    this.viewError = viewError;
    this.viewInProcessDescription = viewInProcessDescription;
    this.viewInsurance = viewInsurance;
    this.viewLoading = viewLoading;
    this.viewSelectReceiveAddress = viewSelectReceiveAddress;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout. When the binding came from
   * inflate, this is the freshly inflated top view, not a child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater applies no parent layout params to the root. The
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityManualQuoteApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attachToRoot false lets LayoutInflater build layout params from
   * the parent while leaving attachment to this method. When attachToParent is true, parent must
   * be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityManualQuoteApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manual_quote_apply, parent, false);
    // Attaching happens here, after inflating, rather than through inflate's own flag. With
    // attachToRoot true, inflate would return the parent instead of the layout's top view, and
    // bind needs the top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that already carries this layout, such as one set as activity content.
   * ViewBindings.findChildViewById searches only beneath rootView, so the root itself is never
   * matched by these ids. The lookup order only decides which missing id gets reported when
   * several are absent.
   */
  @NonNull
  public static ActivityManualQuoteApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that was not
      // found. The error message built after the block depends on this.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Leaves the labeled block, which skips construction and falls through to the throw below.
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.checkBoxInsurance;
      CheckBox checkBoxInsurance = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInsurance == null) {
        break missingId;
      }

      id = R.id.imageViewInProcessDescription;
      AppCompatImageView imageViewInProcessDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInProcessDescription == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewAgainSelectReceiveAddress;
      AppCompatTextView textViewAgainSelectReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgainSelectReceiveAddress == null) {
        break missingId;
      }

      id = R.id.textViewAgainSelectReceiveAddressTitle;
      AppCompatTextView textViewAgainSelectReceiveAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgainSelectReceiveAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewBoxKg;
      AppCompatTextView textViewBoxKg = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoxKg == null) {
        break missingId;
      }

      id = R.id.textViewBoxNo;
      AppCompatTextView textViewBoxNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoxNo == null) {
        break missingId;
      }

      id = R.id.textViewBoxNoTitle;
      AppCompatTextView textViewBoxNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoxNoTitle == null) {
        break missingId;
      }

      id = R.id.textViewBoxVolumeTitle;
      AppCompatTextView textViewBoxVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoxVolumeTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewInProcessDescription;
      AppCompatTextView textViewInProcessDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewInProcessDescription == null) {
        break missingId;
      }

      id = R.id.textViewInsuranceDescription;
      TextView textViewInsuranceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsuranceDescription == null) {
        break missingId;
      }

      id = R.id.textViewInsuranceTitle;
      AppCompatTextView textViewInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.textViewReceiveAddress;
      AppCompatTextView textViewReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveAddress == null) {
        break missingId;
      }

      id = R.id.textViewReceiveAddressTitle;
      AppCompatTextView textViewReceiveAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewReceiveName;
      AppCompatTextView textViewReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveName == null) {
        break missingId;
      }

      id = R.id.textViewReceiveNameTitle;
      AppCompatTextView textViewReceiveNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewVolumeNo;
      AppCompatTextView textViewVolumeNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewVolumeNo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewAddressInfo;
      ConstraintLayout viewAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressInfo == null) {
        break missingId;
      }

      id = R.id.viewAgainSelectReceiveAddress;
      ConstraintLayout viewAgainSelectReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAgainSelectReceiveAddress == null) {
        break missingId;
      }

      id = R.id.viewBoxInfo;
      ConstraintLayout viewBoxInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxInfo == null) {
        break missingId;
      }

      id = R.id.viewContent;
      NestedScrollView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Looked up as a plain View because only its root is needed here. The typed access to its
      // children comes from the nested binding on the next line.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // A failure inside CommonApiErrorBinding.bind propagates from this call directly rather than
      // through the missingId path, so its message names a view inside the included layout.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewInProcessDescription;
      ConstraintLayout viewInProcessDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewInProcessDescription == null) {
        break missingId;
      }

      id = R.id.viewInsurance;
      ConstraintLayout viewInsurance = ViewBindings.findChildViewById(rootView, id);
      if (viewInsurance == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same pattern as viewError: the loading subtree is bound separately, and any error from
      // that bind propagates from here.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewSelectReceiveAddress;
      ConstraintLayout viewSelectReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectReceiveAddress == null) {
        break missingId;
      }

      // Reached only after every lookup in the block has found its view. The cast is the last
      // point of failure: a root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityManualQuoteApplyBinding((ConstraintLayout) rootView, appBarLayout,
          buttonConfirm, buttonSubmit, checkBoxInsurance, imageViewInProcessDescription,
          recyclerView, textViewAgainSelectReceiveAddress,
          textViewAgainSelectReceiveAddressTitle, textViewBoxKg, textViewBoxNo, textViewBoxNoTitle,
          textViewBoxVolumeTitle, textViewDescription, textViewInProcessDescription,
          textViewInsuranceDescription, textViewInsuranceTitle, textViewReceiveAddress,
          textViewReceiveAddressTitle, textViewReceiveName, textViewReceiveNameTitle, textViewTitle,
          textViewVolumeNo, toolbar, viewAction, viewAddressInfo, viewAgainSelectReceiveAddress,
          viewBoxInfo, viewContent, binding_viewError, viewInProcessDescription, viewInsurance,
          binding_viewLoading, viewSelectReceiveAddress);
    }
    // Turns the numeric id into a readable resource name. For example, a missing toolbar yields a
    // message ending in a name of the form package:id/toolbar. That name is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
