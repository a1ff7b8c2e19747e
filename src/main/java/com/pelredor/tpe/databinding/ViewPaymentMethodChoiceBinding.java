/*
 * Holds typed references to the views of the view_payment_method_choice layout, so callers can use
 * them without doing their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds the twelve child views in a fixed order and passes them, with the root,
 * to the private constructor. bind also works on a root inflated elsewhere, as long as it is a
 * ConstraintLayout holding every required id. All references are final and set once, so a binding
 * keeps pointing at the views it found even if the hierarchy changes later.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ViewPaymentMethodChoiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed ConstraintLayout because bind
   * casts the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxPaymentAgreed;

  @NonNull
  public final AppCompatImageView imageViewPaymentLogo;

  @NonNull
  public final AppCompatTextView textViewEvent;

  @NonNull
  public final AppCompatTextView textViewPaymentAgreedDescription;

  @NonNull
  public final AppCompatTextView textViewPaymentMethod;

  @NonNull
  public final AppCompatTextView textViewPaymentMethodGuide;

  @NonNull
  public final AppCompatTextView textViewPaymentMethodTitle;

  @NonNull
  public final AppCompatTextView textViewPowerByTitle;

  @NonNull
  public final ConstraintLayout viewPaymentDescription;

  @NonNull
  public final ConstraintLayout viewPaymentIcon;

  @NonNull
  public final ConstraintLayout viewPaymentMethod;

  @NonNull
  public final ConstraintLayout viewPaymentMethodContent;

  private ViewPaymentMethodChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxPaymentAgreed, @NonNull AppCompatImageView imageViewPaymentLogo,
      @NonNull AppCompatTextView textViewEvent,
      @NonNull AppCompatTextView textViewPaymentAgreedDescription,
      @NonNull AppCompatTextView textViewPaymentMethod,
      @NonNull AppCompatTextView textViewPaymentMethodGuide,
      @NonNull AppCompatTextView textViewPaymentMethodTitle,
      @NonNull AppCompatTextView textViewPowerByTitle,
      @NonNull ConstraintLayout viewPaymentDescription, @NonNull ConstraintLayout viewPaymentIcon,
      @NonNull ConstraintLayout viewPaymentMethod,
      @NonNull ConstraintLayout viewPaymentMethodContent) {
    this.rootView = rootView;
    this.checkBoxPaymentAgreed = checkBoxPaymentAgreed;
    this.imageViewPaymentLogo = imageViewPaymentLogo;
    this.textViewEvent = textViewEvent;
    this.textViewPaymentAgreedDescription = textViewPaymentAgreedDescription;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewPaymentMethodGuide = textViewPaymentMethodGuide;
    this.textViewPaymentMethodTitle = textViewPaymentMethodTitle;
    this.textViewPowerByTitle = textViewPowerByTitle;
    this.viewPaymentDescription = viewPaymentDescription;
    this.viewPaymentIcon = viewPaymentIcon;
    this.viewPaymentMethod = viewPaymentMethod;
    this.viewPaymentMethodContent = viewPaymentMethodContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params for the root without
    // adding it. The addView below does the adding, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_payment_method_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout that lacks any required id fails here
    // with the exception from bind.
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a break leaves the block, id still
      // names the view that was not found. Lookups run in field order and stop at the first miss.
      id = R.id.checkBoxPaymentAgreed;
      // findChildViewById searches below rootView. A null result means the layout has no view with
      // this id.
      CheckBox checkBoxPaymentAgreed = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPaymentAgreed == null) {
        break missingId;
      }

      id = R.id.imageViewPaymentLogo;
      AppCompatImageView imageViewPaymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentLogo == null) {
        break missingId;
      }

      id = R.id.textViewEvent;
      AppCompatTextView textViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvent == null) {
        break missingId;
      }

      id = R.id.textViewPaymentAgreedDescription;
      AppCompatTextView textViewPaymentAgreedDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentAgreedDescription == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethod;
      AppCompatTextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodGuide;
      AppCompatTextView textViewPaymentMethodGuide = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodGuide == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodTitle;
      AppCompatTextView textViewPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.textViewPowerByTitle;
      AppCompatTextView textViewPowerByTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPowerByTitle == null) {
        break missingId;
      }

      id = R.id.viewPaymentDescription;
      ConstraintLayout viewPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentDescription == null) {
        break missingId;
      }

      id = R.id.viewPaymentIcon;
      ConstraintLayout viewPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentIcon == null) {
        break missingId;
      }

      id = R.id.viewPaymentMethod;
      ConstraintLayout viewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.viewPaymentMethodContent;
      ConstraintLayout viewPaymentMethodContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethodContent == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ViewPaymentMethodChoiceBinding((ConstraintLayout) rootView, checkBoxPaymentAgreed,
          imageViewPaymentLogo, textViewEvent, textViewPaymentAgreedDescription,
          textViewPaymentMethod, textViewPaymentMethodGuide, textViewPaymentMethodTitle,
          textViewPowerByTitle, viewPaymentDescription, viewPaymentIcon, viewPaymentMethod,
          viewPaymentMethodContent);
    }
    // For example, if the check box and logo are found but textViewEvent is not, id equals
    // R.id.textViewEvent, and getResourceName gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
