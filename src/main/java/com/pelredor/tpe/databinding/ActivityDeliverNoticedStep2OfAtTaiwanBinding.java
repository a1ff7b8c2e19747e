/*
 * Gives typed references to the views of the activity_deliver_noticed_step2_of_at_taiwan layout,
 * including three included sub-layouts wrapped in their own binding classes. Both inflate
 * overloads end in bind. bind checks 23 ids in a fixed order and builds the binding through the
 * private constructor only when all are found. When a child binding is met, bind hands the found
 * view to that binding's own bind method before going on. A missing view ends in a
 * NullPointerException naming its id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDeliverNoticedStep2OfAtTaiwanBinding implements ViewBinding {
  /**
   * Returned by getRoot(); unlike the sibling binding with drawerLayout, no public field here
   * aliases the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarLayout appBarLayoutCampaign;

  @NonNull
  public final Button buttonConfirmInform;

  @NonNull
  public final EditText etDeliverMemo;

  @NonNull
  public final LinearLayout llTransportWayRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDeliverNoticedTip;

  @NonNull
  public final AppCompatTextView textViewHomeDeliveryDescription;

  @NonNull
  public final AppCompatTextView textViewSelectedTransportWayDescription;

  @NonNull
  public final TextView textViewSelfTakeDepiction;

  @NonNull
  public final TextView textViewSuperStorePickupDepiction;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTopTip;

  @NonNull
  public final AppCompatTextView textViewTransportWayDescription;

  @NonNull
  public final TextView textViewTransportWayTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewAction;

  /**
   * Holds a child binding, not a view: bind passes the found view to
   * ViewCampaignStyle1Binding.bind, so the campaign's inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ViewCampaignStyle1Binding viewCampaign;

  /**
   * Child binding built the same way as viewCampaign, from the view with id
   * viewCampaignByFreeDomesticShipping.
   */
  @NonNull
  public final ViewCampaignByFreeDomesticShippingBinding viewCampaignByFreeDomesticShipping;

  /**
   * A plain LinearLayout looked up separately from the viewCampaignByFreeDomesticShipping child
   * binding; the two fields come from different ids.
   */
  @NonNull
  public final LinearLayout viewCampaignByFreeDomesticShippingContent;

  @NonNull
  public final LinearLayout viewItemContainer;

  /**
   * Child binding for the included loading view, built from the view found under id viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewTransportWayDescription;

  private ActivityDeliverNoticedStep2OfAtTaiwanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarLayout appBarLayoutCampaign,
      @NonNull Button buttonConfirmInform, @NonNull EditText etDeliverMemo,
      @NonNull LinearLayout llTransportWayRoot, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewDeliverNoticedTip,
      @NonNull AppCompatTextView textViewHomeDeliveryDescription,
      @NonNull AppCompatTextView textViewSelectedTransportWayDescription,
      @NonNull TextView textViewSelfTakeDepiction,
      @NonNull TextView textViewSuperStorePickupDepiction, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTopTip,
      @NonNull AppCompatTextView textViewTransportWayDescription,
      @NonNull TextView textViewTransportWayTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewAction, @NonNull ViewCampaignStyle1Binding viewCampaign,
      @NonNull ViewCampaignByFreeDomesticShippingBinding viewCampaignByFreeDomesticShipping,
      @NonNull LinearLayout viewCampaignByFreeDomesticShippingContent,
      @NonNull LinearLayout viewItemContainer, @NonNull CommonLoadingBinding viewLoading,
      @NonNull ConstraintLayout viewTransportWayDescription) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarLayoutCampaign = appBarLayoutCampaign;
    this.buttonConfirmInform = buttonConfirmInform;
    this.etDeliverMemo = etDeliverMemo;
    this.llTransportWayRoot = llTransportWayRoot;
    this.recyclerView = recyclerView;
    this.textViewDeliverNoticedTip = textViewDeliverNoticedTip;
    this.textViewHomeDeliveryDescription = textViewHomeDeliveryDescription;
    this.textViewSelectedTransportWayDescription = textViewSelectedTransportWayDescription;
    this.textViewSelfTakeDepiction = textViewSelfTakeDepiction;
    this.textViewSuperStorePickupDepiction = textViewSuperStorePickupDepiction;
    this.textViewTitle = textViewTitle;
    this.textViewTopTip = textViewTopTip;
    this.textViewTransportWayDescription = textViewTransportWayDescription;
    this.textViewTransportWayTitle = textViewTransportWayTitle;
    this.toolbar = toolbar;
    this.viewAction = viewAction;
    this.viewCampaign = viewCampaign;
    this.viewCampaignByFreeDomesticShipping = viewCampaignByFreeDomesticShipping;
    this.viewCampaignByFreeDomesticShippingContent = viewCampaignByFreeDomesticShippingContent;
    this.viewItemContainer = viewItemContainer;
    this.viewLoading = viewLoading;
    this.viewTransportWayDescription = viewTransportWayDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverNoticedStep2OfAtTaiwanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into the
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverNoticedStep2OfAtTaiwanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so root stays the layout's own top view;
    // parent only supplies layout params here and attaching is done below.
    View root = inflater.inflate(R.layout.activity_deliver_noticed_step2_of_at_taiwan, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverNoticedStep2OfAtTaiwanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break out of this block leaves it holding the id
    // that was not found, which the code after the block reports.
    missingId: {
      id = R.id.appBarLayout;
      // Each of the 23 lookups is checked in this order and the first absent one stops the method;
      // if only toolbar were missing, the fifteen ids before it are found and the exception names
      // toolbar.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayoutCampaign;
      AppBarLayout appBarLayoutCampaign = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCampaign == null) {
        break missingId;
      }

      id = R.id.buttonConfirmInform;
      Button buttonConfirmInform = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmInform == null) {
        break missingId;
      }

      id = R.id.etDeliverMemo;
      EditText etDeliverMemo = ViewBindings.findChildViewById(rootView, id);
      if (etDeliverMemo == null) {
        break missingId;
      }

      id = R.id.llTransportWayRoot;
      LinearLayout llTransportWayRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTransportWayRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewDeliverNoticedTip;
      TextView textViewDeliverNoticedTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverNoticedTip == null) {
        break missingId;
      }

      id = R.id.textViewHomeDeliveryDescription;
      AppCompatTextView textViewHomeDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.textViewSelectedTransportWayDescription;
      AppCompatTextView textViewSelectedTransportWayDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedTransportWayDescription == null) {
        break missingId;
      }

      id = R.id.textViewSelfTakeDepiction;
      TextView textViewSelfTakeDepiction = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfTakeDepiction == null) {
        break missingId;
      }

      id = R.id.textViewSuperStorePickupDepiction;
      TextView textViewSuperStorePickupDepiction = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperStorePickupDepiction == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTopTip;
      TextView textViewTopTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopTip == null) {
        break missingId;
      }

      id = R.id.textViewTransportWayDescription;
      AppCompatTextView textViewTransportWayDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportWayDescription == null) {
        break missingId;
      }

      id = R.id.textViewTransportWayTitle;
      TextView textViewTransportWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportWayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewCampaign;
      // Looked up as a plain View because it is only handed on to the child binding below.
      View viewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaign == null) {
        break missingId;
      }
      // The child bind runs at once, before the later lookups, and sits outside the missingId
      // handling, so any exception it throws leaves this method unchanged and the remaining checks
      // never run.
      ViewCampaignStyle1Binding binding_viewCampaign = ViewCampaignStyle1Binding.bind(viewCampaign);

      id = R.id.viewCampaignByFreeDomesticShipping;
      View viewCampaignByFreeDomesticShipping = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaignByFreeDomesticShipping == null) {
        break missingId;
      }
      // Same pattern as viewCampaign: the found view becomes the root of a separate child binding.
      ViewCampaignByFreeDomesticShippingBinding binding_viewCampaignByFreeDomesticShipping = ViewCampaignByFreeDomesticShippingBinding.bind(viewCampaignByFreeDomesticShipping);

      id = R.id.viewCampaignByFreeDomesticShippingContent;
      LinearLayout viewCampaignByFreeDomesticShippingContent = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaignByFreeDomesticShippingContent == null) {
        break missingId;
      }

      id = R.id.viewItemContainer;
      LinearLayout viewItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContainer == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same pattern again; the CommonLoadingBinding, not the raw view, is what the constructor
      // receives.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewTransportWayDescription;
      ConstraintLayout viewTransportWayDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewTransportWayDescription == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every lookup has succeeded.
      return new ActivityDeliverNoticedStep2OfAtTaiwanBinding((ConstraintLayout) rootView,
          appBarLayout, appBarLayoutCampaign, buttonConfirmInform, etDeliverMemo,
          llTransportWayRoot, recyclerView, textViewDeliverNoticedTip,
          textViewHomeDeliveryDescription, textViewSelectedTransportWayDescription,
          textViewSelfTakeDepiction, textViewSuperStorePickupDepiction, textViewTitle,
          textViewTopTip, textViewTransportWayDescription, textViewTransportWayTitle, toolbar,
          viewAction, binding_viewCampaign, binding_viewCampaignByFreeDomesticShipping,
          viewCampaignByFreeDomesticShippingContent, viewItemContainer, binding_viewLoading,
          viewTransportWayDescription);
    }
    // getResourceName gives the full package:type/entry form, for example "Missing required view
    // with ID: com.pelredor.tpe:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
