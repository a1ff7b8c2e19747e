/*
 * Binds a dialog layout whose RelativeLayout root holds a title text view and a radio group,
 * exposing both as non-null fields. inflate passes the inflated root to bind, which finds each
 * child by ID and throws with the resource name of the first one that is missing.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class DialogHopeshiptimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup rgHopeShipTimeLayout;

  @NonNull
  public final TextView tvHopeShipTimeTitle;

  private DialogHopeshiptimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup rgHopeShipTimeLayout, @NonNull TextView tvHopeShipTimeTitle) {
    this.rootView = rootView;
    this.rgHopeShipTimeLayout = rgHopeShipTimeLayout;
    this.tvHopeShipTimeTitle = tvHopeShipTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHopeshiptimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHopeshiptimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; attaching happens manually,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hopeshiptime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHopeshiptimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still holding that lookup's ID; for example, a missing
    // rgHopeShipTimeLayout stops here before the title is searched.
    missingId: {
      id = R.id.rgHopeShipTimeLayout;
      RadioGroup rgHopeShipTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgHopeShipTimeLayout == null) {
        break missingId;
      }

      id = R.id.tvHopeShipTimeTitle;
      TextView tvHopeShipTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeShipTimeTitle == null) {
        break missingId;
      }

      // Unlike the other dialogs, this root is cast to RelativeLayout, so the layout must keep
      // that root type or this line throws ClassCastException.
      return new DialogHopeshiptimeBinding((RelativeLayout) rootView, rgHopeShipTimeLayout,
          tvHopeShipTimeTitle);
    }
    // The failing ID is turned into its resource name so that the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
