/*
 * Collects the views of the fragment_rule_module layout into final, typed fields: the imgBanner
 * image, five TextViews, the rvRuleModule list, a ScrollView, an inner ConstraintLayout and nested
 * bindings for four included layouts. inflate produces the tree, and bind resolves thirteen
 * required children by id in declaration order. The first child not found stops binding with an
 * exception, so a returned instance has every field set.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class FragmentRuleModuleBinding implements ViewBinding {
  /**
   * The outer layout returned by getRoot; clMain is a different ConstraintLayout, found by id
   * below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final ViewProgressPagingBinding progressViewPaging;

  @NonNull
  public final RecyclerView rvRuleModule;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtChapterTitle;

  @NonNull
  public final TextView txtDescription;

  /**
   * Paired with txtDescription in the layout; both are required, so removing either id from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView txtDescriptionValue;

  @NonNull
  public final TextView txtModules;

  @NonNull
  public final TextView txtViewAllModules;

  @NonNull
  public final ViewProgressBinding viewProgress;

  @NonNull
  public final ViewToolbarBinding viewToolBar;

  /**
   * Five of the parameters are TextViews, so swapping two of them in the call inside bind would
   * still compile and silently bind the wrong text view. The argument order there must stay
   * matched to this parameter list.
   */
  private FragmentRuleModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull AppCompatImageView imgBanner,
      @NonNull ViewProgressPagingBinding progressViewPaging,
      @NonNull RecyclerView rvRuleModule, @NonNull ScrollView scrollView,
      @NonNull TextView txtChapterTitle, @NonNull TextView txtDescription,
      @NonNull TextView txtDescriptionValue, @NonNull TextView txtModules,
      @NonNull TextView txtViewAllModules, @NonNull ViewProgressBinding viewProgress,
      @NonNull ViewToolbarBinding viewToolBar) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.errorLayout = errorLayout;
    this.imgBanner = imgBanner;
    this.progressViewPaging = progressViewPaging;
    this.rvRuleModule = rvRuleModule;
    this.scrollView = scrollView;
    this.txtChapterTitle = txtChapterTitle;
    this.txtDescription = txtDescription;
    this.txtDescriptionValue = txtDescriptionValue;
    this.txtModules = txtModules;
    this.txtViewAllModules = txtViewAllModules;
    this.viewProgress = viewProgress;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRuleModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRuleModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rule_module, parent, false);
    if (attachToParent) {
      // Runs only when asked; a null parent with attachToParent true fails here, so callers that
      // pass no parent must pass false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRuleModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMain is checked first, so a layout lacking both clMain and errorLayout reports clMain;
      // the order of these blocks decides which id the message names.
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Wrapping the included root in its own binding gives access to the error layout's inner
      // views through errorLayout, without further lookups here.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtChapterTitle;
      TextView txtChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterTitle == null) {
        break missingId;
      }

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

      id = R.id.txtModules;
      TextView txtModules = ViewBindings.findChildViewById(rootView, id);
      if (txtModules == null) {
        break missingId;
      }

      id = R.id.txtViewAllModules;
      TextView txtViewAllModules = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllModules == null) {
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

      // rootView is cast, not looked up, because it is the view given to bind. A layout whose root
      // is not a ConstraintLayout throws ClassCastException here even after all thirteen lookups
      // succeed.
      return new FragmentRuleModuleBinding((ConstraintLayout) rootView, clMain,
          binding_errorLayout, imgBanner, binding_progressViewPaging, rvRuleModule, scrollView,
          txtChapterTitle, txtDescription, txtDescriptionValue, txtModules, txtViewAllModules,
          binding_viewProgress, binding_viewToolBar);
    }
    // id still holds the failed lookup's value, so for a missing txtViewAllModules the message is
    // the fixed prefix followed by a resource name ending in id/txtViewAllModules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
