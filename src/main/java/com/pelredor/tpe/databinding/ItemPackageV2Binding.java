/*
 * Ties the views of the item_package_v2 layout to typed fields so a caller can fill one package
 * row without repeated id lookups. Callers either inflate the layout through one of the inflate
 * methods, which end in bind, or pass an already inflated view straight to bind. bind looks up
 * fifteen child views by id in a fixed order and builds the holder only when all of them are
 * found. Otherwise it throws, naming the first id that was absent. Every field is final and set
 * once in the private constructor, so a binding never switches to other views.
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

public final class ItemPackageV2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewItemImage;

  /**
   * Fresco image view found by id; the binding only holds it, and loading an image into it is left
   * to the caller.
   */
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewAucshiporderReceivetimeLocal;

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

  @NonNull
  public final AppCompatTextView textViewShipStatus;

  @NonNull
  public final AppCompatTextView textViewSpecialService;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ConstraintLayout viewPlatform;

  /**
   * Private, so instances come only from bind after each view has been checked for null; the
   * arguments follow the field declaration order.
   */
  private ItemPackageV2Binding(@NonNull LinearLayout rootView, @NonNull CardView cardViewItemImage,
      @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewAucshiporderReceivetimeLocal,
      @NonNull AppCompatTextView textViewAucshiporderWonprice,
      @NonNull AppCompatTextView textViewAucshiporderWonpriceTitle,
      @NonNull AppCompatTextView textViewCategory,
      @NonNull AppCompatTextView textViewCurrentPriceLocal,
      @NonNull AppCompatTextView textViewItemTitle, @NonNull AppCompatTextView textViewPlatform,
      @NonNull AppCompatTextView textViewSellerStoreId,
      @NonNull AppCompatTextView textViewShipOrderNumber,
      @NonNull AppCompatTextView textViewShipStatus,
      @NonNull AppCompatTextView textViewSpecialService, @NonNull LinearLayout viewContent,
      @NonNull ConstraintLayout viewPlatform) {
    this.rootView = rootView;
    this.cardViewItemImage = cardViewItemImage;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewAucshiporderReceivetimeLocal = textViewAucshiporderReceivetimeLocal;
    this.textViewAucshiporderWonprice = textViewAucshiporderWonprice;
    this.textViewAucshiporderWonpriceTitle = textViewAucshiporderWonpriceTitle;
    this.textViewCategory = textViewCategory;
    this.textViewCurrentPriceLocal = textViewCurrentPriceLocal;
    this.textViewItemTitle = textViewItemTitle;
    this.textViewPlatform = textViewPlatform;
    this.textViewSellerStoreId = textViewSellerStoreId;
    this.textViewShipOrderNumber = textViewShipOrderNumber;
    this.textViewShipStatus = textViewShipStatus;
    this.textViewSpecialService = textViewSpecialService;
    this.viewContent = viewContent;
    this.viewPlatform = viewPlatform;
  }

  /**
   * Returns the same view bind received, so on the inflate paths it is the freshly inflated layout
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ItemPackageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater build layout params from parent,
    // but returns the layout root itself rather than the parent; attaching is then done by hand so
    // the root is what reaches bind.
    View root = inflater.inflate(R.layout.item_package_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by the inflate methods here.
   */
  @NonNull
  public static ItemPackageV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest:
      // with textViewCategory and viewPlatform both missing, the block exits at textViewCategory
      // and never reaches viewPlatform.
      id = R.id.cardViewItemImage;
      CardView cardViewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItemImage == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewAucshiporderReceivetimeLocal;
      AppCompatTextView textViewAucshiporderReceivetimeLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucshiporderReceivetimeLocal == null) {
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

      id = R.id.textViewShipStatus;
      AppCompatTextView textViewShipStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipStatus == null) {
        break missingId;
      }

      id = R.id.textViewSpecialService;
      AppCompatTextView textViewSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialService == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewPlatform;
      ConstraintLayout viewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatform == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemPackageV2Binding((LinearLayout) rootView, cardViewItemImage, simpleDraweeView,
          textViewAucshiporderReceivetimeLocal, textViewAucshiporderWonprice,
          textViewAucshiporderWonpriceTitle, textViewCategory, textViewCurrentPriceLocal,
          textViewItemTitle, textViewPlatform, textViewSellerStoreId, textViewShipOrderNumber,
          textViewShipStatus, textViewSpecialService, viewContent, viewPlatform);
    }
    // id still holds the value of the failed lookup here, so getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
