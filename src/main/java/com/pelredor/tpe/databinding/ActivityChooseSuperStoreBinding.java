/*
 * Wraps the activity_choose_super_store layout in a typed holder. inflate creates the view tree
 * and passes its root to bind, which looks up twenty-one required children by id in a fixed order.
 * bind either returns an instance exposing them as public final fields, or throws naming the first
 * id that is missing. Only viewLoading is wrapped in a nested binding; the rest are held as their
 * widget types. The root must be a ConstraintLayout, since bind casts it to that type.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChooseSuperStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * buttonNext and buttonSuperStorePickup are the two Button children; the binding only holds them
   * and sets no listeners, so click handling must be attached by the caller.
   */
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonSuperStorePickup;

  /**
   * This and editTextReceiveName are the only AppCompatEditText fields here; callers read and
   * write their text directly through these references.
   */
  @NonNull
  public final AppCompatEditText editTextPhoneNumber;

  @NonNull
  public final AppCompatEditText editTextReceiveName;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Each value TextView, such as textViewSuperStoreName, has a matching Title TextView with its
   * own id. Both are required, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final TextView textViewPhoneNumberTitle;

  @NonNull
  public final TextView textViewReceiveNameTitle;

  @NonNull
  public final TextView textViewSuperStoreAddress;

  @NonNull
  public final TextView textViewSuperStoreAddressTitle;

  @NonNull
  public final TextView textViewSuperStoreId;

  @NonNull
  public final TextView textViewSuperStoreIdTitle;

  @NonNull
  public final TextView textViewSuperStoreName;

  @NonNull
  public final TextView textViewSuperStoreNameTitle;

  /**
   * This and the next field are separate TextViews with distinct ids whose names differ only in
   * their suffix. Swapping them in the constructor call would still compile, since both are
   * TextView, so the argument order is what keeps them apart.
   */
  @NonNull
  public final TextView textViewSuperStorePickupTitleOfButtonSuperStorePickup;

  @NonNull
  public final TextView textViewSuperStorePickupTitleOfViewPickupSuperStore;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding for the included loading layout, made from the child with id viewLoading; it is
   * the only field here that does not hold a view directly.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * This and viewPickupSuperStoreContent share the root's ConstraintLayout type, but they are
   * separate required children, each found by its own id.
   */
  @NonNull
  public final ConstraintLayout viewPickupSuperStore;

  @NonNull
  public final ConstraintLayout viewPickupSuperStoreContent;

  /**
   * Fed only by bind. Many of its parameters share a type, so the order of arguments in bind's
   * call must match this signature exactly or fields get the wrong views.
   */
  private ActivityChooseSuperStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonNext,
      @NonNull Button buttonSuperStorePickup, @NonNull AppCompatEditText editTextPhoneNumber,
      @NonNull AppCompatEditText editTextReceiveName, @NonNull ScrollView scrollView,
      @NonNull TextView textViewPhoneNumberTitle, @NonNull TextView textViewReceiveNameTitle,
      @NonNull TextView textViewSuperStoreAddress,
      @NonNull TextView textViewSuperStoreAddressTitle,
      @NonNull TextView textViewSuperStoreId, @NonNull TextView textViewSuperStoreIdTitle,
      @NonNull TextView textViewSuperStoreName, @NonNull TextView textViewSuperStoreNameTitle,
      @NonNull TextView textViewSuperStorePickupTitleOfButtonSuperStorePickup,
      @NonNull TextView textViewSuperStorePickupTitleOfViewPickupSuperStore,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull CommonLoadingBinding viewLoading,
      @NonNull ConstraintLayout viewPickupSuperStore,
      @NonNull ConstraintLayout viewPickupSuperStoreContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonNext = buttonNext;
    this.buttonSuperStorePickup = buttonSuperStorePickup;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.editTextReceiveName = editTextReceiveName;
    this.scrollView = scrollView;
    this.textViewPhoneNumberTitle = textViewPhoneNumberTitle;
    this.textViewReceiveNameTitle = textViewReceiveNameTitle;
    this.textViewSuperStoreAddress = textViewSuperStoreAddress;
    this.textViewSuperStoreAddressTitle = textViewSuperStoreAddressTitle;
    this.textViewSuperStoreId = textViewSuperStoreId;
    this.textViewSuperStoreIdTitle = textViewSuperStoreIdTitle;
    this.textViewSuperStoreName = textViewSuperStoreName;
    this.textViewSuperStoreNameTitle = textViewSuperStoreNameTitle;
    this.textViewSuperStorePickupTitleOfButtonSuperStorePickup = textViewSuperStorePickupTitleOfButtonSuperStorePickup;
    this.textViewSuperStorePickupTitleOfViewPickupSuperStore = textViewSuperStorePickupTitleOfViewPickupSuperStore;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewLoading = viewLoading;
    this.viewPickupSuperStore = viewPickupSuperStore;
    this.viewPickupSuperStoreContent = viewPickupSuperStoreContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSuperStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSuperStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, which bind
    // needs; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_choose_super_store, parent, false);
    // With attachToParent true, parent is dereferenced here, so it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSuperStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips construction; id keeps the
    // failed id for the error after the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonSuperStorePickup;
      Button buttonSuperStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuperStorePickup == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      AppCompatEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editTextReceiveName;
      AppCompatEditText editTextReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (editTextReceiveName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumberTitle;
      TextView textViewPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.textViewReceiveNameTitle;
      TextView textViewReceiveNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewSuperStoreAddress;
      TextView textViewSuperStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperStoreAddress == null) {
        break missingId;
      }

      id = R.id.textViewSuperStoreAddressTitle;
      TextView textViewSuperStoreAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperStoreAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewSuperStoreId;
      TextView textViewSuperStoreId = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperStoreId == null) {
        break missingId;
      }

      id = R.id.textViewSuperStoreIdTitle;
      TextView textViewSuperStoreIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperStoreIdTitle == null) {
        break missingId;
      }

      id = R.id.textViewSuperStoreName;
      TextView textViewSuperStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperStoreName == null) {
        break missingId;
      }

      id = R.id.textViewSuperStoreNameTitle;
      TextView textViewSuperStoreNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperStoreNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewSuperStorePickupTitleOfButtonSuperStorePickup;
      // The two pickup title views are checked in this order, so if both are missing the error
      // names the OfButtonSuperStorePickup id.
      TextView textViewSuperStorePickupTitleOfButtonSuperStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperStorePickupTitleOfButtonSuperStorePickup == null) {
        break missingId;
      }

      id = R.id.textViewSuperStorePickupTitleOfViewPickupSuperStore;
      TextView textViewSuperStorePickupTitleOfViewPickupSuperStore = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperStorePickupTitleOfViewPickupSuperStore == null) {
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

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Created as soon as its view is found, so CommonLoadingBinding.bind runs before the two
      // pickup layouts are looked up, and any exception it throws propagates before those lookups.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewPickupSuperStore;
      ConstraintLayout viewPickupSuperStore = ViewBindings.findChildViewById(rootView, id);
      if (viewPickupSuperStore == null) {
        break missingId;
      }

      id = R.id.viewPickupSuperStoreContent;
      ConstraintLayout viewPickupSuperStoreContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPickupSuperStoreContent == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityChooseSuperStoreBinding((ConstraintLayout) rootView, appBarLayout,
          buttonNext, buttonSuperStorePickup, editTextPhoneNumber, editTextReceiveName, scrollView,
          textViewPhoneNumberTitle, textViewReceiveNameTitle, textViewSuperStoreAddress,
          textViewSuperStoreAddressTitle, textViewSuperStoreId, textViewSuperStoreIdTitle,
          textViewSuperStoreName, textViewSuperStoreNameTitle,
          textViewSuperStorePickupTitleOfButtonSuperStorePickup,
          textViewSuperStorePickupTitleOfViewPickupSuperStore, textViewTitle, toolbar,
          binding_viewLoading, viewPickupSuperStore, viewPickupSuperStoreContent);
    }
    // If every lookup up to textViewTitle succeeds but toolbar is absent, the break leaves id as
    // R.id.toolbar, and the message ends with a name of the form package:id/toolbar. Throwing
    // instead of returning null means a returned binding never needs a null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
