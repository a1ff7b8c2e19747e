/*
 * Binds the views of the fragment_purchasing_agent layout to typed fields, so callers can reach
 * them without repeated findViewById calls. Control enters through either inflate overload or
 * through bind. inflate builds the view tree from R.layout.fragment_purchasing_agent, optionally
 * attaches it to a parent and then hands the root to bind. bind looks up every required child by
 * resource id, stops at the first one that is absent and throws, and otherwise passes all of them
 * to the private constructor in a fixed order. The resulting object holds final references that
 * are never reassigned after construction.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. Instances come only
 * from bind, because the constructor is private. Every public field is non-null once an instance
 * exists, since bind rejects any missing view before constructing one.
 */
public final class FragmentPurchasingAgentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   * bind casts the incoming View to this type, so binding a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor. Its declared type is
   * what the lookup in bind is cast to, so a view's class in the layout must stay this type or a
   * subclass of it, or bind throws ClassCastException when assigning.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * bind requires the view found under this id to be an AppCompatButton or a subclass of it. A
   * view of any other class fails the cast during the lookup.
   */
  @NonNull
  public final AppCompatButton buttonManualAddShopCart;

  @NonNull
  public final AppCompatButton buttonOfferEndsSoonProductGoPayment;

  @NonNull
  public final CardView cardViewOfferEndsSoonProduct;

  /**
   * This is the framework android.widget.GridLayout imported above, not the androidx gridlayout
   * class, which does not extend it. The layout must therefore declare the framework widget for
   * the cast in bind to succeed.
   */
  @NonNull
  public final GridLayout gridLayoutAllOrder;

  @NonNull
  public final GridLayout gridLayoutShopCar;

  @NonNull
  public final AppCompatImageView imageViewBuyAgainNextTime;

  @NonNull
  public final AppCompatImageView imageViewCompletedQuotationPrice;

  @NonNull
  public final AppCompatImageView imageViewDeliverManagement;

  @NonNull
  public final AppCompatImageView imageViewMenu;

  @NonNull
  public final AppCompatImageView imageViewOverseaPaid;

  @NonNull
  public final AppCompatImageView imageViewQuestion;

  @NonNull
  public final AppCompatImageView imageViewReserved;

  @NonNull
  public final AppCompatImageView imageViewSellerContacted;

  @NonNull
  public final AppCompatImageView imageViewSellerDelivered;

  @NonNull
  public final AppCompatImageView imageViewShopCart;

  @NonNull
  public final AppCompatImageView imageViewWaitingQuotationPrice;

  /**
   * Typed as the framework ScrollView. A container under this id that does not extend ScrollView,
   * such as NestedScrollView, would fail the cast in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The Fresco SimpleDraweeView type, imported from com.facebook.drawee, lets callers set an image
   * URI directly on this field instead of going through a plain ImageView reference.
   */
  @NonNull
  public final SimpleDraweeView simpleDraweeViewByOfferEndsSoonProduct;

  /**
   * Held as a SwipeRefreshLayout so callers can attach a refresh listener and stop the refreshing
   * indicator. bind only checks that a view with this id exists somewhere below the root, not
   * where it sits in the hierarchy.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Plain TextView fields, unlike the AppCompatTextView ones, accept any TextView subclass the
   * layout declares, because the cast in bind only needs the found view to be a TextView.
   */
  @NonNull
  public final TextView textViewAllOrderTitle;

  /**
   * Badge and title views come in pairs that share a name stem, each pair with its own two ids.
   * bind checks the badge before the title, and both must be present.
   */
  @NonNull
  public final AppCompatTextView textViewBuyAgainNextTimeBadge;

  @NonNull
  public final AppCompatTextView textViewBuyAgainNextTimeTitle;

  @NonNull
  public final AppCompatTextView textViewByOfferEndsSoonProduct;

  @NonNull
  public final AppCompatTextView textViewCompletedQuotationPriceBadge;

  @NonNull
  public final AppCompatTextView textViewCompletedQuotationPriceTitle;

  @NonNull
  public final TextView textViewDeliverManagement;

  @NonNull
  public final TextView textViewDeliverManagementTitle;

  /**
   * textViewMenuBadge has no matching title field, unlike the other Badge fields. Its section
   * therefore needs only this one text id.
   */
  @NonNull
  public final AppCompatTextView textViewMenuBadge;

  @NonNull
  public final AppCompatTextView textViewOverseaPaidBadge;

  @NonNull
  public final AppCompatTextView textViewOverseaPaidTitle;

  @NonNull
  public final TextView textViewQuestions;

  @NonNull
  public final TextView textViewQuestionsTitle;

  @NonNull
  public final AppCompatTextView textViewReservedBadge;

  @NonNull
  public final AppCompatTextView textViewReservedTitle;

  @NonNull
  public final AppCompatTextView textViewSellerContactedBadge;

  @NonNull
  public final AppCompatTextView textViewSellerContactedTitle;

  @NonNull
  public final AppCompatTextView textViewSellerDeliveredBadge;

  @NonNull
  public final AppCompatTextView textViewSellerDeliveredTitle;

  @NonNull
  public final AppCompatTextView textViewShopCartBadge;

  @NonNull
  public final AppCompatTextView textViewShopCartTitle;

  @NonNull
  public final AppCompatTextView textViewWaitingQuotationPriceBadge;

  @NonNull
  public final AppCompatTextView textViewWaitingQuotationPriceTitle;

  /**
   * This is the androidx.appcompat Toolbar imported above, not android.widget.Toolbar. The two
   * classes are unrelated, so the layout must use the AppCompat one under this id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Resolved by its own id, independently of the toolbar, even if the layout nests it inside the
   * toolbar.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * The view* and viewAction* families are both ConstraintLayout references. The compiler
   * therefore cannot catch a swap between them wherever they are passed together.
   */
  @NonNull
  public final ConstraintLayout viewActionBuyAgainNextTime;

  @NonNull
  public final ConstraintLayout viewActionCompletedQuotationPrice;

  @NonNull
  public final ConstraintLayout viewActionMenu;

  @NonNull
  public final ConstraintLayout viewActionOverseaPaid;

  @NonNull
  public final ConstraintLayout viewActionReserved;

  @NonNull
  public final ConstraintLayout viewActionSellerContacted;

  @NonNull
  public final ConstraintLayout viewActionSellerDelivered;

  @NonNull
  public final ConstraintLayout viewActionShopCart;

  @NonNull
  public final ConstraintLayout viewActionWaitingQuotationPrice;

  @NonNull
  public final ConstraintLayout viewBuyAgainNextTime;

  @NonNull
  public final ConstraintLayout viewCompletedQuotationPrice;

  /**
   * viewDeliverManagement and viewQuestions are CardView, while the other view* containers are
   * ConstraintLayout. Changing either container type in the layout without changing its field type
   * here breaks bind.
   */
  @NonNull
  public final CardView viewDeliverManagement;

  @NonNull
  public final ConstraintLayout viewMenu;

  @NonNull
  public final ConstraintLayout viewOverseaPaid;

  @NonNull
  public final CardView viewQuestions;

  @NonNull
  public final ConstraintLayout viewSellerContacted;

  @NonNull
  public final ConstraintLayout viewSellerDelivered;

  @NonNull
  public final ConstraintLayout viewShopCar;

  @NonNull
  public final ConstraintLayout viewWaitingQuotationPrice;

  /**
   * Private, so the only path to an instance is bind, which ensures each argument was found. The
   * parameter order must match the argument order at the call in bind: many neighbouring
   * parameters share a type, so a swap would still compile yet wire the wrong view to a field.
   */
  private FragmentPurchasingAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonManualAddShopCart,
      @NonNull AppCompatButton buttonOfferEndsSoonProductGoPayment,
      @NonNull CardView cardViewOfferEndsSoonProduct, @NonNull GridLayout gridLayoutAllOrder,
      @NonNull GridLayout gridLayoutShopCar, @NonNull AppCompatImageView imageViewBuyAgainNextTime,
      @NonNull AppCompatImageView imageViewCompletedQuotationPrice,
      @NonNull AppCompatImageView imageViewDeliverManagement,
      @NonNull AppCompatImageView imageViewMenu, @NonNull AppCompatImageView imageViewOverseaPaid,
      @NonNull AppCompatImageView imageViewQuestion, @NonNull AppCompatImageView imageViewReserved,
      @NonNull AppCompatImageView imageViewSellerContacted,
      @NonNull AppCompatImageView imageViewSellerDelivered,
      @NonNull AppCompatImageView imageViewShopCart,
      @NonNull AppCompatImageView imageViewWaitingQuotationPrice, @NonNull ScrollView scrollView,
      @NonNull SimpleDraweeView simpleDraweeViewByOfferEndsSoonProduct,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewAllOrderTitle,
      @NonNull AppCompatTextView textViewBuyAgainNextTimeBadge,
      @NonNull AppCompatTextView textViewBuyAgainNextTimeTitle,
      @NonNull AppCompatTextView textViewByOfferEndsSoonProduct,
      @NonNull AppCompatTextView textViewCompletedQuotationPriceBadge,
      @NonNull AppCompatTextView textViewCompletedQuotationPriceTitle,
      @NonNull TextView textViewDeliverManagement,
      @NonNull TextView textViewDeliverManagementTitle,
      @NonNull AppCompatTextView textViewMenuBadge,
      @NonNull AppCompatTextView textViewOverseaPaidBadge,
      @NonNull AppCompatTextView textViewOverseaPaidTitle, @NonNull TextView textViewQuestions,
      @NonNull TextView textViewQuestionsTitle,
      @NonNull AppCompatTextView textViewReservedBadge,
      @NonNull AppCompatTextView textViewReservedTitle,
      @NonNull AppCompatTextView textViewSellerContactedBadge,
      @NonNull AppCompatTextView textViewSellerContactedTitle,
      @NonNull AppCompatTextView textViewSellerDeliveredBadge,
      @NonNull AppCompatTextView textViewSellerDeliveredTitle,
      @NonNull AppCompatTextView textViewShopCartBadge,
      @NonNull AppCompatTextView textViewShopCartTitle,
      @NonNull AppCompatTextView textViewWaitingQuotationPriceBadge,
      @NonNull AppCompatTextView textViewWaitingQuotationPriceTitle, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout viewActionBuyAgainNextTime,
      @NonNull ConstraintLayout viewActionCompletedQuotationPrice,
      @NonNull ConstraintLayout viewActionMenu, @NonNull ConstraintLayout viewActionOverseaPaid,
      @NonNull ConstraintLayout viewActionReserved,
      @NonNull ConstraintLayout viewActionSellerContacted,
      @NonNull ConstraintLayout viewActionSellerDelivered,
      @NonNull ConstraintLayout viewActionShopCart,
      @NonNull ConstraintLayout viewActionWaitingQuotationPrice,
      @NonNull ConstraintLayout viewBuyAgainNextTime,
      @NonNull ConstraintLayout viewCompletedQuotationPrice,
      @NonNull CardView viewDeliverManagement, @NonNull ConstraintLayout viewMenu,
      @NonNull ConstraintLayout viewOverseaPaid, @NonNull CardView viewQuestions,
      @NonNull ConstraintLayout viewSellerContacted,
      @NonNull ConstraintLayout viewSellerDelivered, @NonNull ConstraintLayout viewShopCar,
      @NonNull ConstraintLayout viewWaitingQuotationPrice) {
    // Stores the root first and the rest in parameter order with no checks, relying on bind having
    // already rejected nulls.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonManualAddShopCart = buttonManualAddShopCart;
    this.buttonOfferEndsSoonProductGoPayment = buttonOfferEndsSoonProductGoPayment;
    this.cardViewOfferEndsSoonProduct = cardViewOfferEndsSoonProduct;
    this.gridLayoutAllOrder = gridLayoutAllOrder;
    this.gridLayoutShopCar = gridLayoutShopCar;
    this.imageViewBuyAgainNextTime = imageViewBuyAgainNextTime;
    this.imageViewCompletedQuotationPrice = imageViewCompletedQuotationPrice;
    this.imageViewDeliverManagement = imageViewDeliverManagement;
    this.imageViewMenu = imageViewMenu;
    this.imageViewOverseaPaid = imageViewOverseaPaid;
    this.imageViewQuestion = imageViewQuestion;
    this.imageViewReserved = imageViewReserved;
    this.imageViewSellerContacted = imageViewSellerContacted;
    this.imageViewSellerDelivered = imageViewSellerDelivered;
    this.imageViewShopCart = imageViewShopCart;
    this.imageViewWaitingQuotationPrice = imageViewWaitingQuotationPrice;
    this.scrollView = scrollView;
    this.simpleDraweeViewByOfferEndsSoonProduct = simpleDraweeViewByOfferEndsSoonProduct;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewAllOrderTitle = textViewAllOrderTitle;
    this.textViewBuyAgainNextTimeBadge = textViewBuyAgainNextTimeBadge;
    this.textViewBuyAgainNextTimeTitle = textViewBuyAgainNextTimeTitle;
    this.textViewByOfferEndsSoonProduct = textViewByOfferEndsSoonProduct;
    this.textViewCompletedQuotationPriceBadge = textViewCompletedQuotationPriceBadge;
    this.textViewCompletedQuotationPriceTitle = textViewCompletedQuotationPriceTitle;
    this.textViewDeliverManagement = textViewDeliverManagement;
    this.textViewDeliverManagementTitle = textViewDeliverManagementTitle;
    this.textViewMenuBadge = textViewMenuBadge;
    this.textViewOverseaPaidBadge = textViewOverseaPaidBadge;
    this.textViewOverseaPaidTitle = textViewOverseaPaidTitle;
    this.textViewQuestions = textViewQuestions;
    this.textViewQuestionsTitle = textViewQuestionsTitle;
    this.textViewReservedBadge = textViewReservedBadge;
    this.textViewReservedTitle = textViewReservedTitle;
    this.textViewSellerContactedBadge = textViewSellerContactedBadge;
    this.textViewSellerContactedTitle = textViewSellerContactedTitle;
    this.textViewSellerDeliveredBadge = textViewSellerDeliveredBadge;
    this.textViewSellerDeliveredTitle = textViewSellerDeliveredTitle;
    this.textViewShopCartBadge = textViewShopCartBadge;
    this.textViewShopCartTitle = textViewShopCartTitle;
    this.textViewWaitingQuotationPriceBadge = textViewWaitingQuotationPriceBadge;
    this.textViewWaitingQuotationPriceTitle = textViewWaitingQuotationPriceTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewActionBuyAgainNextTime = viewActionBuyAgainNextTime;
    this.viewActionCompletedQuotationPrice = viewActionCompletedQuotationPrice;
    this.viewActionMenu = viewActionMenu;
    this.viewActionOverseaPaid = viewActionOverseaPaid;
    this.viewActionReserved = viewActionReserved;
    this.viewActionSellerContacted = viewActionSellerContacted;
    this.viewActionSellerDelivered = viewActionSellerDelivered;
    this.viewActionShopCart = viewActionShopCart;
    this.viewActionWaitingQuotationPrice = viewActionWaitingQuotationPrice;
    this.viewBuyAgainNextTime = viewBuyAgainNextTime;
    this.viewCompletedQuotationPrice = viewCompletedQuotationPrice;
    this.viewDeliverManagement = viewDeliverManagement;
    this.viewMenu = viewMenu;
    this.viewOverseaPaid = viewOverseaPaid;
    this.viewQuestions = viewQuestions;
    this.viewSellerContacted = viewSellerContacted;
    this.viewSellerDelivered = viewSellerDelivered;
    this.viewShopCar = viewShopCar;
    this.viewWaitingQuotationPrice = viewWaitingQuotationPrice;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the view to hand to a host
   * such as a fragment's onCreateView. The narrowed return type spares call sites a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no container is known. With a null parent the inflater has nothing to build
   * LayoutParams from, so layout_ attributes on the layout's top element are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static FragmentPurchasingAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination in which a null
    // parent is valid.
    return inflate(inflater, null, false);
  }

  /**
   * Overload used when a container is available. parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static FragmentPurchasingAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches manually below. Handing over the real
    // parent still lets the inflater create LayoutParams from it, so the root's layout_ attributes
    // apply even when it is not attached. With false, inflate also returns the layout's own top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_purchasing_agent, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Attachment happens before bind, so if bind throws for a missing view, the root has already
      // been added to the parent.
      parent.addView(root);
    }
    // Builds the binding from the inflated top view, which exists only because attachToRoot was
    // false above. With true, inflate would have returned the parent instead.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView, which must be the ConstraintLayout at the top of
   * this layout. rootView itself is not matched against these ids, because
   * ViewBindings.findChildViewById searches only the views below the one it is given.
   */
  @NonNull
  public static FragmentPurchasingAgentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the code below the block knows
    // which view was absent.
    int id;
    // Labeled block used as a single exit for failures. Any break skips the constructor call and
    // falls through to the exception, while success returns from inside the block.
    missingId: {
      // Lookups run in the same order as the fields, and only the first missing id is reported.
      // For example, if both scrollView and toolbar were absent, the scrollView check runs
      // earlier, so its id is the one named in the exception.
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another class with this id raises ClassCastException here rather
      // than reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonManualAddShopCart;
      AppCompatButton buttonManualAddShopCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualAddShopCart == null) {
        break missingId;
      }

      id = R.id.buttonOfferEndsSoonProductGoPayment;
      AppCompatButton buttonOfferEndsSoonProductGoPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonOfferEndsSoonProductGoPayment == null) {
        break missingId;
      }

      id = R.id.cardViewOfferEndsSoonProduct;
      CardView cardViewOfferEndsSoonProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOfferEndsSoonProduct == null) {
        break missingId;
      }

      id = R.id.gridLayoutAllOrder;
      GridLayout gridLayoutAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutAllOrder == null) {
        break missingId;
      }

      id = R.id.gridLayoutShopCar;
      GridLayout gridLayoutShopCar = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutShopCar == null) {
        break missingId;
      }

      id = R.id.imageViewBuyAgainNextTime;
      AppCompatImageView imageViewBuyAgainNextTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBuyAgainNextTime == null) {
        break missingId;
      }

      id = R.id.imageViewCompletedQuotationPrice;
      AppCompatImageView imageViewCompletedQuotationPrice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompletedQuotationPrice == null) {
        break missingId;
      }

      id = R.id.imageViewDeliverManagement;
      AppCompatImageView imageViewDeliverManagement = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliverManagement == null) {
        break missingId;
      }

      id = R.id.imageViewMenu;
      AppCompatImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      id = R.id.imageViewOverseaPaid;
      AppCompatImageView imageViewOverseaPaid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOverseaPaid == null) {
        break missingId;
      }

      id = R.id.imageViewQuestion;
      AppCompatImageView imageViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuestion == null) {
        break missingId;
      }

      id = R.id.imageViewReserved;
      AppCompatImageView imageViewReserved = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReserved == null) {
        break missingId;
      }

      id = R.id.imageViewSellerContacted;
      AppCompatImageView imageViewSellerContacted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSellerContacted == null) {
        break missingId;
      }

      id = R.id.imageViewSellerDelivered;
      AppCompatImageView imageViewSellerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSellerDelivered == null) {
        break missingId;
      }

      id = R.id.imageViewShopCart;
      AppCompatImageView imageViewShopCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShopCart == null) {
        break missingId;
      }

      id = R.id.imageViewWaitingQuotationPrice;
      AppCompatImageView imageViewWaitingQuotationPrice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWaitingQuotationPrice == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.simpleDraweeViewByOfferEndsSoonProduct;
      SimpleDraweeView simpleDraweeViewByOfferEndsSoonProduct = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeViewByOfferEndsSoonProduct == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // findChildViewById walks the root's children in index order and searches each one's
      // subtree. If two views share an id, the one reached first in that walk is the one bound.
      id = R.id.textViewAllOrderTitle;
      TextView textViewAllOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllOrderTitle == null) {
        break missingId;
      }

      id = R.id.textViewBuyAgainNextTimeBadge;
      AppCompatTextView textViewBuyAgainNextTimeBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyAgainNextTimeBadge == null) {
        break missingId;
      }

      id = R.id.textViewBuyAgainNextTimeTitle;
      AppCompatTextView textViewBuyAgainNextTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyAgainNextTimeTitle == null) {
        break missingId;
      }

      id = R.id.textViewByOfferEndsSoonProduct;
      AppCompatTextView textViewByOfferEndsSoonProduct = ViewBindings.findChildViewById(rootView, id);
      if (textViewByOfferEndsSoonProduct == null) {
        break missingId;
      }

      id = R.id.textViewCompletedQuotationPriceBadge;
      AppCompatTextView textViewCompletedQuotationPriceBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedQuotationPriceBadge == null) {
        break missingId;
      }

      id = R.id.textViewCompletedQuotationPriceTitle;
      AppCompatTextView textViewCompletedQuotationPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedQuotationPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewDeliverManagement;
      TextView textViewDeliverManagement = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverManagement == null) {
        break missingId;
      }

      id = R.id.textViewDeliverManagementTitle;
      TextView textViewDeliverManagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverManagementTitle == null) {
        break missingId;
      }

      id = R.id.textViewMenuBadge;
      AppCompatTextView textViewMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuBadge == null) {
        break missingId;
      }

      id = R.id.textViewOverseaPaidBadge;
      AppCompatTextView textViewOverseaPaidBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverseaPaidBadge == null) {
        break missingId;
      }

      id = R.id.textViewOverseaPaidTitle;
      AppCompatTextView textViewOverseaPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverseaPaidTitle == null) {
        break missingId;
      }

      // Same lookup as the others. Here a view that is an AppCompatTextView also passes, because
      // the target field is the wider TextView type.
      id = R.id.textViewQuestions;
      TextView textViewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestions == null) {
        break missingId;
      }

      id = R.id.textViewQuestionsTitle;
      TextView textViewQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.textViewReservedBadge;
      AppCompatTextView textViewReservedBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewReservedBadge == null) {
        break missingId;
      }

      id = R.id.textViewReservedTitle;
      AppCompatTextView textViewReservedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReservedTitle == null) {
        break missingId;
      }

      id = R.id.textViewSellerContactedBadge;
      AppCompatTextView textViewSellerContactedBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerContactedBadge == null) {
        break missingId;
      }

      id = R.id.textViewSellerContactedTitle;
      AppCompatTextView textViewSellerContactedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerContactedTitle == null) {
        break missingId;
      }

      id = R.id.textViewSellerDeliveredBadge;
      AppCompatTextView textViewSellerDeliveredBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerDeliveredBadge == null) {
        break missingId;
      }

      id = R.id.textViewSellerDeliveredTitle;
      AppCompatTextView textViewSellerDeliveredTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerDeliveredTitle == null) {
        break missingId;
      }

      id = R.id.textViewShopCartBadge;
      AppCompatTextView textViewShopCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopCartBadge == null) {
        break missingId;
      }

      id = R.id.textViewShopCartTitle;
      AppCompatTextView textViewShopCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopCartTitle == null) {
        break missingId;
      }

      id = R.id.textViewWaitingQuotationPriceBadge;
      AppCompatTextView textViewWaitingQuotationPriceBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitingQuotationPriceBadge == null) {
        break missingId;
      }

      id = R.id.textViewWaitingQuotationPriceTitle;
      AppCompatTextView textViewWaitingQuotationPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitingQuotationPriceTitle == null) {
        break missingId;
      }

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

      // Each viewAction* container is fetched separately from the view* container of the same
      // stem, so every such pair needs two distinct ids in the layout.
      id = R.id.viewActionBuyAgainNextTime;
      ConstraintLayout viewActionBuyAgainNextTime = ViewBindings.findChildViewById(rootView, id);
      if (viewActionBuyAgainNextTime == null) {
        break missingId;
      }

      id = R.id.viewActionCompletedQuotationPrice;
      ConstraintLayout viewActionCompletedQuotationPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewActionCompletedQuotationPrice == null) {
        break missingId;
      }

      id = R.id.viewActionMenu;
      ConstraintLayout viewActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewActionMenu == null) {
        break missingId;
      }

      id = R.id.viewActionOverseaPaid;
      ConstraintLayout viewActionOverseaPaid = ViewBindings.findChildViewById(rootView, id);
      if (viewActionOverseaPaid == null) {
        break missingId;
      }

      id = R.id.viewActionReserved;
      ConstraintLayout viewActionReserved = ViewBindings.findChildViewById(rootView, id);
      if (viewActionReserved == null) {
        break missingId;
      }

      id = R.id.viewActionSellerContacted;
      ConstraintLayout viewActionSellerContacted = ViewBindings.findChildViewById(rootView, id);
      if (viewActionSellerContacted == null) {
        break missingId;
      }

      id = R.id.viewActionSellerDelivered;
      ConstraintLayout viewActionSellerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (viewActionSellerDelivered == null) {
        break missingId;
      }

      id = R.id.viewActionShopCart;
      ConstraintLayout viewActionShopCart = ViewBindings.findChildViewById(rootView, id);
      if (viewActionShopCart == null) {
        break missingId;
      }

      id = R.id.viewActionWaitingQuotationPrice;
      ConstraintLayout viewActionWaitingQuotationPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewActionWaitingQuotationPrice == null) {
        break missingId;
      }

      id = R.id.viewBuyAgainNextTime;
      ConstraintLayout viewBuyAgainNextTime = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyAgainNextTime == null) {
        break missingId;
      }

      id = R.id.viewCompletedQuotationPrice;
      ConstraintLayout viewCompletedQuotationPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewCompletedQuotationPrice == null) {
        break missingId;
      }

      // Same generic lookup as the ConstraintLayout containers. The difference is only the cast to
      // CardView at this assignment.
      id = R.id.viewDeliverManagement;
      CardView viewDeliverManagement = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliverManagement == null) {
        break missingId;
      }

      id = R.id.viewMenu;
      ConstraintLayout viewMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu == null) {
        break missingId;
      }

      id = R.id.viewOverseaPaid;
      ConstraintLayout viewOverseaPaid = ViewBindings.findChildViewById(rootView, id);
      if (viewOverseaPaid == null) {
        break missingId;
      }

      // Checked after imageViewQuestion and textViewQuestions. A layout missing all three
      // therefore reports imageViewQuestion, the earliest of the three lookups.
      id = R.id.viewQuestions;
      CardView viewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestions == null) {
        break missingId;
      }

      id = R.id.viewSellerContacted;
      ConstraintLayout viewSellerContacted = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerContacted == null) {
        break missingId;
      }

      id = R.id.viewSellerDelivered;
      ConstraintLayout viewSellerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerDelivered == null) {
        break missingId;
      }

      // Fetched by its own id, separate from gridLayoutShopCar and viewActionShopCart checked
      // earlier. Each is a distinct required view.
      id = R.id.viewShopCar;
      ConstraintLayout viewShopCar = ViewBindings.findChildViewById(rootView, id);
      if (viewShopCar == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every check passed, so no argument
      // to the constructor is null.
      id = R.id.viewWaitingQuotationPrice;
      ConstraintLayout viewWaitingQuotationPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitingQuotationPrice == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout only after all lookups succeed. A root of the wrong
      // class that has every id present therefore fails here with ClassCastException, not with the
      // missing-view exception.
      return new FragmentPurchasingAgentBinding((ConstraintLayout) rootView, appBarLayout,
          buttonManualAddShopCart, buttonOfferEndsSoonProductGoPayment, cardViewOfferEndsSoonProduct,
          gridLayoutAllOrder, gridLayoutShopCar, imageViewBuyAgainNextTime,
          imageViewCompletedQuotationPrice, imageViewDeliverManagement, imageViewMenu,
          imageViewOverseaPaid, imageViewQuestion, imageViewReserved, imageViewSellerContacted,
          imageViewSellerDelivered, imageViewShopCart, imageViewWaitingQuotationPrice, scrollView,
          simpleDraweeViewByOfferEndsSoonProduct, swipeRefreshLayout, textViewAllOrderTitle,
          textViewBuyAgainNextTimeBadge, textViewBuyAgainNextTimeTitle,
          textViewByOfferEndsSoonProduct, textViewCompletedQuotationPriceBadge,
          textViewCompletedQuotationPriceTitle, textViewDeliverManagement,
          textViewDeliverManagementTitle, textViewMenuBadge, textViewOverseaPaidBadge,
          textViewOverseaPaidTitle, textViewQuestions, textViewQuestionsTitle,
          textViewReservedBadge, textViewReservedTitle, textViewSellerContactedBadge,
          textViewSellerContactedTitle, textViewSellerDeliveredBadge, textViewSellerDeliveredTitle,
          textViewShopCartBadge, textViewShopCartTitle, textViewWaitingQuotationPriceBadge,
          textViewWaitingQuotationPriceTitle, toolbar, toolbarTitle, viewActionBuyAgainNextTime,
          viewActionCompletedQuotationPrice, viewActionMenu, viewActionOverseaPaid,
          viewActionReserved, viewActionSellerContacted, viewActionSellerDelivered,
          viewActionShopCart, viewActionWaitingQuotationPrice, viewBuyAgainNextTime,
          viewCompletedQuotationPrice, viewDeliverManagement, viewMenu, viewOverseaPaid,
          viewQuestions, viewSellerContacted, viewSellerDelivered, viewShopCar,
          viewWaitingQuotationPrice);
    }
    // Reached only through a break, so id is the resource id of the first failed lookup.
    // getResourceName returns the package:type/entry form, so a missing toolbar would read like
    // com.pelredor.tpe:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure with NullPointerException instead of returning null, so callers never
    // receive a partly bound object. The message carries the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
