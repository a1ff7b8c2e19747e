/*
 * Binds the dialog_search_record layout to a holder object: a RelativeLayout root with an app bar,
 * toolbar and toolbar title, a cancel image inside a close area, start and end date rows each with
 * a title and value text view, a search layout and a search button. Both inflate overloads inflate
 * the layout, attach it only on request, and delegate to bind. bind resolves all thirteen required
 * children by id in a fixed order and constructs the holder only after the last one is found. A
 * missing view stops the sequence at once and raises a NullPointerException naming that view's
 * resource id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogSearchRecordBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot hands callers the concrete layout type without a cast;
   * bind performs the cast once.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearchBalance;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCloseLayout;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final RelativeLayout rlEndDateLayout;

  @NonNull
  public final RelativeLayout rlStartDateLayout;

  @NonNull
  public final AppBarLayout titlelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateTitle;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateTitle;

  /**
   * Private so instances are built only by bind, after each of the thirteen views has been found
   * non-null.
   */
  private DialogSearchRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSearchBalance, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llCloseLayout, @NonNull LinearLayout llSearchLayout,
      @NonNull RelativeLayout rlEndDateLayout, @NonNull RelativeLayout rlStartDateLayout,
      @NonNull AppBarLayout titlelayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateTitle, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateTitle) {
    this.rootView = rootView;
    this.btnSearchBalance = btnSearchBalance;
    this.ivCancel = ivCancel;
    this.llCloseLayout = llCloseLayout;
    this.llSearchLayout = llSearchLayout;
    this.rlEndDateLayout = rlEndDateLayout;
    this.rlStartDateLayout = rlStartDateLayout;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvEndDate = tvEndDate;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvStartDate = tvStartDate;
    this.tvStartDateTitle = tvStartDateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets parent layout params only once the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only shapes layout params, and
    // attaching is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_search_record, parent, false);
    // Passing true for attachToParent requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order and each sets id first, so a break leaves id on the first missing
    // view; if toolbar and tvEndDate were both absent, the error would name toolbar.
    missingId: {
      id = R.id.btnSearchBalance;
      Button btnSearchBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBalance == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llCloseLayout;
      LinearLayout llCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCloseLayout == null) {
        break missingId;
      }

      id = R.id.llSearchLayout;
      LinearLayout llSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.rlEndDateLayout;
      RelativeLayout rlEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEndDateLayout == null) {
        break missingId;
      }

      id = R.id.rlStartDateLayout;
      RelativeLayout rlStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStartDateLayout == null) {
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

      // The resource id is spelled toolbar_title while the field is toolbarTitle, so searching
      // layout files for this view needs the underscored spelling.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateTitle;
      TextView tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateTitle;
      TextView tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups pass; the RelativeLayout cast then checks the root
      // type, throwing ClassCastException for any other layout class.
      return new DialogSearchRecordBinding((RelativeLayout) rootView, btnSearchBalance, ivCancel,
          llCloseLayout, llSearchLayout, rlEndDateLayout, rlStartDateLayout, titlelayout, toolbar,
          toolbarTitle, tvEndDate, tvEndDateTitle, tvStartDate, tvStartDateTitle);
    }
    // getResourceName returns the id in package:type/entry form, which lets the exception message
    // name the view exactly as the resources define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
