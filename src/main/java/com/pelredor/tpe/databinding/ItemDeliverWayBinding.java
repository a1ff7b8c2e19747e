/*
 * Binds the item_deliver_way layout, rooted at a ConstraintLayout, to a selection image, a
 * SimpleDraweeView and four text views. Each inflate overload inflates the layout and passes the
 * resulting root to bind. bind finds every child by id in declaration order and returns a binding
 * only when all six exist. A missing one produces a NullPointerException naming its resource.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemDeliverWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSelect;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView tvDeliverDays;

  @NonNull
  public final TextView tvDeliverFee;

  @NonNull
  public final TextView tvDeliverMark;

  @NonNull
  public final TextView tvDeliverWay;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private ItemDeliverWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewSelect, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull TextView tvDeliverDays, @NonNull TextView tvDeliverFee,
      @NonNull TextView tvDeliverMark, @NonNull TextView tvDeliverWay) {
    this.rootView = rootView;
    this.imageViewSelect = imageViewSelect;
    this.simpleDraweeView = simpleDraweeView;
    this.tvDeliverDays = tvDeliverDays;
    this.tvDeliverFee = tvDeliverFee;
    this.tvDeliverMark = tvDeliverMark;
    this.tvDeliverWay = tvDeliverWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliverWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, with attach off, so the returned view is the item
    // root. The conditional addView attaches it afterwards and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_deliver_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverWayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing id in it. For example, a
    // missing tvDeliverFee stops the search before tvDeliverMark and tvDeliverWay.
    missingId: {
      id = R.id.imageViewSelect;
      AppCompatImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tvDeliverDays;
      TextView tvDeliverDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverDays == null) {
        break missingId;
      }

      id = R.id.tvDeliverFee;
      TextView tvDeliverFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverFee == null) {
        break missingId;
      }

      id = R.id.tvDeliverMark;
      TextView tvDeliverMark = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverMark == null) {
        break missingId;
      }

      id = R.id.tvDeliverWay;
      TextView tvDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverWay == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, matching the type
      // that getRoot returns.
      return new ItemDeliverWayBinding((ConstraintLayout) rootView, imageViewSelect,
          simpleDraweeView, tvDeliverDays, tvDeliverFee, tvDeliverMark, tvDeliverWay);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
