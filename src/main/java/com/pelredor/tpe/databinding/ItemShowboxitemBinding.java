/*
 * Binds the item_showboxitem layout to typed references for its ConstraintLayout root and its
 * eleven required child views, so callers use fields instead of repeated findViewById calls. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by id and
 * builds an instance only when every lookup succeeds. A failed lookup ends the search and throws
 * an exception naming that id. Every field is final and is set once by the private constructor,
 * which only bind calls.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemShowboxitemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as Fresco's SimpleDraweeView, so the layout must declare that class for this id, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final AppCompatTextView textViewPlatform;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final AppCompatTextView textViewShipStatus;

  @NonNull
  public final TextView tvAucorderTitle;

  @NonNull
  public final TextView tvAucshiporderReceivetimeLocal;

  @NonNull
  public final TextView tvAucshiporderWonprice;

  @NonNull
  public final TextView tvCurrentPriceLocal;

  @NonNull
  public final TextView tvShipOrderNum;

  /**
   * A nested ConstraintLayout, distinct from the root; bind finds it by id like any other child,
   * while the root is the view passed in.
   */
  @NonNull
  public final ConstraintLayout viewPlatform;

  /**
   * Private, so the only way to get an instance is bind, which passes a non-null reference for
   * every argument.
   */
  private ItemShowboxitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull SimpleDraweeView sdvImage,
      @NonNull AppCompatTextView textViewPlatform, @NonNull TextView textViewQuantity,
      @NonNull AppCompatTextView textViewShipStatus, @NonNull TextView tvAucorderTitle,
      @NonNull TextView tvAucshiporderReceivetimeLocal, @NonNull TextView tvAucshiporderWonprice,
      @NonNull TextView tvCurrentPriceLocal, @NonNull TextView tvShipOrderNum,
      @NonNull ConstraintLayout viewPlatform) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.sdvImage = sdvImage;
    this.textViewPlatform = textViewPlatform;
    this.textViewQuantity = textViewQuantity;
    this.textViewShipStatus = textViewShipStatus;
    this.tvAucorderTitle = tvAucorderTitle;
    this.tvAucshiporderReceivetimeLocal = tvAucshiporderReceivetimeLocal;
    this.tvAucshiporderWonprice = tvAucshiporderWonprice;
    this.tvCurrentPriceLocal = tvCurrentPriceLocal;
    this.tvShipOrderNum = tvShipOrderNum;
    this.viewPlatform = viewPlatform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root element get no parent
   * from which to build LayoutParams.
   */
  @NonNull
  public static ItemShowboxitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowboxitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent; parent is still used to create matching LayoutParams. Attaching is done by hand
    // below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_showboxitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only after the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, such as a recycled item view, and checks
   * children in field order.
   */
  @NonNull
  public static ItemShowboxitemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block can only be left through a break, because it ends in a return, so code after it
    // runs only for a failed lookup. Example: if llContainer and sdvImage are found but
    // textViewPlatform is not, id holds R.id.textViewPlatform, and no later ids are checked.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.textViewPlatform;
      AppCompatTextView textViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatform == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewShipStatus;
      AppCompatTextView textViewShipStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipStatus == null) {
        break missingId;
      }

      id = R.id.tvAucorderTitle;
      TextView tvAucorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderTitle == null) {
        break missingId;
      }

      id = R.id.tvAucshiporderReceivetimeLocal;
      TextView tvAucshiporderReceivetimeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshiporderReceivetimeLocal == null) {
        break missingId;
      }

      id = R.id.tvAucshiporderWonprice;
      TextView tvAucshiporderWonprice = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshiporderWonprice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceLocal;
      TextView tvCurrentPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceLocal == null) {
        break missingId;
      }

      id = R.id.tvShipOrderNum;
      TextView tvShipOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShipOrderNum == null) {
        break missingId;
      }

      id = R.id.viewPlatform;
      ConstraintLayout viewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatform == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all children were found.
      return new ItemShowboxitemBinding((ConstraintLayout) rootView, llContainer, sdvImage,
          textViewPlatform, textViewQuantity, textViewShipStatus, tvAucorderTitle,
          tvAucshiporderReceivetimeLocal, tvAucshiporderWonprice, tvCurrentPriceLocal,
          tvShipOrderNum, viewPlatform);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message; the unchecked NullPointerException means callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
