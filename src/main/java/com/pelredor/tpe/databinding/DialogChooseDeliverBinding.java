/*
 * Gives typed access to the fourteen child views of the dialog_choose_deliver layout and its
 * RelativeLayout root, so callers can reach the confirm button, cancel and insurance icons,
 * delivery and ship-time containers, scroll view and toolbar without repeated id lookups. Both
 * inflate methods inflate the layout and then hand its root to bind, and bind can also be called
 * on an existing view tree. bind looks up every id before it builds the object. A binding
 * therefore either holds all fourteen views or is never created. The root stays private and is
 * exposed only through getRoot.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogChooseDeliverBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's outermost element must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These fields are public and final, so callers use the views directly. bind passes only
   * non-null lookups to the constructor, so none of them is ever null.
   */
  @NonNull
  public final Button btnConfirmDeliver;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivNeedInsurance;

  @NonNull
  public final LinearLayout llDeliverArea;

  @NonNull
  public final LinearLayout llEnhance;

  @NonNull
  public final LinearLayout llHopeShipTimeLayout;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView svDeliver;

  @NonNull
  public final AppBarLayout titlelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvHopeShipTime;

  @NonNull
  public final TextView tvTransferTip;

  @NonNull
  public final LinearLayout viewNext;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each argument.
   */
  private DialogChooseDeliverBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirmDeliver,
      @NonNull ImageView ivCancel, @NonNull ImageView ivNeedInsurance,
      @NonNull LinearLayout llDeliverArea, @NonNull LinearLayout llEnhance,
      @NonNull LinearLayout llHopeShipTimeLayout, @NonNull LinearLayout llRoot,
      @NonNull ScrollView svDeliver, @NonNull AppBarLayout titlelayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvHopeShipTime,
      @NonNull TextView tvTransferTip, @NonNull LinearLayout viewNext) {
    this.rootView = rootView;
    this.btnConfirmDeliver = btnConfirmDeliver;
    this.ivCancel = ivCancel;
    this.ivNeedInsurance = ivNeedInsurance;
    this.llDeliverArea = llDeliverArea;
    this.llEnhance = llEnhance;
    this.llHopeShipTimeLayout = llHopeShipTimeLayout;
    this.llRoot = llRoot;
    this.svDeliver = svDeliver;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHopeShipTime = tvHopeShipTime;
    this.tvTransferTip = tvTransferTip;
    this.viewNext = viewNext;
  }

  /**
   * Declared as RelativeLayout rather than View, so callers can use the root's layout type without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given it only supplies layout params, so
    // inflate returns the layout's own root, not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.dialog_choose_deliver, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDeliverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The id field records which lookup was last tried. For example, if ivNeedInsurance is absent,
    // id still holds R.id.ivNeedInsurance at the break, the remaining eleven lookups are skipped,
    // and the exception names that id.
    missingId: {
      id = R.id.btnConfirmDeliver;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when none of them has the id. The result is cast to the declared type, so a
      // view of another class under this id throws ClassCastException.
      Button btnConfirmDeliver = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDeliver == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivNeedInsurance;
      ImageView ivNeedInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedInsurance == null) {
        break missingId;
      }

      id = R.id.llDeliverArea;
      LinearLayout llDeliverArea = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverArea == null) {
        break missingId;
      }

      id = R.id.llEnhance;
      LinearLayout llEnhance = ViewBindings.findChildViewById(rootView, id);
      if (llEnhance == null) {
        break missingId;
      }

      id = R.id.llHopeShipTimeLayout;
      LinearLayout llHopeShipTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHopeShipTimeLayout == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.svDeliver;
      ScrollView svDeliver = ViewBindings.findChildViewById(rootView, id);
      if (svDeliver == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      AppBarLayout titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvHopeShipTime;
      TextView tvHopeShipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeShipTime == null) {
        break missingId;
      }

      id = R.id.tvTransferTip;
      TextView tvTransferTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTip == null) {
        break missingId;
      }

      id = R.id.viewNext;
      LinearLayout viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      // This line is reached only if all fourteen lookups succeeded.
      return new DialogChooseDeliverBinding((RelativeLayout) rootView, btnConfirmDeliver, ivCancel,
          ivNeedInsurance, llDeliverArea, llEnhance, llHopeShipTimeLayout, llRoot, svDeliver,
          titlelayout, toolbar, toolbarTitle, tvHopeShipTime, tvTransferTip, viewNext);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    // Throwing here keeps the promise that bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
