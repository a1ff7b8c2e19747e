/*
 * Gives typed access to the dialog_edit_reward layout's RelativeLayout root, an EditText and a
 * message TextView. inflate hands the inflated root to bind, which finds both views or throws
 * NullPointerException naming the first one missing.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class DialogEditRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReward;

  @NonNull
  public final TextView tvRewardMsg;

  private DialogEditRewardBinding(@NonNull RelativeLayout rootView, @NonNull EditText etReward,
      @NonNull TextView tvRewardMsg) {
    this.rootView = rootView;
    this.etReward = etReward;
    this.tvRewardMsg = tvRewardMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives this layout's root. The explicit addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRewardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If etReward is missing, tvRewardMsg is never looked up and the error names etReward.
    missingId: {
      id = R.id.etReward;
      // findChildViewById searches below rootView only. A view of another class under this id
      // throws ClassCastException at the assignment.
      EditText etReward = ViewBindings.findChildViewById(rootView, id);
      if (etReward == null) {
        break missingId;
      }

      id = R.id.tvRewardMsg;
      TextView tvRewardMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMsg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout as the layout's top element.
      return new DialogEditRewardBinding((RelativeLayout) rootView, etReward, tvRewardMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
