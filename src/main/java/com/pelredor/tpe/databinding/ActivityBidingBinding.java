/*
 * Wraps the inflated activity_biding layout so callers get typed, non-null references to its named
 * views instead of looking each one up. The two inflate methods build the view tree from that
 * layout and hand its root to bind. bind can also be called directly on a root inflated elsewhere.
 * It finds every required child by resource ID and passes them all, with the root, into the
 * private constructor. A binding exists only when all 45 lookups succeed with the declared types;
 * otherwise an exception ends the call. All references are final, so a binding points at the same
 * views for its whole lifetime.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Meets the ViewBinding contract by returning the layout's top-level ConstraintLayout from
 * getRoot.
 */
public final class ActivityBidingBinding implements ViewBinding {
    /**
     * The top-level view of the layout; it is never looked up by ID, only received by bind, and it
     * is kept private behind getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBidOrBuy;

    @NonNull
    public final Button btnBidingCancel;

    @NonNull
    public final Button btnBidingConfirm;

    @NonNull
    public final Button btnBidingRebid;

    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final EditText etMyBiding;

    @NonNull
    public final EditText etQuantity;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final LinearLayout llAucorderBidOrBuyLayout;

    @NonNull
    public final LinearLayout llCurrentPriceLayout;

    @NonNull
    public final LinearLayout llValueLayout;

    @NonNull
    public final LinearLayout llWarningMsg;

    @NonNull
    public final RelativeLayout rlBidingType;

    /**
     * Declared as Fresco's SimpleDraweeView, so the layout must put that class or a subclass under
     * the ID sdvImage, or bind fails with a ClassCastException.
     */
    @NonNull
    public final SimpleDraweeView sdvImage;

    @NonNull
    public final TextView textViewBidingPrice;

    @NonNull
    public final TextView textViewBidingPriceTitle;

    @NonNull
    public final TextView textViewTaxPrice;

    @NonNull
    public final TextView textViewTaxPriceTitle;

    @NonNull
    public final TextView textViewTotalPriceInclude;

    @NonNull
    public final TextView textViewTotalPriceIncludeTitle;

    @NonNull
    public final AppBarLayout titlelayout;

    /**
     * The AndroidX appcompat Toolbar, not android.widget.Toolbar; the view under the ID toolbar
     * must be the AndroidX class for bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvAddQuantity;

    @NonNull
    public final TextView tvAucorderBidOrBuy;

    @NonNull
    public final TextView tvAucorderPlatform;

    @NonNull
    public final TextView tvAucorderTitle;

    @NonNull
    public final TextView tvBidingOffset;

    @NonNull
    public final TextView tvBidingTip;

    @NonNull
    public final TextView tvBidingTypeLastBiding;

    @NonNull
    public final TextView tvBidingTypeRightNow;

    @NonNull
    public final TextView tvBidingTypeTitle;

    @NonNull
    public final TextView tvCurrentPrice;

    @NonNull
    public final TextView tvEndTimeLocal;

    @NonNull
    public final TextView tvMyBidingTitle;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvQuantityTitle;

    @NonNull
    public final TextView tvSubQuantity;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvWarningMsgLink;

    @NonNull
    public final TextView tvYen;

    /**
     * These four containers are ConstraintLayout children found by ID, separate from rootView,
     * which has the same type.
     */
    @NonNull
    public final ConstraintLayout viewBidingPrice;

    @NonNull
    public final ConstraintLayout viewPriceContent;

    @NonNull
    public final ConstraintLayout viewTaxPrice;

    @NonNull
    public final ConstraintLayout viewTotalPriceInclude;

