/*
 * Keeps direct references to the views of the item_search_keyword_record layout, whose root is a
 * ConstraintLayout, so a row can set its icon, record text and divider without repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child by id,
 * fails on the first one absent, and only then calls the private constructor, so an instance never
 * holds a null view.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Views bound: AppCompatImageView imageViewSearch, AppCompatTextView tvSearchRecord, View
 * viewDivider
 */
public final class ItemSearchKeywordRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSearch;

  @NonNull
  public final AppCompatTextView tvSearchRecord;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed its null
   * check.
   */
  private ItemSearchKeywordRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewSearch, @NonNull AppCompatTextView tvSearchRecord,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageViewSearch = imageViewSearch;
    this.tvSearchRecord = tvSearchRecord;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchKeywordRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchKeywordRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without adding
    // the view. Attaching is done by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_search_keyword_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchKeywordRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewSearch;
      // findChildViewById searches beneath rootView, and null means the layout lacks this id. id
      // keeps that value for the error below.
      AppCompatImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchRecord;
      AppCompatTextView tvSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecord == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemSearchKeywordRecordBinding((ConstraintLayout) rootView, imageViewSearch,
          tvSearchRecord, viewDivider);
    }
    // Reached only through a break. id names the first view not found, and getResourceName turns
    // it into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
