/*
 * Turns the inflated add-deposit layout into one object of typed view references: app bar, confirm
 * button, the deposit amount field, bank-name labels, title, toolbar, two container layouts, an
 * included loading view and a description WebView. inflate builds the tree from
 * activity_add_deposit, optionally attaches it to a parent, and hands the root to bind. bind
 * checks each id in a fixed order and stops at the first missing view, throwing with that view's
 * name. Only when all twelve are found does it call the private constructor, so no field of a
 * returned binding is null.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAddDepositBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatButton buttonConfirm;
    public final AppCompatEditText editTextDepositValueByTwd;
    public final AppCompatTextView textViewBankName;
    public final AppCompatTextView textViewBankNameTitle;
    public final AppCompatTextView textViewDepositTwdTitle;
    public final TextView textViewTitle;
    public final Toolbar toolbar;
    public final ConstraintLayout viewAction;
    public final ConstraintLayout viewBankInfo;
    /**
     * The included loading layout is not kept as a plain View but wrapped in its own binding, so
     * callers reach its child views through this field.
     */
    public final CommonLoadingBinding viewLoading;
    public final WebView webViewDescription;
    /**
     * Returned by getRoot; holds the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Arguments are matched by position, not by type: the three AppCompatTextView and the two
     * ConstraintLayout parameters must arrive in the same order bind finds them, or the fields
     * would point at the wrong views without any error.
     */
    private ActivityAddDepositBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView textView, Toolbar toolbar, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CommonLoadingBinding commonLoadingBinding, WebView webView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.buttonConfirm = appCompatButton;
        this.editTextDepositValueByTwd = appCompatEditText;
        this.textViewBankName = appCompatTextView;
        this.textViewBankNameTitle = appCompatTextView2;
        this.textViewDepositTwdTitle = appCompatTextView3;
        this.textViewTitle = textView;
        this.toolbar = toolbar;
        this.viewAction = constraintLayout;
        this.viewBankInfo = constraintLayout2;
        this.viewLoading = commonLoadingBinding;
        this.webViewDescription = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAddDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddDepositBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; the root is added to parent only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddDepositBinding bind(View rootView) {
        // Local alias for rootView, used for every lookup and for the final cast.
        View view = rootView;
        // id is updated before each lookup, so if, for example, the lookup for buttonConfirm
        // returns null, id still holds R.id.buttonConfirm and the exception names that view.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.buttonConfirm;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonConfirm);
            if (appCompatButton != null) {
                id = R.id.editTextDepositValueByTwd;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.editTextDepositValueByTwd);
                if (appCompatEditText != null) {
                    id = R.id.textViewBankName;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewBankName);
                    if (appCompatTextView != null) {
                        id = R.id.textViewBankNameTitle;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewBankNameTitle);
                        if (appCompatTextView2 != null) {
                            id = R.id.textViewDepositTwdTitle;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewDepositTwdTitle);
                            if (appCompatTextView3 != null) {
                                id = R.id.textViewTitle;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTitle);
                                if (textView != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.viewAction;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.viewAction);
                                        if (constraintLayout != null) {
                                            id = R.id.viewBankInfo;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.viewBankInfo);
                                            if (constraintLayout2 != null) {
                                                id = R.id.viewLoading;
                                                // Looked up as a plain View because it is the root
                                                // of an included layout, then passed to
                                                // CommonLoadingBinding.bind to get the nested
                                                // binding.
                                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.viewLoading);
                                                if (findChildViewById != null) {
                                                    CommonLoadingBinding bind = CommonLoadingBinding.bind(findChildViewById);
                                                    // id is moved on only after the nested bind call, so
                                                    // any failure inside the included layout comes from
                                                    // CommonLoadingBinding.bind itself rather than from
                                                    // the message below.
                                                    id = R.id.webViewDescription;
                                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webViewDescription);
                                                    if (webView != null) {
                                                        // All twelve lookups succeeded; the root is cast to
                                                        // ConstraintLayout here, and a root of another type
                                                        // fails with a ClassCastException.
                                                        return new ActivityAddDepositBinding((ConstraintLayout) view, appBarLayout, appCompatButton, appCompatEditText, appCompatTextView, appCompatTextView2, appCompatTextView3, textView, toolbar, constraintLayout, constraintLayout2, bind, webView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the message carries the resource name of the id saved
        // just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
