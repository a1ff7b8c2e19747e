/*
 * Binds a dialog layout made of five text views under a LinearLayout root, and exposes each one as
 * a non-null public final field. The views are a title, a message, two verify choices and a
 * cancel. A caller gets an instance only through inflate or bind. bind finds each child by ID in
 * declaration order and stops at the first absent one, throwing with its resource name.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class DialogInviteVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEzwayVerify;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhoneVerify;

  @NonNull
  public final TextView tvTitle;

  /**
   * All five children are TextViews, so this argument order must match the call in bind exactly;
   * swapping two would compile and bind a field to the wrong view.
   */
  private DialogInviteVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvEzwayVerify, @NonNull TextView tvMessage,
      @NonNull TextView tvPhoneVerify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvEzwayVerify = tvEzwayVerify;
    this.tvMessage = tvMessage;
    this.tvPhoneVerify = tvPhoneVerify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root so that bind can use it; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_invite_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. If tvPhoneVerify is absent, the three lookups before it
    // have succeeded, tvTitle is never searched, and id still names tvPhoneVerify at the throw
    // below.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEzwayVerify;
      TextView tvEzwayVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvEzwayVerify == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPhoneVerify;
      TextView tvPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerify == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogInviteVerifyBinding((LinearLayout) rootView, tvCancel, tvEzwayVerify,
          tvMessage, tvPhoneVerify, tvTitle);
    }
    // Only the first missing view is named, because a break skips every lookup after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
