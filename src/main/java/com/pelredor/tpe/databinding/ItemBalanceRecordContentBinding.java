/*
 * Binds the balance record content row layout, giving callers typed handles to its arrow image,
 * its day, description and price texts, and its inner content container. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up five child views in a fixed order
 * and builds the binding through the private constructor, or throws naming the first ID it cannot
 * find.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemBalanceRecordContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Refers to the same object as rootView; both fields hold the layout's root.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemBalanceRecordContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewArrow, @NonNull TextView textViewDay,
      @NonNull TextView textViewDescription, @NonNull TextView textViewPrice,
      @NonNull ConstraintLayout viewContent, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.textViewDay = textViewDay;
    this.textViewDescription = textViewDescription;
    this.textViewPrice = textViewPrice;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_balance_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceRecordContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the ID just searched, so the thrown message
    // names that view and no later one.
    missingId: {
      id = R.id.imageViewArrow;
      AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.textViewDay;
      TextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // viewRoot is the layout's root, and findChildViewById only searches below the root, so it
      // is taken by casting rootView instead of by lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemBalanceRecordContentBinding((ConstraintLayout) rootView, imageViewArrow,
          textViewDay, textViewDescription, textViewPrice, viewContent, viewRoot);
    }
    // getResourceName converts the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
