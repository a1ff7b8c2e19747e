/*
 * Gives typed access to the views of the activity_search_keyword layout through final fields. The
 * inflate methods build the view tree and pass its root to bind. bind looks up each required child
 * by ID, wraps the included search bar in a nested ViewSearchKeywordBinding, and only then calls
 * the private constructor. If any expected view is absent, bind throws before an object is built,
 * so an instance never holds a null field. Fields are set once and never reassigned, so one
 * instance stays tied to one inflated tree.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchKeywordBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind passes the same object here and to viewRoot, so both
   * refer to the layout's top ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSearchKeywordAllDelete;

  @NonNull
  public final RecyclerView recyclerViewPopularKeyword;

  @NonNull
  public final RecyclerView recyclerViewSearKeywordRecord;

  @NonNull
  public final RecyclerView recyclerViewSimilarWord;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textViewSearchKeywordAllDelete;

  @NonNull
  public final AppCompatTextView textViewSearchKeywordState;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LinearLayout viewHotKeyword;

  @NonNull
  public final ConstraintLayout viewKeywordDelete;

  @NonNull
  public final LinearLayout viewPlatformType;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Holds a nested binding rather than a view: the included search bar is bound by
   * ViewSearchKeywordBinding.bind, so its children are reached through this object's own fields.
   */
  @NonNull
  public final ViewSearchKeywordBinding viewSearch;

  @NonNull
  public final LinearLayout viewSearchKeyword;

  @NonNull
  public final ConstraintLayout viewSimilarWord;

  /**
   * Private so instances come only from bind, which has already rejected every null before
   * calling; the constructor just stores each argument.
   */
  private ActivitySearchKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewSearchKeywordAllDelete,
      @NonNull RecyclerView recyclerViewPopularKeyword,
      @NonNull RecyclerView recyclerViewSearKeywordRecord,
      @NonNull RecyclerView recyclerViewSimilarWord, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView textViewSearchKeywordAllDelete,
      @NonNull AppCompatTextView textViewSearchKeywordState, @NonNull LinearLayout viewContent,
      @NonNull View viewDivider, @NonNull LinearLayout viewHotKeyword,
      @NonNull ConstraintLayout viewKeywordDelete, @NonNull LinearLayout viewPlatformType,
      @NonNull ConstraintLayout viewRoot, @NonNull ViewSearchKeywordBinding viewSearch,
      @NonNull LinearLayout viewSearchKeyword, @NonNull ConstraintLayout viewSimilarWord) {
    this.rootView = rootView;
    this.imageViewSearchKeywordAllDelete = imageViewSearchKeywordAllDelete;
    this.recyclerViewPopularKeyword = recyclerViewPopularKeyword;
    this.recyclerViewSearKeywordRecord = recyclerViewSearKeywordRecord;
    this.recyclerViewSimilarWord = recyclerViewSimilarWord;
    this.tabLayout = tabLayout;
    this.textViewSearchKeywordAllDelete = textViewSearchKeywordAllDelete;
    this.textViewSearchKeywordState = textViewSearchKeywordState;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.viewHotKeyword = viewHotKeyword;
    this.viewKeywordDelete = viewKeywordDelete;
    this.viewPlatformType = viewPlatformType;
    this.viewRoot = viewRoot;
    this.viewSearch = viewSearch;
    this.viewSearchKeyword = viewSearchKeyword;
    this.viewSimilarWord = viewSimilarWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivitySearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than the parent, which is the view bind expects; a non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchKeywordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with break. Because
    // id is assigned before each lookup, it still holds the failing ID when control lands after
    // the block.
    missingId: {
      id = R.id.imageViewSearchKeywordAllDelete;
      AppCompatImageView imageViewSearchKeywordAllDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchKeywordAllDelete == null) {
        break missingId;
      }

      id = R.id.recyclerViewPopularKeyword;
      RecyclerView recyclerViewPopularKeyword = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopularKeyword == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearKeywordRecord;
      RecyclerView recyclerViewSearKeywordRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearKeywordRecord == null) {
        break missingId;
      }

      id = R.id.recyclerViewSimilarWord;
      RecyclerView recyclerViewSimilarWord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimilarWord == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewSearchKeywordAllDelete;
      AppCompatTextView textViewSearchKeywordAllDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchKeywordAllDelete == null) {
        break missingId;
      }

      id = R.id.textViewSearchKeywordState;
      AppCompatTextView textViewSearchKeywordState = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchKeywordState == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewHotKeyword;
      LinearLayout viewHotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (viewHotKeyword == null) {
        break missingId;
      }

      id = R.id.viewKeywordDelete;
      ConstraintLayout viewKeywordDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewKeywordDelete == null) {
        break missingId;
      }

      id = R.id.viewPlatformType;
      LinearLayout viewPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatformType == null) {
        break missingId;
      }

      // The root itself serves as viewRoot instead of being looked up by ID; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewSearch;
      // The include is fetched as a plain View and then handed to the nested binding. That bind
      // can throw its own missing-view exception for a child inside the include, even after every
      // check above has passed.
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      ViewSearchKeywordBinding binding_viewSearch = ViewSearchKeywordBinding.bind(viewSearch);

      id = R.id.viewSearchKeyword;
      LinearLayout viewSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchKeyword == null) {
        break missingId;
      }

      id = R.id.viewSimilarWord;
      ConstraintLayout viewSimilarWord = ViewBindings.findChildViewById(rootView, id);
      if (viewSimilarWord == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly, because several share a type (four LinearLayouts, three
      // RecyclerViews) and a swap would still compile.
      return new ActivitySearchKeywordBinding((ConstraintLayout) rootView,
          imageViewSearchKeywordAllDelete, recyclerViewPopularKeyword,
          recyclerViewSearKeywordRecord, recyclerViewSimilarWord, tabLayout,
          textViewSearchKeywordAllDelete, textViewSearchKeywordState, viewContent, viewDivider,
          viewHotKeyword, viewKeywordDelete, viewPlatformType, viewRoot, binding_viewSearch,
          viewSearchKeyword, viewSimilarWord);
    }
    // Converts the numeric ID left by the failed step into its full resource name, for example one
    // ending in id/tabLayout when the tab bar is absent. Lookups run in field-name order, so with
    // several views missing, only the first in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
