/*
 * Binds the views of the fragment_register layout, whose root is a LinearLayout, to typed fields.
 * inflate inflates the layout without attaching, adds the root to the parent when asked, and
 * passes it to bind. bind looks up each required child id in field order and only then calls the
 * private constructor. The first id not found ends the lookups and is reported in a thrown
 * NullPointerException, so a returned binding holds a found view in every field.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final with a private constructor, so instances come only from bind and each field is set once.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of another class fails with a
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText editTextMail;

  @NonNull
  public final EditText editTextMobile;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPwd;

  @NonNull
  public final EditText editTextPwdConfirm;

  @NonNull
  public final EditText editTextUserName;

  /**
   * Each TextInputLayout is looked up by its own id, separately from the EditText of matching
   * suffix. bind does not check how the two are nested, only that both exist.
   */
  @NonNull
  public final TextInputLayout textInputLayoutMail;

  @NonNull
  public final TextInputLayout textInputLayoutMobile;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPwd;

  @NonNull
  public final TextInputLayout textInputLayoutPwdConfirm;

  @NonNull
  public final TextInputLayout textInputLayoutUserName;

  @NonNull
  public final TextView tvShowTerm;

  /**
   * Stores the references without checks. Several parameters share the EditText or TextInputLayout
   * type, so the order must match the call in bind exactly.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull CheckBox cbAgreement, @NonNull EditText editTextMail, @NonNull EditText editTextMobile,
      @NonNull EditText editTextName, @NonNull EditText editTextPwd,
      @NonNull EditText editTextPwdConfirm, @NonNull EditText editTextUserName,
      @NonNull TextInputLayout textInputLayoutMail, @NonNull TextInputLayout textInputLayoutMobile,
      @NonNull TextInputLayout textInputLayoutName, @NonNull TextInputLayout textInputLayoutPwd,
      @NonNull TextInputLayout textInputLayoutPwdConfirm,
      @NonNull TextInputLayout textInputLayoutUserName, @NonNull TextView tvShowTerm) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbAgreement = cbAgreement;
    this.editTextMail = editTextMail;
    this.editTextMobile = editTextMobile;
    this.editTextName = editTextName;
    this.editTextPwd = editTextPwd;
    this.editTextPwdConfirm = editTextPwdConfirm;
    this.editTextUserName = editTextUserName;
    this.textInputLayoutMail = textInputLayoutMail;
    this.textInputLayoutMobile = textInputLayoutMobile;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPwd = textInputLayoutPwd;
    this.textInputLayoutPwdConfirm = textInputLayoutPwdConfirm;
    this.textInputLayoutUserName = textInputLayoutUserName;
    this.tvShowTerm = tvShowTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false lets the parent supply layout params only; attaching is done by addView
    // below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. Each lookup searches within rootView, and a null
   * result counts as missing.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Field order decides which id is reported. For example, if cbAgreement and tvShowTerm are
      // both absent, only cbAgreement appears in the message.
      id = R.id.btnRegister;
      // The generic result is cast to Button at this assignment, so a view of a different class
      // under this id throws ClassCastException instead of being reported as missing.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.editTextMail;
      EditText editTextMail = ViewBindings.findChildViewById(rootView, id);
      if (editTextMail == null) {
        break missingId;
      }

      id = R.id.editTextMobile;
      EditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPwd;
      EditText editTextPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwd == null) {
        break missingId;
      }

      id = R.id.editTextPwdConfirm;
      EditText editTextPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwdConfirm == null) {
        break missingId;
      }

      id = R.id.editTextUserName;
      EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMail;
      TextInputLayout textInputLayoutMail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMobile;
      TextInputLayout textInputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPwd;
      TextInputLayout textInputLayoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPwd == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPwdConfirm;
      TextInputLayout textInputLayoutPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPwdConfirm == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUserName;
      TextInputLayout textInputLayoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUserName == null) {
        break missingId;
      }

      id = R.id.tvShowTerm;
      TextView tvShowTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTerm == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new FragmentRegisterBinding((LinearLayout) rootView, btnRegister, cbAgreement,
          editTextMail, editTextMobile, editTextName, editTextPwd, editTextPwdConfirm,
          editTextUserName, textInputLayoutMail, textInputLayoutMobile, textInputLayoutName,
          textInputLayoutPwd, textInputLayoutPwdConfirm, textInputLayoutUserName, tvShowTerm);
    }
    // The message carries the full resource name, for example "com.pelredor.tpe:id/tvShowTerm".
    // Only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last value assigned before the break, which is the id of the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
