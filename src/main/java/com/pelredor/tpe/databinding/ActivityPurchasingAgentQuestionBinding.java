/*
 * Binds the activity_purchasing_agent_question layout, which has a question input with a commit
 * button, a refreshable message list and loading and no-data overlays. inflate builds the tree and
 * calls bind on its root. bind finds twelve required children in fixed order and wraps the loading
 * and no-data includes in their own binding objects. If any view is missing, bind throws a
 * NullPointerException that names the first absent ID.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPurchasingAgentQuestionBinding implements ViewBinding {
  /**
   * The same instance as viewRoot. bind passes one cast root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonCommit;

  @NonNull
  public final AppCompatEditText editTextQuestion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * A wrapper made by CommonLoadingBinding.bind from the view under R.id.viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CoordinatorLayout viewMessage;

  /**
   * A nested binding for the no-data include, built from the view found under R.id.viewNoData.
   */
  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final ConstraintLayout viewQuestion;

  /**
   * Refers to the layout root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Only stores references. Creation goes through bind, which rejects any missing view first.
   */
  private ActivityPurchasingAgentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonCommit,
      @NonNull AppCompatEditText editTextQuestion, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout viewContent,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CoordinatorLayout viewMessage,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewQuestion,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonCommit = buttonCommit;
    this.editTextQuestion = editTextQuestion;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewContent = viewContent;
    this.viewLoading = viewLoading;
    this.viewMessage = viewMessage;
    this.viewNoData = viewNoData;
    this.viewQuestion = viewQuestion;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingAgentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityPurchasingAgentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, and parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_purchasing_agent_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, on the same subtree.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from this layout. The cast before construction is
   * unchecked.
   */
  @NonNull
  public static ActivityPurchasingAgentQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the failing ID for the error
    // path below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonCommit;
      Button buttonCommit = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommit == null) {
        break missingId;
      }

      id = R.id.editTextQuestion;
      AppCompatEditText editTextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuestion == null) {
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

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The loading include is found as a plain View and then wrapped. CommonLoadingBinding.bind
      // performs the lookups inside it.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewMessage;
      CoordinatorLayout viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      id = R.id.viewQuestion;
      ConstraintLayout viewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestion == null) {
        break missingId;
      }

      // Cast instead of looked up, because ViewBindings.findChildViewById only searches below
      // rootView.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Reached only once all twelve lookups succeeded.
      return new ActivityPurchasingAgentQuestionBinding((ConstraintLayout) rootView, appBarLayout,
          buttonCommit, editTextQuestion, recyclerView, swipeRefreshLayout, toolbar, toolbarTitle,
          viewContent, binding_viewLoading, viewMessage, binding_viewNoData, viewQuestion,
          viewRoot);
    }
    // For example, if buttonCommit is absent, the second check breaks with id equal to
    // R.id.buttonCommit, and its resource name is reported. Lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
