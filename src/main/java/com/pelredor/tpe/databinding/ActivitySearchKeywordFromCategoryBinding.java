/*
 * Gives typed access to the views of the activity_search_keyword_from_category layout through
 * final fields. The inflate methods build the tree and pass its root to bind. bind finds each
 * required child by ID, binds the included search bar through
 * ViewSearchKeywordFromCategoryBinding, and calls the private constructor only when all were
 * found. Compared with the search keyword binding, this layout is expected to have no tab bar,
 * divider or platform-type row, so their absence does not fail here.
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

public final class ActivitySearchKeywordFromCategoryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind supplies the same object for viewRoot, so the two fields
   * alias one ConstraintLayout.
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
  public final AppCompatTextView textViewSearchKeywordAllDelete;

  @NonNull
  public final AppCompatTextView textViewSearchKeywordState;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewHotKeyword;

  @NonNull
  public final ConstraintLayout viewKeywordDelete;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * A nested binding for the included search bar, typed to the category variant, so its children
   * come from that binding's fields and not from this layout directly.
   */
  @NonNull
  public final ViewSearchKeywordFromCategoryBinding viewSearch;

  @NonNull
  public final LinearLayout viewSearchKeyword;

  @NonNull
  public final ConstraintLayout viewSimilarWord;

  /**
   * Only bind calls this, after confirming every argument is non-null; nothing is checked or
   * copied here.
   */
  private ActivitySearchKeywordFromCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewSearchKeywordAllDelete,
      @NonNull RecyclerView recyclerViewPopularKeyword,
      @NonNull RecyclerView recyclerViewSearKeywordRecord,
      @NonNull RecyclerView recyclerViewSimilarWord,
      @NonNull AppCompatTextView textViewSearchKeywordAllDelete,
      @NonNull AppCompatTextView textViewSearchKeywordState, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewHotKeyword, @NonNull ConstraintLayout viewKeywordDelete,
      @NonNull ConstraintLayout viewRoot,
      @NonNull ViewSearchKeywordFromCategoryBinding viewSearch,
      @NonNull LinearLayout viewSearchKeyword, @NonNull ConstraintLayout viewSimilarWord) {
    this.rootView = rootView;
    this.imageViewSearchKeywordAllDelete = imageViewSearchKeywordAllDelete;
    this.recyclerViewPopularKeyword = recyclerViewPopularKeyword;
    this.recyclerViewSearKeywordRecord = recyclerViewSearKeywordRecord;
    this.recyclerViewSimilarWord = recyclerViewSimilarWord;
    this.textViewSearchKeywordAllDelete = textViewSearchKeywordAllDelete;
    this.textViewSearchKeywordState = textViewSearchKeywordState;
    this.viewContent = viewContent;
    this.viewHotKeyword = viewHotKeyword;
    this.viewKeywordDelete = viewKeywordDelete;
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
   * Inflates with no parent and no attachment, so the root gets no container layout parameters.
   */
  @NonNull
  public static ActivitySearchKeywordFromCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivitySearchKeywordFromCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself; attaching is done
    // manually below so bind still receives that root and not the parent.
    View root = inflater.inflate(R.layout.activity_search_keyword_from_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchKeywordFromCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this block before the constructor runs. id is set before
    // each lookup, so after a break it holds the ID that was not found.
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

      // Taken from the root itself rather than searched for; the cast fails with
      // ClassCastException if the layout's root is another type.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewSearch;
      // The include is found as a plain View and bound by the nested class. A child missing inside
      // the include raises that class's exception rather than the one below.
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      ViewSearchKeywordFromCategoryBinding binding_viewSearch = ViewSearchKeywordFromCategoryBinding.bind(viewSearch);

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

      // All lookups passed. Argument order must match the constructor, since three RecyclerViews,
      // three LinearLayouts and several ConstraintLayouts share types and a swap would compile
      // silently.
      return new ActivitySearchKeywordFromCategoryBinding((ConstraintLayout) rootView,
          imageViewSearchKeywordAllDelete, recyclerViewPopularKeyword,
          recyclerViewSearKeywordRecord, recyclerViewSimilarWord, textViewSearchKeywordAllDelete,
          textViewSearchKeywordState, viewContent, viewHotKeyword, viewKeywordDelete, viewRoot,
          binding_viewSearch, viewSearchKeyword, viewSimilarWord);
    }
    // getResourceName turns the stored ID into its package:type/entry name. For example, a missing
    // viewKeywordDelete yields a message ending in id/viewKeywordDelete; with several absent, the
    // first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
