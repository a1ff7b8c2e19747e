/*
 * Binds the activity_ezway_verify layout, whose ConstraintLayout root holds name, ID card and
 * phone inputs with their labels, plus a verify button, prompt and note texts, two image-and-text
 * panels and a toolbar under an app bar. It also holds three nested bindings for a bottom sheet
 * message, an API error view and a loading view. inflate produces the tree and passes it to bind,
 * the sole creator of instances. bind checks each child in a fixed order and builds each nested
 * binding as soon as its host view is found. It either returns an object with every field set or
 * throws naming the first absent id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityEzwayVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonVerify;

  /**
   * Both ConstraintLayout fields are children found by id, distinct from rootView, which has the
   * same type but is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutGooglePlayDownload;

  @NonNull
  public final ConstraintLayout constraintLayoutHasVerify;

  @NonNull
  public final AppCompatEditText editTextIdCard;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final AppCompatEditText editTextPhone;

  @NonNull
  public final AppCompatImageView imageViewGooglePlayDownload;

  @NonNull
  public final AppCompatImageView imageViewHasVerify;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textViewGooglePlayDownload;

  @NonNull
  public final TextView textViewHasVerify;

  @NonNull
  public final AppCompatTextView textViewIdCard;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final AppCompatTextView textViewNote;

  @NonNull
  public final AppCompatTextView textViewPhone;

  @NonNull
  public final AppCompatTextView textViewPrompt;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The last three fields hold binding objects rather than views. Each was created by calling that
   * class's bind on the child with the matching id, so their inner views are reached one level
   * down through these fields.
   */
  @NonNull
  public final BottomSheetEzwayVerifyMessageBinding viewBottomSheetEzwayVerifyMessage;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private and called only from bind after all lookups succeed, so no field is ever null. The
   * parameter order must match the argument list in bind: several neighbours share a type, such as
   * the three AppCompatEditText inputs, so a swap would still compile but would bind the wrong
   * views.
   */
  private ActivityEzwayVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonVerify,
      @NonNull ConstraintLayout constraintLayoutGooglePlayDownload,
      @NonNull ConstraintLayout constraintLayoutHasVerify,
      @NonNull AppCompatEditText editTextIdCard, @NonNull AppCompatEditText editTextName,
      @NonNull AppCompatEditText editTextPhone,
      @NonNull AppCompatImageView imageViewGooglePlayDownload,
      @NonNull AppCompatImageView imageViewHasVerify, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView textViewGooglePlayDownload, @NonNull TextView textViewHasVerify,
      @NonNull AppCompatTextView textViewIdCard, @NonNull AppCompatTextView textViewName,
      @NonNull AppCompatTextView textViewNote, @NonNull AppCompatTextView textViewPhone,
      @NonNull AppCompatTextView textViewPrompt, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar,
      @NonNull BottomSheetEzwayVerifyMessageBinding viewBottomSheetEzwayVerifyMessage,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonVerify = buttonVerify;
    this.constraintLayoutGooglePlayDownload = constraintLayoutGooglePlayDownload;
    this.constraintLayoutHasVerify = constraintLayoutHasVerify;
    this.editTextIdCard = editTextIdCard;
    this.editTextName = editTextName;
    this.editTextPhone = editTextPhone;
    this.imageViewGooglePlayDownload = imageViewGooglePlayDownload;
    this.imageViewHasVerify = imageViewHasVerify;
    this.scrollView = scrollView;
    this.textViewGooglePlayDownload = textViewGooglePlayDownload;
    this.textViewHasVerify = textViewHasVerify;
    this.textViewIdCard = textViewIdCard;
    this.textViewName = textViewName;
    this.textViewNote = textViewNote;
    this.textViewPhone = textViewPhone;
    this.textViewPrompt = textViewPrompt;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewBottomSheetEzwayVerifyMessage = viewBottomSheetEzwayVerifyMessage;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzwayVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root that the caller must
    // attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzwayVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view. The parent, if any,
    // only supplies layout params, and the explicit addView below does the attaching, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_ezway_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the lookups and the final cast only succeed on a root inflated from
   * activity_ezway_verify, or one with the same ids and root type.
   */
  @NonNull
  public static ActivityEzwayVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id first, so the break leaves id pointing at the failing view. For
    // example, with every view present except textViewNote and toolbar, id ends as
    // R.id.textViewNote, because it is checked before toolbar, and toolbar is never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonVerify;
      AppCompatButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      // Found by id, not by type. findChildViewById is generic, so the check against the declared
      // type happens at this assignment, and a different widget type under this id would throw
      // ClassCastException here.
      id = R.id.constraintLayoutGooglePlayDownload;
      ConstraintLayout constraintLayoutGooglePlayDownload = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGooglePlayDownload == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHasVerify;
      ConstraintLayout constraintLayoutHasVerify = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHasVerify == null) {
        break missingId;
      }

      id = R.id.editTextIdCard;
      AppCompatEditText editTextIdCard = ViewBindings.findChildViewById(rootView, id);
      if (editTextIdCard == null) {
        break missingId;
      }

      id = R.id.editTextName;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      AppCompatEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.imageViewGooglePlayDownload;
      AppCompatImageView imageViewGooglePlayDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGooglePlayDownload == null) {
        break missingId;
      }

      id = R.id.imageViewHasVerify;
      AppCompatImageView imageViewHasVerify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHasVerify == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewGooglePlayDownload;
      AppCompatTextView textViewGooglePlayDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewGooglePlayDownload == null) {
        break missingId;
      }

      id = R.id.textViewHasVerify;
      TextView textViewHasVerify = ViewBindings.findChildViewById(rootView, id);
      if (textViewHasVerify == null) {
        break missingId;
      }

      id = R.id.textViewIdCard;
      AppCompatTextView textViewIdCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdCard == null) {
        break missingId;
      }

      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      AppCompatTextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      AppCompatTextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textViewPrompt;
      AppCompatTextView textViewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrompt == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewBottomSheetEzwayVerifyMessage;
      View viewBottomSheetEzwayVerifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSheetEzwayVerifyMessage == null) {
        break missingId;
      }
      // The nested bind is called right after its host view is found, before viewError is looked
      // up. An exception thrown inside BottomSheetEzwayVerifyMessageBinding.bind therefore
      // surfaces first, and the later ids are never checked.
      BottomSheetEzwayVerifyMessageBinding binding_viewBottomSheetEzwayVerifyMessage = BottomSheetEzwayVerifyMessageBinding.bind(viewBottomSheetEzwayVerifyMessage);

      // Same pattern as above: find the host view, stop on null, then wrap it. A missing viewError
      // stops the chain before viewLoading is looked up.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      // The last required child; once it passes, every local is non-null, and construction cannot
      // fail on a missing view.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast to ConstraintLayout assumes bind was given this layout's root; any other root
      // type throws ClassCastException here, after all lookups have succeeded.
      return new ActivityEzwayVerifyBinding((ConstraintLayout) rootView, appBarLayout, buttonVerify,
          constraintLayoutGooglePlayDownload, constraintLayoutHasVerify, editTextIdCard,
          editTextName, editTextPhone, imageViewGooglePlayDownload, imageViewHasVerify, scrollView,
          textViewGooglePlayDownload, textViewHasVerify, textViewIdCard, textViewName, textViewNote,
          textViewPhone, textViewPrompt, textViewTitle, toolbar,
          binding_viewBottomSheetEzwayVerifyMessage, binding_viewError, binding_viewLoading);
    }
    // Runs only when a break left the block. The message joins the fixed prefix with the resource
    // name of id, in the package:id/textViewNote form for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
