/*
 * Gives typed access to the views of the fragment_quick_links layout: a list, a custom
 * SwipeRefresh, and four included sub-layouts for error, paging progress, toolbar and general
 * progress. inflate builds the tree and calls bind. bind resolves each required child below the
 * root in a fixed order, wrapping included layouts in their own bindings. The first absent id
 * aborts with a NullPointerException naming it, so a returned instance always has every field set.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;
import com.ixnonix.ihfeducation.utils.custom_views.SwipeRefresh;

public final class FragmentQuickLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ViewProgressPagingBinding progressViewPaging;

  @NonNull
  public final RecyclerView rvQuickLinks;

  @NonNull
  public final SwipeRefresh swipeRefresh;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final ViewProgressBinding viewProgress;

  private FragmentQuickLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ViewProgressPagingBinding progressViewPaging,
      @NonNull RecyclerView rvQuickLinks, @NonNull SwipeRefresh swipeRefresh,
      @NonNull ViewToolbarBinding toolbarView, @NonNull ViewProgressBinding viewProgress) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.progressViewPaging = progressViewPaging;
    this.rvQuickLinks = rvQuickLinks;
    this.swipeRefresh = swipeRefresh;
    this.toolbarView = toolbarView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards if requested, so
    // bind always receives the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quick_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickLinksBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to one error path, while id keeps the
    // identifier that was not found.
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then wrapped by their own binding classes.
      // Each nested bind checks that layout's children and can throw its own missing-view error.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.progressViewPaging;
      View progressViewPaging = ViewBindings.findChildViewById(rootView, id);
      if (progressViewPaging == null) {
        break missingId;
      }
      ViewProgressPagingBinding binding_progressViewPaging = ViewProgressPagingBinding.bind(progressViewPaging);

      id = R.id.rvQuickLinks;
      RecyclerView rvQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLinks == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The assignment casts to SwipeRefresh, so an id that matches a view of another type raises
      // ClassCastException, not the missing-id error.
      SwipeRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar here is looked up under the id toolbarView, and the field keeps that same
      // name.
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewProgress = ViewProgressBinding.bind(viewProgress);

      // The ConstraintLayout cast of the root happens only after all six lookups succeed.
      return new FragmentQuickLinksBinding((ConstraintLayout) rootView, binding_errorLayout,
          binding_progressViewPaging, rvQuickLinks, swipeRefresh, binding_toolbarView,
          binding_viewProgress);
    }
    // Only a break reaches this point, so id is always a real identifier from the checks above,
    // and getResourceName can resolve it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
