/*
 * Gives typed access to the children of the fragment_item_detail_qna_by_mem layout: thirteen child
 * references besides the LinearLayout root, among them the question input, the commit button, the
 * list with its swipe container and several blocks. Both inflate methods build the tree from that
 * layout and hand the root to bind. bind looks up each child by id in a fixed order, wraps the
 * included loading and no-data views in their own binding classes, and only then calls the private
 * constructor. Any child not found stops bind with an exception, so a returned instance never
 * holds a null field.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentItemDetailQnaByMemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnLine;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final RelativeLayout rlAskQuestion;

  @NonNull
  public final RelativeLayout rlBottomBlock;

  @NonNull
  public final RelativeLayout rlDataArea;

  @NonNull
  public final RelativeLayout rlExpire;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Only stores references. Being private, it is reached only from bind, which has already checked
   * each argument for null.
   */
  private FragmentItemDetailQnaByMemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnLine, @NonNull Button btnLogin,
      @NonNull EditText etQuestion, @NonNull LinearLayout llNotLogin,
      @NonNull RelativeLayout rlAskQuestion, @NonNull RelativeLayout rlBottomBlock,
      @NonNull RelativeLayout rlDataArea, @NonNull RelativeLayout rlExpire,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipe,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnLine = btnLine;
    this.btnLogin = btnLogin;
    this.etQuestion = etQuestion;
    this.llNotLogin = llNotLogin;
    this.rlAskQuestion = rlAskQuestion;
    this.rlBottomBlock = rlBottomBlock;
    this.rlDataArea = rlDataArea;
    this.rlExpire = rlExpire;
    this.rvList = rvList;
    this.swipe = swipe;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDetailQnaByMemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params, so the
    // caller has to add it to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDetailQnaByMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held false so that the view is added by the code below only when asked, while the
    // parent still decides which layout params the root receives.
    View root = inflater.inflate(R.layout.fragment_item_detail_qna_by_mem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDetailQnaByMemBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup so that, on a break, it still names the view that was
    // absent; checking stops at the first one.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btnLine;
      Button btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.llNotLogin;
      LinearLayout llNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNotLogin == null) {
        break missingId;
      }

      id = R.id.rlAskQuestion;
      RelativeLayout rlAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlAskQuestion == null) {
        break missingId;
      }

      id = R.id.rlBottomBlock;
      RelativeLayout rlBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBlock == null) {
        break missingId;
      }

      id = R.id.rlDataArea;
      RelativeLayout rlDataArea = ViewBindings.findChildViewById(rootView, id);
      if (rlDataArea == null) {
        break missingId;
      }

      id = R.id.rlExpire;
      RelativeLayout rlExpire = ViewBindings.findChildViewById(rootView, id);
      if (rlExpire == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The included layout is wrapped only after its root was found, so its bind is never handed
      // a null view.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // Argument order must match the private constructor's parameter list, since many arguments
      // share a type and a swap would still compile. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentItemDetailQnaByMemBinding((LinearLayout) rootView, btnCommit, btnLine,
          btnLogin, etQuestion, llNotLogin, rlAskQuestion, rlBottomBlock, rlDataArea, rlExpire,
          rvList, swipe, binding_viewLoading, binding_viewNoData);
    }
    // Reached only by a break, where getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
