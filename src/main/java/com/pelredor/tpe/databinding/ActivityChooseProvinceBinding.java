/*
 * Gives typed, non-null access to the views of the activity_choose_province layout, whose root is
 * a ConstraintLayout. Inflating through either inflate overload and binding an existing root both
 * run the same bind. That method checks all fourteen child IDs in a fixed order and constructs the
 * binding only when none is missing. The error and loading areas are exposed as nested bindings
 * built from the children found under viewError and viewLoading, so their inner views are reached
 * through those objects. A missing child ends the lookup with a NullPointerException naming the
 * first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChooseProvinceBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llCityRoot;

  @NonNull
  public final LinearLayout llListArea;

  @NonNull
  public final LinearLayout llProvinceRoot;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final RecyclerView rvProvinceList;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvProvinceTitle;

  @NonNull
  public final View vCityLine;

  @NonNull
  public final View vProvinceLine;

  /**
   * Holds the nested binding made from the viewError child, not the view itself. viewLoading below
   * follows the same pattern.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so every instance comes from bind with all fields already checked. It only copies the
   * references.
   */
  private ActivityChooseProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llCityRoot,
      @NonNull LinearLayout llListArea, @NonNull LinearLayout llProvinceRoot,
      @NonNull RecyclerView rvCityList, @NonNull RecyclerView rvProvinceList,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar, @NonNull TextView tvCityTitle,
      @NonNull TextView tvProvinceTitle, @NonNull View vCityLine, @NonNull View vProvinceLine,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llCityRoot = llCityRoot;
    this.llListArea = llListArea;
    this.llProvinceRoot = llProvinceRoot;
    this.rvCityList = rvCityList;
    this.rvProvinceList = rvProvinceList;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvCityTitle = tvCityTitle;
    this.tvProvinceTitle = tvProvinceTitle;
    this.vCityLine = vCityLine;
    this.vProvinceLine = vProvinceLine;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller must place getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityChooseProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so this returns the inflated root for bind. The
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_choose_province, parent, false);
    // A true attachToParent needs a non-null parent, since it is dereferenced in the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseProvinceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the child that failed. With
      // llCityRoot and vProvinceLine both missing, only llCityRoot is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llCityRoot;
      LinearLayout llCityRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCityRoot == null) {
        break missingId;
      }

      id = R.id.llListArea;
      LinearLayout llListArea = ViewBindings.findChildViewById(rootView, id);
      if (llListArea == null) {
        break missingId;
      }

      id = R.id.llProvinceRoot;
      LinearLayout llProvinceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llProvinceRoot == null) {
        break missingId;
      }

      id = R.id.rvCityList;
      RecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.rvProvinceList;
      RecyclerView rvProvinceList = ViewBindings.findChildViewById(rootView, id);
      if (rvProvinceList == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCityTitle;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tvProvinceTitle;
      TextView tvProvinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceTitle == null) {
        break missingId;
      }

      id = R.id.vCityLine;
      View vCityLine = ViewBindings.findChildViewById(rootView, id);
      if (vCityLine == null) {
        break missingId;
      }

      id = R.id.vProvinceLine;
      View vProvinceLine = ViewBindings.findChildViewById(rootView, id);
      if (vProvinceLine == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding is always created from an
      // existing view. The constructor gets this binding, not the raw view.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Reached only when all fourteen lookups found their views. The cast needs a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityChooseProvinceBinding((ConstraintLayout) rootView, appBarLayout,
          llCityRoot, llListArea, llProvinceRoot, rvCityList, rvProvinceList, textViewTitle,
          toolbar, tvCityTitle, tvProvinceTitle, vCityLine, vProvinceLine, binding_viewError,
          binding_viewLoading);
    }
    // Turns the stored ID into its package:type/entry name for the message, which ends in
    // id/tvProvinceTitle when, for example, that child is absent. The unchecked exception means no
    // partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
