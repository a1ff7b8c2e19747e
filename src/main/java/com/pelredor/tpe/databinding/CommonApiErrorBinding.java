/*
 * Binds the common_api_error layout, a ConstraintLayout root containing an AppCompatButton and a
 * TextView. inflate builds the tree and passes it to bind. bind looks up both children by id,
 * exposes the root a second time as rlErrorRoot, and hands all of them to the private constructor.
 * A missing child stops construction with an exception naming its id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class CommonApiErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDoRetry;

  /**
   * Refers to the very same view as rootView, because bind assigns it from the root itself rather
   * than from a lookup.
   */
  @NonNull
  public final ConstraintLayout rlErrorRoot;

  @NonNull
  public final TextView tvErrorMsg;

  private CommonApiErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDoRetry, @NonNull ConstraintLayout rlErrorRoot,
      @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.btnDoRetry = btnDoRetry;
    this.rlErrorRoot = rlErrorRoot;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonApiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonApiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind expects.
    // Attaching, when requested, is done through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_api_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonApiErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.btnDoRetry;
      AppCompatButton btnDoRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnDoRetry == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing btnDoRetry is reported first, while a
      // non-ConstraintLayout root throws ClassCastException before tvErrorMsg is checked.
      ConstraintLayout rlErrorRoot = (ConstraintLayout) rootView;

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new CommonApiErrorBinding((ConstraintLayout) rootView, btnDoRetry, rlErrorRoot,
          tvErrorMsg);
    }
    // id still holds the lookup that failed. For example, a layout without tvErrorMsg yields a
    // message ending in com.pelredor.tpe:id/tvErrorMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
