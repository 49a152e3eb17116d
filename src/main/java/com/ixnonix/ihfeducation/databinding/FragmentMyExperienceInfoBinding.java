/*
 * Gives typed access to the views of the fragment_my_experience_info layout, as a root
 * ConstraintLayout plus eight required children. inflate builds the tree and hands its root to
 * bind. bind resolves the children in a fixed order: error, progress and toolbar sub-layouts
 * become nested binding objects, while the list, the custom SwipeRefresh and the text view are
 * kept directly. A missing child stops the binding with a NullPointerException that names the
 * first absent id, so the object is never built with a field left null.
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

public final class FragmentMyExperienceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ViewFullProgressBinding fullProgressView;

  @NonNull
  public final ViewProgressPagingBinding progressViewPaging;

  @NonNull
  public final RecyclerView rvExperiencesList;

  @NonNull
  public final SwipeRefresh swipeRefresh;

  @NonNull
  public final TextView txtAddExperience;

  @NonNull
  public final ViewProgressBinding viewProgress;

  @NonNull
  public final ViewToolbarBinding viewToolBar;

  private FragmentMyExperienceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ViewFullProgressBinding fullProgressView,
      @NonNull ViewProgressPagingBinding progressViewPaging,
      @NonNull RecyclerView rvExperiencesList, @NonNull SwipeRefresh swipeRefresh,
      @NonNull TextView txtAddExperience, @NonNull ViewProgressBinding viewProgress,
      @NonNull ViewToolbarBinding viewToolBar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.fullProgressView = fullProgressView;
    this.progressViewPaging = progressViewPaging;
    this.rvExperiencesList = rvExperiencesList;
    this.swipeRefresh = swipeRefresh;
    this.txtAddExperience = txtAddExperience;
    this.viewProgress = viewProgress;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyExperienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyExperienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and only then added to parent when asked. The
    // result is always the layout's own root, and parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_my_experience_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyExperienceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Because of this labeled block, the id variable still holds the last identifier tried when a
    // lookup breaks out. Checks follow the order of the statements: if both rvExperiencesList and
    // txtAddExperience are absent, the error names rvExperiencesList, since it is checked first.
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The error, progress and toolbar ids point to included layouts, so each found view is bound
      // again by its own binding class. Those nested binds can throw for their own missing
      // children.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.fullProgressView;
      View fullProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fullProgressView == null) {
        break missingId;
      }
      ViewFullProgressBinding binding_fullProgressView = ViewFullProgressBinding.bind(fullProgressView);

      id = R.id.progressViewPaging;
      View progressViewPaging = ViewBindings.findChildViewById(rootView, id);
      if (progressViewPaging == null) {
        break missingId;
      }
      ViewProgressPagingBinding binding_progressViewPaging = ViewProgressPagingBinding.bind(progressViewPaging);

      id = R.id.rvExperiencesList;
      RecyclerView rvExperiencesList = ViewBindings.findChildViewById(rootView, id);
      if (rvExperiencesList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // findChildViewById returns its result cast to the declared type. If the id matched a view
      // that is not a SwipeRefresh, this assignment fails with ClassCastException instead of the
      // missing-id error.
      SwipeRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtAddExperience;
      TextView txtAddExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtAddExperience == null) {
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

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded. A
      // root of another type therefore passes all the id checks and then fails with
      // ClassCastException.
      return new FragmentMyExperienceInfoBinding((ConstraintLayout) rootView, binding_errorLayout,
          binding_fullProgressView, binding_progressViewPaging, rvExperiencesList, swipeRefresh,
          txtAddExperience, binding_viewProgress, binding_viewToolBar);
    }
    // This line is reached only through a break, so id is always one of the required identifiers
    // checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
