/*
 * Wraps the views of the item_biding_all layout, rooted in a ConstraintLayout, in one object whose
 * final fields give direct typed access. Both inflate overloads funnel into bind, which resolves
 * nineteen child views by id in a fixed sequence. On success, bind passes them with the root to
 * the private constructor. If any id resolves to nothing, bind stops at that id and throws, so a
 * caller gets either a binding with every field set or an exception. The root appears in two
 * fields, rootView and rlContainer.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Has no setters and a private constructor, so bind is the single place that decides what each
 * field points to.
 */
public final class ItemBidingAllBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the exact view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBidingRebid;

  @NonNull
  public final Button btnSellerOtherProduct;

  /**
   * Set to the root view itself rather than to a looked-up child, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final AppCompatTextView textViewAucorderBidOrBuy;

  @NonNull
  public final AppCompatTextView textViewAucorderBidOrBuyLocal;

  @NonNull
  public final AppCompatTextView textViewAucorderCurrentPrice;

  @NonNull
  public final AppCompatTextView textViewAucorderCurrentPriceLocal;

  @NonNull
  public final AppCompatTextView textViewAucorderCurrentPriceTitle;

  @NonNull
  public final AppCompatTextView textViewAucorderId;

  @NonNull
  public final AppCompatTextView textViewAucorderMaxBid;

  @NonNull
  public final AppCompatTextView textViewAucorderMaxBidLocal;

  @NonNull
  public final AppCompatTextView textViewAucorderMaxBidTitle;

  @NonNull
  public final AppCompatTextView tvAucorderBidOrBuyTitle;

  /**
   * Declared as plain TextView, like the three fields after it, so bind accepts any TextView
   * subclass found under this id, whereas the fields above require AppCompatTextView.
   */
  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvAucorderStatus;

  @NonNull
  public final TextView tvAucorderTitle;

  @NonNull
  public final TextView tvItemEndTime;

  @NonNull
  public final ConstraintLayout viewAucorderBidOrBuy;

  /**
   * Takes the views in the order bind passes them. Many parameters share the type
   * AppCompatTextView, so two swapped arguments would still compile. This list and the call in
   * bind must be kept aligned by hand.
   */
  private ItemBidingAllBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBidingRebid,
      @NonNull Button btnSellerOtherProduct, @NonNull ConstraintLayout rlContainer,
      @NonNull RelativeLayout rlHeader, @NonNull SimpleDraweeView sdvImage,
      @NonNull AppCompatTextView textViewAucorderBidOrBuy,
      @NonNull AppCompatTextView textViewAucorderBidOrBuyLocal,
      @NonNull AppCompatTextView textViewAucorderCurrentPrice,
      @NonNull AppCompatTextView textViewAucorderCurrentPriceLocal,
      @NonNull AppCompatTextView textViewAucorderCurrentPriceTitle,
      @NonNull AppCompatTextView textViewAucorderId,
      @NonNull AppCompatTextView textViewAucorderMaxBid,
      @NonNull AppCompatTextView textViewAucorderMaxBidLocal,
      @NonNull AppCompatTextView textViewAucorderMaxBidTitle,
      @NonNull AppCompatTextView tvAucorderBidOrBuyTitle, @NonNull TextView tvAucorderPlatform,
      @NonNull TextView tvAucorderStatus, @NonNull TextView tvAucorderTitle,
      @NonNull TextView tvItemEndTime, @NonNull ConstraintLayout viewAucorderBidOrBuy) {
    this.rootView = rootView;
    this.btnBidingRebid = btnBidingRebid;
    this.btnSellerOtherProduct = btnSellerOtherProduct;
    this.rlContainer = rlContainer;
    this.rlHeader = rlHeader;
    this.sdvImage = sdvImage;
    this.textViewAucorderBidOrBuy = textViewAucorderBidOrBuy;
    this.textViewAucorderBidOrBuyLocal = textViewAucorderBidOrBuyLocal;
    this.textViewAucorderCurrentPrice = textViewAucorderCurrentPrice;
    this.textViewAucorderCurrentPriceLocal = textViewAucorderCurrentPriceLocal;
    this.textViewAucorderCurrentPriceTitle = textViewAucorderCurrentPriceTitle;
    this.textViewAucorderId = textViewAucorderId;
    this.textViewAucorderMaxBid = textViewAucorderMaxBid;
    this.textViewAucorderMaxBidLocal = textViewAucorderMaxBidLocal;
    this.textViewAucorderMaxBidTitle = textViewAucorderMaxBidTitle;
    this.tvAucorderBidOrBuyTitle = tvAucorderBidOrBuyTitle;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvAucorderStatus = tvAucorderStatus;
    this.tvAucorderTitle = tvAucorderTitle;
    this.tvItemEndTime = tvItemEndTime;
    this.viewAucorderBidOrBuy = viewAucorderBidOrBuy;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind performed
   * that cast when building the instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root is built without a container's layout parameters
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static ItemBidingAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is always told not to attach, and attaching, when requested, happens in a
   * separate addView. This keeps the inflated value the layout's root rather than the parent.
   * Passing attachToParent as true with a null parent fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static ItemBidingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_biding_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that is already inflated and only resolves ids; it performs no inflation of its
   * own.
   */
  @NonNull
  public static ItemBidingAllBinding bind(@NonNull View rootView) {
    // Generated lookup: the first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      // Each step first records the id in the shared variable and then looks it up, so after a
      // break the variable names exactly the view that failed.
      id = R.id.btnBidingRebid;
      Button btnBidingRebid = ViewBindings.findChildViewById(rootView, id);
      if (btnBidingRebid == null) {
        break missingId;
      }

      id = R.id.btnSellerOtherProduct;
      Button btnSellerOtherProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSellerOtherProduct == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup and no null check. A root that is not a
      // ConstraintLayout raises ClassCastException instead of the missing-view error, and only
      // after both button lookups succeed.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      // The resource id is spelled rl_header while the field is rlHeader.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.textViewAucorderBidOrBuy;
      AppCompatTextView textViewAucorderBidOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderBidOrBuy == null) {
        break missingId;
      }

      id = R.id.textViewAucorderBidOrBuyLocal;
      AppCompatTextView textViewAucorderBidOrBuyLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderBidOrBuyLocal == null) {
        break missingId;
      }

      id = R.id.textViewAucorderCurrentPrice;
      AppCompatTextView textViewAucorderCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderCurrentPrice == null) {
        break missingId;
      }

      id = R.id.textViewAucorderCurrentPriceLocal;
      AppCompatTextView textViewAucorderCurrentPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderCurrentPriceLocal == null) {
        break missingId;
      }

      id = R.id.textViewAucorderCurrentPriceTitle;
      AppCompatTextView textViewAucorderCurrentPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderCurrentPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewAucorderId;
      AppCompatTextView textViewAucorderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderId == null) {
        break missingId;
      }

      id = R.id.textViewAucorderMaxBid;
      AppCompatTextView textViewAucorderMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderMaxBid == null) {
        break missingId;
      }

      id = R.id.textViewAucorderMaxBidLocal;
      AppCompatTextView textViewAucorderMaxBidLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderMaxBidLocal == null) {
        break missingId;
      }

      id = R.id.textViewAucorderMaxBidTitle;
      AppCompatTextView textViewAucorderMaxBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderMaxBidTitle == null) {
        break missingId;
      }

      id = R.id.tvAucorderBidOrBuyTitle;
      AppCompatTextView tvAucorderBidOrBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderBidOrBuyTitle == null) {
        break missingId;
      }

      id = R.id.tvAucorderPlatform;
      TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderPlatform == null) {
        break missingId;
      }

      id = R.id.tvAucorderStatus;
      TextView tvAucorderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderStatus == null) {
        break missingId;
      }

      id = R.id.tvAucorderTitle;
      TextView tvAucorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderTitle == null) {
        break missingId;
      }

      id = R.id.tvItemEndTime;
      TextView tvItemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEndTime == null) {
        break missingId;
      }

      id = R.id.viewAucorderBidOrBuy;
      ConstraintLayout viewAucorderBidOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewAucorderBidOrBuy == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded here. The second cast of rootView cannot fail, because
      // the same cast already succeeded for rlContainer.
      return new ItemBidingAllBinding((ConstraintLayout) rootView, btnBidingRebid,
          btnSellerOtherProduct, rlContainer, rlHeader, sdvImage, textViewAucorderBidOrBuy,
          textViewAucorderBidOrBuyLocal, textViewAucorderCurrentPrice,
          textViewAucorderCurrentPriceLocal, textViewAucorderCurrentPriceTitle, textViewAucorderId,
          textViewAucorderMaxBid, textViewAucorderMaxBidLocal, textViewAucorderMaxBidTitle,
          tvAucorderBidOrBuyTitle, tvAucorderPlatform, tvAucorderStatus, tvAucorderTitle,
          tvItemEndTime, viewAucorderBidOrBuy);
    }
    // Runs only after a break, with id holding the failing value. For instance, if
    // textViewAucorderMaxBid alone is missing, the first ten lookups succeed and the eleventh
    // breaks. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
