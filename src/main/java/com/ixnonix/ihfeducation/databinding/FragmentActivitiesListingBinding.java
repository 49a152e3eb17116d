/*
 * Holds typed references to the views of the fragment_activities_listing layout. These are a
 * RecyclerView, a SwipeRefresh, an add-activity TextView and five included sub-layouts, each
 * wrapped in its own binding. inflate creates the hierarchy and passes it to bind, which resolves
 * the eight children one by one in field order. The first missing id ends the search and is
 * reported; the binding is built only when all eight are found.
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

public final class FragmentActivitiesListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included layouts are exposed as their binding objects rather than raw views, so callers reach
   * their children through these fields.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ViewProgressPagingBinding progressViewPaging;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final SwipeRefresh swipeRefresh;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final TextView txtAddActivity;

  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  @NonNull
  public final ViewProgressBinding viewProgress;

  /**
   * Private, so instances come only from bind, which checks that every argument was found.
   */
  private FragmentActivitiesListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ViewProgressPagingBinding progressViewPaging, @NonNull RecyclerView rvActivities,
      @NonNull SwipeRefresh swipeRefresh, @NonNull ViewToolbarBinding toolbarView,
      @NonNull TextView txtAddActivity, @NonNull ViewFullProgressBinding viewFullProgress,
      @NonNull ViewProgressBinding viewProgress) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.progressViewPaging = progressViewPaging;
    this.rvActivities = rvActivities;
    this.swipeRefresh = swipeRefresh;
    this.toolbarView = toolbarView;
    this.txtAddActivity = txtAddActivity;
    this.viewFullProgress = viewFullProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets the root take layout params from parent without being
   * added. Because addView is called by hand afterwards, parent must not be null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentActivitiesListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activities_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.errorLayout;
      // Located as a plain View and then wrapped: the include's root is passed to
      // ViewErrorLayoutBinding.bind to get the typed sub-binding.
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

      // id is reassigned before every lookup so that, on a miss, it still names the view that
      // failed. For example, if rvActivities is absent, id holds R.id.rvActivities and the
      // exception message names that resource.
      id = R.id.rvActivities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Typed directly as the SwipeRefresh custom view. If the layout declares a different class
      // under this id, the assignment fails with a cast error rather than the missing-view
      // message.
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

      id = R.id.txtAddActivity;
      TextView txtAddActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtAddActivity == null) {
        break missingId;
      }

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewProgress = ViewProgressBinding.bind(viewProgress);

      // The root must be a ConstraintLayout for this cast to succeed. The eight children are
      // passed in the constructor's parameter order.
      return new FragmentActivitiesListingBinding((ConstraintLayout) rootView,
          binding_errorLayout, binding_progressViewPaging, rvActivities, swipeRefresh,
          binding_toolbarView, txtAddActivity, binding_viewFullProgress, binding_viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
