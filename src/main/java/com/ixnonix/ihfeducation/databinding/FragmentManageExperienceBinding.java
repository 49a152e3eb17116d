/*
 * Binds the experience editing form layout to typed fields: a save button, the form container, two
 * DateTimePicker views, title and description input fields, and bindings over an included toolbar
 * and a full-screen progress layout. Both inflate overloads produce an unattached root and pass it
 * to bind. bind checks the eight children one by one in declaration order and wraps the two
 * includes in their own bindings. The first absent child ends the search with a
 * NullPointerException that names it. No state is kept beyond the view references.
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
import com.ixnonix.datetimepicker.view.DateTimePicker;
import com.ixnonix.ihfeducation.R;
import com.ixnonix.ihfeducation.utils.custom_views.IhfInputField;

/**
 * The constructor is private, so bind is the only way to get an instance, and it calls the
 * constructor only after all eight lookups succeed.
 */
public final class FragmentManageExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clManageExperienceForm;

  /**
   * dateFromPicker and dateToPicker are separate views; nothing in this binding links or checks
   * their values.
   */
  @NonNull
  public final DateTimePicker dateFromPicker;

  @NonNull
  public final DateTimePicker dateToPicker;

  @NonNull
  public final IhfInputField tilExperienceDescription;

  @NonNull
  public final IhfInputField tilExperienceTitle;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  private FragmentManageExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clManageExperienceForm,
      @NonNull DateTimePicker dateFromPicker, @NonNull DateTimePicker dateToPicker,
      @NonNull IhfInputField tilExperienceDescription, @NonNull IhfInputField tilExperienceTitle,
      @NonNull ViewToolbarBinding toolbarView, @NonNull ViewFullProgressBinding viewFullProgress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clManageExperienceForm = clManageExperienceForm;
    this.dateFromPicker = dateFromPicker;
    this.dateToPicker = dateToPicker;
    this.tilExperienceDescription = tilExperienceDescription;
    this.tilExperienceTitle = tilExperienceTitle;
    this.toolbarView = toolbarView;
    this.viewFullProgress = viewFullProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root rather than the parent that
    // LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.fragment_manage_experience, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageExperienceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // e.g. if dateFromPicker is present but dateToPicker is absent, id is R.id.dateToPicker at the
    // break, and the four later lookups (the two input fields, the toolbar and the progress view)
    // are skipped.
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

      id = R.id.dateFromPicker;
      // The lookup assigns straight to DateTimePicker; a view with this id but another type fails
      // with ClassCastException rather than the missing-view message.
      DateTimePicker dateFromPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateFromPicker == null) {
        break missingId;
      }

      id = R.id.dateToPicker;
      DateTimePicker dateToPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateToPicker == null) {
        break missingId;
      }

      id = R.id.tilExperienceDescription;
      IhfInputField tilExperienceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilExperienceDescription == null) {
        break missingId;
      }

      id = R.id.tilExperienceTitle;
      IhfInputField tilExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilExperienceTitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar include is wrapped at once, so its binding exists before later lookups run and
      // is dropped if one of them fails.
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      // Only the root of the included progress layout is found here; ViewFullProgressBinding.bind
      // resolves its inner views.
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new FragmentManageExperienceBinding((ConstraintLayout) rootView, btnSave,
          clManageExperienceForm, dateFromPicker, dateToPicker, tilExperienceDescription,
          tilExperienceTitle, binding_toolbarView, binding_viewFullProgress);
    }
    // The resource name of the failing id goes into the message; e.g. a missing tilExperienceTitle
    // is reported by that entry name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
