/*
 * Holds typed references to the views of the push-setting layout: two spinners, eleven switches, a
 * nested LinearLayout and two nested bindings. Callers reach these views without repeated lookups.
 * Both inflate overloads build the view tree from R.layout.fragment_push_setting and hand it to
 * bind. bind finds every required child by id and passes them all to the private constructor.
 * Every field is final and set once there, so an instance refers to one fixed view tree, and a
 * missing child aborts bind with an exception instead of yielding a partly filled object.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentPushSettingBinding implements ViewBinding {
  /**
   * Same object that bind received; kept private and exposed only through getRoot, which returns
   * it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final Spinner spinnerTime01;

  @NonNull
  public final Spinner spinnerTime02;

  @NonNull
  public final SwitchCompat switch01;

  @NonNull
  public final SwitchCompat switch02;

  @NonNull
  public final SwitchCompat switch03;

  @NonNull
  public final SwitchCompat switch04;

  @NonNull
  public final SwitchCompat switch05;

  @NonNull
  public final SwitchCompat switch06;

  @NonNull
  public final SwitchCompat switch07;

  @NonNull
  public final SwitchCompat switchConsumerAnswer;

  @NonNull
  public final SwitchCompat switchOverseaPaid;

  @NonNull
  public final SwitchCompat switchPurchasingAgent;

  @NonNull
  public final SwitchCompat switchSellerDelivered;

  /**
   * Nested binding wrapped around the included error view, so that view's own children are reached
   * through viewError rather than through fields here.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Only bind calls this, after every lookup succeeded. The parameter order must match the
   * argument list at the end of bind, and most parameters share the SwitchCompat type, so swapping
   * two would still compile but wire the wrong views.
   */
  private FragmentPushSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull Spinner spinnerTime01, @NonNull Spinner spinnerTime02,
      @NonNull SwitchCompat switch01, @NonNull SwitchCompat switch02, @NonNull SwitchCompat switch03,
      @NonNull SwitchCompat switch04, @NonNull SwitchCompat switch05,
      @NonNull SwitchCompat switch06, @NonNull SwitchCompat switch07,
      @NonNull SwitchCompat switchConsumerAnswer, @NonNull SwitchCompat switchOverseaPaid,
      @NonNull SwitchCompat switchPurchasingAgent, @NonNull SwitchCompat switchSellerDelivered,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.spinnerTime01 = spinnerTime01;
    this.spinnerTime02 = spinnerTime02;
    this.switch01 = switch01;
    this.switch02 = switch02;
    this.switch03 = switch03;
    this.switch04 = switch04;
    this.switch05 = switch05;
    this.switch06 = switch06;
    this.switch07 = switch07;
    this.switchConsumerAnswer = switchConsumerAnswer;
    this.switchOverseaPaid = switchOverseaPaid;
    this.switchPurchasingAgent = switchPurchasingAgent;
    this.switchSellerDelivered = switchSellerDelivered;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; a non-null parent only
    // lends layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_push_setting, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException, so
    // a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent beneath rootView, and
   * ClassCastException at construction if rootView itself is not a LinearLayout.
   */
  @NonNull
  public static FragmentPushSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this labelled block, skips the return and lands on the error path, with id
    // still holding the id whose lookup just failed. For example, if switch03 is absent, llRoot
    // through switch02 are found, id equals R.id.switch03 when the break runs, and the message
    // names that id.
    missingId: {
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.spinnerTime01;
      Spinner spinnerTime01 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTime01 == null) {
        break missingId;
      }

      id = R.id.spinnerTime02;
      Spinner spinnerTime02 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTime02 == null) {
        break missingId;
      }

      id = R.id.switch01;
      SwitchCompat switch01 = ViewBindings.findChildViewById(rootView, id);
      if (switch01 == null) {
        break missingId;
      }

      id = R.id.switch02;
      SwitchCompat switch02 = ViewBindings.findChildViewById(rootView, id);
      if (switch02 == null) {
        break missingId;
      }

      id = R.id.switch03;
      SwitchCompat switch03 = ViewBindings.findChildViewById(rootView, id);
      if (switch03 == null) {
        break missingId;
      }

      id = R.id.switch04;
      SwitchCompat switch04 = ViewBindings.findChildViewById(rootView, id);
      if (switch04 == null) {
        break missingId;
      }

      id = R.id.switch05;
      SwitchCompat switch05 = ViewBindings.findChildViewById(rootView, id);
      if (switch05 == null) {
        break missingId;
      }

      id = R.id.switch06;
      SwitchCompat switch06 = ViewBindings.findChildViewById(rootView, id);
      if (switch06 == null) {
        break missingId;
      }

      id = R.id.switch07;
      SwitchCompat switch07 = ViewBindings.findChildViewById(rootView, id);
      if (switch07 == null) {
        break missingId;
      }

      id = R.id.switchConsumerAnswer;
      SwitchCompat switchConsumerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (switchConsumerAnswer == null) {
        break missingId;
      }

      id = R.id.switchOverseaPaid;
      SwitchCompat switchOverseaPaid = ViewBindings.findChildViewById(rootView, id);
      if (switchOverseaPaid == null) {
        break missingId;
      }

      id = R.id.switchPurchasingAgent;
      SwitchCompat switchPurchasingAgent = ViewBindings.findChildViewById(rootView, id);
      if (switchPurchasingAgent == null) {
        break missingId;
      }

      id = R.id.switchSellerDelivered;
      SwitchCompat switchSellerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (switchSellerDelivered == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The included view is found as a plain View and bound separately, so its own children are
      // resolved by CommonApiErrorBinding.bind, not here.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Reached only when all sixteen lookups returned a view; the cast requires the layout's
      // outermost view to be a LinearLayout.
      return new FragmentPushSettingBinding((LinearLayout) rootView, llRoot, spinnerTime01,
          spinnerTime02, switch01, switch02, switch03, switch04, switch05, switch06, switch07,
          switchConsumerAnswer, switchOverseaPaid, switchPurchasingAgent, switchSellerDelivered,
          binding_viewError, binding_viewLoading);
    }
    // getResourceName turns the integer id into its full name, of the form package:id/entry, so
    // the message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
