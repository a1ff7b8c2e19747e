/*
 * Gives typed, non-null access to the views of the
 * activity_choose_receive_address_from_second_payment_step1 layout under a ConstraintLayout root.
 * Both inflate overloads end in bind, which finds eleven children by ID in a fixed order. It
 * builds the instance only when all of them exist and otherwise throws with the first missing ID.
 * The loading and no-data areas are stored as nested bindings built from their found children,
 * while the buttons, the list and the text views are stored directly.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityChooseReceiveAddressFromSecondPaymentStep1Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCreateAddress;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ConstraintLayout viewCrateAddress;

  /**
   * Nested binding built from the child with ID viewLoading, rather than that view itself.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final LinearLayout viewNext;

  /**
   * Nested binding built from the child with ID viewNoData, in the same way as viewLoading.
   */
  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Private, so instances come only from bind, which has null-checked every argument first. It
   * only stores the references.
   */
  private ActivityChooseReceiveAddressFromSecondPaymentStep1Binding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCreateAddress, @NonNull Button btnNext,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvSubtitle, @NonNull ConstraintLayout viewCrateAddress,
      @NonNull CommonLoadingBinding viewLoading, @NonNull LinearLayout viewNext,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCreateAddress = btnCreateAddress;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.viewCrateAddress = viewCrateAddress;
    this.viewLoading = viewLoading;
    this.viewNext = viewNext;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseReceiveAddressFromSecondPaymentStep1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseReceiveAddressFromSecondPaymentStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root for bind. The parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_choose_receive_address_from_second_payment_step1, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseReceiveAddressFromSecondPaymentStep1Binding bind(
      @NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the first missing child. With
      // btnNext and viewNoData both absent, btnNext is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCreateAddress;
      Button btnCreateAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAddress == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.viewCrateAddress;
      ConstraintLayout viewCrateAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewCrateAddress == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Made only after the null check, from the view just found. The nested binding, not the
      // view, goes to the constructor.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNext;
      LinearLayout viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // Reached once all eleven lookups succeed. The cast requires a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new ActivityChooseReceiveAddressFromSecondPaymentStep1Binding(
          (ConstraintLayout) rootView, appBarLayout, btnCreateAddress, btnNext, recyclerView,
          textViewTitle, toolbar, tvSubtitle, viewCrateAddress, binding_viewLoading, viewNext,
          binding_viewNoData);
    }
    // Converts the failing ID into its package:type/entry name, so the unchecked
    // NullPointerException below names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
