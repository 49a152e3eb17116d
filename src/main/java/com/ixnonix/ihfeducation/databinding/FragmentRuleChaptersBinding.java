/*
 * Holds typed, final references to the views of the fragment_rule_chapters layout: the
 * rvRuleChapter RecyclerView, the SwipeRefresh wrapper, a section title TextView and bindings for
 * four included layouts. Callers either inflate the layout through inflate or hand an existing
 * root to bind. Both paths end in bind, which checks all seven required children and fails fast if
 * any is absent, so every field of a built instance was found in the layout.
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

public final class FragmentRuleChaptersBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind rather than a child found by id, so it
   * needs no lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ViewProgressPagingBinding progressViewPaging;

  @NonNull
  public final RecyclerView rvRuleChapter;

  @NonNull
  public final SwipeRefresh swipeRefresh;

  @NonNull
  public final TextView txtSectionTitle;

  @NonNull
  public final ViewProgressBinding viewProgress;

  @NonNull
  public final ViewToolbarBinding viewToolBar;

  private FragmentRuleChaptersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ViewProgressPagingBinding progressViewPaging,
      @NonNull RecyclerView rvRuleChapter, @NonNull SwipeRefresh swipeRefresh,
      @NonNull TextView txtSectionTitle, @NonNull ViewProgressBinding viewProgress,
      @NonNull ViewToolbarBinding viewToolBar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.progressViewPaging = progressViewPaging;
    this.rvRuleChapter = rvRuleChapter;
    this.swipeRefresh = swipeRefresh;
    this.txtSectionTitle = txtSectionTitle;
    this.viewProgress = viewProgress;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRuleChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container. attachToParent
    // false keeps parent.addView from being reached with null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRuleChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rule_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRuleChaptersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are absent only the first one,
      // errorLayout here, is reported; later ones surface only after it is restored.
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

      id = R.id.rvRuleChapter;
      // findChildViewById is generic and infers RecyclerView from the assignment. If the id names
      // a view of another type, this line throws ClassCastException instead of breaking to the
      // missing-id message.
      RecyclerView rvRuleChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvRuleChapter == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtSectionTitle;
      TextView txtSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionTitle == null) {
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

      // The arguments line up with the constructor's parameter order; rootView becomes the root
      // field, and every other value is the non-null result of a lookup above.
      return new FragmentRuleChaptersBinding((ConstraintLayout) rootView, binding_errorLayout,
          binding_progressViewPaging, rvRuleChapter, swipeRefresh, txtSectionTitle,
          binding_viewProgress, binding_viewToolBar);
    }
    // Reached only through a break. The label shares the name of this local, but Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
