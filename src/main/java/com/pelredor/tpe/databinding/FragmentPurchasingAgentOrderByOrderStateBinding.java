/*
 * Binds the fragment_purchasing_agent_order_by_order_state layout to four typed fields: a
 * MaterialCardView, a TabLayout, a ConstraintLayout and a ViewPager2. Inflate creates the tree and
 * passes its root to bind. Bind resolves each id in order, returns a binding only if all four are
 * found, and otherwise throws an exception carrying the resource name of the first missing id.
 * None of these fields is an included layout, so no nested binding is built.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelredor.tpe.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPurchasingAgentOrderByOrderStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout viewCurrency;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPurchasingAgentOrderByOrderStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView materialCardView, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout viewCurrency, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.tabLayout = tabLayout;
    this.viewCurrency = viewCurrency;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasingAgentOrderByOrderStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasingAgentOrderByOrderStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the new view and not the parent. The
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_purchasing_agent_order_by_order_state, parent, false);
    if (attachToParent) {
      // Manual attachment keeps the same root object for bind whether or not the caller asked for
      // attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasingAgentOrderByOrderStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup leaves the labelled block and falls through to the throw; the normal path
    // returns from inside it.
    missingId: {
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      ConstraintLayout viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Example: with materialCardView, tabLayout and viewCurrency present but no viewPager, the
      // fourth check breaks with id set to R.id.viewPager, and the message reports that name.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's top element is a ConstraintLayout, matching the
      // type that getRoot returns.
      return new FragmentPurchasingAgentOrderByOrderStateBinding((ConstraintLayout) rootView,
          materialCardView, tabLayout, viewCurrency, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
