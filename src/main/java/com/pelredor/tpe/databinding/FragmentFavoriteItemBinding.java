/*
 * Gives typed access to the fourteen child views of the fragment_favorite_item layout: sort
 * controls, a radio group with two buttons, a refreshable list, content containers and three
 * included sub-layouts. The inflate overloads create the tree and hand its root to bind. bind
 * searches the ids one by one from the root and wraps the three included views in their own
 * bindings. It builds the instance only when every lookup succeeds. Unlike its sibling bindings,
 * no public field points at the root; it is reachable only through getRoot.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentFavoriteItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llSort;

  /**
   * Found by id from the root, not through rgType, so moving the button elsewhere under the root
   * does not break binding as long as the id stays.
   */
  @NonNull
  public final RadioButton radioBiding;

  @NonNull
  public final RadioButton radioEnd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortTitle;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Binding of the included view found under R.id.viewError, built as soon as that view is
   * located.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final ConstraintLayout viewSelectType;

  @NonNull
  public final LinearLayout viewType;

  /**
   * Private so that the fifteen references always come from bind's checked lookups, never from a
   * caller.
   */
  private FragmentFavoriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llSort, @NonNull RadioButton radioBiding,
      @NonNull RadioButton radioEnd, @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgType,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvSort,
      @NonNull TextView tvSortTitle, @NonNull LinearLayout viewContent,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewSelectType,
      @NonNull LinearLayout viewType) {
    this.rootView = rootView;
    this.llSort = llSort;
    this.radioBiding = radioBiding;
    this.radioEnd = radioEnd;
    this.recyclerView = recyclerView;
    this.rgType = rgType;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSort = tvSort;
    this.tvSortTitle = tvSortTitle;
    this.viewContent = viewContent;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewSelectType = viewSelectType;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. attachToParent decides separately whether the
    // root is added, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.fragment_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id of each view is stored before its search, so the label break leaves id on the first
    // failure. For example, if the first four lookups pass but rgType is missing, the message
    // names rgType and the nine later lookups are skipped. If an id appears more than once beneath
    // the root, the lookup returns whichever match it reaches first.
    missingId: {
      id = R.id.llSort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.radioBiding;
      RadioButton radioBiding = ViewBindings.findChildViewById(rootView, id);
      if (radioBiding == null) {
        break missingId;
      }

      id = R.id.radioEnd;
      RadioButton radioEnd = ViewBindings.findChildViewById(rootView, id);
      if (radioEnd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvSortTitle;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at this point, before viewLoading and the
      // remaining ids are searched.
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
      // All three included views are wrapped before the last two plain lookups, viewSelectType and
      // viewType.
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      id = R.id.viewSelectType;
      ConstraintLayout viewSelectType = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectType == null) {
        break missingId;
      }

      id = R.id.viewType;
      LinearLayout viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups pass. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentFavoriteItemBinding((ConstraintLayout) rootView, llSort, radioBiding,
          radioEnd, recyclerView, rgType, swipeRefreshLayout, tvSort, tvSortTitle, viewContent,
          binding_viewError, binding_viewLoading, binding_viewNoData, viewSelectType, viewType);
    }
    // Converts the remembered numeric id into its resource name so the NullPointerException
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
