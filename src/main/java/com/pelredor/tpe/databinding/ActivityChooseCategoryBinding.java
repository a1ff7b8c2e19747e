/*
 * Inflates the activity_choose_category layout and holds typed, final references to its required
 * views under a ConstraintLayout root. Both inflate overloads end in bind, which resolves twelve
 * ids below the root in field order. Two of these ids are included layouts, which are wrapped in
 * their own binding classes. bind then passes the results to the private constructor. Unlike the
 * list screens, this binding has no no-data layout, and it exposes the confirm, all-category and
 * selected-category views directly. A missing id makes bind throw, so a returned binding has every
 * field set.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivityChooseCategoryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, the type bind casts the supplied root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ImageView imageViewChecked;

  @NonNull
  public final LinearLayout llSelectedCategoryBlock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAllCategory;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A ConstraintLayout found below the root, separate from rootView even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout viewAllCategory;

  @NonNull
  public final LinearLayout viewConfirm;

  /**
   * Holds the included error layout's binding rather than the raw view, so its inner views are
   * reached through that binding.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  private ActivityChooseCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonConfirm,
      @NonNull ImageView imageViewChecked, @NonNull LinearLayout llSelectedCategoryBlock,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewAllCategory,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewAllCategory, @NonNull LinearLayout viewConfirm,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonConfirm = buttonConfirm;
    this.imageViewChecked = imageViewChecked;
    this.llSelectedCategoryBlock = llSelectedCategoryBlock;
    this.recyclerView = recyclerView;
    this.textViewAllCategory = textViewAllCategory;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewAllCategory = viewAllCategory;
    this.viewConfirm = viewConfirm;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent-derived layout params and
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params, since attach is always
    // false here. The optional attach happens once, below.
    View root = inflater.inflate(R.layout.activity_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Lookups search below rootView in field order. That order decides which id appears in the
      // error when several are missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.imageViewChecked;
      ImageView imageViewChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChecked == null) {
        break missingId;
      }

      id = R.id.llSelectedCategoryBlock;
      LinearLayout llSelectedCategoryBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedCategoryBlock == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewAllCategory;
      TextView textViewAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllCategory == null) {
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

      id = R.id.viewAllCategory;
      // findChildViewById is generic, so the declared type is applied by a cast at this
      // assignment. If the view with this id is of another class, a ClassCastException is thrown
      // here rather than a missing-view error.
      ConstraintLayout viewAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCategory == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      LinearLayout viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The included view goes through its own binding's bind, which checks the views inside that
      // layout.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast throws ClassCastException when bind receives a root that is not a
      // ConstraintLayout, even if all twelve ids were found.
      return new ActivityChooseCategoryBinding((ConstraintLayout) rootView, appBarLayout,
          buttonConfirm, imageViewChecked, llSelectedCategoryBlock, recyclerView,
          textViewAllCategory, textViewTitle, toolbar, viewAllCategory, viewConfirm,
          binding_viewError, binding_viewLoading);
    }
    // Reached only by a break, so id holds the first missing id. For example, if everything
    // through textViewAllCategory is found but textViewTitle is not, id is R.id.textViewTitle and
    // getResourceName puts that resource's name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
