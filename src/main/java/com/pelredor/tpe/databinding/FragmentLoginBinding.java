/*
 * Gives typed access to the children of the fragment_login layout: two buttons, the account and
 * password fields, two TextInputLayout views from the Material library, and a forgotten-password
 * text. Both inflate methods build the tree and pass its root to bind, which finds each child by
 * id and only then calls the private constructor. Any child not found makes bind throw instead of
 * returning.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDoLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPWD;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilPWD;

  @NonNull
  public final TextView tvForgetPWD;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnDoLogin,
      @NonNull Button btnRegister, @NonNull EditText etAccount, @NonNull EditText etPWD,
      @NonNull TextInputLayout tilAccount, @NonNull TextInputLayout tilPWD,
      @NonNull TextView tvForgetPWD) {
    this.rootView = rootView;
    this.btnDoLogin = btnDoLogin;
    this.btnRegister = btnRegister;
    this.etAccount = etAccount;
    this.etPWD = etPWD;
    this.tilAccount = tilAccount;
    this.tilPWD = tilPWD;
    this.tvForgetPWD = tvForgetPWD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching happens below when
    // attachToParent is true. There a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id tried, which is the first child that was missing;
    // lookups after it are skipped.
    missingId: {
      id = R.id.btnDoLogin;
      Button btnDoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnDoLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPWD;
      EditText etPWD = ViewBindings.findChildViewById(rootView, id);
      if (etPWD == null) {
        break missingId;
      }

      id = R.id.tilAccount;
      TextInputLayout tilAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilAccount == null) {
        break missingId;
      }

      id = R.id.tilPWD;
      TextInputLayout tilPWD = ViewBindings.findChildViewById(rootView, id);
      if (tilPWD == null) {
        break missingId;
      }

      id = R.id.tvForgetPWD;
      TextView tvForgetPWD = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPWD == null) {
        break missingId;
      }

      // Several arguments share the types Button and EditText, so their order against the
      // constructor's parameters must be kept by hand. A root that is not a LinearLayout fails on
      // the cast.
      return new FragmentLoginBinding((LinearLayout) rootView, btnDoLogin, btnRegister, etAccount,
          etPWD, tilAccount, tilPWD, tvForgetPWD);
    }
    // The message carries the resource name of that id, for example the entry for tvForgetPWD when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
