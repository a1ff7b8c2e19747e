/*
 * Gives typed access to the views of the address list layout, following the same path as the edit
 * binding. inflate builds the tree from R.layout.fragment_mem_address_list and passes its root to
 * bind. bind finds each required child by id, wraps the three nested layouts in their own bindings
 * and hands everything to the private constructor, while getRoot returns the RelativeLayout root.
 * A missing child makes bind throw a NullPointerException naming the first absent id, and no
 * instance is created.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMemAddressListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the given view to RelativeLayout, so the
   * layout's root must be one or bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateAddress;

  @NonNull
  public final CoordinatorLayout colRoot;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RelativeLayout rlCreateBlock;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Typed as a plain View, so a view of any class under R.id.vGap satisfies the lookup.
   */
  @NonNull
  public final View vGap;

  /**
   * This field and the two after it are bindings of nested layouts rather than views; each is
   * built in bind from the view found under the matching id.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private FragmentMemAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateAddress, @NonNull CoordinatorLayout colRoot,
      @NonNull FloatingActionButton fabAdd, @NonNull RelativeLayout rlCreateBlock,
      @NonNull RecyclerView rvAddressList, @NonNull SwipeRefreshLayout swipe, @NonNull View vGap,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.btnCreateAddress = btnCreateAddress;
    this.colRoot = colRoot;
    this.fabAdd = fabAdd;
    this.rlCreateBlock = rlCreateBlock;
    this.rvAddressList = rvAddressList;
    this.swipe = swipe;
    this.vGap = vGap;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Passing attachToRoot false keeps the
    // returned view as the layout's own root, which bind needs. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_mem_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in a fixed order and stop at the first absent view. For example, if viewError and
   * viewNoData are both missing, only viewError is reported, since the block is left before
   * viewNoData is looked up.
   */
  @NonNull
  public static FragmentMemAddressListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btnCreateAddress;
      Button btnCreateAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAddress == null) {
        break missingId;
      }

      id = R.id.colRoot;
      CoordinatorLayout colRoot = ViewBindings.findChildViewById(rootView, id);
      if (colRoot == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.rlCreateBlock;
      RelativeLayout rlCreateBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateBlock == null) {
        break missingId;
      }

      id = R.id.rvAddressList;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.vGap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Each nested binding is created right after its own null check. If a later id is missing,
      // the nested bindings already built are dropped along with the failed bind.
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

      // Reached only when all ten lookups succeeded; the cast requires the inflated root to be a
      // RelativeLayout.
      return new FragmentMemAddressListBinding((RelativeLayout) rootView, btnCreateAddress,
          colRoot, fabAdd, rlCreateBlock, rvAddressList, swipe, vGap, binding_viewError,
          binding_viewLoading, binding_viewNoData);
    }
    // The id left by the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
