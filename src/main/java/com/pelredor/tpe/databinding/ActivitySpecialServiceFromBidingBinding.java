/*
 * Binds the activity_special_service_from_biding layout. It has the same fields, lookup order and
 * included sections as ActivitySpecialServiceBinding, but inflates a different layout resource.
 * The inflate overloads feed the layout root to bind. bind resolves nine children by id, wraps the
 * customer-note, error, loading and no-data includes in their own bindings, and reuses the root as
 * viewRoot. A missing child stops bind before any object exists, so an instance always has every
 * field set.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivitySpecialServiceFromBidingBinding implements ViewBinding {
  /**
   * Shares its object with viewRoot, because bind passes the same cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Binding object for the included customer-note section rather than its bare View.
   */
  @NonNull
  public final ViewCustomerNoteBinding viewCustomerNote;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Not found by id: bind fills it with the root itself, so it mirrors getRoot().
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivitySpecialServiceFromBidingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonConfirm,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ViewCustomerNoteBinding viewCustomerNote,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonConfirm = buttonConfirm;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewCustomerNote = viewCustomerNote;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialServiceFromBidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds getRoot() wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialServiceFromBidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the layout root itself, which bind
    // requires. A non-null parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_special_service_from_biding, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException, so
    // callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialServiceFromBidingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on a missing view, leaving its id in 'id'.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each failed check leaves its own id behind. A layout lacking only buttonConfirm yields an
      // exception naming buttonConfirm, and the later lookups never run.
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.viewCustomerNote;
      View viewCustomerNote = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerNote == null) {
        break missingId;
      }
      // Built only after the null check, so the include binding receives an existing view.
      ViewCustomerNoteBinding binding_viewCustomerNote = ViewCustomerNoteBinding.bind(viewCustomerNote);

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

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // Reuses the root instead of looking up a child, so viewRoot adds no failure case of its
      // own.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Requires the root to be a ConstraintLayout; any other type fails here with
      // ClassCastException.
      return new ActivitySpecialServiceFromBidingBinding((ConstraintLayout) rootView, appBarLayout,
          buttonConfirm, recyclerView, toolbar, toolbarTitle, binding_viewCustomerNote, binding_viewError,
          binding_viewLoading, binding_viewNoData, viewRoot);
    }
    // Maps the id of the first missing view to its resource name, which ends up in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
