/*
 * Binds the views of the item_commodity_on_inform_ship layout to typed fields, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an already inflated root to bind directly. bind finds
 * thirteen child views by ID in a fixed order and fails on the first one absent, so any binding it
 * returns holds every view non-null. All fields are final and set once in the private constructor,
 * so an instance stays tied to the one view tree it was built from.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the root plus one public field per looked-up view; getRoot fulfils ViewBinding so code
 * written against that interface can reach the top view.
 */
public final class ItemCommodityOnInformShipBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts the view it receives to
   * LinearLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewItemImage;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewAucshiporderWonprice;

  @NonNull
  public final AppCompatTextView textViewAucshiporderWonpriceTitle;

  @NonNull
  public final AppCompatTextView textViewCategory;

  @NonNull
  public final AppCompatTextView textViewCurrentPriceLocal;

  @NonNull
  public final AppCompatTextView textViewItemTitle;

  @NonNull
  public final AppCompatTextView textViewPlatform;

  @NonNull
  public final AppCompatTextView textViewSellerStoreId;

  @NonNull
  public final AppCompatTextView textViewShipOrderNumber;

  /**
   * A LinearLayout found among the root's descendants, distinct from rootView even though both
   * share that class.
   */
  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout viewPlatform;

  /**
   * Private so that instances only come out of bind, after every lookup has succeeded; it only
   * stores the references it is handed.
   */
  private ItemCommodityOnInformShipBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewItemImage, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewAucshiporderWonprice,
      @NonNull AppCompatTextView textViewAucshiporderWonpriceTitle,
      @NonNull AppCompatTextView textViewCategory,
      @NonNull AppCompatTextView textViewCurrentPriceLocal,
      @NonNull AppCompatTextView textViewItemTitle, @NonNull AppCompatTextView textViewPlatform,
      @NonNull AppCompatTextView textViewSellerStoreId,
      @NonNull AppCompatTextView textViewShipOrderNumber, @NonNull LinearLayout viewContent,
      @NonNull View viewDivider, @NonNull ConstraintLayout viewPlatform) {
    this.rootView = rootView;
    this.cardViewItemImage = cardViewItemImage;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewAucshiporderWonprice = textViewAucshiporderWonprice;
    this.textViewAucshiporderWonpriceTitle = textViewAucshiporderWonpriceTitle;
    this.textViewCategory = textViewCategory;
    this.textViewCurrentPriceLocal = textViewCurrentPriceLocal;
    this.textViewItemTitle = textViewItemTitle;
    this.textViewPlatform = textViewPlatform;
    this.textViewSellerStoreId = textViewSellerStoreId;
    this.textViewShipOrderNumber = textViewShipOrderNumber;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.viewPlatform = viewPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * suited to views the caller adds somewhere later.
   */
  @NonNull
  public static ItemCommodityOnInformShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityOnInformShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, while
    // attachment is always false here and done below only on request.
    View root = inflater.inflate(R.layout.item_commodity_on_inform_ship, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, so the returned binding refers to the very views now held
    // by the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as a reused list item; it does no
   * inflation of its own.
   */
  @NonNull
  public static ItemCommodityOnInformShipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed, skipping
    // the return; falling out of the block is the only way to reach the throw.
    missingId: {
      id = R.id.cardViewItemImage;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant has that ID.
      CardView cardViewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItemImage == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewAucshiporderWonprice;
      AppCompatTextView textViewAucshiporderWonprice = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucshiporderWonprice == null) {
        break missingId;
      }

      id = R.id.textViewAucshiporderWonpriceTitle;
      AppCompatTextView textViewAucshiporderWonpriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucshiporderWonpriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      AppCompatTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPriceLocal;
      AppCompatTextView textViewCurrentPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPriceLocal == null) {
        break missingId;
      }

      id = R.id.textViewItemTitle;
      AppCompatTextView textViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTitle == null) {
        break missingId;
      }

      id = R.id.textViewPlatform;
      AppCompatTextView textViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatform == null) {
        break missingId;
      }

      id = R.id.textViewSellerStoreId;
      AppCompatTextView textViewSellerStoreId = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerStoreId == null) {
        break missingId;
      }

      id = R.id.textViewShipOrderNumber;
      AppCompatTextView textViewShipOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipOrderNumber == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPlatform;
      ConstraintLayout viewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatform == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ItemCommodityOnInformShipBinding((LinearLayout) rootView, cardViewItemImage,
          simpleDraweeView, textViewAucshiporderWonprice, textViewAucshiporderWonpriceTitle,
          textViewCategory, textViewCurrentPriceLocal, textViewItemTitle, textViewPlatform,
          textViewSellerStoreId, textViewShipOrderNumber, viewContent, viewDivider, viewPlatform);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // package:id/viewDivider when that lookup failed, so the message names the view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
