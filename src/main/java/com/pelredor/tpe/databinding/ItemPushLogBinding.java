/*
 * Binds the push-log row layout, exposing a header container, an image view and three text views
 * for time, title and item name. Callers get an instance from inflate or bind. Both inflate
 * overloads delegate to bind, which checks that each of the five children exists before it builds
 * the object. The root view has to be a ConstraintLayout.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPushLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView tvNotificationTime;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvShopitemName;

  private ItemPushLogBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlHeader,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView tvNotificationTime,
      @NonNull TextView tvNotificationTitle, @NonNull TextView tvShopitemName) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.simpleDraweeView = simpleDraweeView;
    this.tvNotificationTime = tvNotificationTime;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvShopitemName = tvShopitemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach set to false returns a detached view, which suits code
    // that adds the row itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, and a null
    // parent combined with true throws on addView.
    View root = inflater.inflate(R.layout.item_push_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushLogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from the header to the item name, and id is updated before each
    // one. The exception therefore names the earliest missing child, not every missing one.
    missingId: {
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_notification_time;
      TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_shopitem_name;
      TextView tvShopitemName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopitemName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException at this point.
      return new ItemPushLogBinding((ConstraintLayout) rootView, rlHeader, simpleDraweeView,
          tvNotificationTime, tvNotificationTitle, tvShopitemName);
    }
    // This is reached only through a break, so id holds the resource that findChildViewById could
    // not locate; its full name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
