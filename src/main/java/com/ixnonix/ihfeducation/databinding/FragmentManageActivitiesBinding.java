/*
 * Binds the activity editing form layout to typed fields: a save button, a form container, title
 * and description input fields, and bindings over an included toolbar and a full-screen progress
 * layout. Each inflate overload builds the tree and hands its root to bind. bind resolves the six
 * children in declaration order, wraps the two included layouts in their own binding objects and
 * then calls the private constructor. If any child is absent, bind stops at that one and throws a
 * NullPointerException with its resource name, so the caller never receives a partly filled
 * binding.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixnonix.ihfeducation.R;
import com.ixnonix.ihfeducation.utils.custom_views.IhfInputField;

/**
 * Fields are assigned once, in the private constructor that only bind calls, so an instance always
 * has all six references set.
 */
public final class FragmentManageActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clManageExperienceForm;

  @NonNull
  public final IhfInputField tilActivityDescription;

  @NonNull
  public final IhfInputField tilActivityTitle;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  private FragmentManageActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clManageExperienceForm,
      @NonNull IhfInputField tilActivityDescription, @NonNull IhfInputField tilActivityTitle,
      @NonNull ViewToolbarBinding toolbarView, @NonNull ViewFullProgressBinding viewFullProgress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clManageExperienceForm = clManageExperienceForm;
    this.tilActivityDescription = tilActivityDescription;
    this.tilActivityTitle = tilActivityTitle;
    this.toolbarView = toolbarView;
    this.viewFullProgress = viewFullProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root; with attach set to true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_manage_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageActivitiesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Checks run from btnSave to viewFullProgress; e.g. when toolbarView is the first absent
    // child, id equals R.id.toolbarView at the break and viewFullProgress is never searched.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clManageExperienceForm;
      ConstraintLayout clManageExperienceForm = ViewBindings.findChildViewById(rootView, id);
      if (clManageExperienceForm == null) {
        break missingId;
      }

      id = R.id.tilActivityDescription;
      IhfInputField tilActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilActivityDescription == null) {
        break missingId;
      }

      id = R.id.tilActivityTitle;
      IhfInputField tilActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilActivityTitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // ViewToolbarBinding.bind is reached only after the toolbar include was found, so it always
      // gets a non-null view.
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has succeeded.
      return new FragmentManageActivitiesBinding((ConstraintLayout) rootView, btnSave,
          clManageExperienceForm, tilActivityDescription, tilActivityTitle, binding_toolbarView,
          binding_viewFullProgress);
    }
    // getResourceName gives a readable name for the id left by the break, and that name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
