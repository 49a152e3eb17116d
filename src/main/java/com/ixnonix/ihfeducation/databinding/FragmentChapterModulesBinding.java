/*
 * Connects the fragment_chapter_modules layout to typed references: inflate builds the view tree,
 * bind looks up each required child by id, and the private constructor stores the results in final
 * fields. The error, paging-progress, toolbar and progress children are included layouts, so each
 * is wrapped in its own binding class. The RecyclerView and SwipeRefresh are kept as plain views.
 * Both inflate overloads end in bind, so if the layout lacks any listed id, creating the binding
 * fails immediately rather than when that view is first used.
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

public final class FragmentChapterModulesBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the cast in bind ensures it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout, so that layout's own children are reached through this
   * object without a second lookup.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ViewProgressPagingBinding progressViewPaging;

  @NonNull
  public final RecyclerView rvChapterModules;

  @NonNull
  public final SwipeRefresh swipeRefresh;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final ViewProgressBinding viewProgress;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded and every argument
   * is non-null.
   */
  private FragmentChapterModulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ViewProgressPagingBinding progressViewPaging,
      @NonNull RecyclerView rvChapterModules, @NonNull SwipeRefresh swipeRefresh,
      @NonNull ViewToolbarBinding toolbarView, @NonNull ViewProgressBinding viewProgress) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.progressViewPaging = progressViewPaging;
    this.rvChapterModules = rvChapterModules;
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
  public static FragmentChapterModulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters from
    // that parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_chapter_modules, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterModulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it, with id still
    // holding the id that failed; only a run that reaches the end of the block returns a binding.
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.progressViewPaging;
      View progressViewPaging = ViewBindings.findChildViewById(rootView, id);
      if (progressViewPaging == null) {
        break missingId;
      }
      ViewProgressPagingBinding binding_progressViewPaging = ViewProgressPagingBinding.bind(progressViewPaging);

      id = R.id.rvChapterModules;
      // findChildViewById is generic, so assigning its result here casts it to RecyclerView; a
      // view of another type with this id throws ClassCastException instead of yielding null.
      RecyclerView rvChapterModules = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterModules == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewProgress = ViewProgressBinding.bind(viewProgress);

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentChapterModulesBinding((ConstraintLayout) rootView, binding_errorLayout,
          binding_progressViewPaging, rvChapterModules, swipeRefresh, binding_toolbarView,
          binding_viewProgress);
    }
    // Example: if swipeRefresh is absent, id still equals R.id.swipeRefresh, which resolves to a
    // name such as "com.ixnonix.ihfeducation:id/swipeRefresh", and that name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
