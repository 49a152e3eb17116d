/*
 * Binds the module details screen layout to typed fields: ten views found directly and four
 * included layouts, each wrapped in its own binding. Those views include a related-topics list,
 * title and description texts, a progress bar and an EasyContentWebView. inflate builds the tree
 * unattached and passes its root to bind. bind runs the fourteen lookups in declaration order and
 * creates each nested binding as soon as its include is found. The first absent child stops the
 * process with a NullPointerException naming its id, so no instance is ever built with a missing
 * reference.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.easywebview.view.EasyContentWebView;
import com.ixnonix.ihfeducation.R;

/**
 * All fourteen public fields plus the root are set only by the private constructor, which bind
 * calls after every lookup has succeeded.
 */
public final class FragmentModuleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRelatedTopics;

  /**
   * errorLayout, fullProgressView, toolbarView and viewProgress hold bindings over included
   * layouts, not the raw views; their inner views are reached through those objects.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ViewFullProgressBinding fullProgressView;

  @NonNull
  public final ProgressBar prgrsYouTube;

  @NonNull
  public final RecyclerView rvRelatedTopics;

  /**
   * This ScrollView is a child found under the root, distinct from the ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescriptionValue;

  @NonNull
  public final TextView txtModuleTitle;

  @NonNull
  public final TextView txtRelatedTopics;

  @NonNull
  public final TextView txtViewAllTopics;

  @NonNull
  public final ViewProgressBinding viewProgress;

  @NonNull
  public final EasyContentWebView youtubePlayerView;

  private FragmentModuleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRelatedTopics, @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ViewFullProgressBinding fullProgressView, @NonNull ProgressBar prgrsYouTube,
      @NonNull RecyclerView rvRelatedTopics, @NonNull ScrollView scrollView,
      @NonNull ViewToolbarBinding toolbarView, @NonNull TextView txtDescription,
      @NonNull TextView txtDescriptionValue, @NonNull TextView txtModuleTitle,
      @NonNull TextView txtRelatedTopics, @NonNull TextView txtViewAllTopics,
      @NonNull ViewProgressBinding viewProgress, @NonNull EasyContentWebView youtubePlayerView) {
    this.rootView = rootView;
    this.clRelatedTopics = clRelatedTopics;
    this.errorLayout = errorLayout;
    this.fullProgressView = fullProgressView;
    this.prgrsYouTube = prgrsYouTube;
    this.rvRelatedTopics = rvRelatedTopics;
    this.scrollView = scrollView;
    this.toolbarView = toolbarView;
    this.txtDescription = txtDescription;
    this.txtDescriptionValue = txtDescriptionValue;
    this.txtModuleTitle = txtModuleTitle;
    this.txtRelatedTopics = txtRelatedTopics;
    this.txtViewAllTopics = txtViewAllTopics;
    this.viewProgress = viewProgress;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received, which the constructor call in bind has already cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentModuleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModuleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's root; if it were true,
    // LayoutInflater would return the parent and the child lookups would run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_module_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModuleDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // e.g. if viewProgress is absent, the twelve earlier lookups succeed and three nested bindings
    // are built, then id holds R.id.viewProgress and youtubePlayerView is never looked up.
    missingId: {
      id = R.id.clRelatedTopics;
      ConstraintLayout clRelatedTopics = ViewBindings.findChildViewById(rootView, id);
      if (clRelatedTopics == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Nested bindings are created as soon as each include is found, so when a later lookup fails
      // these objects are dropped along with the exception.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.fullProgressView;
      View fullProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fullProgressView == null) {
        break missingId;
      }
      ViewFullProgressBinding binding_fullProgressView = ViewFullProgressBinding.bind(fullProgressView);

      id = R.id.prgrsYouTube;
      // Each typed lookup assumes the view with this id has the declared class; a view of another
      // class fails with ClassCastException instead of the missing-view message.
      ProgressBar prgrsYouTube = ViewBindings.findChildViewById(rootView, id);
      if (prgrsYouTube == null) {
        break missingId;
      }

      id = R.id.rvRelatedTopics;
      RecyclerView rvRelatedTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedTopics == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescriptionValue;
      TextView txtDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionValue == null) {
        break missingId;
      }

      id = R.id.txtModuleTitle;
      TextView txtModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleTitle == null) {
        break missingId;
      }

      id = R.id.txtRelatedTopics;
      TextView txtRelatedTopics = ViewBindings.findChildViewById(rootView, id);
      if (txtRelatedTopics == null) {
        break missingId;
      }

      id = R.id.txtViewAllTopics;
      TextView txtViewAllTopics = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllTopics == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewProgress = ViewProgressBinding.bind(viewProgress);

      id = R.id.youtubePlayerView;
      // The last lookup; reaching the constructor below means all fourteen children were found.
      EasyContentWebView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root cast happens only here, so a layout whose children all exist but whose root is
      // not a ConstraintLayout fails with ClassCastException rather than NullPointerException.
      return new FragmentModuleDetailsBinding((ConstraintLayout) rootView, clRelatedTopics,
          binding_errorLayout, binding_fullProgressView, prgrsYouTube, rvRelatedTopics, scrollView,
          binding_toolbarView, txtDescription, txtDescriptionValue, txtModuleTitle,
          txtRelatedTopics, txtViewAllTopics, binding_viewProgress, youtubePlayerView);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
