/*
 * Gives typed access to the children of the fragment_manual_add_product_step1 layout: a next
 * button, a product URL field and its title text, plus the ConstraintLayout root under a second
 * name. bind finds the three children by id and throws if one is missing. The root is not looked
 * up but reused, since it is the viewRoot view itself.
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

public final class FragmentManualAddProductStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final AppCompatEditText editTextProductUrl;

  @NonNull
  public final AppCompatTextView textViewProductUrlTitle;

  /**
   * Same object as rootView, so viewRoot and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private FragmentManualAddProductStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull AppCompatEditText editTextProductUrl,
      @NonNull AppCompatTextView textViewProductUrlTitle, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editTextProductUrl = editTextProductUrl;
    this.textViewProductUrlTitle = textViewProductUrlTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualAddProductStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualAddProductStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while adding it to the parent is left to the
    // code below and happens only when asked.
    View root = inflater.inflate(R.layout.fragment_manual_add_product_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualAddProductStep1Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first child that was not found, which the code after the block
    // reports.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.editTextProductUrl;
      AppCompatEditText editTextProductUrl = ViewBindings.findChildViewById(rootView, id);
      if (editTextProductUrl == null) {
        break missingId;
      }

      id = R.id.textViewProductUrlTitle;
      AppCompatTextView textViewProductUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductUrlTitle == null) {
        break missingId;
      }

      // The root layout itself carries the viewRoot id.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The root is cast twice to the same ConstraintLayout. A root of another type throws
      // ClassCastException here after all three lookups passed.
      return new FragmentManualAddProductStep1Binding((ConstraintLayout) rootView, buttonNext,
          editTextProductUrl, textViewProductUrlTitle, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
