/*
 * Binds the item_depost layout, rooted at a LinearLayout, to a RelativeLayout child and a name
 * text view. inflate delegates to bind, which finds both views by id. bind throws a
 * NullPointerException naming the first one missing.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemDepostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDepositName;

  private ItemDepostBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvDepositName) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvDepositName = tvDepositName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, using parent only for layout params. The addView below then
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_depost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepostBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of whichever lookup fails, so the break carries it to the message. A missing
    // rlRoot stops before tvDepositName is searched for.
    missingId: {
      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvDepositName;
      TextView tvDepositName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositName == null) {
        break missingId;
      }

      return new ItemDepostBinding((LinearLayout) rootView, rlRoot, tvDepositName);
    }
    // Resolves the failing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
