/*
 * Binds the views of the fragment_transfer_bank layout, whose root is a NestedScrollView, to typed
 * final fields. inflate creates the tree and passes the root to bind, and bind can also be called
 * on a tree inflated elsewhere. bind resolves all eighteen ids in the order the fields are
 * declared and stops at the first one that is missing, throwing with that id's resource name. A
 * returned object therefore has every field set. Unlike the cart binding, nothing here is a nested
 * binding: every field is a plain view, including a WebView and a bare View.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentTransferBankBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to NestedScrollView, so a layout with another root
   * type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView imageViewBankAccountCopy;

  @NonNull
  public final AppCompatTextView textViewAccount;

  @NonNull
  public final AppCompatTextView textViewAccountBankBranch;

  @NonNull
  public final AppCompatTextView textViewAccountBankBranchTitle;

  @NonNull
  public final AppCompatTextView textViewAccountTitle;

  @NonNull
  public final AppCompatTextView textViewNoteSupportOverTheCounterService;

  @NonNull
  public final AppCompatTextView textViewTransferMessage;

  /**
   * The lower-case v matches the id R.id.textviewBankAccount used in bind. The textview fields and
   * the textView fields above are looked up by distinct ids.
   */
  @NonNull
  public final AppCompatTextView textviewBankAccount;

  @NonNull
  public final AppCompatTextView textviewBankAccountTitle;

  @NonNull
  public final AppCompatTextView textviewBankName;

  @NonNull
  public final AppCompatTextView textviewBankNameTitle;

  @NonNull
  public final ConstraintLayout viewBankAccount;

  @NonNull
  public final ConstraintLayout viewBankInfo;

  /**
   * Typed as plain View, so callers get only View methods on it, and bind accepts any view class
   * under this id.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout viewNoteSupportOverTheCounterService;

  @NonNull
  public final LinearLayout viewOverTheCounterService;

  @NonNull
  public final ConstraintLayout viewSupportOverTheCounterService;

  /**
   * The binding only holds this reference and sets no content on it.
   */
  @NonNull
  public final WebView webViewDescription;

  /**
   * Private and called from bind only after all eighteen lookups succeed, so no field is ever
   * null.
   */
  private FragmentTransferBankBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageViewBankAccountCopy,
      @NonNull AppCompatTextView textViewAccount,
      @NonNull AppCompatTextView textViewAccountBankBranch,
      @NonNull AppCompatTextView textViewAccountBankBranchTitle,
      @NonNull AppCompatTextView textViewAccountTitle,
      @NonNull AppCompatTextView textViewNoteSupportOverTheCounterService,
      @NonNull AppCompatTextView textViewTransferMessage,
      @NonNull AppCompatTextView textviewBankAccount,
      @NonNull AppCompatTextView textviewBankAccountTitle,
      @NonNull AppCompatTextView textviewBankName,
      @NonNull AppCompatTextView textviewBankNameTitle,
      @NonNull ConstraintLayout viewBankAccount, @NonNull ConstraintLayout viewBankInfo,
      @NonNull View viewDivider, @NonNull ConstraintLayout viewNoteSupportOverTheCounterService,
      @NonNull LinearLayout viewOverTheCounterService,
      @NonNull ConstraintLayout viewSupportOverTheCounterService, @NonNull WebView webViewDescription) {
    this.rootView = rootView;
    this.imageViewBankAccountCopy = imageViewBankAccountCopy;
    this.textViewAccount = textViewAccount;
    this.textViewAccountBankBranch = textViewAccountBankBranch;
    this.textViewAccountBankBranchTitle = textViewAccountBankBranchTitle;
    this.textViewAccountTitle = textViewAccountTitle;
    this.textViewNoteSupportOverTheCounterService = textViewNoteSupportOverTheCounterService;
    this.textViewTransferMessage = textViewTransferMessage;
    this.textviewBankAccount = textviewBankAccount;
    this.textviewBankAccountTitle = textviewBankAccountTitle;
    this.textviewBankName = textviewBankName;
    this.textviewBankNameTitle = textviewBankNameTitle;
    this.viewBankAccount = viewBankAccount;
    this.viewBankInfo = viewBankInfo;
    this.viewDivider = viewDivider;
    this.viewNoteSupportOverTheCounterService = viewNoteSupportOverTheCounterService;
    this.viewOverTheCounterService = viewOverTheCounterService;
    this.viewSupportOverTheCounterService = viewSupportOverTheCounterService;
    this.webViewDescription = webViewDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentTransferBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root. When a parent is given, it
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_transfer_bank, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before bind, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBankBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.imageViewBankAccountCopy;
      // findChildViewById is generic, so this assignment casts. A view of a different class under
      // this id throws ClassCastException rather than reaching the break.
      AppCompatImageView imageViewBankAccountCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBankAccountCopy == null) {
        break missingId;
      }

      id = R.id.textViewAccount;
      AppCompatTextView textViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccount == null) {
        break missingId;
      }

      id = R.id.textViewAccountBankBranch;
      AppCompatTextView textViewAccountBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBankBranch == null) {
        break missingId;
      }

      id = R.id.textViewAccountBankBranchTitle;
      AppCompatTextView textViewAccountBankBranchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBankBranchTitle == null) {
        break missingId;
      }

      id = R.id.textViewAccountTitle;
      AppCompatTextView textViewAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountTitle == null) {
        break missingId;
      }

      id = R.id.textViewNoteSupportOverTheCounterService;
      AppCompatTextView textViewNoteSupportOverTheCounterService = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteSupportOverTheCounterService == null) {
        break missingId;
      }

      id = R.id.textViewTransferMessage;
      AppCompatTextView textViewTransferMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransferMessage == null) {
        break missingId;
      }

      id = R.id.textviewBankAccount;
      AppCompatTextView textviewBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankAccount == null) {
        break missingId;
      }

      id = R.id.textviewBankAccountTitle;
      AppCompatTextView textviewBankAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankAccountTitle == null) {
        break missingId;
      }

      id = R.id.textviewBankName;
      AppCompatTextView textviewBankName = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankName == null) {
        break missingId;
      }

      id = R.id.textviewBankNameTitle;
      AppCompatTextView textviewBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankNameTitle == null) {
        break missingId;
      }

      id = R.id.viewBankAccount;
      ConstraintLayout viewBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewBankAccount == null) {
        break missingId;
      }

      id = R.id.viewBankInfo;
      ConstraintLayout viewBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBankInfo == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // This lookup needs only a View, so no narrower type is checked for this id.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewNoteSupportOverTheCounterService;
      ConstraintLayout viewNoteSupportOverTheCounterService = ViewBindings.findChildViewById(rootView, id);
      if (viewNoteSupportOverTheCounterService == null) {
        break missingId;
      }

      id = R.id.viewOverTheCounterService;
      LinearLayout viewOverTheCounterService = ViewBindings.findChildViewById(rootView, id);
      if (viewOverTheCounterService == null) {
        break missingId;
      }

      id = R.id.viewSupportOverTheCounterService;
      ConstraintLayout viewSupportOverTheCounterService = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportOverTheCounterService == null) {
        break missingId;
      }

      id = R.id.webViewDescription;
      // Last lookup; passing this check means all eighteen ids were found.
      WebView webViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (webViewDescription == null) {
        break missingId;
      }

      // The cast runs only after every child lookup has passed, so a wrong root type is reported
      // here as ClassCastException, not as a missing id.
      return new FragmentTransferBankBinding((NestedScrollView) rootView, imageViewBankAccountCopy,
          textViewAccount, textViewAccountBankBranch, textViewAccountBankBranchTitle,
          textViewAccountTitle, textViewNoteSupportOverTheCounterService, textViewTransferMessage,
          textviewBankAccount, textviewBankAccountTitle, textviewBankName, textviewBankNameTitle,
          viewBankAccount, viewBankInfo, viewDivider, viewNoteSupportOverTheCounterService,
          viewOverTheCounterService, viewSupportOverTheCounterService, webViewDescription);
    }
    // id still holds the failed lookup, so getResourceName yields its full name, for example
    // "com.pelredor.tpe:id/textviewBankName" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
