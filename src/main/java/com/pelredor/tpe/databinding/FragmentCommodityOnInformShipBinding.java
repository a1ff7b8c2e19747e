/*
 * Binds the views of the fragment_commodity_on_inform_ship layout to typed fields so callers can
 * reach them without repeated id lookups. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up each required child by id, wraps the two included layouts in their
 * own binding objects, and hands everything to the private constructor. A binding is only built
 * when every lookup succeeds; otherwise bind throws a NullPointerException naming the first absent
 * id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentCommodityOnInformShipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView textPackageAndItem;

  @NonNull
  public final AppCompatTextView textViewWeight;

  @NonNull
  public final AppCompatTextView textViewWeightTitle;

  /**
   * Holds the binding built over the included layout's root rather than the View itself, so
   * callers reach that layout through its binding.
   */
  @NonNull
  public final ViewCampaignByFreeDomesticShippingBinding viewCampaignByFreeDomesticShipping;

  @NonNull
  public final LinearLayout viewCampaignByFreeDomesticShippingContent;

  /**
   * Likewise a nested binding, created from the view found under R.id.viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final LinearLayout viewNotifyShip;

  @NonNull
  public final ConstraintLayout viewPackageInfo;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentCommodityOnInformShipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView textPackageAndItem, @NonNull AppCompatTextView textViewWeight,
      @NonNull AppCompatTextView textViewWeightTitle,
      @NonNull ViewCampaignByFreeDomesticShippingBinding viewCampaignByFreeDomesticShipping,
      @NonNull LinearLayout viewCampaignByFreeDomesticShippingContent,
      @NonNull CommonLoadingBinding viewLoading, @NonNull LinearLayout viewNotifyShip,
      @NonNull ConstraintLayout viewPackageInfo) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textPackageAndItem = textPackageAndItem;
    this.textViewWeight = textViewWeight;
    this.textViewWeightTitle = textViewWeightTitle;
    this.viewCampaignByFreeDomesticShipping = viewCampaignByFreeDomesticShipping;
    this.viewCampaignByFreeDomesticShippingContent = viewCampaignByFreeDomesticShippingContent;
    this.viewLoading = viewLoading;
    this.viewNotifyShip = viewNotifyShip;
    this.viewPackageInfo = viewPackageInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityOnInformShipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityOnInformShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false, so the parent only shapes the root's layout params; attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_commodity_on_inform_ship, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityOnInformShipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, and each one sets id before the search. For example, if
      // recyclerView is found but swipeRefreshLayout is not, the block is left with id equal to
      // R.id.swipeRefreshLayout, and the exception names that id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textPackageAndItem;
      AppCompatTextView textPackageAndItem = ViewBindings.findChildViewById(rootView, id);
      if (textPackageAndItem == null) {
        break missingId;
      }

      id = R.id.textViewWeight;
      AppCompatTextView textViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeight == null) {
        break missingId;
      }

      id = R.id.textViewWeightTitle;
      AppCompatTextView textViewWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeightTitle == null) {
        break missingId;
      }

      id = R.id.viewCampaignByFreeDomesticShipping;
      View viewCampaignByFreeDomesticShipping = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaignByFreeDomesticShipping == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a null view.
      ViewCampaignByFreeDomesticShippingBinding binding_viewCampaignByFreeDomesticShipping = ViewCampaignByFreeDomesticShippingBinding.bind(viewCampaignByFreeDomesticShipping);

      id = R.id.viewCampaignByFreeDomesticShippingContent;
      LinearLayout viewCampaignByFreeDomesticShippingContent = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaignByFreeDomesticShippingContent == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNotifyShip;
      LinearLayout viewNotifyShip = ViewBindings.findChildViewById(rootView, id);
      if (viewNotifyShip == null) {
        break missingId;
      }

      id = R.id.viewPackageInfo;
      ConstraintLayout viewPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPackageInfo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentCommodityOnInformShipBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout, textPackageAndItem, textViewWeight, textViewWeightTitle,
          binding_viewCampaignByFreeDomesticShipping, viewCampaignByFreeDomesticShippingContent,
          binding_viewLoading, viewNotifyShip, viewPackageInfo);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
