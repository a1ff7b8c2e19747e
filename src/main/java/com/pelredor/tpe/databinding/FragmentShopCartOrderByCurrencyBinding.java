/*
 * Binds the views of the fragment_shop_cart_order_by_currency layout to typed final fields, so
 * callers reach them without their own lookups. inflate creates the view tree from the layout
 * resource and passes its root to bind. bind can also be called on a tree inflated elsewhere. bind
 * looks up each id in a fixed order and wraps the error and loading subtrees in their own binding
 * classes. It then either builds the object through the private constructor or throws on the first
 * id it cannot find, and getRoot hands back the layout root.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentShopCartOrderByCurrencyBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonDelete;

  @NonNull
  public final AppCompatButton buttonGoHome;

  @NonNull
  public final AppCompatButton buttonImmediatePayment;

  @NonNull
  public final AppCompatButton buttonSearchProduction;

  @NonNull
  public final AppCompatButton buttonSendInquiry;

  @NonNull
  public final AppCompatImageView imageViewCar;

  @NonNull
  public final AppCompatImageView imageViewShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewEditOrder;

  /**
   * Held as a nested binding rather than a plain View, so the error block's own children are
   * reached through that nested binding.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewNoData;

  @NonNull
  public final ConstraintLayout viewSendOrder;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field is non-null
   * from the moment the object exists.
   */
  private FragmentShopCartOrderByCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonDelete, @NonNull AppCompatButton buttonGoHome,
      @NonNull AppCompatButton buttonImmediatePayment,
      @NonNull AppCompatButton buttonSearchProduction, @NonNull AppCompatButton buttonSendInquiry,
      @NonNull AppCompatImageView imageViewCar, @NonNull AppCompatImageView imageViewShadow,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout viewBottom, @NonNull ConstraintLayout viewEditOrder,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull ConstraintLayout viewNoData, @NonNull ConstraintLayout viewSendOrder) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonGoHome = buttonGoHome;
    this.buttonImmediatePayment = buttonImmediatePayment;
    this.buttonSearchProduction = buttonSearchProduction;
    this.buttonSendInquiry = buttonSendInquiry;
    this.imageViewCar = imageViewCar;
    this.imageViewShadow = imageViewShadow;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewBottom = viewBottom;
    this.viewEditOrder = viewEditOrder;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewSendOrder = viewSendOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static FragmentShopCartOrderByCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere;
    // the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCartOrderByCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the returned view is the layout root
    // itself rather than the parent. parent then only supplies layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_shop_cart_order_by_currency, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShopCartOrderByCurrencyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException instead of breaking out.
      AppCompatButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonGoHome;
      AppCompatButton buttonGoHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoHome == null) {
        break missingId;
      }

      id = R.id.buttonImmediatePayment;
      AppCompatButton buttonImmediatePayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonImmediatePayment == null) {
        break missingId;
      }

      id = R.id.buttonSearchProduction;
      AppCompatButton buttonSearchProduction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchProduction == null) {
        break missingId;
      }

      id = R.id.buttonSendInquiry;
      AppCompatButton buttonSendInquiry = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendInquiry == null) {
        break missingId;
      }

      id = R.id.imageViewCar;
      AppCompatImageView imageViewCar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.id.imageViewShadow;
      AppCompatImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewEditOrder;
      ConstraintLayout viewEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewEditOrder == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so it happens before viewLoading is
      // looked up.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same pattern as the error block: a plain View lookup, then the loading subtree is wrapped
      // in its own binding.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      ConstraintLayout viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }

      id = R.id.viewSendOrder;
      ConstraintLayout viewSendOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewSendOrder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentShopCartOrderByCurrencyBinding((ConstraintLayout) rootView, buttonDelete,
          buttonGoHome, buttonImmediatePayment, buttonSearchProduction, buttonSendInquiry,
          imageViewCar, imageViewShadow, recyclerView, swipeRefreshLayout, viewBottom,
          viewEditOrder, binding_viewError, binding_viewLoading, viewNoData, viewSendOrder);
    }
    // The id still holds the last lookup that failed, so the message names the resource, for
    // example "com.pelredor.tpe:id/viewBottom".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
