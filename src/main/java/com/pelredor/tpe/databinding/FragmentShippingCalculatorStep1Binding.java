/*
 * Binds the views of the fragment_shipping_calculator_step1 layout to typed, non-null final
 * fields, so callers can reach each input, label and container without searching the tree again.
 * Both inflate overloads end in bind. bind looks up each child by its R.id in a fixed order, stops
 * at the first one that is absent, and reports that view's resource name in a
 * NullPointerException. On success the private constructor stores each reference once and none is
 * reassigned, so a binding stays tied to the single tree it was built from.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentShippingCalculatorStep1Binding implements ViewBinding {
  /**
   * Top view of the tree given to bind. getRoot returns it, and viewRoot holds the same object, so
   * the two can be used in place of each other.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled from the R.id of the same name, except viewRoot. Once
   * construction succeeds a field is never null. Its declared type is the target of the assignment
   * in bind, so the layout must use that class or a subclass under that id.
   */
  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonDoCalculate;

  /**
   * The seven input fields are AppCompatEditText. If the layout puts a view of another class under
   * one of these ids, bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatEditText editTextDepth;

  @NonNull
  public final AppCompatEditText editTextHeight;

  @NonNull
  public final AppCompatEditText editTextLocalPrice;

  @NonNull
  public final AppCompatEditText editTextProductPrice;

  @NonNull
  public final AppCompatEditText editTextSaleTax;

  @NonNull
  public final AppCompatEditText editTextWeight;

  @NonNull
  public final AppCompatEditText editTextWidth;

  @NonNull
  public final AppCompatTextView textViewCountry;

  @NonNull
  public final AppCompatTextView textViewCountryTitle;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewLocalPriceTitle;

  @NonNull
  public final AppCompatTextView textViewProductPriceTitle;

  @NonNull
  public final AppCompatTextView textViewSaleTaxTitle;

  @NonNull
  public final AppCompatTextView textViewSwitchUnit;

  @NonNull
  public final AppCompatTextView textViewVolumeTitle;

  @NonNull
  public final AppCompatTextView textViewWeightReferenceTitle;

  @NonNull
  public final AppCompatTextView textViewWeightTitle;

  @NonNull
  public final AppCompatTextView textViewWeightUnit;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewCountry;

  /**
   * Declared as a plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View viewDividerByAction;

  /**
   * Not found by id: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type, so swapping two AppCompatTextView arguments in the call in bind would still
   * compile but would put the wrong view in a field; keep the parameter order and the call order
   * in step.
   */
  private FragmentShippingCalculatorStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClear, @NonNull Button buttonDoCalculate,
      @NonNull AppCompatEditText editTextDepth, @NonNull AppCompatEditText editTextHeight,
      @NonNull AppCompatEditText editTextLocalPrice,
      @NonNull AppCompatEditText editTextProductPrice, @NonNull AppCompatEditText editTextSaleTax,
      @NonNull AppCompatEditText editTextWeight, @NonNull AppCompatEditText editTextWidth,
      @NonNull AppCompatTextView textViewCountry, @NonNull AppCompatTextView textViewCountryTitle,
      @NonNull AppCompatTextView textViewDescription,
      @NonNull AppCompatTextView textViewLocalPriceTitle,
      @NonNull AppCompatTextView textViewProductPriceTitle,
      @NonNull AppCompatTextView textViewSaleTaxTitle, @NonNull AppCompatTextView textViewSwitchUnit,
      @NonNull AppCompatTextView textViewVolumeTitle,
      @NonNull AppCompatTextView textViewWeightReferenceTitle,
      @NonNull AppCompatTextView textViewWeightTitle,
      @NonNull AppCompatTextView textViewWeightUnit, @NonNull ConstraintLayout viewAction,
      @NonNull ConstraintLayout viewCountry, @NonNull View viewDividerByAction,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonDoCalculate = buttonDoCalculate;
    this.editTextDepth = editTextDepth;
    this.editTextHeight = editTextHeight;
    this.editTextLocalPrice = editTextLocalPrice;
    this.editTextProductPrice = editTextProductPrice;
    this.editTextSaleTax = editTextSaleTax;
    this.editTextWeight = editTextWeight;
    this.editTextWidth = editTextWidth;
    this.textViewCountry = textViewCountry;
    this.textViewCountryTitle = textViewCountryTitle;
    this.textViewDescription = textViewDescription;
    this.textViewLocalPriceTitle = textViewLocalPriceTitle;
    this.textViewProductPriceTitle = textViewProductPriceTitle;
    this.textViewSaleTaxTitle = textViewSaleTaxTitle;
    this.textViewSwitchUnit = textViewSwitchUnit;
    this.textViewVolumeTitle = textViewVolumeTitle;
    this.textViewWeightReferenceTitle = textViewWeightReferenceTitle;
    this.textViewWeightTitle = textViewWeightTitle;
    this.textViewWeightUnit = textViewWeightUnit;
    this.viewAction = viewAction;
    this.viewCountry = viewCountry;
    this.viewDividerByAction = viewDividerByAction;
    this.viewRoot = viewRoot;
  }

  /**
   * The ConstraintLayout return type narrows the View declared by ViewBinding, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from, so the layout's own
   * root width and height attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentShippingCalculatorStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so parent only supplies LayoutParams. The root is
   * then added by hand when attachToParent is true; that path requires a non-null parent. bind
   * runs after the add, so a missing child throws while the root is already inside parent.
   */
  @NonNull
  public static FragmentShippingCalculatorStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shipping_calculator_step1, parent, false);
    if (attachToParent) {
      // Adding the root here, instead of letting the inflater attach it, keeps root as the
      // layout's own top view. With attachToRoot true, inflate would return parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not only from inflate. The tree must contain every id looked
   * up below, and its top view must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentShippingCalculatorStep1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set just before each lookup, so after a break it holds the view that failed. The
    // return at the end of the block is reached only when all lookups succeed, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.buttonClear;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. Its generic result is cast to the declared type at this assignment.
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonDoCalculate;
      Button buttonDoCalculate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoCalculate == null) {
        break missingId;
      }

      id = R.id.editTextDepth;
      AppCompatEditText editTextDepth = ViewBindings.findChildViewById(rootView, id);
      if (editTextDepth == null) {
        break missingId;
      }

      id = R.id.editTextHeight;
      AppCompatEditText editTextHeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextHeight == null) {
        break missingId;
      }

      id = R.id.editTextLocalPrice;
      AppCompatEditText editTextLocalPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocalPrice == null) {
        break missingId;
      }

      id = R.id.editTextProductPrice;
      AppCompatEditText editTextProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextProductPrice == null) {
        break missingId;
      }

      id = R.id.editTextSaleTax;
      AppCompatEditText editTextSaleTax = ViewBindings.findChildViewById(rootView, id);
      if (editTextSaleTax == null) {
        break missingId;
      }

      id = R.id.editTextWeight;
      AppCompatEditText editTextWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextWeight == null) {
        break missingId;
      }

      id = R.id.editTextWidth;
      AppCompatEditText editTextWidth = ViewBindings.findChildViewById(rootView, id);
      if (editTextWidth == null) {
        break missingId;
      }

      id = R.id.textViewCountry;
      AppCompatTextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      id = R.id.textViewCountryTitle;
      AppCompatTextView textViewCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewLocalPriceTitle;
      AppCompatTextView textViewLocalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocalPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewProductPriceTitle;
      AppCompatTextView textViewProductPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewSaleTaxTitle;
      AppCompatTextView textViewSaleTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleTaxTitle == null) {
        break missingId;
      }

      id = R.id.textViewSwitchUnit;
      AppCompatTextView textViewSwitchUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSwitchUnit == null) {
        break missingId;
      }

      id = R.id.textViewVolumeTitle;
      AppCompatTextView textViewVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVolumeTitle == null) {
        break missingId;
      }

      id = R.id.textViewWeightReferenceTitle;
      AppCompatTextView textViewWeightReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeightReferenceTitle == null) {
        break missingId;
      }

      id = R.id.textViewWeightTitle;
      AppCompatTextView textViewWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeightTitle == null) {
        break missingId;
      }

      id = R.id.textViewWeightUnit;
      AppCompatTextView textViewWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeightUnit == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewCountry;
      ConstraintLayout viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }

      id = R.id.viewDividerByAction;
      View viewDividerByAction = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerByAction == null) {
        break missingId;
      }

      // This cast comes after every lookup. A missing child is therefore reported before a wrong
      // root type, which throws ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new FragmentShippingCalculatorStep1Binding((ConstraintLayout) rootView, buttonClear,
          buttonDoCalculate, editTextDepth, editTextHeight, editTextLocalPrice,
          editTextProductPrice, editTextSaleTax, editTextWeight, editTextWidth, textViewCountry,
          textViewCountryTitle, textViewDescription, textViewLocalPriceTitle,
          textViewProductPriceTitle, textViewSaleTaxTitle, textViewSwitchUnit, textViewVolumeTitle,
          textViewWeightReferenceTitle, textViewWeightTitle, textViewWeightUnit, viewAction,
          viewCountry, viewDividerByAction, viewRoot);
    }
    // getResourceName gives the package-qualified name. For example, if editTextDepth is absent,
    // the first two lookups succeed, the third returns null, id still holds R.id.editTextDepth,
    // and the message ends in ":id/editTextDepth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
