/*
 * Binds the child views of the fragment_acc_upgrade_normal layout to typed final fields, so
 * callers reach each view directly instead of searching by id. Both inflate methods end in bind,
 * and bind can also be called on a tree inflated elsewhere. bind resolves every required child in
 * a fixed order and wraps the two included sub-layouts in their own binding objects. Only then
 * does it call the private constructor, so no instance exists with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentAccUpgradeNormalBinding implements ViewBinding {
  /**
   * Root of the searched tree, kept private and handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNormalDepositCommit;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvNormalDepositList;

  @NonNull
  public final TextView tvBidCount;

  @NonNull
  public final TextView tvDepositJPY;

  @NonNull
  public final TextView tvDepositLevel;

  @NonNull
  public final TextView tvDepositUSD;

  /**
   * Holds the included error sub-layout as its nested binding, so its inner views are reached
   * through this object rather than through the included root view.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private FragmentAccUpgradeNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNormalDepositCommit, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvNormalDepositList, @NonNull TextView tvBidCount,
      @NonNull TextView tvDepositJPY, @NonNull TextView tvDepositLevel,
      @NonNull TextView tvDepositUSD, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnNormalDepositCommit = btnNormalDepositCommit;
    this.llRoot = llRoot;
    this.rvNormalDepositList = rvNormalDepositList;
    this.tvBidCount = tvBidCount;
    this.tvDepositJPY = tvDepositJPY;
    this.tvDepositLevel = tvDepositLevel;
    this.tvDepositUSD = tvDepositUSD;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static FragmentAccUpgradeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccUpgradeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the parent supply layout parameters.
    // The root is added to the parent separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_acc_upgrade_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccUpgradeNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its search, so a break leaves id on the first failing view. If
    // tvBidCount and viewError were both absent, tvBidCount is checked earlier and is the one
    // reported.
    missingId: {
      id = R.id.btnNormalDepositCommit;
      Button btnNormalDepositCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalDepositCommit == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rvNormalDepositList;
      RecyclerView rvNormalDepositList = ViewBindings.findChildViewById(rootView, id);
      if (rvNormalDepositList == null) {
        break missingId;
      }

      id = R.id.tvBidCount;
      TextView tvBidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidCount == null) {
        break missingId;
      }

      id = R.id.tvDepositJPY;
      TextView tvDepositJPY = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositJPY == null) {
        break missingId;
      }

      id = R.id.tvDepositLevel;
      TextView tvDepositLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositLevel == null) {
        break missingId;
      }

      id = R.id.tvDepositUSD;
      TextView tvDepositUSD = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositUSD == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // This cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentAccUpgradeNormalBinding((RelativeLayout) rootView, btnNormalDepositCommit,
          llRoot, rvNormalDepositList, tvBidCount, tvDepositJPY, tvDepositLevel, tvDepositUSD,
          binding_viewError, binding_viewLoading);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
