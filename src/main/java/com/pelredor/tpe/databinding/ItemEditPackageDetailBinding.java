/*
 * Holds typed references to the views of the item_edit_package_detail layout, so callers can reach
 * them without looking each one up themselves. Both inflate overloads build the view tree and pass
 * it to bind. bind can also be called directly on a tree that was inflated elsewhere. bind
 * resolves every child id in a fixed order and hands the results to the private constructor, which
 * stores them in final fields. After that no view is looked up again, and the root is reached
 * through getRoot. If an id is absent, bind stops at the first missing one and throws a
 * NullPointerException naming that resource, so a partly filled binding is never returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class ItemEditPackageDetailBinding implements ViewBinding {
  /**
   * The outer view of the layout, kept private and exposed through getRoot. It is typed as
   * LinearLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectAddress;

  @NonNull
  public final Button buttonSelectTransportWay;

  @NonNull
  public final Button buttonSuperStorePickup;

  @NonNull
  public final ImageView listleftarrow;

  @NonNull
  public final LinearLayout llHopeShipTimeLayout;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final RecyclerView recyclerViewSuperStorePickup;

  @NonNull
  public final RelativeLayout rlProductDetailLayout;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewPhoneNumberTitle;

  @NonNull
  public final TextView textViewReceiveName;

  @NonNull
  public final TextView textViewReceiveNameTitle;

  @NonNull
  public final TextView textViewSelectTransportWayTitle;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under this id must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView textViewShipPickDateDescription;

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

  @NonNull
  public final TextView textViewSuperStorePickupTitle;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvDeliverWay;

  @NonNull
  public final TextView tvHopeShipTime;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvPackageId;

  @NonNull
  public final TextView tvPackageNumber;

  @NonNull
  public final TextView tvPackageWeight;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final LinearLayout viewDeliverToAddressDetail;

  /**
   * Kept as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout viewPickupSuperStore;

  @NonNull
  public final ConstraintLayout viewPickupSuperStoreContent;

  @NonNull
  public final ConstraintLayout viewSelectAddress;

  @NonNull
  public final ConstraintLayout viewSelectShipWayContent;

  @NonNull
  public final LinearLayout viewSelectShipWayResult;

  @NonNull
  public final ConstraintLayout viewSelectSuperStorePickup;

  @NonNull
  public final ConstraintLayout viewSelectTransportWay;

  /**
   * Not a raw view but the binding of a nested layout, built in bind from the view found under
   * R.id.viewShipPickDate. The views inside that nested layout are reached through this object's
   * own fields.
   */
  @NonNull
  public final ViewShipPickDateBinding viewShipPickDate;

  @NonNull
  public final ConstraintLayout viewShipPickDateContent;

  @NonNull
  public final ConstraintLayout viewSuperStorePickup;

  /**
   * Reached only from bind, and only after every lookup there has returned a non-null view. The
   * constructor therefore makes no checks and only stores the references it is given. Its
   * parameter order must stay in step with the argument list of the new call in bind.
   */
  private ItemEditPackageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectAddress, @NonNull Button buttonSelectTransportWay,
      @NonNull Button buttonSuperStorePickup, @NonNull ImageView listleftarrow,
      @NonNull LinearLayout llHopeShipTimeLayout, @NonNull LinearLayout llInsurance,
      @NonNull RecyclerView recyclerViewSuperStorePickup,
      @NonNull RelativeLayout rlProductDetailLayout, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewPhoneNumberTitle, @NonNull TextView textViewReceiveName,
      @NonNull TextView textViewReceiveNameTitle, @NonNull TextView textViewSelectTransportWayTitle,
      @NonNull AppCompatTextView textViewShipPickDateDescription,
      @NonNull TextView textViewSuperStoreAddress, @NonNull TextView textViewSuperStoreAddressTitle,
      @NonNull TextView textViewSuperStoreId, @NonNull TextView textViewSuperStoreIdTitle,
      @NonNull TextView textViewSuperStoreName, @NonNull TextView textViewSuperStoreNameTitle,
      @NonNull TextView textViewSuperStorePickupTitle, @NonNull TextView tvContactPhone,
      @NonNull TextView tvDeliverWay, @NonNull TextView tvHopeShipTime,
      @NonNull TextView tvInsurance, @NonNull TextView tvPackageId, @NonNull TextView tvPackageNumber,
      @NonNull TextView tvPackageWeight, @NonNull TextView tvProductDetail,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiver,
      @NonNull LinearLayout viewDeliverToAddressDetail, @NonNull View viewDivider,
      @NonNull ConstraintLayout viewPickupSuperStore,
      @NonNull ConstraintLayout viewPickupSuperStoreContent,
      @NonNull ConstraintLayout viewSelectAddress,
      @NonNull ConstraintLayout viewSelectShipWayContent,
      @NonNull LinearLayout viewSelectShipWayResult,
      @NonNull ConstraintLayout viewSelectSuperStorePickup,
      @NonNull ConstraintLayout viewSelectTransportWay,
      @NonNull ViewShipPickDateBinding viewShipPickDate,
      @NonNull ConstraintLayout viewShipPickDateContent,
      @NonNull ConstraintLayout viewSuperStorePickup) {
    // The stored references are the same view objects found in the tree, so changes made through
    // these fields act directly on the displayed views.
    this.rootView = rootView;
    this.btnSelectAddress = btnSelectAddress;
    this.buttonSelectTransportWay = buttonSelectTransportWay;
    this.buttonSuperStorePickup = buttonSuperStorePickup;
    this.listleftarrow = listleftarrow;
    this.llHopeShipTimeLayout = llHopeShipTimeLayout;
    this.llInsurance = llInsurance;
    this.recyclerViewSuperStorePickup = recyclerViewSuperStorePickup;
    this.rlProductDetailLayout = rlProductDetailLayout;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewPhoneNumberTitle = textViewPhoneNumberTitle;
    this.textViewReceiveName = textViewReceiveName;
    this.textViewReceiveNameTitle = textViewReceiveNameTitle;
    this.textViewSelectTransportWayTitle = textViewSelectTransportWayTitle;
    this.textViewShipPickDateDescription = textViewShipPickDateDescription;
    this.textViewSuperStoreAddress = textViewSuperStoreAddress;
    this.textViewSuperStoreAddressTitle = textViewSuperStoreAddressTitle;
    this.textViewSuperStoreId = textViewSuperStoreId;
    this.textViewSuperStoreIdTitle = textViewSuperStoreIdTitle;
    this.textViewSuperStoreName = textViewSuperStoreName;
    this.textViewSuperStoreNameTitle = textViewSuperStoreNameTitle;
    this.textViewSuperStorePickupTitle = textViewSuperStorePickupTitle;
    this.tvContactPhone = tvContactPhone;
    this.tvDeliverWay = tvDeliverWay;
    this.tvHopeShipTime = tvHopeShipTime;
    this.tvInsurance = tvInsurance;
    this.tvPackageId = tvPackageId;
    this.tvPackageNumber = tvPackageNumber;
    this.tvPackageWeight = tvPackageWeight;
    this.tvProductDetail = tvProductDetail;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiver = tvReceiver;
    this.viewDeliverToAddressDetail = viewDeliverToAddressDetail;
    this.viewDivider = viewDivider;
    this.viewPickupSuperStore = viewPickupSuperStore;
    this.viewPickupSuperStoreContent = viewPickupSuperStoreContent;
    this.viewSelectAddress = viewSelectAddress;
    this.viewSelectShipWayContent = viewSelectShipWayContent;
    this.viewSelectShipWayResult = viewSelectShipWayResult;
    this.viewSelectSuperStorePickup = viewSelectSuperStorePickup;
    this.viewSelectTransportWay = viewSelectTransportWay;
    this.viewShipPickDate = viewShipPickDate;
    this.viewShipPickDateContent = viewShipPickDateContent;
    this.viewSuperStorePickup = viewSuperStorePickup;
  }

  /**
   * Returns the same root object that was passed to bind, narrowed from the View that ViewBinding
   * declares to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element produce no layout
   * params. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static ItemEditPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only so that the root receives layout params suited to that
   * parent. Attaching is a separate step, decided by attachToParent.
   */
  @NonNull
  public static ItemEditPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater returns the layout's own root rather than
    // the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_edit_package_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If an id is missing, the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout containing the expected ids, not only one
   * made by inflate.
   */
  @NonNull
  public static ItemEditPackageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each lookup writes its resource id into id before searching, so after a break, id names the
    // view that was not found. The only normal way out of this block is the return at its end.
    missingId: {
      // The lookups run in a fixed order. For example, if both btnSelectAddress and tvReceiver are
      // absent, only btnSelectAddress is reported, because the first null breaks out before the
      // later ids are tried.
      id = R.id.btnSelectAddress;
      // findChildViewById searches inside rootView and returns null when no view has this id. Its
      // generic result is cast at this assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      Button btnSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddress == null) {
        break missingId;
      }

      id = R.id.buttonSelectTransportWay;
      Button buttonSelectTransportWay = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectTransportWay == null) {
        break missingId;
      }

      id = R.id.buttonSuperStorePickup;
      Button buttonSuperStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuperStorePickup == null) {
        break missingId;
      }

      id = R.id.listleftarrow;
      ImageView listleftarrow = ViewBindings.findChildViewById(rootView, id);
      if (listleftarrow == null) {
        break missingId;
      }

      id = R.id.llHopeShipTimeLayout;
      LinearLayout llHopeShipTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHopeShipTimeLayout == null) {
        break missingId;
      }

      id = R.id.llInsurance;
      LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.recyclerViewSuperStorePickup;
      // Only the RecyclerView itself is found here; nothing in this binding sets its adapter or
      // layout manager.
      RecyclerView recyclerViewSuperStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSuperStorePickup == null) {
        break missingId;
      }

      id = R.id.rlProductDetailLayout;
      RelativeLayout rlProductDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProductDetailLayout == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumberTitle;
      TextView textViewPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.textViewReceiveName;
      TextView textViewReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveName == null) {
        break missingId;
      }

      id = R.id.textViewReceiveNameTitle;
      TextView textViewReceiveNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewSelectTransportWayTitle;
      TextView textViewSelectTransportWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectTransportWayTitle == null) {
        break missingId;
      }

      id = R.id.textViewShipPickDateDescription;
      // The target type here is AppCompatTextView, so a plain TextView under this id fails the
      // cast at this assignment.
      AppCompatTextView textViewShipPickDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipPickDateDescription == null) {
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

      id = R.id.textViewSuperStorePickupTitle;
      TextView textViewSuperStorePickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperStorePickupTitle == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvDeliverWay;
      TextView tvDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverWay == null) {
        break missingId;
      }

      id = R.id.tvHopeShipTime;
      TextView tvHopeShipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeShipTime == null) {
        break missingId;
      }

      id = R.id.tvInsurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tvPackageId;
      TextView tvPackageId = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageId == null) {
        break missingId;
      }

      id = R.id.tvPackageNumber;
      TextView tvPackageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNumber == null) {
        break missingId;
      }

      id = R.id.tvPackageWeight;
      TextView tvPackageWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageWeight == null) {
        break missingId;
      }

      id = R.id.tvProductDetail;
      TextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddress;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.viewDeliverToAddressDetail;
      LinearLayout viewDeliverToAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliverToAddressDetail == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Looked up as a plain View, so any view class under this id passes.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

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

      id = R.id.viewSelectAddress;
      ConstraintLayout viewSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAddress == null) {
        break missingId;
      }

      id = R.id.viewSelectShipWayContent;
      ConstraintLayout viewSelectShipWayContent = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectShipWayContent == null) {
        break missingId;
      }

      id = R.id.viewSelectShipWayResult;
      LinearLayout viewSelectShipWayResult = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectShipWayResult == null) {
        break missingId;
      }

      id = R.id.viewSelectSuperStorePickup;
      ConstraintLayout viewSelectSuperStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectSuperStorePickup == null) {
        break missingId;
      }

      id = R.id.viewSelectTransportWay;
      ConstraintLayout viewSelectTransportWay = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectTransportWay == null) {
        break missingId;
      }

      id = R.id.viewShipPickDate;
      // Taken as a plain View because it serves only as the root handed to the nested binding on
      // the next line.
      View viewShipPickDate = ViewBindings.findChildViewById(rootView, id);
      if (viewShipPickDate == null) {
        break missingId;
      }
      // The found view is passed to ViewShipPickDateBinding.bind, and the resulting binding, not
      // the view, is what the constructor receives. This is the only lookup in the block that does
      // more than a null check.
      ViewShipPickDateBinding binding_viewShipPickDate = ViewShipPickDateBinding.bind(viewShipPickDate);

      id = R.id.viewShipPickDateContent;
      ConstraintLayout viewShipPickDateContent = ViewBindings.findChildViewById(rootView, id);
      if (viewShipPickDateContent == null) {
        break missingId;
      }

      id = R.id.viewSuperStorePickup;
      ConstraintLayout viewSuperStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (viewSuperStorePickup == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast to LinearLayout happens only after
      // all lookups, so a root of another class that holds every id fails here with
      // ClassCastException.
      return new ItemEditPackageDetailBinding((LinearLayout) rootView, btnSelectAddress,
          buttonSelectTransportWay, buttonSuperStorePickup, listleftarrow, llHopeShipTimeLayout,
          llInsurance, recyclerViewSuperStorePickup, rlProductDetailLayout, textViewPhoneNumber,
          textViewPhoneNumberTitle, textViewReceiveName, textViewReceiveNameTitle,
          textViewSelectTransportWayTitle, textViewShipPickDateDescription, textViewSuperStoreAddress,
          textViewSuperStoreAddressTitle, textViewSuperStoreId, textViewSuperStoreIdTitle,
          textViewSuperStoreName, textViewSuperStoreNameTitle, textViewSuperStorePickupTitle,
          tvContactPhone, tvDeliverWay, tvHopeShipTime, tvInsurance, tvPackageId, tvPackageNumber,
          tvPackageWeight, tvProductDetail, tvReceiveAddress, tvReceiver, viewDeliverToAddressDetail,
          viewDivider, viewPickupSuperStore, viewPickupSuperStoreContent, viewSelectAddress,
          viewSelectShipWayContent, viewSelectShipWayResult, viewSelectSuperStorePickup,
          viewSelectTransportWay, binding_viewShipPickDate, viewShipPickDateContent,
          viewSuperStorePickup);
    }
    // Turns the numeric id left by the failing lookup into its resource name, so the message
    // identifies the view, for example the entry for R.id.tvPackageId when that was the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the promise of the NonNull return: no binding is ever returned with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
