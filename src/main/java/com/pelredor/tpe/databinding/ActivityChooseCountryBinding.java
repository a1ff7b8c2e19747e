/*
 * Gives typed, non-null access to the views of the activity_choose_country layout, whose root is a
 * LinearLayout. Callers can inflate the layout through either inflate overload or hand an already
 * inflated root to bind. Both paths end in bind, which looks up every required child by ID and
 * only then calls the private constructor, so a built instance never holds a missing view. The
 * error and loading areas are stored as their own nested bindings, built from the child found
 * under each ID, rather than as raw views. All fields are final and set once, so each instance
 * covers exactly one inflated hierarchy.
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

public final class ActivityChooseCountryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCityRoot;

  @NonNull
  public final LinearLayout llCountryRoot;

  @NonNull
  public final LinearLayout llListArea;

  @NonNull
  public final LinearLayout llStateRoot;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final RecyclerView rvStateList;

  @NonNull
  public final RecyclerView rvtTaiwanProvinceList;

  @NonNull
  public final AppBarLayout titlelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final View vCityLine;

  @NonNull
  public final View vCountryLine;

  @NonNull
  public final View vStateLine;

  /**
   * Nested binding built by bind from the child with ID viewError, not that child view itself. The
   * inner views of the error area are reached through this object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Nested binding over the child with ID viewLoading, built the same way as viewError.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument. It
   * only stores the references and does no lookup of its own.
   */
  private ActivityChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCityRoot, @NonNull LinearLayout llCountryRoot,
      @NonNull LinearLayout llListArea, @NonNull LinearLayout llStateRoot,
      @NonNull RecyclerView rvCityList, @NonNull RecyclerView rvCountryList,
      @NonNull RecyclerView rvStateList, @NonNull RecyclerView rvtTaiwanProvinceList,
      @NonNull AppBarLayout titlelayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCityTitle, @NonNull TextView tvCountryTitle, @NonNull TextView tvStateTitle,
      @NonNull View vCityLine, @NonNull View vCountryLine, @NonNull View vStateLine,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.llCityRoot = llCityRoot;
    this.llCountryRoot = llCountryRoot;
    this.llListArea = llListArea;
    this.llStateRoot = llStateRoot;
    this.rvCityList = rvCityList;
    this.rvCountryList = rvCountryList;
    this.rvStateList = rvStateList;
    this.rvtTaiwanProvinceList = rvtTaiwanProvinceList;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCityTitle = tvCityTitle;
    this.tvCountryTitle = tvCountryTitle;
    this.tvStateTitle = tvStateTitle;
    this.vCityLine = vCityLine;
    this.vCountryLine = vCountryLine;
    this.vStateLine = vStateLine;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the inflated root gets no layout parameters from
   * a parent. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. This way the parent only supplies
    // layout parameters, and the inflated root, not the parent, comes back to be bound. Attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_choose_country, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. With
    // attachToParent false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere. That root must be a LinearLayout, or the cast
   * at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityChooseCountryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is updated before each one, so if several children
      // are missing only the first in this order is reported. For example, with both llCityRoot
      // and rvCityList absent, the error names llCityRoot.
      id = R.id.llCityRoot;
      LinearLayout llCityRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCityRoot == null) {
        break missingId;
      }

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

      id = R.id.llStateRoot;
      LinearLayout llStateRoot = ViewBindings.findChildViewById(rootView, id);
      if (llStateRoot == null) {
        break missingId;
      }

      id = R.id.rvCityList;
      RecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.rvCountryList;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.rvStateList;
      RecyclerView rvStateList = ViewBindings.findChildViewById(rootView, id);
      if (rvStateList == null) {
        break missingId;
      }

      id = R.id.rvtTaiwanProvinceList;
      RecyclerView rvtTaiwanProvinceList = ViewBindings.findChildViewById(rootView, id);
      if (rvtTaiwanProvinceList == null) {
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

      id = R.id.tvCityTitle;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tvCountryTitle;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tvStateTitle;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.vCityLine;
      View vCityLine = ViewBindings.findChildViewById(rootView, id);
      if (vCityLine == null) {
        break missingId;
      }

      id = R.id.vCountryLine;
      View vCountryLine = ViewBindings.findChildViewById(rootView, id);
      if (vCountryLine == null) {
        break missingId;
      }

      id = R.id.vStateLine;
      View vStateLine = ViewBindings.findChildViewById(rootView, id);
      if (vStateLine == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Wraps the found child in its nested binding type. It runs only after the null check above,
      // and the constructor receives this binding rather than the raw view.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Reached only when all nineteen lookups succeeded, so no argument here is null. The root
      // cast is the last point where binding can fail.
      return new ActivityChooseCountryBinding((LinearLayout) rootView, llCityRoot, llCountryRoot,
          llListArea, llStateRoot, rvCityList, rvCountryList, rvStateList, rvtTaiwanProvinceList,
          titlelayout, toolbar, toolbarTitle, tvCityTitle, tvCountryTitle, tvStateTitle, vCityLine,
          vCountryLine, vStateLine, binding_viewError, binding_viewLoading);
    }
    // Reached only by a break, when id holds the ID of the missing child. getResourceName turns it
    // into the package:type/entry form, so a missing toolbar_title gives a message ending in
    // id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a failed bind surfaces as an exception and
    // no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
