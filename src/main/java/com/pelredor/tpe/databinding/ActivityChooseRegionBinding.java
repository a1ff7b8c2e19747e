/*
 * Wraps the activity_choose_region layout in a typed holder. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds each required child by id and either returns
 * an instance whose public fields point at those views, or throws naming the first id it could not
 * find. The viewError and viewLoading children are exposed as their own binding types rather than
 * as raw views. Instances come only from bind, which null-checks every view lookup before it
 * constructs one.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChooseRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCountryRoot;

  @NonNull
  public final LinearLayout llListArea;

  @NonNull
  public final RecyclerView rvRegionList;

  @NonNull
  public final AppBarLayout titlelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final View vCountryLine;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so every instance passes through bind's null checks first; the constructor itself
   * only stores the references.
   */
  private ActivityChooseRegionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCountryRoot, @NonNull LinearLayout llListArea,
      @NonNull RecyclerView rvRegionList, @NonNull AppBarLayout titlelayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvCountryTitle,
      @NonNull View vCountryLine, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.llCountryRoot = llCountryRoot;
    this.llListArea = llListArea;
    this.rvRegionList = rvRegionList;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCountryTitle = tvCountryTitle;
    this.vCountryLine = vCountryLine;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with true the inflater would return the parent instead of
    // the new root, and bind needs the root, so the parent only supplies layout params and the
    // root is added by hand below.
    View root = inflater.inflate(R.layout.activity_choose_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips construction; id still holds
    // that view's id for the error below.
    missingId: {
      id = R.id.llCountryRoot;
      LinearLayout llCountryRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCountryRoot == null) {
        break missingId;
      }

      id = R.id.llListArea;
      LinearLayout llListArea = ViewBindings.findChildViewById(rootView, id);
      if (llListArea == null) {
        break missingId;
      }

      id = R.id.rvRegionList;
      RecyclerView rvRegionList = ViewBindings.findChildViewById(rootView, id);
      if (rvRegionList == null) {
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

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvCountryTitle;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.vCountryLine;
      View vCountryLine = ViewBindings.findChildViewById(rootView, id);
      if (vCountryLine == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The error child is wrapped as soon as it is found, so CommonApiErrorBinding.bind runs
      // before viewLoading is looked up, and any exception it throws ends bind there.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast requires the passed root to be a LinearLayout; any other type throws
      // ClassCastException here, even after every lookup succeeded.
      return new ActivityChooseRegionBinding((LinearLayout) rootView, llCountryRoot, llListArea,
          rvRegionList, titlelayout, toolbar, toolbarTitle, tvCountryTitle, vCountryLine,
          binding_viewError, binding_viewLoading);
    }
    // Turns the failed id into its full resource name. For example, if llCountryRoot and
    // llListArea are found but rvRegionList is absent, id is R.id.rvRegionList and the message
    // ends with a name of the form package:id/rvRegionList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
