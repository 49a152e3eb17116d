/*
 * Binds the fragment_choose_persona layout to typed fields: a button, a title TextView, an inner
 * ConstraintLayout, a RecyclerView, a SwipeRefresh and four included layouts. The included layouts
 * are error, paging progress, full progress and plain progress, each held as its own binding.
 * Instances are built only by bind, which either inflate overload calls after inflating. bind
 * checks each id in a fixed order and stops at the first one it cannot find, naming it in a
 * NullPointerException.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;
import com.ixnonix.ihfeducation.utils.custom_views.SwipeRefresh;

public final class FragmentChoosePersonaBinding implements ViewBinding {
  /**
   * The outermost layout, distinct from clMainContainer even though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ViewProgressPagingBinding progressViewPaging;

  @NonNull
  public final RecyclerView rvChoosePersona;

  @NonNull
  public final SwipeRefresh swipeRefresh;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the full-screen progress include separately from viewProgress below; each is found by
   * its own id, so showing one does not affect the other.
   */
  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  @NonNull
  public final ViewProgressBinding viewProgress;

  /**
   * rootView and clMainContainer share a type, as do several nested bindings, so swapping two
   * same-typed arguments here or in bind would still compile but would bind the wrong views.
   */
  private FragmentChoosePersonaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ConstraintLayout clMainContainer,
      @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ViewProgressPagingBinding progressViewPaging,
      @NonNull RecyclerView rvChoosePersona, @NonNull SwipeRefresh swipeRefresh,
      @NonNull TextView txtTitle, @NonNull ViewFullProgressBinding viewFullProgress,
      @NonNull ViewProgressBinding viewProgress) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clMainContainer = clMainContainer;
    this.errorLayout = errorLayout;
    this.progressViewPaging = progressViewPaging;
    this.rvChoosePersona = rvChoosePersona;
    this.swipeRefresh = swipeRefresh;
    this.txtTitle = txtTitle;
    this.viewFullProgress = viewFullProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePersonaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller attaches the root later, for example by returning it
    // from a fragment's view-creation callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the root is added to the parent by addView below, only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_choose_persona, parent, false);
    // parent is @Nullable, yet this branch dereferences it, so a true flag needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePersonaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run from btnNext to viewProgress; when several ids are absent, only the first one in
    // that sequence is reported.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clMainContainer;
      // Searches below rootView, so this id must belong to a descendant and not to the root
      // itself.
      ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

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
      // Plain views are used as found, but an include's root is wrapped by calling its binding
      // class's bind.
      ViewProgressPagingBinding binding_progressViewPaging = ViewProgressPagingBinding.bind(progressViewPaging);

      id = R.id.rvChoosePersona;
      RecyclerView rvChoosePersona = ViewBindings.findChildViewById(rootView, id);
      if (rvChoosePersona == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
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

      // Arguments follow the constructor's parameter order exactly; rootView is cast because bind
      // accepts any View.
      return new FragmentChoosePersonaBinding((ConstraintLayout) rootView, btnNext, clMainContainer,
          binding_errorLayout, binding_progressViewPaging, rvChoosePersona, swipeRefresh, txtTitle,
          binding_viewFullProgress, binding_viewProgress);
    }
    // Reached only by a break, so id names the lookup that returned null, for example
    // R.id.txtTitle when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
