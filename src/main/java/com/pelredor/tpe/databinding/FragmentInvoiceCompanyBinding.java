/*
 * Binds the fragment_invoice_company layout, a ScrollView holding a save button, two EditTexts, a
 * title and an error TextView for each input, two AppCompatTextView descriptions, and the
 * ConstraintLayout and LinearLayout containers around them. inflate creates the tree and passes
 * its root to bind. bind looks up thirteen views by id in declaration order and returns them in
 * one object with final fields. bind stops at the first absent view and throws a
 * NullPointerException carrying its resource name, so callers get every reference or none.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentInvoiceCompanyBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView; a different root element in the layout fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText editTextCompanyName;

  @NonNull
  public final EditText editTextCompanyNumber;

  /**
   * Each input has its own title and error TextView, held apart from the EditText and its
   * LinearLayout container; this class only exposes them and sets no text or visibility.
   */
  @NonNull
  public final TextView textViewCompanyNameError;

  @NonNull
  public final TextView textViewCompanyNameTitle;

  @NonNull
  public final TextView textViewCompanyNumberError;

  @NonNull
  public final TextView textViewCompanyNumberTitle;

  /**
   * This field is typed as AppCompatTextView. Because findChildViewById is generic, a view of
   * another class under this id would fail with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final LinearLayout viewCompanyName;

  @NonNull
  public final LinearLayout viewCompanyNumber;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final AppCompatTextView viewSaveDescription;

  private FragmentInvoiceCompanyBinding(@NonNull ScrollView rootView, @NonNull Button buttonSave,
      @NonNull EditText editTextCompanyName, @NonNull EditText editTextCompanyNumber,
      @NonNull TextView textViewCompanyNameError, @NonNull TextView textViewCompanyNameTitle,
      @NonNull TextView textViewCompanyNumberError, @NonNull TextView textViewCompanyNumberTitle,
      @NonNull AppCompatTextView textViewDescription, @NonNull ConstraintLayout viewAction,
      @NonNull LinearLayout viewCompanyName, @NonNull LinearLayout viewCompanyNumber,
      @NonNull ConstraintLayout viewContent, @NonNull AppCompatTextView viewSaveDescription) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextCompanyName = editTextCompanyName;
    this.editTextCompanyNumber = editTextCompanyNumber;
    this.textViewCompanyNameError = textViewCompanyNameError;
    this.textViewCompanyNameTitle = textViewCompanyNameTitle;
    this.textViewCompanyNumberError = textViewCompanyNumberError;
    this.textViewCompanyNumberTitle = textViewCompanyNumberTitle;
    this.textViewDescription = textViewDescription;
    this.viewAction = viewAction;
    this.viewCompanyName = viewCompanyName;
    this.viewCompanyNumber = viewCompanyNumber;
    this.viewContent = viewContent;
    this.viewSaveDescription = viewSaveDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that the root, not parent, comes back. A true
    // attachToParent then adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoice_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceCompanyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups follow the field order; with editTextCompanyName and viewContent both absent,
      // only editTextCompanyName is reported.
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextCompanyName;
      EditText editTextCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompanyName == null) {
        break missingId;
      }

      id = R.id.editTextCompanyNumber;
      EditText editTextCompanyNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompanyNumber == null) {
        break missingId;
      }

      id = R.id.textViewCompanyNameError;
      TextView textViewCompanyNameError = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyNameError == null) {
        break missingId;
      }

      id = R.id.textViewCompanyNameTitle;
      TextView textViewCompanyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewCompanyNumberError;
      TextView textViewCompanyNumberError = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyNumberError == null) {
        break missingId;
      }

      id = R.id.textViewCompanyNumberTitle;
      TextView textViewCompanyNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyNumberTitle == null) {
        break missingId;
      }

      // From here on, the expected classes are AppCompatTextView, ConstraintLayout and
      // LinearLayout; each assignment checks the found view against its declared type.
      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewCompanyName;
      LinearLayout viewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyName == null) {
        break missingId;
      }

      id = R.id.viewCompanyNumber;
      LinearLayout viewCompanyNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyNumber == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewSaveDescription;
      AppCompatTextView viewSaveDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveDescription == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new FragmentInvoiceCompanyBinding((ScrollView) rootView, buttonSave,
          editTextCompanyName, editTextCompanyNumber, textViewCompanyNameError,
          textViewCompanyNameTitle, textViewCompanyNumberError, textViewCompanyNumberTitle,
          textViewDescription, viewAction, viewCompanyName, viewCompanyNumber, viewContent,
          viewSaveDescription);
    }
    // id keeps the value from the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
