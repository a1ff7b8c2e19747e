/*
 * Wraps the activity_product_filter layout in typed view references. Either inflate method builds
 * the view tree and hands its root to bind. bind finds 33 required descendants by ID, stops at the
 * first one absent, and otherwise passes them with the root to a private constructor that only
 * stores them. The resulting object holds no other state; callers read its public fields and
 * attach getRoot() to a window or parent.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;
import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityProductFilterBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot(); it is the same object
   * that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned exactly once in the constructor from a non-null lookup
   * result, so a binding that exists never holds a null field.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final AppCompatEditText editTextKeyword;

  @NonNull
  public final EditText editTextMaxPrice;

  @NonNull
  public final EditText editTextMinPrice;

  @NonNull
  public final ImageView imgNewItem;

  @NonNull
  public final ImageView imgPriceBuyNow;

  @NonNull
  public final LinearLayout llNewItem;

  @NonNull
  public final LinearLayout llPriceBuyNow;

  @NonNull
  public final RangeBar rangeBarPrice;

  @NonNull
  public final TextView textViewAvailabilityHave;

  @NonNull
  public final TextView textViewAvailabilityUnlimited;

  @NonNull
  public final TextView textViewChooseCategory;

  @NonNull
  public final TextView textViewSearchKeywordTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvItemAll;

  @NonNull
  public final TextView tvItemNew;

  @NonNull
  public final TextView tvItemUsed;

  @NonNull
  public final TextView tvPublisherAll;

  @NonNull
  public final TextView tvPublisherPersonal;

  @NonNull
  public final TextView tvPublisherStore;

  @NonNull
  public final LinearLayout viewAvailability;

  @NonNull
  public final LinearLayout viewBiding;

  @NonNull
  public final ConstraintLayout viewChooseCategory;

  @NonNull
  public final LinearLayout viewCommodity;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final LinearLayout viewPrice;

  @NonNull
  public final ConstraintLayout viewSearchKeyword;

  @NonNull
  public final LinearLayout viewSeller;

  /**
   * Private, so bind is the only way to get an instance; it performs no checks of its own and
   * relies on bind having already rejected any null view.
   */
  private ActivityProductFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonFilter,
      @NonNull AppCompatEditText editTextKeyword, @NonNull EditText editTextMaxPrice,
      @NonNull EditText editTextMinPrice, @NonNull ImageView imgNewItem,
      @NonNull ImageView imgPriceBuyNow, @NonNull LinearLayout llNewItem,
      @NonNull LinearLayout llPriceBuyNow, @NonNull RangeBar rangeBarPrice,
      @NonNull TextView textViewAvailabilityHave, @NonNull TextView textViewAvailabilityUnlimited,
      @NonNull TextView textViewChooseCategory, @NonNull TextView textViewSearchKeywordTitle,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull TextView tvBuyNow,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvItemAll, @NonNull TextView tvItemNew,
      @NonNull TextView tvItemUsed, @NonNull TextView tvPublisherAll,
      @NonNull TextView tvPublisherPersonal, @NonNull TextView tvPublisherStore,
      @NonNull LinearLayout viewAvailability, @NonNull LinearLayout viewBiding,
      @NonNull ConstraintLayout viewChooseCategory, @NonNull LinearLayout viewCommodity,
      @NonNull ConstraintLayout viewContent, @NonNull LinearLayout viewPrice,
      @NonNull ConstraintLayout viewSearchKeyword, @NonNull LinearLayout viewSeller) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonFilter = buttonFilter;
    this.editTextKeyword = editTextKeyword;
    this.editTextMaxPrice = editTextMaxPrice;
    this.editTextMinPrice = editTextMinPrice;
    this.imgNewItem = imgNewItem;
    this.imgPriceBuyNow = imgPriceBuyNow;
    this.llNewItem = llNewItem;
    this.llPriceBuyNow = llPriceBuyNow;
    this.rangeBarPrice = rangeBarPrice;
    this.textViewAvailabilityHave = textViewAvailabilityHave;
    this.textViewAvailabilityUnlimited = textViewAvailabilityUnlimited;
    this.textViewChooseCategory = textViewChooseCategory;
    this.textViewSearchKeywordTitle = textViewSearchKeywordTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBuyNow = tvBuyNow;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvItemAll = tvItemAll;
    this.tvItemNew = tvItemNew;
    this.tvItemUsed = tvItemUsed;
    this.tvPublisherAll = tvPublisherAll;
    this.tvPublisherPersonal = tvPublisherPersonal;
    this.tvPublisherStore = tvPublisherStore;
    this.viewAvailability = viewAvailability;
    this.viewBiding = viewBiding;
    this.viewChooseCategory = viewChooseCategory;
    this.viewCommodity = viewCommodity;
    this.viewContent = viewContent;
    this.viewPrice = viewPrice;
    this.viewSearchKeyword = viewSearchKeyword;
    this.viewSeller = viewSeller;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls give the same view that bind was
   * handed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout attributes get no parent
   * to build layout params from; the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ActivityProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, because it is dereferenced directly
   * to add the inflated root.
   */
  @NonNull
  public static ActivityProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still using false lets the parent shape the root's layout params.
    // Attaching here would make inflate return the parent instead of the new root, and bind needs
    // the new root.
    View root = inflater.inflate(R.layout.activity_product_filter, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the inflated layout,
    // whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of this layout. It returns a fully populated binding or
   * throws; it never returns a partly filled one.
   */
  @NonNull
  public static ActivityProductFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below with a
    // single break. Only the success path reaches the return statement inside the block.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed, and the
      // code after the block can name that view.
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view with this ID but of a
      // different class fails with a ClassCastException here instead of yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.editTextKeyword;
      AppCompatEditText editTextKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeyword == null) {
        break missingId;
      }

      id = R.id.editTextMaxPrice;
      EditText editTextMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextMaxPrice == null) {
        break missingId;
      }

      id = R.id.editTextMinPrice;
      EditText editTextMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextMinPrice == null) {
        break missingId;
      }

      id = R.id.imgNewItem;
      ImageView imgNewItem = ViewBindings.findChildViewById(rootView, id);
      if (imgNewItem == null) {
        break missingId;
      }

      id = R.id.imgPriceBuyNow;
      ImageView imgPriceBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (imgPriceBuyNow == null) {
        break missingId;
      }

      id = R.id.llNewItem;
      LinearLayout llNewItem = ViewBindings.findChildViewById(rootView, id);
      if (llNewItem == null) {
        break missingId;
      }

      id = R.id.llPriceBuyNow;
      LinearLayout llPriceBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBuyNow == null) {
        break missingId;
      }

      id = R.id.rangeBarPrice;
      // Looked up the same way as the platform widgets; only its declared type ties this field to
      // the RangeBar class.
      RangeBar rangeBarPrice = ViewBindings.findChildViewById(rootView, id);
      if (rangeBarPrice == null) {
        break missingId;
      }

      id = R.id.textViewAvailabilityHave;
      TextView textViewAvailabilityHave = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailabilityHave == null) {
        break missingId;
      }

      id = R.id.textViewAvailabilityUnlimited;
      TextView textViewAvailabilityUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailabilityUnlimited == null) {
        break missingId;
      }

      id = R.id.textViewChooseCategory;
      TextView textViewChooseCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseCategory == null) {
        break missingId;
      }

      id = R.id.textViewSearchKeywordTitle;
      TextView textViewSearchKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchKeywordTitle == null) {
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

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvItemAll;
      TextView tvItemAll = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAll == null) {
        break missingId;
      }

      id = R.id.tvItemNew;
      TextView tvItemNew = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNew == null) {
        break missingId;
      }

      id = R.id.tvItemUsed;
      TextView tvItemUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsed == null) {
        break missingId;
      }

      id = R.id.tvPublisherAll;
      TextView tvPublisherAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherAll == null) {
        break missingId;
      }

      id = R.id.tvPublisherPersonal;
      TextView tvPublisherPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherPersonal == null) {
        break missingId;
      }

      id = R.id.tvPublisherStore;
      TextView tvPublisherStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherStore == null) {
        break missingId;
      }

      id = R.id.viewAvailability;
      LinearLayout viewAvailability = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailability == null) {
        break missingId;
      }

      id = R.id.viewBiding;
      LinearLayout viewBiding = ViewBindings.findChildViewById(rootView, id);
      if (viewBiding == null) {
        break missingId;
      }

      // Nested ConstraintLayouts such as this one are found by ID like any other descendant; only
      // the root is obtained by casting.
      id = R.id.viewChooseCategory;
      ConstraintLayout viewChooseCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseCategory == null) {
        break missingId;
      }

      id = R.id.viewCommodity;
      LinearLayout viewCommodity = ViewBindings.findChildViewById(rootView, id);
      if (viewCommodity == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      LinearLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewSearchKeyword;
      ConstraintLayout viewSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchKeyword == null) {
        break missingId;
      }

      // This is the last lookup, so when control gets past it every one of the 33 locals is
      // non-null.
      id = R.id.viewSeller;
      LinearLayout viewSeller = ViewBindings.findChildViewById(rootView, id);
      if (viewSeller == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only when every child was found;
      // a missing child is always reported first.
      return new ActivityProductFilterBinding((ConstraintLayout) rootView, appBarLayout,
          buttonFilter, editTextKeyword, editTextMaxPrice, editTextMinPrice, imgNewItem,
          imgPriceBuyNow, llNewItem, llPriceBuyNow, rangeBarPrice, textViewAvailabilityHave,
          textViewAvailabilityUnlimited, textViewChooseCategory, textViewSearchKeywordTitle,
          textViewTitle, toolbar, toolbarTitle, tvBuyNow, tvCurrentPrice, tvItemAll, tvItemNew,
          tvItemUsed, tvPublisherAll, tvPublisherPersonal, tvPublisherStore, viewAvailability,
          viewBiding, viewChooseCategory, viewCommodity, viewContent, viewPrice, viewSearchKeyword,
          viewSeller);
    }
    // Example: if the layout has appBarLayout, buttonFilter and editTextKeyword but lacks
    // editTextMaxPrice, id ends as R.id.editTextMaxPrice. getResourceName then turns it into a
    // name of the form package:id/editTextMaxPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException carrying the resource name, so the failure
    // names the view instead of surfacing later as a bare null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
