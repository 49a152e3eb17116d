/*
 * Resolves the views of the fragment_related_module layout once and holds them in final, typed
 * fields: a RecyclerView, a SwipeRefresh, a chapter title TextView and nested bindings for the
 * included error, paging-progress, progress and toolbar layouts. inflate creates the view tree and
 * passes its root to bind. bind looks up each of the seven children in a fixed order and either
 * builds the object or throws, naming the first id it could not find.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;
import com.ixnonix.ihfeducation.utils.custom_views.SwipeRefresh;

public final class FragmentRelatedModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ViewProgressPagingBinding progressViewPaging;

  @NonNull
  public final RecyclerView rvRuleModule;

  @NonNull
  public final SwipeRefresh swipeRefresh;

  @NonNull
  public final TextView txtChapterTitle;

  @NonNull
  public final ViewProgressBinding viewProgress;

  @NonNull
  public final ViewToolbarBinding viewToolBar;

  private FragmentRelatedModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ViewProgressPagingBinding progressViewPaging,
      @NonNull RecyclerView rvRuleModule, @NonNull SwipeRefresh swipeRefresh,
      @NonNull TextView txtChapterTitle, @NonNull ViewProgressBinding viewProgress,
      @NonNull ViewToolbarBinding viewToolBar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.progressViewPaging = progressViewPaging;
    this.rvRuleModule = rvRuleModule;
    this.swipeRefresh = swipeRefresh;
    this.txtChapterTitle = txtChapterTitle;
    this.viewProgress = viewProgress;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends its layout parameters. The
    // root is attached by hand afterwards, so both paths hand the same root to bind.
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_related_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedModuleBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, so when a lookup breaks out of the labelled
    // block, id names exactly the view that was not found.
    int id;
    // The code after this block runs only when some lookup breaks out; once all seven succeed, the
    // return inside the block skips the throw.
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Only the included layout's root is found here; the nested binding's own bind resolves the
      // views inside it.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.progressViewPaging;
      View progressViewPaging = ViewBindings.findChildViewById(rootView, id);
      if (progressViewPaging == null) {
        break missingId;
      }
      ViewProgressPagingBinding binding_progressViewPaging = ViewProgressPagingBinding.bind(progressViewPaging);

      id = R.id.rvRuleModule;
      RecyclerView rvRuleModule = ViewBindings.findChildViewById(rootView, id);
      if (rvRuleModule == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtChapterTitle;
      TextView txtChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterTitle == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewProgress = ViewProgressBinding.bind(viewProgress);

      id = R.id.viewToolBar;
      View viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_viewToolBar = ViewToolbarBinding.bind(viewToolBar);

      // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentRelatedModuleBinding((ConstraintLayout) rootView, binding_errorLayout,
          binding_progressViewPaging, rvRuleModule, swipeRefresh, txtChapterTitle,
          binding_viewProgress, binding_viewToolBar);
    }
    // getResourceName gives the package:type/entry form, so a missing rvRuleModule yields a
    // message ending in id/rvRuleModule rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