    /**
     * Private, so bind is the only place an instance is built, and every argument has already
     * passed its null check there.
     */
    private ActivityBidingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBidOrBuy,
            @NonNull Button btnBidingCancel, @NonNull Button btnBidingConfirm, @NonNull Button btnBidingRebid,
            @NonNull LinearLayout cardView, @NonNull EditText etMyBiding, @NonNull EditText etQuantity,
            @NonNull ImageView ivCancel, @NonNull LinearLayout llAucorderBidOrBuyLayout,
            @NonNull LinearLayout llCurrentPriceLayout, @NonNull LinearLayout llValueLayout,
            @NonNull LinearLayout llWarningMsg, @NonNull RelativeLayout rlBidingType,
            @NonNull SimpleDraweeView sdvImage, @NonNull TextView textViewBidingPrice,
            @NonNull TextView textViewBidingPriceTitle, @NonNull TextView textViewTaxPrice,
            @NonNull TextView textViewTaxPriceTitle, @NonNull TextView textViewTotalPriceInclude,
            @NonNull TextView textViewTotalPriceIncludeTitle, @NonNull AppBarLayout titlelayout,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvAddQuantity,
            @NonNull TextView tvAucorderBidOrBuy, @NonNull TextView tvAucorderPlatform,
            @NonNull TextView tvAucorderTitle, @NonNull TextView tvBidingOffset, @NonNull TextView tvBidingTip,
            @NonNull TextView tvBidingTypeLastBiding, @NonNull TextView tvBidingTypeRightNow,
            @NonNull TextView tvBidingTypeTitle, @NonNull TextView tvCurrentPrice, @NonNull TextView tvEndTimeLocal,
            @NonNull TextView tvMyBidingTitle, @NonNull TextView tvQuantity, @NonNull TextView tvQuantityTitle,
            @NonNull TextView tvSubQuantity, @NonNull TextView tvTip, @NonNull TextView tvWarningMsgLink,
            @NonNull TextView tvYen, @NonNull ConstraintLayout viewBidingPrice,
            @NonNull ConstraintLayout viewPriceContent, @NonNull ConstraintLayout viewTaxPrice,
            @NonNull ConstraintLayout viewTotalPriceInclude) {
        this.rootView = rootView;
        this.btnBidOrBuy = btnBidOrBuy;
        this.btnBidingCancel = btnBidingCancel;
        this.btnBidingConfirm = btnBidingConfirm;
        this.btnBidingRebid = btnBidingRebid;
        this.cardView = cardView;
        this.etMyBiding = etMyBiding;
        this.etQuantity = etQuantity;
        this.ivCancel = ivCancel;
        this.llAucorderBidOrBuyLayout = llAucorderBidOrBuyLayout;
        this.llCurrentPriceLayout = llCurrentPriceLayout;
        this.llValueLayout = llValueLayout;
        this.llWarningMsg = llWarningMsg;
        this.rlBidingType = rlBidingType;
        this.sdvImage = sdvImage;
        this.textViewBidingPrice = textViewBidingPrice;
        this.textViewBidingPriceTitle = textViewBidingPriceTitle;
        this.textViewTaxPrice = textViewTaxPrice;
        this.textViewTaxPriceTitle = textViewTaxPriceTitle;
        this.textViewTotalPriceInclude = textViewTotalPriceInclude;
        this.textViewTotalPriceIncludeTitle = textViewTotalPriceIncludeTitle;
        this.titlelayout = titlelayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvAddQuantity = tvAddQuantity;
        this.tvAucorderBidOrBuy = tvAucorderBidOrBuy;
        this.tvAucorderPlatform = tvAucorderPlatform;
        this.tvAucorderTitle = tvAucorderTitle;
        this.tvBidingOffset = tvBidingOffset;
        this.tvBidingTip = tvBidingTip;
        this.tvBidingTypeLastBiding = tvBidingTypeLastBiding;
        this.tvBidingTypeRightNow = tvBidingTypeRightNow;
        this.tvBidingTypeTitle = tvBidingTypeTitle;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvEndTimeLocal = tvEndTimeLocal;
        this.tvMyBidingTitle = tvMyBidingTitle;
        this.tvQuantity = tvQuantity;
        this.tvQuantityTitle = tvQuantityTitle;
        this.tvSubQuantity = tvSubQuantity;
        this.tvTip = tvTip;
        this.tvWarningMsgLink = tvWarningMsgLink;
        this.tvYen = tvYen;
        this.viewBidingPrice = viewBidingPrice;
        this.viewPriceContent = viewPriceContent;
        this.viewTaxPrice = viewTaxPrice;
        this.viewTotalPriceInclude = viewTotalPriceInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, cast to ConstraintLayout, so layout changes made
        // through it affect the bound views directly.
        return rootView;
    }

    @NonNull
    public static ActivityBidingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means LayoutInflater ignores layout_* attributes on the layout's root
        // element and attaches it nowhere; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBidingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false: when attaching, LayoutInflater returns the
        // parent instead of the new root, and bind needs the root. A non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_biding, parent, false);
        // attachToParent set to true with a null parent throws a NullPointerException at addView,
        // before any view is looked up.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a view is missing, the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * The lookups search the descendants of rootView only, so rootView itself is never matched
     * against a child ID and needs no ID of its own.
     */
    @NonNull
    public static ActivityBidingBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first one missing ends in an exception.
        int id;
        // A break from any failed lookup jumps past the return inside this labeled block to the
        // error code after it; at that point id holds the ID that was not found.
        missingId: {
            // id is set before each lookup instead of being passed inline, so that after a break
            // it still names the missing view for the error message.
            id = R.id.btnBidOrBuy;
            // findChildViewById is generic, so the type of the local variable sets the expected
            // class. A view of another class under this ID fails with a ClassCastException at this
            // assignment; it does not return null.
            Button btnBidOrBuy = ViewBindings.findChildViewById(rootView, id);
            // null means no descendant carries this ID, and the remaining lookups are skipped.
            if (btnBidOrBuy == null) {
                break missingId;
            }

            id = R.id.btnBidingCancel;
            Button btnBidingCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnBidingCancel == null) {
                break missingId;
            }

            id = R.id.btnBidingConfirm;
            Button btnBidingConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnBidingConfirm == null) {
                break missingId;
            }

            id = R.id.btnBidingRebid;
            Button btnBidingRebid = ViewBindings.findChildViewById(rootView, id);
            if (btnBidingRebid == null) {
                break missingId;
            }

            // The resource ID here is card_view, while the local variable and field use the
            // camelCase name cardView; renaming the ID in the layout requires changing this line.
            id = R.id.card_view;
            LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.etMyBiding;
            EditText etMyBiding = ViewBindings.findChildViewById(rootView, id);
            if (etMyBiding == null) {
                break missingId;
            }

            id = R.id.etQuantity;
            EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
            if (etQuantity == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.llAucorderBidOrBuyLayout;
            LinearLayout llAucorderBidOrBuyLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAucorderBidOrBuyLayout == null) {
                break missingId;
            }

            id = R.id.llCurrentPriceLayout;
            LinearLayout llCurrentPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentPriceLayout == null) {
                break missingId;
            }

            id = R.id.llValueLayout;
            LinearLayout llValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (llValueLayout == null) {
                break missingId;
            }

            id = R.id.llWarningMsg;
            LinearLayout llWarningMsg = ViewBindings.findChildViewById(rootView, id);
            if (llWarningMsg == null) {
                break missingId;
            }

            id = R.id.rlBidingType;
            RelativeLayout rlBidingType = ViewBindings.findChildViewById(rootView, id);
            if (rlBidingType == null) {
                break missingId;
            }

            // The view found here must be a SimpleDraweeView; a plain ImageView under the same ID
            // fails the typed assignment.
            id = R.id.sdvImage;
            SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
            if (sdvImage == null) {
                break missingId;
            }

            id = R.id.textViewBidingPrice;
            TextView textViewBidingPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewBidingPrice == null) {
                break missingId;
            }

            id = R.id.textViewBidingPriceTitle;
            TextView textViewBidingPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewBidingPriceTitle == null) {
                break missingId;
            }

            id = R.id.textViewTaxPrice;
            TextView textViewTaxPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewTaxPrice == null) {
                break missingId;
            }

            id = R.id.textViewTaxPriceTitle;
            TextView textViewTaxPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTaxPriceTitle == null) {
                break missingId;
            }

            id = R.id.textViewTotalPriceInclude;
            TextView textViewTotalPriceInclude = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalPriceInclude == null) {
                break missingId;
            }

            id = R.id.textViewTotalPriceIncludeTitle;
            TextView textViewTotalPriceIncludeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalPriceIncludeTitle == null) {
                break missingId;
            }

            id = R.id.titlelayout;
            AppBarLayout titlelayout = ViewBindings.findChildViewById(rootView, id);
            if (titlelayout == null) {
                break missingId;
            }

            // The layout must declare the AndroidX Toolbar here; the framework Toolbar under this
            // ID fails the assignment.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvAddQuantity;
            TextView tvAddQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvAddQuantity == null) {
                break missingId;
            }

            id = R.id.tvAucorderBidOrBuy;
            TextView tvAucorderBidOrBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvAucorderBidOrBuy == null) {
                break missingId;
            }

            id = R.id.tvAucorderPlatform;
            TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
            if (tvAucorderPlatform == null) {
                break missingId;
            }

            id = R.id.tvAucorderTitle;
            TextView tvAucorderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAucorderTitle == null) {
                break missingId;
            }

            id = R.id.tvBidingOffset;
            TextView tvBidingOffset = ViewBindings.findChildViewById(rootView, id);
            if (tvBidingOffset == null) {
                break missingId;
            }

            // Each step follows the same pattern: set id, look up, break on null. A lookup added
            // here also needs a matching constructor parameter and field.
            id = R.id.tvBidingTip;
            TextView tvBidingTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBidingTip == null) {
                break missingId;
            }

            id = R.id.tvBidingTypeLastBiding;
            TextView tvBidingTypeLastBiding = ViewBindings.findChildViewById(rootView, id);
            if (tvBidingTypeLastBiding == null) {
                break missingId;
            }

            id = R.id.tvBidingTypeRightNow;
            TextView tvBidingTypeRightNow = ViewBindings.findChildViewById(rootView, id);
            if (tvBidingTypeRightNow == null) {
                break missingId;
            }

            id = R.id.tvBidingTypeTitle;
            TextView tvBidingTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBidingTypeTitle == null) {
                break missingId;
            }

            id = R.id.tvCurrentPrice;
            TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPrice == null) {
                break missingId;
            }

            id = R.id.tvEndTimeLocal;
            TextView tvEndTimeLocal = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTimeLocal == null) {
                break missingId;
            }

            id = R.id.tvMyBidingTitle;
            TextView tvMyBidingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyBidingTitle == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tvQuantityTitle;
            TextView tvQuantityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityTitle == null) {
                break missingId;
            }

            id = R.id.tvSubQuantity;
            TextView tvSubQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvSubQuantity == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvWarningMsgLink;
            TextView tvWarningMsgLink = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningMsgLink == null) {
                break missingId;
            }

            // One TextView lookup among many; its order in this chain decides which ID is reported
            // when several are absent.
            id = R.id.tvYen;
            TextView tvYen = ViewBindings.findChildViewById(rootView, id);
            if (tvYen == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several IDs are absent the message names
            // the earliest. With both tvYen and viewTaxPrice missing, the break happens at tvYen
            // and viewTaxPrice is never searched.
            id = R.id.viewBidingPrice;
            ConstraintLayout viewBidingPrice = ViewBindings.findChildViewById(rootView, id);
            if (viewBidingPrice == null) {
                break missingId;
            }

            id = R.id.viewPriceContent;
            ConstraintLayout viewPriceContent = ViewBindings.findChildViewById(rootView, id);
            if (viewPriceContent == null) {
                break missingId;
            }

            id = R.id.viewTaxPrice;
            ConstraintLayout viewTaxPrice = ViewBindings.findChildViewById(rootView, id);
            if (viewTaxPrice == null) {
                break missingId;
            }

            // This is the last of 45 lookups; passing it means every required view was found.
            id = R.id.viewTotalPriceInclude;
            ConstraintLayout viewTotalPriceInclude = ViewBindings.findChildViewById(rootView, id);
            if (viewTotalPriceInclude == null) {
                break missingId;
            }

            // The lookups do not check the root's own class. A root that is not a ConstraintLayout
            // can pass all 45 lookups and still throw a ClassCastException at this cast.
            return new ActivityBidingBinding((ConstraintLayout) rootView, btnBidOrBuy, btnBidingCancel,
                    btnBidingConfirm, btnBidingRebid, cardView, etMyBiding, etQuantity, ivCancel,
                    llAucorderBidOrBuyLayout, llCurrentPriceLayout, llValueLayout, llWarningMsg, rlBidingType,
                    sdvImage, textViewBidingPrice, textViewBidingPriceTitle, textViewTaxPrice, textViewTaxPriceTitle,
                    textViewTotalPriceInclude, textViewTotalPriceIncludeTitle, titlelayout, toolbar, toolbarTitle,
                    tvAddQuantity, tvAucorderBidOrBuy, tvAucorderPlatform, tvAucorderTitle, tvBidingOffset, tvBidingTip,
                    tvBidingTypeLastBiding, tvBidingTypeRightNow, tvBidingTypeTitle, tvCurrentPrice, tvEndTimeLocal,
                    tvMyBidingTitle, tvQuantity, tvQuantityTitle, tvSubQuantity, tvTip, tvWarningMsgLink, tvYen,
                    viewBidingPrice, viewPriceContent, viewTaxPrice, viewTotalPriceInclude);
        }
        // Reached only through a break. getResourceName turns the failed ID into its full
        // package:id/entry name, so for R.id.tvTip the message ends in id/tvTip.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a missing view; code
        // that catches errors from bind or inflate must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
