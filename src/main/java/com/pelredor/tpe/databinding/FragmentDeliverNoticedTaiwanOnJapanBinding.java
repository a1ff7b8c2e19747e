/*
 * Gives typed fields for a layout with a campaign app bar, a tip text in a tip container, a list,
 * a next button, and included campaign and loading sections. inflate builds the tree and defers to
 * bind, which resolves the plain views first and then the two included sections, wrapping each in
 * its own binding. The private constructor runs only when all seven are found; otherwise bind
 * throws, naming the first missing id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDeliverNoticedTaiwanOnJapanBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutCampaign;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llTipLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeliverNoticedTip;

  /**
   * A nested binding for the included campaign section; its children were resolved by
   * ViewCampaignStyle1Binding.bind during this object's bind.
   */
  @NonNull
  public final ViewCampaignStyle1Binding viewCampaign;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  private FragmentDeliverNoticedTaiwanOnJapanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutCampaign, @NonNull Button btnNext,
      @NonNull LinearLayout llTipLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDeliverNoticedTip, @NonNull ViewCampaignStyle1Binding viewCampaign,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayoutCampaign = appBarLayoutCampaign;
    this.btnNext = btnNext;
    this.llTipLayout = llTipLayout;
    this.recyclerView = recyclerView;
    this.tvDeliverNoticedTip = tvDeliverNoticedTip;
    this.viewCampaign = viewCampaign;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliverNoticedTaiwanOnJapanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliverNoticedTaiwanOnJapanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes layout parameters. addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deliver_noticed_taiwan_on_japan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverNoticedTaiwanOnJapanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // appBarLayoutCampaign is looked up first, so if it and any later view are missing, its id is
    // the one reported.
    missingId: {
      id = R.id.appBarLayoutCampaign;
      AppBarLayout appBarLayoutCampaign = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCampaign == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llTipLayout;
      LinearLayout llTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTipLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDeliverNoticedTip;
      TextView tvDeliverNoticedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNoticedTip == null) {
        break missingId;
      }

      id = R.id.viewCampaign;
      // Fetched as a plain View and handed to the nested binding below, which resolves the
      // included section's own views.
      View viewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaign == null) {
        break missingId;
      }
      // This call can throw for a view missing inside the campaign section, before viewLoading is
      // even checked.
      ViewCampaignStyle1Binding binding_viewCampaign = ViewCampaignStyle1Binding.bind(viewCampaign);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      return new FragmentDeliverNoticedTaiwanOnJapanBinding((ConstraintLayout) rootView,
          appBarLayoutCampaign, btnNext, llTipLayout, recyclerView, tvDeliverNoticedTip,
          binding_viewCampaign, binding_viewLoading);
    }
    // Converts the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
