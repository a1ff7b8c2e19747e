/*
 * Gives typed access to the dialog_confirm_received layout's LinearLayout root and its twelve
 * child views: a confirm button, an edit field, five image views, a message text, a cancel icon
 * and the toolbar views. Callers go through either inflate method, which inflates the layout and
 * passes its root to bind, or call bind directly on a tree they already hold. bind resolves every
 * id first and constructs the binding only when all twelve are found. If any is missing it throws
 * instead, so a binding never holds a partial set of views.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogConfirmReceivedBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so this layout must have a LinearLayout at
   * its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final references, each checked for null in bind before the constructor runs.
   */
  @NonNull
  public final Button confirmReceivedConfirm;

  @NonNull
  public final EditText confirmReceivedEdit;

  /**
   * The five confirmReceivedLv fields are separate lookups, each with its own null check in bind.
   * Removing one of these ids from the layout makes bind fail with that id.
   */
  @NonNull
  public final ImageView confirmReceivedLv1;

  @NonNull
  public final ImageView confirmReceivedLv2;

  @NonNull
  public final ImageView confirmReceivedLv3;

  @NonNull
  public final ImageView confirmReceivedLv4;

  @NonNull
  public final ImageView confirmReceivedLv5;

  @NonNull
  public final TextView confirmReceivedSuccessfulMsg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final AppBarLayout titlelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind.
   */
  private DialogConfirmReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmReceivedConfirm, @NonNull EditText confirmReceivedEdit,
      @NonNull ImageView confirmReceivedLv1, @NonNull ImageView confirmReceivedLv2,
      @NonNull ImageView confirmReceivedLv3, @NonNull ImageView confirmReceivedLv4,
      @NonNull ImageView confirmReceivedLv5, @NonNull TextView confirmReceivedSuccessfulMsg,
      @NonNull ImageView ivCancel, @NonNull AppBarLayout titlelayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.confirmReceivedConfirm = confirmReceivedConfirm;
    this.confirmReceivedEdit = confirmReceivedEdit;
    this.confirmReceivedLv1 = confirmReceivedLv1;
    this.confirmReceivedLv2 = confirmReceivedLv2;
    this.confirmReceivedLv3 = confirmReceivedLv3;
    this.confirmReceivedLv4 = confirmReceivedLv4;
    this.confirmReceivedLv5 = confirmReceivedLv5;
    this.confirmReceivedSuccessfulMsg = confirmReceivedSuccessfulMsg;
    this.ivCancel = ivCancel;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root already typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Any attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.dialog_confirm_received, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmReceivedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if
    // confirm_received_lv3 is absent, id holds R.id.confirm_received_lv3 when the block is left,
    // lv4 onward is never searched, and the exception names lv3.
    missingId: {
      id = R.id.confirm_received_confirm;
      // findChildViewById looks only below rootView, never at rootView itself, and returns null
      // when no descendant has the id. A view of the wrong class under this id fails with
      // ClassCastException at the assignment instead.
      Button confirmReceivedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_received_edit;
      EditText confirmReceivedEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedEdit == null) {
        break missingId;
      }

      id = R.id.confirm_received_lv1;
      ImageView confirmReceivedLv1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedLv1 == null) {
        break missingId;
      }

      id = R.id.confirm_received_lv2;
      ImageView confirmReceivedLv2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedLv2 == null) {
        break missingId;
      }

      id = R.id.confirm_received_lv3;
      ImageView confirmReceivedLv3 = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedLv3 == null) {
        break missingId;
      }

      id = R.id.confirm_received_lv4;
      ImageView confirmReceivedLv4 = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedLv4 == null) {
        break missingId;
      }

      id = R.id.confirm_received_lv5;
      ImageView confirmReceivedLv5 = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedLv5 == null) {
        break missingId;
      }

      id = R.id.confirm_received_successful_msg;
      TextView confirmReceivedSuccessfulMsg = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedSuccessfulMsg == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      AppBarLayout titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This line is only reached once every lookup has returned a view.
      return new DialogConfirmReceivedBinding((LinearLayout) rootView, confirmReceivedConfirm,
          confirmReceivedEdit, confirmReceivedLv1, confirmReceivedLv2, confirmReceivedLv3,
          confirmReceivedLv4, confirmReceivedLv5, confirmReceivedSuccessfulMsg, ivCancel,
          titlelayout, toolbar, toolbarTitle);
    }
    // The id is turned into its resource name so the error identifies the missing entry. A
    // NullPointerException is thrown, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
