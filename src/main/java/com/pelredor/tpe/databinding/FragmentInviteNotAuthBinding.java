/*
 * Binds the fragment_invite_not_auth layout, whose LinearLayout root holds a button and a nested
 * LinearLayout that are looked up by id. inflate creates the tree and calls bind. bind either
 * returns a binding holding both views or throws a NullPointerException with the resource name of
 * the missing one.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentInviteNotAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnToVerify;

  @NonNull
  public final LinearLayout llToEventWeb;

  private FragmentInviteNotAuthBinding(@NonNull LinearLayout rootView, @NonNull Button btnToVerify,
      @NonNull LinearLayout llToEventWeb) {
    this.rootView = rootView;
    this.btnToVerify = btnToVerify;
    this.llToEventWeb = llToEventWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteNotAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteNotAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root here, never parent. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_invite_not_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteNotAuthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnToVerify;
      Button btnToVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnToVerify == null) {
        break missingId;
      }

      id = R.id.llToEventWeb;
      LinearLayout llToEventWeb = ViewBindings.findChildViewById(rootView, id);
      if (llToEventWeb == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded; the cast fails with a ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentInviteNotAuthBinding((LinearLayout) rootView, btnToVerify, llToEventWeb);
    }
    // getResourceName gives the full name of the failed id, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
