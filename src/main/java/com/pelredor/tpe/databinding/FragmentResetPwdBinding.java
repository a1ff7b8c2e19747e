/*
 * Wraps the reset-password layout, whose RelativeLayout root holds eleven required children: two
 * buttons, four EditTexts, four TextInputLayouts and one TextView. Both inflate overloads end in
 * bind, which looks up every child by id and builds an instance only when all eleven are found.
 * Otherwise it throws, naming the first id that failed. All fields are final and set once by the
 * private constructor, so callers can only get an instance through bind or inflate, and every
 * reference they read is non-null.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentResetPwdBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts the incoming view to
   * RelativeLayout, so a layout whose top element has another type fails with ClassCastException
   * instead of yielding an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReSendMail;

  @NonNull
  public final Button btnResetPwd;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final EditText editTextMail;

  @NonNull
  public final EditText editTextNewPwd;

  @NonNull
  public final EditText editTextNewPwdConfirm;

  @NonNull
  public final TextInputLayout textInputLayoutCode;

  @NonNull
  public final TextInputLayout textInputLayoutMail;

  @NonNull
  public final TextInputLayout textInputLayoutNewPwd;

  @NonNull
  public final TextInputLayout textInputLayoutNewPwdConfirm;

  @NonNull
  public final TextView tvMailAdd;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null
   * there. It only stores the references and does no checks of its own.
   */
  private FragmentResetPwdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReSendMail,
      @NonNull Button btnResetPwd, @NonNull EditText editTextCode, @NonNull EditText editTextMail,
      @NonNull EditText editTextNewPwd, @NonNull EditText editTextNewPwdConfirm,
      @NonNull TextInputLayout textInputLayoutCode, @NonNull TextInputLayout textInputLayoutMail,
      @NonNull TextInputLayout textInputLayoutNewPwd,
      @NonNull TextInputLayout textInputLayoutNewPwdConfirm, @NonNull TextView tvMailAdd) {
    this.rootView = rootView;
    this.btnReSendMail = btnReSendMail;
    this.btnResetPwd = btnResetPwd;
    this.editTextCode = editTextCode;
    this.editTextMail = editTextMail;
    this.editTextNewPwd = editTextNewPwd;
    this.editTextNewPwdConfirm = editTextNewPwdConfirm;
    this.textInputLayoutCode = textInputLayoutCode;
    this.textInputLayoutMail = textInputLayoutMail;
    this.textInputLayoutNewPwd = textInputLayoutNewPwd;
    this.textInputLayoutNewPwdConfirm = textInputLayoutNewPwdConfirm;
    this.tvMailAdd = tvMailAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no container to build LayoutParams from. The root's
    // layout_ attributes are then dropped, and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root gets
    // LayoutParams generated by that container, and attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_reset_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. If an id is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentResetPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup, its id is stored in id, so when the block breaks, id holds exactly the
    // lookup that failed. For example, if editTextMail is absent, the sequence stops at the fourth
    // lookup and the last seven are never tried.
    missingId: {
      id = R.id.btnReSendMail;
      // findChildViewById searches the descendants of rootView, not rootView itself. The generic
      // result is cast on assignment, so a view with this id but of another class throws
      // ClassCastException here instead of returning null.
      Button btnReSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnReSendMail == null) {
        break missingId;
      }

      id = R.id.btnResetPwd;
      Button btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.editTextCode;
      EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.editTextMail;
      EditText editTextMail = ViewBindings.findChildViewById(rootView, id);
      if (editTextMail == null) {
        break missingId;
      }

      id = R.id.editTextNewPwd;
      EditText editTextNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPwd == null) {
        break missingId;
      }

      id = R.id.editTextNewPwdConfirm;
      EditText editTextNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCode;
      TextInputLayout textInputLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMail;
      TextInputLayout textInputLayoutMail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNewPwd;
      TextInputLayout textInputLayoutNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewPwd == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNewPwdConfirm;
      TextInputLayout textInputLayoutNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.tvMailAdd;
      TextView tvMailAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAdd == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The constructor therefore never
      // receives a null child.
      return new FragmentResetPwdBinding((RelativeLayout) rootView, btnReSendMail, btnResetPwd,
          editTextCode, editTextMail, editTextNewPwd, editTextNewPwdConfirm, textInputLayoutCode,
          textInputLayoutMail, textInputLayoutNewPwd, textInputLayoutNewPwdConfirm, tvMailAdd);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout entry rather than an integer. NullPointerException is unchecked, so callers of
    // bind and inflate need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
