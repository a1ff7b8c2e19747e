/*
 * Binds the fragment_balance_main layout to eleven public fields: a Button, three LinearLayouts,
 * five TextViews, an included error sub-layout held as its own binding, and one plain View.
 * Callers get an instance from inflate, which inflates the layout and delegates to bind, or from
 * bind on an existing tree. bind checks the children one at a time in field order. It calls the
 * private constructor only when every one is found, so all eleven fields are non-null on any
 * instance. The first absent child ends binding with a NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentBalanceMainBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToDeposit;

  @NonNull
  public final LinearLayout llNormalBlock;

  /**
   * A child found by id, not the root; the root is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSpecialBlock;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvNormalBalance;

  @NonNull
  public final TextView tvNormalBidingCount;

  @NonNull
  public final TextView tvSpecialBalance;

  @NonNull
  public final TextView tvSpecialBidingCount;

  /**
   * The only included sub-layout in this binding; its inner views are reached through this nested
   * object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Typed as plain View, so bind needs no specific widget class for this id. Callers must cast it
   * to use anything beyond View.
   */
  @NonNull
  public final View viewPopupMenuUse;

  private FragmentBalanceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToDeposit, @NonNull LinearLayout llNormalBlock,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSpecialBlock,
      @NonNull TextView tvBalanceAmount, @NonNull TextView tvNormalBalance,
      @NonNull TextView tvNormalBidingCount, @NonNull TextView tvSpecialBalance,
      @NonNull TextView tvSpecialBidingCount, @NonNull CommonApiErrorBinding viewError,
      @NonNull View viewPopupMenuUse) {
    this.rootView = rootView;
    this.btnToDeposit = btnToDeposit;
    this.llNormalBlock = llNormalBlock;
    this.llRoot = llRoot;
    this.llSpecialBlock = llSpecialBlock;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvNormalBalance = tvNormalBalance;
    this.tvNormalBidingCount = tvNormalBidingCount;
    this.tvSpecialBalance = tvSpecialBalance;
    this.tvSpecialBidingCount = tvSpecialBidingCount;
    this.viewError = viewError;
    this.viewPopupMenuUse = viewPopupMenuUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentBalanceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, which bind needs. Attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.fragment_balance_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eleven lookups each set id first, so after a break id is the first view that failed. If
    // tvNormalBalance and viewPopupMenuUse are both absent, the message names tvNormalBalance.
    missingId: {
      id = R.id.btnToDeposit;
      Button btnToDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnToDeposit == null) {
        break missingId;
      }

      id = R.id.llNormalBlock;
      LinearLayout llNormalBlock = ViewBindings.findChildViewById(rootView, id);
      if (llNormalBlock == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llSpecialBlock;
      LinearLayout llSpecialBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialBlock == null) {
        break missingId;
      }

      id = R.id.tvBalanceAmount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tvNormalBalance;
      TextView tvNormalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalBalance == null) {
        break missingId;
      }

      id = R.id.tvNormalBidingCount;
      TextView tvNormalBidingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalBidingCount == null) {
        break missingId;
      }

      id = R.id.tvSpecialBalance;
      TextView tvSpecialBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialBalance == null) {
        break missingId;
      }

      id = R.id.tvSpecialBidingCount;
      TextView tvSpecialBidingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialBidingCount == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The included error layout is wrapped right after it is found, before viewPopupMenuUse is
      // checked.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewPopupMenuUse;
      View viewPopupMenuUse = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupMenuUse == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast needs a ConstraintLayout
      // root.
      return new FragmentBalanceMainBinding((ConstraintLayout) rootView, btnToDeposit, llNormalBlock,
          llRoot, llSpecialBlock, tvBalanceAmount, tvNormalBalance, tvNormalBidingCount,
          tvSpecialBalance, tvSpecialBidingCount, binding_viewError, viewPopupMenuUse);
    }
    // getResourceName maps the failing id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
