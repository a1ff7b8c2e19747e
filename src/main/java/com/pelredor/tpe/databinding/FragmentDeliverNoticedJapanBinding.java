/*
 * Gives typed fields for a layout with a tip text in a tip container, a list and a next button.
 * inflate builds the tree and passes it to bind, which resolves the four views in order and throws
 * for the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentDeliverNoticedJapanBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llTipLayout;

  /**
   * Typed as RecyclerView, so the view found under rvList must be of that type for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDeliverNoticedTip;

  private FragmentDeliverNoticedJapanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull LinearLayout llTipLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvDeliverNoticedTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llTipLayout = llTipLayout;
    this.rvList = rvList;
    this.tvDeliverNoticedTip = tvDeliverNoticedTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliverNoticedJapanBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliverNoticedJapanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_deliver_noticed_japan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverNoticedJapanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With btnNext and rvList both absent, btnNext is reported because it is checked first.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llTipLayout;
      LinearLayout llTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTipLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDeliverNoticedTip;
      TextView tvDeliverNoticedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNoticedTip == null) {
        break missingId;
      }

      return new FragmentDeliverNoticedJapanBinding((ConstraintLayout) rootView, btnNext, llTipLayout,
          rvList, tvDeliverNoticedTip);
    }
    // The resource name, not the raw int, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
