/*
 * Binds the fragment_invite_record layout, whose RelativeLayout root contains two buttons, two
 * LinearLayouts, a ScrollView, five TextViews and two included sub-layouts. inflate creates the
 * tree and forwards its root to bind. bind finds each view by id in a fixed order, wraps the two
 * includes in their own bindings, and returns one object holding all twelve references. The first
 * view that cannot be found stops the lookups and is named in a NullPointerException, so a partly
 * filled binding is never returned.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentInviteRecordBinding implements ViewBinding {
  /**
   * This field is held privately and exposed through getRoot; bind casts the root to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCopyLink;

  @NonNull
  public final Button btnShareLink;

  @NonNull
  public final LinearLayout llFriendList;

  @NonNull
  public final LinearLayout llFriends;

  /**
   * Views nested inside this ScrollView are still found, because each lookup searches the whole
   * tree below the root, not only its direct children.
   */
  @NonNull
  public final ScrollView scvData;

  @NonNull
  public final TextView tvCountIsAuth;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvShareMsg;

  /**
   * These are bindings over the included error and loading layouts, built from the views found
   * under R.id.viewError and R.id.viewLoading.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  private FragmentInviteRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCopyLink, @NonNull Button btnShareLink, @NonNull LinearLayout llFriendList,
      @NonNull LinearLayout llFriends, @NonNull ScrollView scvData,
      @NonNull TextView tvCountIsAuth, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvInviteCount, @NonNull TextView tvLink, @NonNull TextView tvShareMsg,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnCopyLink = btnCopyLink;
    this.btnShareLink = btnShareLink;
    this.llFriendList = llFriendList;
    this.llFriends = llFriends;
    this.scvData = scvData;
    this.tvCountIsAuth = tvCountIsAuth;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvInviteCount = tvInviteCount;
    this.tvLink = tvLink;
    this.tvShareMsg = tvShareMsg;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the returned view is the layout root.
    // If attachToParent is true, addView attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: if btnCopyLink and tvLink were both missing, the
      // exception would name btnCopyLink.
      id = R.id.btnCopyLink;
      Button btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.btnShareLink;
      Button btnShareLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.llFriendList;
      LinearLayout llFriendList = ViewBindings.findChildViewById(rootView, id);
      if (llFriendList == null) {
        break missingId;
      }

      id = R.id.llFriends;
      LinearLayout llFriends = ViewBindings.findChildViewById(rootView, id);
      if (llFriends == null) {
        break missingId;
      }

      id = R.id.scvData;
      ScrollView scvData = ViewBindings.findChildViewById(rootView, id);
      if (scvData == null) {
        break missingId;
      }

      id = R.id.tvCountIsAuth;
      TextView tvCountIsAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvCountIsAuth == null) {
        break missingId;
      }

      id = R.id.tvCouponDiscount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tvInviteCount;
      TextView tvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvShareMsg;
      TextView tvShareMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMsg == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The include's root is wrapped only once it is found, so a missing include fails with its
      // own id instead of inside CommonApiErrorBinding.bind.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // All twelve lookups have succeeded here; the cast to RelativeLayout throws a
      // ClassCastException if the layout root has another type.
      return new FragmentInviteRecordBinding((RelativeLayout) rootView, btnCopyLink, btnShareLink,
          llFriendList, llFriends, scvData, tvCountIsAuth, tvCouponDiscount, tvInviteCount, tvLink,
          tvShareMsg, binding_viewError, binding_viewLoading);
    }
    // Reached only through a break; getResourceName turns the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
