/*
 * Binds the experience-details screen layout to typed view references. inflate builds the view
 * tree from fragment_experience_details without attaching it, optionally adds it to the parent,
 * and hands the root to bind. bind looks up each required child by id in a fixed order and wraps
 * the toolbar and full-progress includes in their own binding objects. It creates the instance
 * only when every lookup succeeds; the first failed lookup ends the search and throws a
 * NullPointerException naming that id. Callers then read views through the final fields and
 * getRoot after a single inflate or bind call.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class FragmentExperienceDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDeleteExperience;

  @NonNull
  public final ImageView imgEditExperience;

  @NonNull
  public final ImageView imgExperience;

  /**
   * Nested binding built from the included toolbar view, so the toolbar's children are reached
   * through this object and not directly from the root.
   */
  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final TextView txtExperienceDate;

  @NonNull
  public final TextView txtExperienceDescription;

  @NonNull
  public final TextView txtExperienceTitle;

  /**
   * Binding of the included full-screen progress layout, built from the view with id
   * viewFullProgress.
   */
  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  private FragmentExperienceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDeleteExperience, @NonNull ImageView imgEditExperience,
      @NonNull ImageView imgExperience, @NonNull ViewToolbarBinding toolbarView,
      @NonNull TextView txtExperienceDate, @NonNull TextView txtExperienceDescription,
      @NonNull TextView txtExperienceTitle, @NonNull ViewFullProgressBinding viewFullProgress) {
    this.rootView = rootView;
    this.imgDeleteExperience = imgDeleteExperience;
    this.imgEditExperience = imgEditExperience;
    this.imgExperience = imgExperience;
    this.toolbarView = toolbarView;
    this.txtExperienceDate = txtExperienceDate;
    this.txtExperienceDescription = txtExperienceDescription;
    this.txtExperienceTitle = txtExperienceTitle;
    this.viewFullProgress = viewFullProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into LayoutParams, so
    // use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root and not the parent, which keeps
    // bind working on the layout itself; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_experience_details, parent, false);
    // attachToParent true requires a non-null parent; the one-argument inflate passes false, so it
    // never reaches addView with null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if imgDeleteExperience and txtExperienceTitle were both
      // absent, id would still hold imgDeleteExperience's id at the break and only that first gap
      // would be reported.
      id = R.id.imgDeleteExperience;
      ImageView imgDeleteExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteExperience == null) {
        break missingId;
      }

      id = R.id.imgEditExperience;
      ImageView imgEditExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgEditExperience == null) {
        break missingId;
      }

      id = R.id.imgExperience;
      ImageView imgExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgExperience == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the remaining lookups run; the raw
      // View is only needed to build this nested binding.
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.txtExperienceDate;
      TextView txtExperienceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExperienceDate == null) {
        break missingId;
      }

      id = R.id.txtExperienceDescription;
      TextView txtExperienceDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtExperienceDescription == null) {
        break missingId;
      }

      id = R.id.txtExperienceTitle;
      TextView txtExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExperienceTitle == null) {
        break missingId;
      }

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentExperienceDetailsBinding((ConstraintLayout) rootView, imgDeleteExperience,
          imgEditExperience, imgExperience, binding_toolbarView, txtExperienceDate,
          txtExperienceDescription, txtExperienceTitle, binding_viewFullProgress);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // "com.ixnonix.ihfeducation:id/imgExperience", so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind either returns a complete object or throws, callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
