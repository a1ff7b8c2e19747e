/*
 * Holds typed references to the views of the item_bided_createshiporder layout, so callers reach
 * them through fields instead of repeated id lookups. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or hand an already inflated root
 * straight to bind. bind resolves every required child once, in a fixed order. It then either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find. All fields are final, so one instance stays tied to one inflated view tree.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.pelredor.tpe.ui.view.customer.ClockTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances come only from bind, because the constructor is private; once bind returns, every
 * field is set and non-null.
 */
public final class ItemBidedCreateshiporderBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the exact view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateShipOrder;

  @NonNull
  public final Button buttonSpecialService;

  @NonNull
  public final LinearLayout llActionLayout;

  /**
   * Not looked up by id: bind stores the root view itself here, so rlContainer and getRoot() refer
   * to one object.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final AppCompatTextView textViewAucorderId;

  @NonNull
  public final AppCompatTextView textViewAucorderMaxBid;

  @NonNull
  public final AppCompatTextView textViewAucorderMaxBidTitle;

  @NonNull
  public final AppCompatTextView textViewCurrentPriceLocal;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final AppCompatTextView tvAucorderTitle;

  @NonNull
  public final TextView tvItemEndTime;

  @NonNull
  public final ClockTextView tvRemainTime;

  @NonNull
  public final ConstraintLayout viewSpecialService;

  /**
   * Only assigns views that bind has already found and does no checking of its own. A new view
   * field therefore needs a lookup in bind and a matching position in this argument list.
   */
  private ItemBidedCreateshiporderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateShipOrder, @NonNull Button buttonSpecialService,
      @NonNull LinearLayout llActionLayout, @NonNull LinearLayout rlContainer,
      @NonNull RelativeLayout rlHeader, @NonNull SimpleDraweeView sdvImage,
      @NonNull AppCompatTextView textViewAucorderId,
      @NonNull AppCompatTextView textViewAucorderMaxBid,
      @NonNull AppCompatTextView textViewAucorderMaxBidTitle,
      @NonNull AppCompatTextView textViewCurrentPriceLocal, @NonNull TextView tvAucorderPlatform,
      @NonNull AppCompatTextView tvAucorderTitle, @NonNull TextView tvItemEndTime,
      @NonNull ClockTextView tvRemainTime, @NonNull ConstraintLayout viewSpecialService) {
    this.rootView = rootView;
    this.btnCreateShipOrder = btnCreateShipOrder;
    this.buttonSpecialService = buttonSpecialService;
    this.llActionLayout = llActionLayout;
    this.rlContainer = rlContainer;
    this.rlHeader = rlHeader;
    this.sdvImage = sdvImage;
    this.textViewAucorderId = textViewAucorderId;
    this.textViewAucorderMaxBid = textViewAucorderMaxBid;
    this.textViewAucorderMaxBidTitle = textViewAucorderMaxBidTitle;
    this.textViewCurrentPriceLocal = textViewCurrentPriceLocal;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvAucorderTitle = tvAucorderTitle;
    this.tvItemEndTime = tvItemEndTime;
    this.tvRemainTime = tvRemainTime;
    this.viewSpecialService = viewSpecialService;
  }

  /**
   * Typed as LinearLayout rather than View because bind casts the root to that class, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemBidedCreateshiporderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and attaching happens afterwards
   * in a separate addView. Passing attachToParent as true requires a non-null parent, since
   * parent.addView is then called on it.
   */
  @NonNull
  public static ItemBidedCreateshiporderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bided_createshiporder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required id under rootView before building anything, so it never returns a partly
   * filled binding.
   */
  @NonNull
  public static ItemBidedCreateshiporderBinding bind(@NonNull View rootView) {
    // Generated lookup: the first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.btnCreateShipOrder;
      Button btnCreateShipOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateShipOrder == null) {
        break missingId;
      }

      id = R.id.buttonSpecialService;
      Button buttonSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpecialService == null) {
        break missingId;
      }

      id = R.id.llActionLayout;
      LinearLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }

      // No lookup here, because the container is the root itself. The cast throws
      // ClassCastException if rootView is not a LinearLayout, but it is reached only after the
      // three lookups above have succeeded.
      LinearLayout rlContainer = (LinearLayout) rootView;

      // The resource id is rl_header even though the field is named rlHeader.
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

      id = R.id.textViewAucorderMaxBidTitle;
      AppCompatTextView textViewAucorderMaxBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderMaxBidTitle == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPriceLocal;
      AppCompatTextView textViewCurrentPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPriceLocal == null) {
        break missingId;
      }

      id = R.id.tvAucorderPlatform;
      TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderPlatform == null) {
        break missingId;
      }

      id = R.id.tvAucorderTitle;
      AppCompatTextView tvAucorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderTitle == null) {
        break missingId;
      }

      id = R.id.tvItemEndTime;
      TextView tvItemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEndTime == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      ClockTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.viewSpecialService;
      ConstraintLayout viewSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecialService == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is passed twice, once as
      // rootView and once as rlContainer.
      return new ItemBidedCreateshiporderBinding((LinearLayout) rootView, btnCreateShipOrder,
          buttonSpecialService, llActionLayout, rlContainer, rlHeader, sdvImage, textViewAucorderId,
          textViewAucorderMaxBid, textViewAucorderMaxBidTitle, textViewCurrentPriceLocal,
          tvAucorderPlatform, tvAucorderTitle, tvItemEndTime, tvRemainTime, viewSpecialService);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in lookup order. For example, if both tvItemEndTime and tvRemainTime are
    // absent, only tvItemEndTime is reported. getResourceName turns the numeric id into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
