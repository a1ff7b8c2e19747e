/*
 * Binds the item_invited_friend layout, a LinearLayout root, to two image views and one text view.
 * inflate creates the tree and passes it to bind. bind finds imgIdAuth, imgPhoneAuth and
 * tvFriendId in that order and throws a NullPointerException with the first missing ID's resource
 * name, so a returned instance always has all three fields set.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemInvitedFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three public fields are final and come straight from bind's lookups, so each one refers to
   * the view found under its ID.
   */
  @NonNull
  public final ImageView imgIdAuth;

  @NonNull
  public final ImageView imgPhoneAuth;

  @NonNull
  public final TextView tvFriendId;

  /**
   * Private; bind invokes it only after all three children were found.
   */
  private ItemInvitedFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIdAuth,
      @NonNull ImageView imgPhoneAuth, @NonNull TextView tvFriendId) {
    this.rootView = rootView;
    this.imgIdAuth = imgIdAuth;
    this.imgPhoneAuth = imgPhoneAuth;
    this.tvFriendId = tvFriendId;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the inflater is told not to attach. Attaching with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_invited_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitedFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so the break reports the failing view. If imgIdAuth
    // exists and imgPhoneAuth does not, the message names imgPhoneAuth and tvFriendId is not
    // searched.
    missingId: {
      id = R.id.imgIdAuth;
      ImageView imgIdAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgIdAuth == null) {
        break missingId;
      }

      id = R.id.imgPhoneAuth;
      ImageView imgPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneAuth == null) {
        break missingId;
      }

      id = R.id.tvFriendId;
      TextView tvFriendId = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendId == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws a ClassCastException here.
      return new ItemInvitedFriendBinding((LinearLayout) rootView, imgIdAuth, imgPhoneAuth,
          tvFriendId);
    }
    // Reached only by a break; the resource name of the failing ID becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
