/*
 * Binds item_special_service to its ConstraintLayout root and eight required children: a CheckBox,
 * four AppCompatTextViews, two nested ConstraintLayouts and a LinearLayout. Inflation and binding
 * are split, so callers can either create a fresh tree with inflate or wrap an existing one with
 * bind; inflate always ends by calling bind. bind resolves children in field order and never
 * builds a partial binding. It throws on the first id it cannot find.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemSpecialServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as the concrete CheckBox so callers can read and change its checked state directly.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewPriceTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final LinearLayout viewPrice;

  @NonNull
  public final ConstraintLayout viewTopContent;

  private ItemSpecialServiceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewName,
      @NonNull AppCompatTextView textViewPrice, @NonNull AppCompatTextView textViewPriceTitle,
      @NonNull ConstraintLayout viewContent, @NonNull LinearLayout viewPrice,
      @NonNull ConstraintLayout viewTopContent) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textViewDescription = textViewDescription;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
    this.textViewPriceTitle = textViewPriceTitle;
    this.viewContent = viewContent;
    this.viewPrice = viewPrice;
    this.viewTopContent = viewTopContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the layout's root element then has no
    // parent from which to build its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from adding the view itself, so the one code path
    // below handles both attach modes; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_special_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialServiceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if checkBox, textViewDescription and textViewName resolve but textViewPrice does
    // not, the break leaves id equal to R.id.textViewPrice. The message names that entry, and the
    // later ids, through viewTopContent, are never checked.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      AppCompatTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewPriceTitle;
      AppCompatTextView textViewPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      LinearLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewTopContent;
      ConstraintLayout viewTopContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTopContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children are found, so a wrong
      // root type surfaces as ClassCastException rather than the missing-view message.
      return new ItemSpecialServiceBinding((ConstraintLayout) rootView, checkBox,
          textViewDescription, textViewName, textViewPrice, textViewPriceTitle, viewContent,
          viewPrice, viewTopContent);
    }
    // Runs only after a break; it converts the int id to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
