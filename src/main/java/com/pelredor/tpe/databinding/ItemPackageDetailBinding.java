/*
 * Binds the views of the item_package_detail layout to typed fields, so callers reach each child
 * without their own findViewById calls. Both inflate methods build the view tree from that layout
 * and pass its root to bind. bind looks up every child id in a fixed order and hands the results
 * to the private constructor. It either returns a binding with every field filled or throws a
 * NullPointerException naming the first id it could not find, so no partly filled instance can
 * exist. The fields are final and point at live views inside the root, which getRoot returns.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Implements ViewBinding so code that knows only the interface can still call getRoot. Instances
 * come only from bind, because the constructor is private.
 */
public final class ItemPackageDetailBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed through getRoot. It is the same object that
   * was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child whose R.id entry has the same name. None is null,
   * because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final ImageView listleftarrow;

  @NonNull
  public final LinearLayout llAddressAndDeliverWayLayout;

  @NonNull
  public final LinearLayout llAucshippackageShipmentnoLayout;

  @NonNull
  public final LinearLayout llDeliverDateLayout;

  @NonNull
  public final LinearLayout llHopeShipTimeLayout;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final LinearLayout llProductDetailLayout;

  @NonNull
  public final LinearLayout llReceiveDateLayout;

  @NonNull
  public final LinearLayout llTotalMoneyLayout;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewPhoneNumberTitle;

  @NonNull
  public final TextView textViewReceiveName;

  @NonNull
  public final TextView textViewReceiveNameTitle;

  /**
   * These six fields are typed AppCompatTextView, so the views with these ids must be
   * AppCompatTextView instances at run time. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewSelfPickupDate;

  @NonNull
  public final AppCompatTextView textViewSelfPickupDateTitle;

  @NonNull
  public final AppCompatTextView textViewSelfPickupIsSelf;

  @NonNull
  public final AppCompatTextView textViewSelfPickupIsSelfTitle;

  @NonNull
  public final AppCompatTextView textViewSelfPickupTime;

  @NonNull
  public final AppCompatTextView textViewSelfPickupTimeTitle;

  @NonNull
  public final TextView textViewSuperStoreId;

  @NonNull
  public final TextView textViewSuperStoreIdTitle;

  @NonNull
  public final TextView textViewSuperStoreName;

  @NonNull
  public final TextView textViewSuperStoreNameTitle;

  @NonNull
  public final TextView textViewTransportWay;

  @NonNull
  public final TextView textViewTransportWayTitle;

  @NonNull
  public final TextView tvAucshippackageShipmentno;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvDeliverDate;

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
  public final TextView tvReceiveDate;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvShipDate;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * This class sets no text and no visibility on any view, these containers included. All such
   * changes belong to the code that holds the binding.
   */
  @NonNull
  public final LinearLayout viewContactPerson;

  @NonNull
  public final LinearLayout viewDeliverHome;

  @NonNull
  public final LinearLayout viewSelfPickup;

  /**
   * The only ConstraintLayout field. The type here, the local variable in bind and the view class
   * in the layout must all agree, or binding fails at the cast.
   */
  @NonNull
  public final ConstraintLayout viewStorePickup;

  /**
   * Takes one argument per field, in the same order as the field declarations. Because it is
   * private and only bind calls it, every argument has already passed a null check.
   */
  private ItemPackageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView listleftarrow,
      @NonNull LinearLayout llAddressAndDeliverWayLayout,
      @NonNull LinearLayout llAucshippackageShipmentnoLayout,
      @NonNull LinearLayout llDeliverDateLayout, @NonNull LinearLayout llHopeShipTimeLayout,
      @NonNull LinearLayout llInsurance, @NonNull LinearLayout llProductDetailLayout,
      @NonNull LinearLayout llReceiveDateLayout, @NonNull LinearLayout llTotalMoneyLayout,
      @NonNull TextView textViewPhoneNumber, @NonNull TextView textViewPhoneNumberTitle,
      @NonNull TextView textViewReceiveName, @NonNull TextView textViewReceiveNameTitle,
      @NonNull AppCompatTextView textViewSelfPickupDate,
      @NonNull AppCompatTextView textViewSelfPickupDateTitle,
      @NonNull AppCompatTextView textViewSelfPickupIsSelf,
      @NonNull AppCompatTextView textViewSelfPickupIsSelfTitle,
      @NonNull AppCompatTextView textViewSelfPickupTime,
      @NonNull AppCompatTextView textViewSelfPickupTimeTitle,
      @NonNull TextView textViewSuperStoreId, @NonNull TextView textViewSuperStoreIdTitle,
      @NonNull TextView textViewSuperStoreName, @NonNull TextView textViewSuperStoreNameTitle,
      @NonNull TextView textViewTransportWay, @NonNull TextView textViewTransportWayTitle,
      @NonNull TextView tvAucshippackageShipmentno, @NonNull TextView tvContactPhone,
      @NonNull TextView tvDeliverDate, @NonNull TextView tvDeliverWay,
      @NonNull TextView tvHopeShipTime, @NonNull TextView tvInsurance, @NonNull TextView tvPackageId,
      @NonNull TextView tvPackageNumber, @NonNull TextView tvPackageWeight,
      @NonNull TextView tvProductDetail, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveDate, @NonNull TextView tvReceiver, @NonNull TextView tvShipDate,
      @NonNull TextView tvTotalMoney, @NonNull LinearLayout viewContactPerson,
      @NonNull LinearLayout viewDeliverHome, @NonNull LinearLayout viewSelfPickup,
      @NonNull ConstraintLayout viewStorePickup) {
    // Stores the references as given, not copies, so text or visibility set through a field
    // changes the view shown inside rootView.
    this.rootView = rootView;
    this.listleftarrow = listleftarrow;
    this.llAddressAndDeliverWayLayout = llAddressAndDeliverWayLayout;
    this.llAucshippackageShipmentnoLayout = llAucshippackageShipmentnoLayout;
    this.llDeliverDateLayout = llDeliverDateLayout;
    this.llHopeShipTimeLayout = llHopeShipTimeLayout;
    this.llInsurance = llInsurance;
    this.llProductDetailLayout = llProductDetailLayout;
    this.llReceiveDateLayout = llReceiveDateLayout;
    this.llTotalMoneyLayout = llTotalMoneyLayout;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewPhoneNumberTitle = textViewPhoneNumberTitle;
    this.textViewReceiveName = textViewReceiveName;
    this.textViewReceiveNameTitle = textViewReceiveNameTitle;
    this.textViewSelfPickupDate = textViewSelfPickupDate;
    this.textViewSelfPickupDateTitle = textViewSelfPickupDateTitle;
    this.textViewSelfPickupIsSelf = textViewSelfPickupIsSelf;
    this.textViewSelfPickupIsSelfTitle = textViewSelfPickupIsSelfTitle;
    this.textViewSelfPickupTime = textViewSelfPickupTime;
    this.textViewSelfPickupTimeTitle = textViewSelfPickupTimeTitle;
    this.textViewSuperStoreId = textViewSuperStoreId;
    this.textViewSuperStoreIdTitle = textViewSuperStoreIdTitle;
    this.textViewSuperStoreName = textViewSuperStoreName;
    this.textViewSuperStoreNameTitle = textViewSuperStoreNameTitle;
    this.textViewTransportWay = textViewTransportWay;
    this.textViewTransportWayTitle = textViewTransportWayTitle;
    this.tvAucshippackageShipmentno = tvAucshippackageShipmentno;
    this.tvContactPhone = tvContactPhone;
    this.tvDeliverDate = tvDeliverDate;
    this.tvDeliverWay = tvDeliverWay;
    this.tvHopeShipTime = tvHopeShipTime;
    this.tvInsurance = tvInsurance;
    this.tvPackageId = tvPackageId;
    this.tvPackageNumber = tvPackageNumber;
    this.tvPackageWeight = tvPackageWeight;
    this.tvProductDetail = tvProductDetail;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveDate = tvReceiveDate;
    this.tvReceiver = tvReceiver;
    this.tvShipDate = tvShipDate;
    this.tvTotalMoney = tvTotalMoney;
    this.viewContactPerson = viewContactPerson;
    this.viewDeliverHome = viewDeliverHome;
    this.viewSelfPickup = viewSelfPickup;
    this.viewStorePickup = viewStorePickup;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * ViewGroup to build LayoutParams from the root's layout attributes, so the returned root
   * carries none until it is added somewhere.
   */
  @NonNull
  public static ItemPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so on this path the addView branch in
    // the three-argument form is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than parent. A non-null parent is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_package_detail, parent, false);
    // Attaching is done by hand after inflation, which keeps root, not parent, as the value passed
    // to bind. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required id is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from item_package_detail, whether inflated here or elsewhere. The
   * root itself must be a LinearLayout for the cast before the constructor to succeed.
   */
  @NonNull
  public static ItemPackageDetailBinding bind(@NonNull View rootView) {
    // Leaving the labeled block early reports the first required view that is missing.
    int id;
    // Every lookup writes its id into id before searching, so after a break id still names the
    // view that failed. For example, if tvInsurance alone is missing, the break leaves id equal to
    // R.id.tvInsurance and the message names that entry.
    missingId: {
      id = R.id.listleftarrow;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The result is assigned to the declared type through a generic return, so a view of
      // another class throws ClassCastException here rather than being reported as missing.
      ImageView listleftarrow = ViewBindings.findChildViewById(rootView, id);
      // The checks run in the fixed order of the lookups. When several ids are missing, only the
      // earliest in this sequence is reported, and fixing it exposes the next one on the following
      // bind.
      if (listleftarrow == null) {
        break missingId;
      }

      // Containers are looked up in the same way as text views. The search goes by id alone, so a
      // view nested several levels down is still found as long as it lies under rootView.
      id = R.id.llAddressAndDeliverWayLayout;
      LinearLayout llAddressAndDeliverWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddressAndDeliverWayLayout == null) {
        break missingId;
      }

      id = R.id.llAucshippackageShipmentnoLayout;
      LinearLayout llAucshippackageShipmentnoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAucshippackageShipmentnoLayout == null) {
        break missingId;
      }

      id = R.id.llDeliverDateLayout;
      LinearLayout llDeliverDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverDateLayout == null) {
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

      id = R.id.llProductDetailLayout;
      LinearLayout llProductDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailLayout == null) {
        break missingId;
      }

      id = R.id.llReceiveDateLayout;
      LinearLayout llReceiveDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveDateLayout == null) {
        break missingId;
      }

      id = R.id.llTotalMoneyLayout;
      LinearLayout llTotalMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTotalMoneyLayout == null) {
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

      // The AppCompatTextView lookups differ from the TextView ones only in their target type. A
      // plain TextView carrying this id would fail the implicit cast instead of reaching the null
      // check.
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

      id = R.id.textViewTransportWay;
      TextView textViewTransportWay = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportWay == null) {
        break missingId;
      }

      id = R.id.textViewTransportWayTitle;
      TextView textViewTransportWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportWayTitle == null) {
        break missingId;
      }

      id = R.id.tvAucshippackageShipmentno;
      TextView tvAucshippackageShipmentno = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshippackageShipmentno == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvDeliverDate;
      TextView tvDeliverDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverDate == null) {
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

      id = R.id.tvReceiveDate;
      TextView tvReceiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveDate == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvShipDate;
      TextView tvShipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShipDate == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.viewContactPerson;
      LinearLayout viewContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (viewContactPerson == null) {
        break missingId;
      }

      id = R.id.viewDeliverHome;
      LinearLayout viewDeliverHome = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliverHome == null) {
        break missingId;
      }

      id = R.id.viewSelfPickup;
      LinearLayout viewSelfPickup = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfPickup == null) {
        break missingId;
      }

      // The last lookup. Only when it succeeds is every local variable known to be non-null, which
      // is what allows the constructor call below.
      id = R.id.viewStorePickup;
      ConstraintLayout viewStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (viewStorePickup == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all child lookups pass, so a root of another
      // type throws ClassCastException instead of the missing-view message. Arguments follow the
      // constructor's parameter order exactly, and neighbouring parameters often share a type, so
      // a swapped pair would still compile but bind the wrong views.
      return new ItemPackageDetailBinding((LinearLayout) rootView, listleftarrow,
          llAddressAndDeliverWayLayout, llAucshippackageShipmentnoLayout, llDeliverDateLayout,
          llHopeShipTimeLayout, llInsurance, llProductDetailLayout, llReceiveDateLayout,
          llTotalMoneyLayout, textViewPhoneNumber, textViewPhoneNumberTitle, textViewReceiveName,
          textViewReceiveNameTitle, textViewSelfPickupDate, textViewSelfPickupDateTitle,
          textViewSelfPickupIsSelf, textViewSelfPickupIsSelfTitle, textViewSelfPickupTime,
          textViewSelfPickupTimeTitle, textViewSuperStoreId, textViewSuperStoreIdTitle,
          textViewSuperStoreName, textViewSuperStoreNameTitle, textViewTransportWay,
          textViewTransportWayTitle, tvAucshippackageShipmentno, tvContactPhone, tvDeliverDate,
          tvDeliverWay, tvHopeShipTime, tvInsurance, tvPackageId, tvPackageNumber, tvPackageWeight,
          tvProductDetail, tvReceiveAddress, tvReceiveDate, tvReceiver, tvShipDate, tvTotalMoney,
          viewContactPerson, viewDeliverHome, viewSelfPickup, viewStorePickup);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name for the
    // message, such as "com.pelredor.tpe:id/tvReceiver". The id always comes from R, so the name
    // lookup resolves against this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block otherwise returns. Throwing here, rather than
    // returning null, keeps the @NonNull promise on bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
