/*
 * Gives typed access to the fragment_verify_phone layout, whose RelativeLayout root holds buttons,
 * two text inputs with their TextInputLayouts, two LinearLayout groups, two TextViews, and
 * included error and loading layouts held as nested bindings. Both inflate overloads end in bind.
 * bind looks up every id in a fixed order and either builds the binding or throws, naming the
 * first id that was not found. Each public field is therefore non-null once an instance exists.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so bind is the only route to an instance, and every reference has
 * been checked before it is stored.
 */
public final class FragmentVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCountry;

  @NonNull
  public final Button btnDoSendSMS;

  @NonNull
  public final EditText etPWD;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llHasVerify;

  @NonNull
  public final LinearLayout llVerifyBlock;

  @NonNull
  public final TextInputLayout tilPWD;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvVerifyMsg;

  /**
   * Holds the nested binding for the included error layout; its views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  private FragmentVerifyPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCountry,
      @NonNull Button btnDoSendSMS, @NonNull EditText etPWD, @NonNull EditText etPhone,
      @NonNull LinearLayout llHasVerify, @NonNull LinearLayout llVerifyBlock,
      @NonNull TextInputLayout tilPWD, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvCountryCode, @NonNull TextView tvVerifyMsg,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnCountry = btnCountry;
    this.btnDoSendSMS = btnDoSendSMS;
    this.etPWD = etPWD;
    this.etPhone = etPhone;
    this.llHasVerify = llHasVerify;
    this.llVerifyBlock = llVerifyBlock;
    this.tilPWD = tilPWD;
    this.tilPhone = tilPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvVerifyMsg = tvVerifyMsg;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attach is always false. This
    // keeps the return value the layout root for bind, and addView below attaches it by hand,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each missing view breaks to the throw with id left at that lookup. If both etPhone and
    // tvVerifyMsg are absent, etPhone is reported because it comes first.
    missingId: {
      id = R.id.btnCountry;
      Button btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btnDoSendSMS;
      Button btnDoSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnDoSendSMS == null) {
        break missingId;
      }

      id = R.id.etPWD;
      EditText etPWD = ViewBindings.findChildViewById(rootView, id);
      if (etPWD == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llHasVerify;
      LinearLayout llHasVerify = ViewBindings.findChildViewById(rootView, id);
      if (llHasVerify == null) {
        break missingId;
      }

      id = R.id.llVerifyBlock;
      LinearLayout llVerifyBlock = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyBlock == null) {
        break missingId;
      }

      id = R.id.tilPWD;
      TextInputLayout tilPWD = ViewBindings.findChildViewById(rootView, id);
      if (tilPWD == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvVerifyMsg;
      TextView tvVerifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyMsg == null) {
        break missingId;
      }

      // The included layout is found as a plain View, since its root type belongs to the included
      // layout.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so a missing include is reported by
      // its id here rather than failing inside the nested bind.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentVerifyPhoneBinding((RelativeLayout) rootView, btnCountry, btnDoSendSMS,
          etPWD, etPhone, llHasVerify, llVerifyBlock, tilPWD, tilPhone, tvCountryCode, tvVerifyMsg,
          binding_viewError, binding_viewLoading);
    }
    // Converts the failing int id into its package:id/entry name, so the message reads like
    // "Missing required view with ID: package:id/etPWD".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
