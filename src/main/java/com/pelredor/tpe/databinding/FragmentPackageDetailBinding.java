/*
 * Wraps the fragment_package_detail layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. There are 28 public fields: 26 views and two nested
 * bindings for included layouts. Instances come only from inflate or bind. Inflate builds the view
 * tree from the layout resource, attaches it to a parent if asked, and hands the root to bind.
 * Bind looks up every required id once, wraps the error and loading includes in their own binding
 * objects, and passes everything to the private constructor. After that the object holds no other
 * state, and since every field is final, each one keeps the same view for the binding's whole
 * life.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Every public field is guaranteed non-null, because bind either finds every id or throws before
 * constructing anything.
 */
public final class FragmentPackageDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, which bind casts to ConstraintLayout, so the layout's outermost
   * element has to be one; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelSelfPickup;

  @NonNull
  public final AppCompatImageView imageViewSelfPickupQRCode;

  /**
   * The three step icons, the three step labels and the two connector views further down are each
   * resolved by their own id, so removing any one of them from the layout makes bind throw rather
   * than leaving a field empty.
   */
  @NonNull
  public final AppCompatImageView imageViewSelfPickupStateStep1;

  @NonNull
  public final AppCompatImageView imageViewSelfPickupStateStep2;

  @NonNull
  public final AppCompatImageView imageViewSelfPickupStateStep3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView textViewSelfPickupCode;

  @NonNull
  public final AppCompatTextView textViewSelfPickupCodeTitle;

  @NonNull
  public final AppCompatTextView textViewSelfPickupDate;

  @NonNull
  public final AppCompatTextView textViewSelfPickupDateTitle;

  @NonNull
  public final AppCompatTextView textViewSelfPickupId;

  @NonNull
  public final AppCompatTextView textViewSelfPickupIsSelf;

  @NonNull
  public final AppCompatTextView textViewSelfPickupIsSelfTitle;

  @NonNull
  public final AppCompatTextView textViewSelfPickupQRCodeTimeout;

  @NonNull
  public final AppCompatTextView textViewSelfPickupStateStep1;

  @NonNull
  public final AppCompatTextView textViewSelfPickupStateStep2;

  @NonNull
  public final AppCompatTextView textViewSelfPickupStateStep3;

  @NonNull
  public final AppCompatTextView textViewSelfPickupTime;

  @NonNull
  public final AppCompatTextView textViewSelfPickupTimeTitle;

  @NonNull
  public final AppCompatTextView textViewShareQRCode;

  /**
   * Holds the binding for the included error layout rather than its raw view: bind finds the
   * include's root by id and passes it to CommonApiErrorBinding.bind, so the inner views are
   * reached through this object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Built the same way as viewError, from the loading include's root view via
   * CommonLoadingBinding.bind.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * These containers are separate fields from the views nested inside them, so changing a
   * container's visibility also affects children that have their own fields here.
   */
  @NonNull
  public final ConstraintLayout viewSelfPickupAction;

  @NonNull
  public final ConstraintLayout viewSelfPickupContent;

  @NonNull
  public final ConstraintLayout viewSelfPickupStateFlow;

  @NonNull
  public final View viewSelfPickupStateStep1To2;

  @NonNull
  public final View viewSelfPickupStateStep2To3;

  /**
   * Private, so the only way to build one is through bind, which has already checked that every
   * argument is non-null; this constructor only stores references and does no lookups.
   */
  private FragmentPackageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancelSelfPickup, @NonNull AppCompatImageView imageViewSelfPickupQRCode,
      @NonNull AppCompatImageView imageViewSelfPickupStateStep1,
      @NonNull AppCompatImageView imageViewSelfPickupStateStep2,
      @NonNull AppCompatImageView imageViewSelfPickupStateStep3, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView textViewSelfPickupCode,
      @NonNull AppCompatTextView textViewSelfPickupCodeTitle,
      @NonNull AppCompatTextView textViewSelfPickupDate,
      @NonNull AppCompatTextView textViewSelfPickupDateTitle,
      @NonNull AppCompatTextView textViewSelfPickupId,
      @NonNull AppCompatTextView textViewSelfPickupIsSelf,
      @NonNull AppCompatTextView textViewSelfPickupIsSelfTitle,
      @NonNull AppCompatTextView textViewSelfPickupQRCodeTimeout,
      @NonNull AppCompatTextView textViewSelfPickupStateStep1,
      @NonNull AppCompatTextView textViewSelfPickupStateStep2,
      @NonNull AppCompatTextView textViewSelfPickupStateStep3,
      @NonNull AppCompatTextView textViewSelfPickupTime,
      @NonNull AppCompatTextView textViewSelfPickupTimeTitle,
      @NonNull AppCompatTextView textViewShareQRCode, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ConstraintLayout viewSelfPickupAction,
      @NonNull ConstraintLayout viewSelfPickupContent,
      @NonNull ConstraintLayout viewSelfPickupStateFlow, @NonNull View viewSelfPickupStateStep1To2,
      @NonNull View viewSelfPickupStateStep2To3) {
    this.rootView = rootView;
    this.buttonCancelSelfPickup = buttonCancelSelfPickup;
    this.imageViewSelfPickupQRCode = imageViewSelfPickupQRCode;
    this.imageViewSelfPickupStateStep1 = imageViewSelfPickupStateStep1;
    this.imageViewSelfPickupStateStep2 = imageViewSelfPickupStateStep2;
    this.imageViewSelfPickupStateStep3 = imageViewSelfPickupStateStep3;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewSelfPickupCode = textViewSelfPickupCode;
    this.textViewSelfPickupCodeTitle = textViewSelfPickupCodeTitle;
    this.textViewSelfPickupDate = textViewSelfPickupDate;
    this.textViewSelfPickupDateTitle = textViewSelfPickupDateTitle;
    this.textViewSelfPickupId = textViewSelfPickupId;
    this.textViewSelfPickupIsSelf = textViewSelfPickupIsSelf;
    this.textViewSelfPickupIsSelfTitle = textViewSelfPickupIsSelfTitle;
    this.textViewSelfPickupQRCodeTimeout = textViewSelfPickupQRCodeTimeout;
    this.textViewSelfPickupStateStep1 = textViewSelfPickupStateStep1;
    this.textViewSelfPickupStateStep2 = textViewSelfPickupStateStep2;
    this.textViewSelfPickupStateStep3 = textViewSelfPickupStateStep3;
    this.textViewSelfPickupTime = textViewSelfPickupTime;
    this.textViewSelfPickupTimeTitle = textViewSelfPickupTimeTitle;
    this.textViewShareQRCode = textViewShareQRCode;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewSelfPickupAction = viewSelfPickupAction;
    this.viewSelfPickupContent = viewSelfPickupContent;
    this.viewSelfPickupStateFlow = viewSelfPickupStateFlow;
    this.viewSelfPickupStateStep1To2 = viewSelfPickupStateStep1To2;
    this.viewSelfPickupStateStep2To3 = viewSelfPickupStateStep2To3;
  }

  /**
   * Satisfies ViewBinding by returning the exact view that was passed to bind, typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root element's layout attributes are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating with true would return the parent
    // instead of the new root, and bind needs the new root. The parent is passed only so the
    // root's layout_ attributes become LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_package_detail, parent, false);
    if (attachToParent) {
      // Attached here by hand instead, so the root that bind receives is the newly inflated view
      // either way.
      parent.addView(root);
    }
    // If the layout lacks a required id, this throws after the view has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Also works on a tree that was inflated elsewhere. It resolves ids in field order and either
   * returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentPackageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a forward jump. Any failed lookup breaks out to the throw below,
    // while the success path returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.buttonCancelSelfPickup;
      // findChildViewById searches the root's descendants for the id and returns null if none
      // matches. The assignment to Button is an unchecked cast, so a view of another type that
      // carries this id fails here with ClassCastException, not with the missing-id message.
      Button buttonCancelSelfPickup = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelSelfPickup == null) {
        break missingId;
      }

      id = R.id.imageViewSelfPickupQRCode;
      AppCompatImageView imageViewSelfPickupQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelfPickupQRCode == null) {
        break missingId;
      }

      id = R.id.imageViewSelfPickupStateStep1;
      AppCompatImageView imageViewSelfPickupStateStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelfPickupStateStep1 == null) {
        break missingId;
      }

      id = R.id.imageViewSelfPickupStateStep2;
      AppCompatImageView imageViewSelfPickupStateStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelfPickupStateStep2 == null) {
        break missingId;
      }

      id = R.id.imageViewSelfPickupStateStep3;
      AppCompatImageView imageViewSelfPickupStateStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelfPickupStateStep3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupCode;
      AppCompatTextView textViewSelfPickupCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupCode == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupCodeTitle;
      AppCompatTextView textViewSelfPickupCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupCodeTitle == null) {
        break missingId;
      }

      // Example: if every earlier id exists but textViewSelfPickupDate does not, the first nine
      // lookups succeed, id is left at R.id.textViewSelfPickupDate, and the exception message ends
      // with that view's full resource name.
      id = R.id.textViewSelfPickupDate;
      AppCompatTextView textViewSelfPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupDate == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupDateTitle;
      AppCompatTextView textViewSelfPickupDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupDateTitle == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupId;
      AppCompatTextView textViewSelfPickupId = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupId == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupIsSelf;
      AppCompatTextView textViewSelfPickupIsSelf = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupIsSelf == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupIsSelfTitle;
      AppCompatTextView textViewSelfPickupIsSelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupIsSelfTitle == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupQRCodeTimeout;
      AppCompatTextView textViewSelfPickupQRCodeTimeout = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupQRCodeTimeout == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupStateStep1;
      AppCompatTextView textViewSelfPickupStateStep1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupStateStep1 == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupStateStep2;
      AppCompatTextView textViewSelfPickupStateStep2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupStateStep2 == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupStateStep3;
      AppCompatTextView textViewSelfPickupStateStep3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupStateStep3 == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupTime;
      AppCompatTextView textViewSelfPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupTime == null) {
        break missingId;
      }

      id = R.id.textViewSelfPickupTimeTitle;
      AppCompatTextView textViewSelfPickupTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfPickupTimeTitle == null) {
        break missingId;
      }

      id = R.id.textViewShareQRCode;
      AppCompatTextView textViewShareQRCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareQRCode == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout. Checking the views
      // inside it is left to the nested bind call below.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewSelfPickupAction;
      ConstraintLayout viewSelfPickupAction = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfPickupAction == null) {
        break missingId;
      }

      id = R.id.viewSelfPickupContent;
      ConstraintLayout viewSelfPickupContent = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfPickupContent == null) {
        break missingId;
      }

      id = R.id.viewSelfPickupStateFlow;
      ConstraintLayout viewSelfPickupStateFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfPickupStateFlow == null) {
        break missingId;
      }

      // The two connector views have no more specific type than View, so only generic View
      // operations are available on them without a cast.
      id = R.id.viewSelfPickupStateStep1To2;
      View viewSelfPickupStateStep1To2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfPickupStateStep1To2 == null) {
        break missingId;
      }

      id = R.id.viewSelfPickupStateStep2To3;
      View viewSelfPickupStateStep2To3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfPickupStateStep2To3 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast assumes the root is a
      // ConstraintLayout; a root of any other type fails here with ClassCastException, after every
      // lookup has already run.
      return new FragmentPackageDetailBinding((ConstraintLayout) rootView, buttonCancelSelfPickup,
          imageViewSelfPickupQRCode, imageViewSelfPickupStateStep1, imageViewSelfPickupStateStep2,
          imageViewSelfPickupStateStep3, recyclerView, swipeRefreshLayout, textViewSelfPickupCode,
          textViewSelfPickupCodeTitle, textViewSelfPickupDate, textViewSelfPickupDateTitle,
          textViewSelfPickupId, textViewSelfPickupIsSelf, textViewSelfPickupIsSelfTitle,
          textViewSelfPickupQRCodeTimeout, textViewSelfPickupStateStep1, textViewSelfPickupStateStep2,
          textViewSelfPickupStateStep3, textViewSelfPickupTime, textViewSelfPickupTimeTitle,
          textViewShareQRCode, binding_viewError, binding_viewLoading, viewSelfPickupAction,
          viewSelfPickupContent, viewSelfPickupStateFlow, viewSelfPickupStateStep1To2,
          viewSelfPickupStateStep2To3);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full package:id/entry
    // name, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never see a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
