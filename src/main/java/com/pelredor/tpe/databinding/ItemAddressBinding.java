/*
 * Gives typed access to the views of the item_address layout. A caller either inflates the layout
 * with inflate, which hands the new root to bind, or passes an already inflated root straight to
 * bind. bind looks up seven child views by id, one after another, and builds the object only when
 * every one is found, with the root held as a ConstraintLayout. A missing view ends binding with
 * an exception that names the first id not found.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Once built, an instance never changes: every view reference is final and set only by the private
 * constructor, and bind is the only place that calls it.
 */
public final class ItemAddressBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and it is read only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewIdDefault;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final LinearLayout viewAddress;

  @NonNull
  public final ConstraintLayout viewAddressName;

  @NonNull
  public final ConstraintLayout viewContent;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewIdDefault, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressName, @NonNull TextView tvCountry,
      @NonNull LinearLayout viewAddress, @NonNull ConstraintLayout viewAddressName,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.textViewIdDefault = textViewIdDefault;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvCountry = tvCountry;
    this.viewAddress = viewAddress;
    this.viewAddressName = viewAddressName;
    this.viewContent = viewContent;
  }

  /**
   * Narrows the ViewBinding return type, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand below, so the inflater is always told false here.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in 'id'.
    int id;
    // Views are checked in declaration order, so when several are absent the first one checked is
    // reported. For example, with tvAddress and tvCountry both missing, the block is left while id
    // still holds R.id.tvAddress.
    missingId: {
      id = R.id.textViewIdDefault;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when rootView is not a ViewGroup, which sends control to the failure path at the very
      // first id.
      TextView textViewIdDefault = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdDefault == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.viewAddress;
      LinearLayout viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      id = R.id.viewAddressName;
      ConstraintLayout viewAddressName = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressName == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ItemAddressBinding((ConstraintLayout) rootView, textViewIdDefault, tvAddress,
          tvAddressName, tvCountry, viewAddress, viewAddressName, viewContent);
    }
    // Turns the numeric id into its resource name, so the message says which view is missing
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
