/*
 * Binds the item_deliver_noticed_japan_v2 layout, whose root is a LinearLayout, to three
 * AppCompatTextView fields, a gap view and three containers. Both inflate overloads inflate the
 * layout and then call bind. bind resolves every field by id in declaration order and constructs
 * the binding only when all seven are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemDeliverNoticedJapanV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textPackageAndItem;

  @NonNull
  public final AppCompatTextView textViewWeight;

  @NonNull
  public final AppCompatTextView textViewWeightTitle;

  @NonNull
  public final View viewBottomGap;

  @NonNull
  public final LinearLayout viewItemContent;

  @NonNull
  public final LinearLayout viewNotifyShip;

  @NonNull
  public final ConstraintLayout viewPackageInfo;

  /**
   * Private, so only bind constructs it, which guarantees no field is null.
   */
  private ItemDeliverNoticedJapanV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textPackageAndItem, @NonNull AppCompatTextView textViewWeight,
      @NonNull AppCompatTextView textViewWeightTitle, @NonNull View viewBottomGap,
      @NonNull LinearLayout viewItemContent, @NonNull LinearLayout viewNotifyShip,
      @NonNull ConstraintLayout viewPackageInfo) {
    this.rootView = rootView;
    this.textPackageAndItem = textPackageAndItem;
    this.textViewWeight = textViewWeight;
    this.textViewWeightTitle = textViewWeightTitle;
    this.viewBottomGap = viewBottomGap;
    this.viewItemContent = viewItemContent;
    this.viewNotifyShip = viewNotifyShip;
    this.viewPackageInfo = viewPackageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverNoticedJapanV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliverNoticedJapanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent keeps the parent's layout params and
    // returns the item root itself. That root is what bind needs. addView then attaches it only on
    // request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deliver_noticed_japan_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverNoticedJapanV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven lookups one exit. The id variable is assigned before each
    // lookup, so a break leaves the failing id in it. For example, if viewNotifyShip is absent,
    // the message names viewNotifyShip, not viewPackageInfo.
    missingId: {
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

      // viewBottomGap is bound as a plain View, so any view type with this id satisfies the
      // lookup.
      id = R.id.viewBottomGap;
      View viewBottomGap = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGap == null) {
        break missingId;
      }

      id = R.id.viewItemContent;
      LinearLayout viewItemContent = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContent == null) {
        break missingId;
      }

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

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemDeliverNoticedJapanV2Binding((LinearLayout) rootView, textPackageAndItem,
          textViewWeight, textViewWeightTitle, viewBottomGap, viewItemContent, viewNotifyShip,
          viewPackageInfo);
    }
    // getResourceName maps the id to its full resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
