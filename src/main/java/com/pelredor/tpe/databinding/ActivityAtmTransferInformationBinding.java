/*
 * Binds the ATM transfer information screen to typed view fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind searches the hierarchy for each required view and, if
 * one is absent, fails with that view's resource name; otherwise it builds an instance through the
 * private constructor. Unlike the self-pickup binding, this one holds no included sub-layout
 * bindings and no root field besides rootView.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAtmTransferInformationBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind gets it by casting its argument, so the layout's root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView textViewBackAccount;

  @NonNull
  public final AppCompatTextView textViewBackAccountTitle;

  @NonNull
  public final AppCompatTextView textViewBankCode;

  @NonNull
  public final AppCompatTextView textViewBankCodeTitle;

  @NonNull
  public final AppCompatTextView textViewBankName;

  @NonNull
  public final AppCompatTextView textViewBankNameTitle;

  @NonNull
  public final AppCompatTextView textViewLimitDateDescription;

  /**
   * The only text field typed as a plain TextView. bind casts the found view to this type, so the
   * layout entry may be any TextView subclass.
   */
  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final AppCompatTextView textViewTransferAmount;

  @NonNull
  public final AppCompatTextView textViewTransferAmountTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewAmount;

  @NonNull
  public final ConstraintLayout viewBankInfo;

  /**
   * Private, so only bind calls it, and only after every lookup has returned non-null. The fields
   * therefore need no checks here.
   */
  private ActivityAtmTransferInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView textViewBackAccount,
      @NonNull AppCompatTextView textViewBackAccountTitle,
      @NonNull AppCompatTextView textViewBankCode,
      @NonNull AppCompatTextView textViewBankCodeTitle,
      @NonNull AppCompatTextView textViewBankName,
      @NonNull AppCompatTextView textViewBankNameTitle,
      @NonNull AppCompatTextView textViewLimitDateDescription, @NonNull TextView textViewTitle,
      @NonNull AppCompatTextView textViewTransferAmount,
      @NonNull AppCompatTextView textViewTransferAmountTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewAmount, @NonNull ConstraintLayout viewBankInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.textViewBackAccount = textViewBackAccount;
    this.textViewBackAccountTitle = textViewBackAccountTitle;
    this.textViewBankCode = textViewBankCode;
    this.textViewBankCodeTitle = textViewBankCodeTitle;
    this.textViewBankName = textViewBankName;
    this.textViewBankNameTitle = textViewBankNameTitle;
    this.textViewLimitDateDescription = textViewLimitDateDescription;
    this.textViewTitle = textViewTitle;
    this.textViewTransferAmount = textViewTransferAmount;
    this.textViewTransferAmountTitle = textViewTransferAmountTitle;
    this.toolbar = toolbar;
    this.viewAmount = viewAmount;
    this.viewBankInfo = viewBankInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAtmTransferInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching is done afterwards by
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityAtmTransferInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atm_transfer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null aborts the rest. For example, with both
   * viewAmount and viewBankInfo missing, the exception names viewAmount.
   */
  @NonNull
  public static ActivityAtmTransferInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any break leaves the block with id set to the failing lookup's ID and falls through to the
    // throw.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.textViewBackAccount;
      AppCompatTextView textViewBackAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBackAccount == null) {
        break missingId;
      }

      id = R.id.textViewBackAccountTitle;
      AppCompatTextView textViewBackAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBackAccountTitle == null) {
        break missingId;
      }

      id = R.id.textViewBankCode;
      AppCompatTextView textViewBankCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankCode == null) {
        break missingId;
      }

      id = R.id.textViewBankCodeTitle;
      AppCompatTextView textViewBankCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankCodeTitle == null) {
        break missingId;
      }

      id = R.id.textViewBankName;
      AppCompatTextView textViewBankName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankName == null) {
        break missingId;
      }

      id = R.id.textViewBankNameTitle;
      AppCompatTextView textViewBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewLimitDateDescription;
      AppCompatTextView textViewLimitDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewLimitDateDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransferAmount;
      AppCompatTextView textViewTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransferAmount == null) {
        break missingId;
      }

      id = R.id.textViewTransferAmountTitle;
      AppCompatTextView textViewTransferAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransferAmountTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAmount;
      ConstraintLayout viewAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.viewBankInfo;
      ConstraintLayout viewBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBankInfo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast here fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAtmTransferInformationBinding((ConstraintLayout) rootView, appBarLayout,
          textViewBackAccount, textViewBackAccountTitle, textViewBankCode, textViewBankCodeTitle,
          textViewBankName, textViewBankNameTitle, textViewLimitDateDescription, textViewTitle,
          textViewTransferAmount, textViewTransferAmountTitle, toolbar, viewAmount, viewBankInfo);
    }
    // Turns the failed numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
