/*
 * Binds the home screen layout to typed fields. Four included sub-layouts (error, full progress,
 * progress and avatar toolbar) are wrapped in their own bindings. inflate builds the tree from
 * fragment_home and passes the root to bind. bind resolves nine children in a fixed sequence and
 * constructs the instance only if all of them are present; the first absent id aborts the sequence
 * with a NullPointerException naming it. The object holds no state beyond these final view
 * references.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnonix.ihfeducation.R;
import com.ixnonix.ihfeducation.utils.custom_views.SwipeRefresh;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the layout, distinct from rootView; use getRoot, not this field, for
   * the layout root.
   */
  @NonNull
  public final ConstraintLayout clHomeContent;

  /**
   * Binding of the included error layout, built from the view with id homeErrorLayout.
   */
  @NonNull
  public final ViewErrorLayoutBinding homeErrorLayout;

  @NonNull
  public final ShapeableImageView imgPinnedChapter;

  @NonNull
  public final RecyclerView rvLatestSections;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the app's SwipeRefresh class, so the layout must declare that class, or a subclass,
   * at this id.
   */
  @NonNull
  public final SwipeRefresh swipeRefresh;

  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  /**
   * Separate from viewFullProgress: these are two different includes, each with its own binding
   * type.
   */
  @NonNull
  public final ViewProgressBinding viewProgress;

  @NonNull
  public final ViewToolbarWithAvatarBinding viewToolBar;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeContent, @NonNull ViewErrorLayoutBinding homeErrorLayout,
      @NonNull ShapeableImageView imgPinnedChapter, @NonNull RecyclerView rvLatestSections,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefresh swipeRefresh,
      @NonNull ViewFullProgressBinding viewFullProgress, @NonNull ViewProgressBinding viewProgress,
      @NonNull ViewToolbarWithAvatarBinding viewToolBar) {
    this.rootView = rootView;
    this.clHomeContent = clHomeContent;
    this.homeErrorLayout = homeErrorLayout;
    this.imgPinnedChapter = imgPinnedChapter;
    this.rvLatestSections = rvLatestSections;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.viewFullProgress = viewFullProgress;
    this.viewProgress = viewProgress;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the home layout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clHomeContent;
      ConstraintLayout clHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (clHomeContent == null) {
        break missingId;
      }

      // For an include the lookup yields only a plain View; the nested bind call below turns it
      // into the typed sub-binding.
      id = R.id.homeErrorLayout;
      View homeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorLayout == null) {
        break missingId;
      }
      ViewErrorLayoutBinding binding_homeErrorLayout = ViewErrorLayoutBinding.bind(homeErrorLayout);

      id = R.id.imgPinnedChapter;
      ShapeableImageView imgPinnedChapter = ViewBindings.findChildViewById(rootView, id);
      if (imgPinnedChapter == null) {
        break missingId;
      }

      id = R.id.rvLatestSections;
      RecyclerView rvLatestSections = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestSections == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById searches the root's descendants, not only its direct children, so
      // scrollView is found even when nested inside another container.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      // Last in the sequence: if only viewToolBar is missing, the earlier includes have already
      // been bound before the exception is thrown, and those bindings are discarded.
      id = R.id.viewToolBar;
      View viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }
      ViewToolbarWithAvatarBinding binding_viewToolBar = ViewToolbarWithAvatarBinding.bind(viewToolBar);

      // Built only after all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clHomeContent,
          binding_homeErrorLayout, imgPinnedChapter, rvLatestSections, scrollView, swipeRefresh,
          binding_viewFullProgress, binding_viewProgress, binding_viewToolBar);
    }
    // id is the failed lookup's id, turned into a name like
    // "com.ixnonix.ihfeducation:id/swipeRefresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
