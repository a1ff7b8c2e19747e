/*
 * Binds the activity_special_service layout, a ConstraintLayout-rooted screen with an app bar, a
 * confirm button, a list and four included sections: customer note, error, loading and no data.
 * inflate loads the layout and passes its root to bind. bind looks up nine children by id in a
 * fixed order and stops at the first one missing. Each included section that is found is wrapped
 * by its own binding class before construction. The root is stored twice: as rootView behind
 * getRoot and as the public viewRoot.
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

public final class ActivitySpecialServiceBinding implements ViewBinding {
  /**
   * Also passed in as viewRoot by bind, so this field and viewRoot always hold the same object.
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
   * Binding of the included customer-note section, through which its inner views are reached.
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
   * The same ConstraintLayout as getRoot() returns. It comes from casting the root in bind, not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivitySpecialServiceBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySpecialServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the returned view is the
    // layout root. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_special_service, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on a missing view, leaving its id in 'id'.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Order decides what is reported. If buttonConfirm and recyclerView are both missing, id
      // stops at R.id.buttonConfirm and only that name appears in the exception.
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
      // Reached only after the null check, so the included binding always gets an existing view.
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

      // No lookup is done here: the root itself fills viewRoot, so this field can never cause the
      // missing-view error.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Fails with ClassCastException rather than the missing-view error if the root is not a
      // ConstraintLayout.
      return new ActivitySpecialServiceBinding((ConstraintLayout) rootView, appBarLayout,
          buttonConfirm, recyclerView, toolbar, toolbarTitle, binding_viewCustomerNote, binding_viewError,
          binding_viewLoading, binding_viewNoData, viewRoot);
    }
    // Resolves the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
