/*
 * Binds the item_choose_super_store layout: inflate creates the tree, and bind finds a selection
 * image, a SimpleDraweeView and three text views under a ConstraintLayout root, throwing with the
 * first missing id. viewRoot is not looked up but taken from the root, so viewRoot and getRoot
 * return the same object.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemChooseSuperStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSelect;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewEstimatedDays;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final AppCompatTextView textViewTransportCosts;

  /**
   * Same object as rootView; bind sets it from a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemChooseSuperStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewSelect, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewEstimatedDays, @NonNull AppCompatTextView textViewName,
      @NonNull AppCompatTextView textViewTransportCosts, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.imageViewSelect = imageViewSelect;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewEstimatedDays = textViewEstimatedDays;
    this.textViewName = textViewName;
    this.textViewTransportCosts = textViewTransportCosts;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSuperStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSuperStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root is what bind receives; the optional
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_choose_super_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSuperStoreBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageViewSelect;
      AppCompatImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      // This is a Fresco drawee view, so Fresco must be initialized before this layout is
      // inflated.
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewEstimatedDays;
      AppCompatTextView textViewEstimatedDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimatedDays == null) {
        break missingId;
      }

      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewTransportCosts;
      AppCompatTextView textViewTransportCosts = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportCosts == null) {
        break missingId;
      }

      // Cast only after all five lookups pass, so a missing child is reported before a wrong root
      // type; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemChooseSuperStoreBinding((ConstraintLayout) rootView, imageViewSelect,
          simpleDraweeView, textViewEstimatedDays, textViewName, textViewTransportCosts, viewRoot);
    }
    // Example: if imageViewSelect, simpleDraweeView and textViewEstimatedDays exist but
    // textViewName does not, id holds R.id.textViewName and textViewTransportCosts is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
