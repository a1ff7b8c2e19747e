/*
 * Wraps the fragment_create_purchasing_agent_order_step1 layout in a view binding: one object
 * holding a typed, non-null reference to each view it needs, so callers reach views through fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind searches the inflated tree
 * for every required id in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException naming it. Three of the ids point at included layouts; for those, bind
 * builds a nested binding from the found view and stores that instead of the raw view. Only bind
 * calls the private constructor, so every instance has all of its fields filled.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Instances are effectively immutable: every field is final and assigned once in the constructor,
 * so a new binding is needed if the view tree is inflated again.
 */
public final class FragmentCreatePurchasingAgentOrderStep1Binding implements ViewBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout; getRoot returns it, and viewRoot holds
   * the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CheckBox checkboxAirTransportOfDirectlyPack;

  @NonNull
  public final AppCompatImageView imageViewShadow;

  @NonNull
  public final RadioButton radioButtonAirTransport;

  @NonNull
  public final RadioButton radioButtonCancelAll;

  @NonNull
  public final RadioButton radioButtonEconomyOceanSm;

  @NonNull
  public final RadioButton radioButtonJapanEms;

  @NonNull
  public final RadioButton radioButtonKeepBuying;

  @NonNull
  public final RadioGroup radioGroupOutOfStockMethod;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSpecialService;

  @NonNull
  public final AppCompatTextView textViewAirTransportOfDirectlyPackDescription;

  @NonNull
  public final AppCompatTextView textViewAirTransportOfDirectlyPackTitle;

  @NonNull
  public final AppCompatTextView textViewOutOfStockExplain;

  @NonNull
  public final AppCompatTextView textViewOutOfStockTitle;

  @NonNull
  public final AppCompatTextView textViewShippingCalculatorHint;

  @NonNull
  public final AppCompatTextView textViewSpecialServiceExplainTitle;

  @NonNull
  public final AppCompatTextView textViewSpecialServiceTitle;

  @NonNull
  public final AppCompatTextView textViewTransportExplainTitle;

  @NonNull
  public final AppCompatTextView textViewTransportTitle;

  @NonNull
  public final ConstraintLayout viewAirTransportOfDirectlyPack;

  /**
   * Declared as a plain View, so only View members are available through this field without a
   * cast.
   */
  @NonNull
  public final View viewAirTransportOfDirectlyPackOnClick;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Holds the nested binding built from the view with id viewCustomerNote, not that view itself;
   * the included layout's children are reached through it.
   */
  @NonNull
  public final ViewCustomerNoteBinding viewCustomerNote;

  /**
   * Nested binding created by CommonApiErrorBinding.bind from the view with id viewError.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Nested binding created by CommonLoadingBinding.bind from the view with id viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final LinearLayout viewOperate;

  @NonNull
  public final LinearLayout viewOutOfStock;

  @NonNull
  public final ConstraintLayout viewOutOfStockTitle;

  /**
   * No id lookup backs this field: bind casts the root itself, so it is the same object as
   * rootView and as the result of getRoot.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewShippingCalculatorHint;

  @NonNull
  public final LinearLayout viewSpecialService;

  @NonNull
  public final ConstraintLayout viewSpecialServiceTitle;

  @NonNull
  public final LinearLayout viewTransport;

  @NonNull
  public final LinearLayout viewTransportMethod;

  @NonNull
  public final LinearLayout viewTransportMethodOfAirTransport;

  @NonNull
  public final ConstraintLayout viewTransportTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; each argument is stored as is with no
   * checks, so bind must pass them in exactly this parameter order.
   */
  private FragmentCreatePurchasingAgentOrderStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull CheckBox checkboxAirTransportOfDirectlyPack,
      @NonNull AppCompatImageView imageViewShadow, @NonNull RadioButton radioButtonAirTransport,
      @NonNull RadioButton radioButtonCancelAll, @NonNull RadioButton radioButtonEconomyOceanSm,
      @NonNull RadioButton radioButtonJapanEms, @NonNull RadioButton radioButtonKeepBuying,
      @NonNull RadioGroup radioGroupOutOfStockMethod, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewSpecialService,
      @NonNull AppCompatTextView textViewAirTransportOfDirectlyPackDescription,
      @NonNull AppCompatTextView textViewAirTransportOfDirectlyPackTitle,
      @NonNull AppCompatTextView textViewOutOfStockExplain,
      @NonNull AppCompatTextView textViewOutOfStockTitle,
      @NonNull AppCompatTextView textViewShippingCalculatorHint,
      @NonNull AppCompatTextView textViewSpecialServiceExplainTitle,
      @NonNull AppCompatTextView textViewSpecialServiceTitle,
      @NonNull AppCompatTextView textViewTransportExplainTitle,
      @NonNull AppCompatTextView textViewTransportTitle,
      @NonNull ConstraintLayout viewAirTransportOfDirectlyPack,
      @NonNull View viewAirTransportOfDirectlyPackOnClick, @NonNull ConstraintLayout viewBottom,
      @NonNull ConstraintLayout viewContent, @NonNull ViewCustomerNoteBinding viewCustomerNote,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull LinearLayout viewOperate, @NonNull LinearLayout viewOutOfStock,
      @NonNull ConstraintLayout viewOutOfStockTitle, @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewShippingCalculatorHint,
      @NonNull LinearLayout viewSpecialService, @NonNull ConstraintLayout viewSpecialServiceTitle,
      @NonNull LinearLayout viewTransport, @NonNull LinearLayout viewTransportMethod,
      @NonNull LinearLayout viewTransportMethodOfAirTransport,
      @NonNull ConstraintLayout viewTransportTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.checkboxAirTransportOfDirectlyPack = checkboxAirTransportOfDirectlyPack;
    this.imageViewShadow = imageViewShadow;
    this.radioButtonAirTransport = radioButtonAirTransport;
    this.radioButtonCancelAll = radioButtonCancelAll;
    this.radioButtonEconomyOceanSm = radioButtonEconomyOceanSm;
    this.radioButtonJapanEms = radioButtonJapanEms;
    this.radioButtonKeepBuying = radioButtonKeepBuying;
    this.radioGroupOutOfStockMethod = radioGroupOutOfStockMethod;
    this.recyclerView = recyclerView;
    this.recyclerViewSpecialService = recyclerViewSpecialService;
    this.textViewAirTransportOfDirectlyPackDescription = textViewAirTransportOfDirectlyPackDescription;
    this.textViewAirTransportOfDirectlyPackTitle = textViewAirTransportOfDirectlyPackTitle;
    this.textViewOutOfStockExplain = textViewOutOfStockExplain;
    this.textViewOutOfStockTitle = textViewOutOfStockTitle;
    this.textViewShippingCalculatorHint = textViewShippingCalculatorHint;
    this.textViewSpecialServiceExplainTitle = textViewSpecialServiceExplainTitle;
    this.textViewSpecialServiceTitle = textViewSpecialServiceTitle;
    this.textViewTransportExplainTitle = textViewTransportExplainTitle;
    this.textViewTransportTitle = textViewTransportTitle;
    this.viewAirTransportOfDirectlyPack = viewAirTransportOfDirectlyPack;
    this.viewAirTransportOfDirectlyPackOnClick = viewAirTransportOfDirectlyPackOnClick;
    this.viewBottom = viewBottom;
    this.viewContent = viewContent;
    this.viewCustomerNote = viewCustomerNote;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewOperate = viewOperate;
    this.viewOutOfStock = viewOutOfStock;
    this.viewOutOfStockTitle = viewOutOfStockTitle;
    this.viewRoot = viewRoot;
    this.viewShippingCalculatorHint = viewShippingCalculatorHint;
    this.viewSpecialService = viewSpecialService;
    this.viewSpecialServiceTitle = viewSpecialServiceTitle;
    this.viewTransport = viewTransport;
    this.viewTransportMethod = viewTransportMethod;
    this.viewTransportMethodOfAirTransport = viewTransportMethodOfAirTransport;
    this.viewTransportTitle = viewTransportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind; when the binding came from inflate, this is the freshly
    // inflated top view, attached to a parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentCreatePurchasingAgentOrderStep1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent to build layout params for the top view,
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePurchasingAgentOrderStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the inflater returns the inflated
    // view itself rather than the parent; parent is still passed so the inflater can create layout
    // params that suit it.
    View root = inflater.inflate(R.layout.fragment_create_purchasing_agent_order_step1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePurchasingAgentOrderStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the throw that follows it, and the only
    // normal exit is the return at its end. Reaching the code after the block therefore always
    // means id holds the id that failed.
    missingId: {
      // Lookups run in alphabetical order of field names, not layout order, so when several views
      // are missing only the first in this order is reported. Each result is cast to the declared
      // type, so a view of another type under the same id fails with ClassCastException instead of
      // the missing-view message.
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.checkboxAirTransportOfDirectlyPack;
      CheckBox checkboxAirTransportOfDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAirTransportOfDirectlyPack == null) {
        break missingId;
      }

      id = R.id.imageViewShadow;
      AppCompatImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = R.id.radioButtonAirTransport;
      RadioButton radioButtonAirTransport = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAirTransport == null) {
        break missingId;
      }

      id = R.id.radioButtonCancelAll;
      RadioButton radioButtonCancelAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCancelAll == null) {
        break missingId;
      }

      id = R.id.radioButtonEconomyOceanSm;
      RadioButton radioButtonEconomyOceanSm = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEconomyOceanSm == null) {
        break missingId;
      }

      id = R.id.radioButtonJapanEms;
      RadioButton radioButtonJapanEms = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonJapanEms == null) {
        break missingId;
      }

      id = R.id.radioButtonKeepBuying;
      RadioButton radioButtonKeepBuying = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonKeepBuying == null) {
        break missingId;
      }

      id = R.id.radioGroupOutOfStockMethod;
      RadioGroup radioGroupOutOfStockMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOutOfStockMethod == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpecialService;
      RecyclerView recyclerViewSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpecialService == null) {
        break missingId;
      }

      id = R.id.textViewAirTransportOfDirectlyPackDescription;
      AppCompatTextView textViewAirTransportOfDirectlyPackDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAirTransportOfDirectlyPackDescription == null) {
        break missingId;
      }

      id = R.id.textViewAirTransportOfDirectlyPackTitle;
      AppCompatTextView textViewAirTransportOfDirectlyPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAirTransportOfDirectlyPackTitle == null) {
        break missingId;
      }

      id = R.id.textViewOutOfStockExplain;
      AppCompatTextView textViewOutOfStockExplain = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutOfStockExplain == null) {
        break missingId;
      }

      id = R.id.textViewOutOfStockTitle;
      AppCompatTextView textViewOutOfStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutOfStockTitle == null) {
        break missingId;
      }

      id = R.id.textViewShippingCalculatorHint;
      AppCompatTextView textViewShippingCalculatorHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingCalculatorHint == null) {
        break missingId;
      }

      id = R.id.textViewSpecialServiceExplainTitle;
      AppCompatTextView textViewSpecialServiceExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialServiceExplainTitle == null) {
        break missingId;
      }

      id = R.id.textViewSpecialServiceTitle;
      AppCompatTextView textViewSpecialServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialServiceTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransportExplainTitle;
      AppCompatTextView textViewTransportExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportExplainTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransportTitle;
      AppCompatTextView textViewTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportTitle == null) {
        break missingId;
      }

      id = R.id.viewAirTransportOfDirectlyPack;
      ConstraintLayout viewAirTransportOfDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (viewAirTransportOfDirectlyPack == null) {
        break missingId;
      }

      id = R.id.viewAirTransportOfDirectlyPackOnClick;
      View viewAirTransportOfDirectlyPackOnClick = ViewBindings.findChildViewById(rootView, id);
      if (viewAirTransportOfDirectlyPackOnClick == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Looked up as a plain View because it roots an included layout; it is then handed to
      // ViewCustomerNoteBinding.bind, and anything that call throws propagates out of this method
      // before the remaining lookups run.
      id = R.id.viewCustomerNote;
      View viewCustomerNote = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerNote == null) {
        break missingId;
      }
      ViewCustomerNoteBinding binding_viewCustomerNote = ViewCustomerNoteBinding.bind(viewCustomerNote);

      // Same pattern as viewCustomerNote: find the included root, then wrap it in its own binding
      // class.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      // Same two-step pattern, yielding the CommonLoadingBinding stored in viewLoading.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewOperate;
      LinearLayout viewOperate = ViewBindings.findChildViewById(rootView, id);
      if (viewOperate == null) {
        break missingId;
      }

      id = R.id.viewOutOfStock;
      LinearLayout viewOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (viewOutOfStock == null) {
        break missingId;
      }

      id = R.id.viewOutOfStockTitle;
      ConstraintLayout viewOutOfStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewOutOfStockTitle == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root passed in. A root that is not a
      // ConstraintLayout fails here with ClassCastException, but only after all earlier lookups
      // have passed.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewShippingCalculatorHint;
      ConstraintLayout viewShippingCalculatorHint = ViewBindings.findChildViewById(rootView, id);
      if (viewShippingCalculatorHint == null) {
        break missingId;
      }

      id = R.id.viewSpecialService;
      LinearLayout viewSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecialService == null) {
        break missingId;
      }

      id = R.id.viewSpecialServiceTitle;
      ConstraintLayout viewSpecialServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecialServiceTitle == null) {
        break missingId;
      }

      id = R.id.viewTransport;
      LinearLayout viewTransport = ViewBindings.findChildViewById(rootView, id);
      if (viewTransport == null) {
        break missingId;
      }

      id = R.id.viewTransportMethod;
      LinearLayout viewTransportMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewTransportMethod == null) {
        break missingId;
      }

      id = R.id.viewTransportMethodOfAirTransport;
      LinearLayout viewTransportMethodOfAirTransport = ViewBindings.findChildViewById(rootView, id);
      if (viewTransportMethodOfAirTransport == null) {
        break missingId;
      }

      id = R.id.viewTransportTitle;
      ConstraintLayout viewTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTransportTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null, which is what makes the @NonNull
      // promises on the fields hold; the arguments line up one to one with the constructor
      // parameters.
      return new FragmentCreatePurchasingAgentOrderStep1Binding((ConstraintLayout) rootView,
          buttonNext, checkboxAirTransportOfDirectlyPack, imageViewShadow, radioButtonAirTransport,
          radioButtonCancelAll, radioButtonEconomyOceanSm, radioButtonJapanEms,
          radioButtonKeepBuying, radioGroupOutOfStockMethod, recyclerView, recyclerViewSpecialService,
          textViewAirTransportOfDirectlyPackDescription, textViewAirTransportOfDirectlyPackTitle,
          textViewOutOfStockExplain, textViewOutOfStockTitle, textViewShippingCalculatorHint,
          textViewSpecialServiceExplainTitle, textViewSpecialServiceTitle,
          textViewTransportExplainTitle, textViewTransportTitle, viewAirTransportOfDirectlyPack,
          viewAirTransportOfDirectlyPackOnClick, viewBottom, viewContent, binding_viewCustomerNote,
          binding_viewError, binding_viewLoading, viewOperate, viewOutOfStock, viewOutOfStockTitle,
          viewRoot, viewShippingCalculatorHint, viewSpecialService, viewSpecialServiceTitle,
          viewTransport, viewTransportMethod, viewTransportMethodOfAirTransport,
          viewTransportTitle);
    }
    // Example: if textViewOutOfStockTitle is absent, every lookup up to textViewOutOfStockExplain
    // succeeds, id is set to R.id.textViewOutOfStockTitle, the null check breaks out of the block,
    // and getResourceName turns that int into its package:id/textViewOutOfStockTitle name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor the inflate overloads declare throws. It signals
    // that the layout no longer contains a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
