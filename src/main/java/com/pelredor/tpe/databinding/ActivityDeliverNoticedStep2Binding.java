/*
 * Gives typed references to the views of the activity_deliver_noticed_step2 layout so callers
 * avoid repeated id lookups. Both inflate overloads end in bind. bind finds each required child by
 * id and builds the binding through the private constructor only when every one is present. A
 * missing view ends in a NullPointerException that names its id. The root view is also exposed as
 * drawerLayout, so that field and getRoot() return the same ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDeliverNoticedStep2Binding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object that bind stores in drawerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnDoInform;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is always identical
   * to getRoot().
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final EditText etDeliverMemo;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llTipLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDeliverNoticedTip;

  @NonNull
  public final TextView tvEnhanceNo;

  @NonNull
  public final TextView tvEnhanceOk;

  @NonNull
  public final TextView tvModifyDestination;

  @NonNull
  public final TextView tvTopTip;

  private ActivityDeliverNoticedStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnDoInform,
      @NonNull ConstraintLayout drawerLayout, @NonNull EditText etDeliverMemo,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout llTipLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvDeliverNoticedTip, @NonNull TextView tvEnhanceNo,
      @NonNull TextView tvEnhanceOk, @NonNull TextView tvModifyDestination,
      @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDoInform = btnDoInform;
    this.drawerLayout = drawerLayout;
    this.etDeliverMemo = etDeliverMemo;
    this.llItemContainer = llItemContainer;
    this.llTipLayout = llTipLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDeliverNoticedTip = tvDeliverNoticedTip;
    this.tvEnhanceNo = tvEnhanceNo;
    this.tvEnhanceOk = tvEnhanceOk;
    this.tvModifyDestination = tvModifyDestination;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverNoticedStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into the
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverNoticedStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater only uses parent for layout
    // params and root stays the layout's own top view rather than the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_deliver_noticed_step2, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverNoticedStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this block it still holds
    // the id of the view that was absent, and the lines after the block turn it into the error
    // message.
    missingId: {
      id = R.id.appBarLayout;
      // Lookups run in this fixed order and stop at the first absent view; if only etDeliverMemo
      // were missing, appBarLayout and btnDoInform are found, the root cast succeeds, and the
      // exception names etDeliverMemo.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDoInform;
      Button btnDoInform = ViewBindings.findChildViewById(rootView, id);
      if (btnDoInform == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-id error.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.etDeliverMemo;
      EditText etDeliverMemo = ViewBindings.findChildViewById(rootView, id);
      if (etDeliverMemo == null) {
        break missingId;
      }

      id = R.id.llItemContainer;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.llTipLayout;
      LinearLayout llTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTipLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliverNoticedTip;
      TextView tvDeliverNoticedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNoticedTip == null) {
        break missingId;
      }

      id = R.id.tvEnhanceNo;
      TextView tvEnhanceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhanceNo == null) {
        break missingId;
      }

      id = R.id.tvEnhanceOk;
      TextView tvEnhanceOk = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhanceOk == null) {
        break missingId;
      }

      id = R.id.tvModifyDestination;
      TextView tvModifyDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDestination == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // Reached only when all twelve looked-up views exist; the root is passed twice, once as
      // rootView and once via drawerLayout.
      return new ActivityDeliverNoticedStep2Binding((ConstraintLayout) rootView, appBarLayout,
          btnDoInform, drawerLayout, etDeliverMemo, llItemContainer, llTipLayout, toolbar,
          toolbarTitle, tvDeliverNoticedTip, tvEnhanceNo, tvEnhanceOk, tvModifyDestination,
          tvTopTip);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: com.pelredor.tpe:id/etDeliverMemo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
