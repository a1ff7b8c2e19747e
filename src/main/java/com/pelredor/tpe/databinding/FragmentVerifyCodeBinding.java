/*
 * Gives typed access to the fragment_verify_code layout, whose FrameLayout root holds a button, a
 * code input with its TextInputLayout, and two TextViews. inflate hands the inflated root to bind,
 * which finds each of the five views by id in order and throws on the first one that is absent, so
 * a built binding never holds a null field.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind, after every view has been found.
 */
public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDoSendSMS;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextView tvResendSMS;

  @NonNull
  public final TextView tvSendPhone;

  private FragmentVerifyCodeBinding(@NonNull FrameLayout rootView, @NonNull Button btnDoSendSMS,
      @NonNull EditText etCode, @NonNull TextInputLayout tilCode, @NonNull TextView tvResendSMS,
      @NonNull TextView tvSendPhone) {
    this.rootView = rootView;
    this.btnDoSendSMS = btnDoSendSMS;
    this.etCode = etCode;
    this.tilCode = tilCode;
    this.tvResendSMS = tvResendSMS;
    this.tvSendPhone = tvSendPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root rather than the parent;
    // attaching is done by hand below, and a non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks out with id still set to that view, so the error names the first
    // missing one in this order.
    missingId: {
      id = R.id.btnDoSendSMS;
      Button btnDoSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnDoSendSMS == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tilCode;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.tvResendSMS;
      TextView tvResendSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvResendSMS == null) {
        break missingId;
      }

      id = R.id.tvSendPhone;
      TextView tvSendPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPhone == null) {
        break missingId;
      }

      // The cast requires this layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVerifyCodeBinding((FrameLayout) rootView, btnDoSendSMS, etCode, tilCode,
          tvResendSMS, tvSendPhone);
    }
    // getResourceName gives a package:id/entry string, for example package:id/etCode, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
