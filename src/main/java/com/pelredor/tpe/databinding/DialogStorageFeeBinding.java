/*
 * Binds the dialog_storage_fee layout to six typed fields: a confirm button, two LinearLayouts, a
 * ScrollView and two TextViews. Inflation and binding share one path: the inflate overloads create
 * the view tree, and bind validates it. bind resolves the ids in a fixed order and stops at the
 * first one it cannot find, so a partly built binding is never returned.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class DialogStorageFeeBinding implements ViewBinding {
  /**
   * Unlike the other views, this root is not found by id. It is the view passed to bind, cast to
   * RelativeLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmFees;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ScrollView svFees;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvStorageFineTip;

  private DialogStorageFeeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirmFees,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llTitle,
      @NonNull ScrollView svFees, @NonNull TextView tvFeeTitle,
      @NonNull TextView tvStorageFineTip) {
    this.rootView = rootView;
    this.btnConfirmFees = btnConfirmFees;
    this.llContainer = llContainer;
    this.llTitle = llTitle;
    this.svFees = svFees;
    this.tvFeeTitle = tvFeeTitle;
    this.tvStorageFineTip = tvStorageFineTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStorageFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root, for example a dialog body. It is equivalent to passing
    // a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStorageFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by addView
    // below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_storage_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStorageFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The search order matters only for the error path: with several ids absent, the exception
      // names the earliest one in this sequence.
      id = R.id.btnConfirmFees;
      Button btnConfirmFees = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmFees == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.svFees;
      ScrollView svFees = ViewBindings.findChildViewById(rootView, id);
      if (svFees == null) {
        break missingId;
      }

      id = R.id.tvFeeTitle;
      TextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvStorageFineTip;
      TextView tvStorageFineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageFineTip == null) {
        break missingId;
      }

      // All six views were found, so the constructor receives non-null references for every field.
      return new DialogStorageFeeBinding((RelativeLayout) rootView, btnConfirmFees, llContainer,
          llTitle, svFees, tvFeeTitle, tvStorageFineTip);
    }
    // For example, if llTitle is absent, the lookups for btnConfirmFees and llContainer succeeded,
    // id equals R.id.llTitle, and the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
