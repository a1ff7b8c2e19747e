/*
 * Binds the views of item_contact_seller to typed fields, including a ClockTextView from the app's
 * own view package. Unlike a plain lookup-only binding, rlContainer is not looked up: it is the
 * root itself, so the root is stored in two fields. bind then finds ten child views in a fixed
 * order, stopping at the first missing one and throwing a NullPointerException with its resource
 * name. inflate builds the tree, optionally attaches it and hands it to bind.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A returned instance has every field non-null; rootView and rlContainer refer to the same
 * ConstraintLayout.
 */
public final class ItemContactSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly, whereas rootView is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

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

  /**
   * Private, so only bind creates instances; it takes the root twice, once as rootView and once as
   * rlContainer.
   */
  private ItemContactSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlContainer, @NonNull RelativeLayout rlHeader,
      @NonNull SimpleDraweeView sdvImage, @NonNull AppCompatTextView textViewAucorderId,
      @NonNull AppCompatTextView textViewAucorderMaxBid,
      @NonNull AppCompatTextView textViewAucorderMaxBidTitle,
      @NonNull AppCompatTextView textViewCurrentPriceLocal,
      @NonNull TextView tvAucorderPlatform, @NonNull AppCompatTextView tvAucorderTitle,
      @NonNull TextView tvItemEndTime, @NonNull ClockTextView tvRemainTime) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the view itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed only so the root gets matching layout params; attachment is left to the
    // next step.
    View root = inflater.inflate(R.layout.item_contact_seller, parent, false);
    // attachToParent true with a null parent fails on addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment so the fields point at the views the parent now holds.
    return bind(root);
  }

  /**
   * Works on an already inflated root, such as a reused list item, without inflating anything.
   */
  @NonNull
  public static ItemContactSellerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing ID; only that
    // path reaches the throw below.
    missingId: {
      // The root is taken as rlContainer directly, since findChildViewById searches only below
      // rootView and could never return the root itself; this cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      // The resource ID is rl_header while the field is rlHeader, so renaming the layout ID
      // changes what this lookup finds.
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
      // The found view must be a ClockTextView, since the result is cast to this local's type.
      ClockTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is cast again here and passed
      // alongside rlContainer, the same object.
      return new ItemContactSellerBinding((ConstraintLayout) rootView, rlContainer, rlHeader,
          sdvImage, textViewAucorderId, textViewAucorderMaxBid, textViewAucorderMaxBidTitle,
          textViewCurrentPriceLocal, tvAucorderPlatform, tvAucorderTitle, tvItemEndTime,
          tvRemainTime);
    }
    // getResourceName turns the failing ID into its full resource name, such as
    // package:id/tvRemainTime, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
