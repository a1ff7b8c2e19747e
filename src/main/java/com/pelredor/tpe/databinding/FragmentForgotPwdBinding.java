/*
 * Gives typed access to the views of the fragment_forgot_pwd layout: a send button and a Material
 * text input with its edit field. inflate builds the view tree from that layout and hands the root
 * to bind. bind looks up the three views by id and stores them in final fields, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPwdBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's root element must be of that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendMail;

  @NonNull
  public final TextInputEditText textInputEditTextMail;

  @NonNull
  public final TextInputLayout textInputLayoutMail;

  private FragmentForgotPwdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendMail,
      @NonNull TextInputEditText textInputEditTextMail,
      @NonNull TextInputLayout textInputLayoutMail) {
    this.rootView = rootView;
    this.btnSendMail = btnSendMail;
    this.textInputEditTextMail = textInputEditTextMail;
    this.textInputLayoutMail = textInputLayoutMail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and never attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be resolved against it. Attaching is
    // done separately so that the inflater returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPwdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are missing, only the first in
      // this sequence, starting with btnSendMail, is named in the exception.
      id = R.id.btnSendMail;
      Button btnSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMail == null) {
        break missingId;
      }

      id = R.id.textInputEditTextMail;
      TextInputEditText textInputEditTextMail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextMail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMail;
      TextInputLayout textInputLayoutMail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMail == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new FragmentForgotPwdBinding((RelativeLayout) rootView, btnSendMail,
          textInputEditTextMail, textInputLayoutMail);
    }
    // getResourceName turns the id that broke out into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
