/*
 * Binds the fragment_invoice_on_donate layout: a ScrollView whose tree holds a save button, a
 * RadioGroup, a RadioButton, two AppCompatTextView descriptions and two ConstraintLayout
 * containers. inflate builds the tree and calls bind. bind finds the seven views by id in a fixed
 * order and stores them in final fields. When a view is missing, bind builds nothing and throws a
 * NullPointerException naming that id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentInvoiceOnDonateBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSave;

  /**
   * This is the only RadioButton with its own field; bind finds it by id anywhere under the root,
   * independently of radioGroup.
   */
  @NonNull
  public final RadioButton radioButtonByTaiwanFoundationForRareDisorders;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final AppCompatTextView viewSaveDescription;

  private FragmentInvoiceOnDonateBinding(@NonNull ScrollView rootView, @NonNull Button buttonSave,
      @NonNull RadioButton radioButtonByTaiwanFoundationForRareDisorders,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView textViewDescription,
      @NonNull ConstraintLayout viewAction, @NonNull ConstraintLayout viewContent,
      @NonNull AppCompatTextView viewSaveDescription) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.radioButtonByTaiwanFoundationForRareDisorders = radioButtonByTaiwanFoundationForRareDisorders;
    this.radioGroup = radioGroup;
    this.textViewDescription = textViewDescription;
    this.viewAction = viewAction;
    this.viewContent = viewContent;
    this.viewSaveDescription = viewSaveDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceOnDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceOnDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the layout root, not parent, is returned for bind.
    // addView attaches the root afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoice_on_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceOnDonateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.radioButtonByTaiwanFoundationForRareDisorders;
      // As with every lookup, the generic findChildViewById result is cast on assignment, so a
      // view of another class under this id throws a ClassCastException rather than breaking out.
      RadioButton radioButtonByTaiwanFoundationForRareDisorders = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonByTaiwanFoundationForRareDisorders == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups found a view.
      return new FragmentInvoiceOnDonateBinding((ScrollView) rootView, buttonSave,
          radioButtonByTaiwanFoundationForRareDisorders, radioGroup, textViewDescription,
          viewAction, viewContent, viewSaveDescription);
    }
    // id holds the id of the lookup that broke out; getResourceName gives its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
