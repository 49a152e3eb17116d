/*
 * Binds the edit-profile form: a ConstraintLayout root with a date picker, two input fields and
 * two included sections. bind finds each child by id in order. For the two included sections it
 * hands the found view to ViewEditProfileSectionBinding.bind, so the form binding exposes nested
 * bindings rather than raw views. Any missing id stops the process and throws with the resource
 * name of the first absent view. Each nested bind runs only after its own include was found.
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

import com.ixnonix.datetimepicker.view.DateTimePicker;
import com.ixnonix.ihfeducation.R;
import com.ixnonix.ihfeducation.utils.custom_views.IhfInputField;

public final class ViewEditProfileFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker birthDatePicker;

  @NonNull
  public final IhfInputField tilFullName;

  @NonNull
  public final IhfInputField tilMobileNumber;

  /**
   * Nested binding over the view with id viewCountry; viewGender below uses the same class over a
   * different view.
   */
  @NonNull
  public final ViewEditProfileSectionBinding viewCountry;

  @NonNull
  public final ViewEditProfileSectionBinding viewGender;

  private ViewEditProfileFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTimePicker birthDatePicker, @NonNull IhfInputField tilFullName,
      @NonNull IhfInputField tilMobileNumber, @NonNull ViewEditProfileSectionBinding viewCountry,
      @NonNull ViewEditProfileSectionBinding viewGender) {
    this.rootView = rootView;
    this.birthDatePicker = birthDatePicker;
    this.tilFullName = tilFullName;
    this.tilMobileNumber = tilMobileNumber;
    this.viewCountry = viewCountry;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the form root is what bind receives. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_profile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditProfileFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The checks run in this order: birthDatePicker, then the two input fields, then the two
      // includes. The first absent one is the one reported.
      id = R.id.birthDatePicker;
      DateTimePicker birthDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (birthDatePicker == null) {
        break missingId;
      }

      id = R.id.tilFullName;
      IhfInputField tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      IhfInputField tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.viewCountry;
      // Found as a plain View because only its id is checked here; the typed views inside it are
      // reached through the nested binding.
      View viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }
      // Runs before viewGender is searched, so an exception thrown inside this nested bind
      // propagates before the gender include is checked.
      ViewEditProfileSectionBinding binding_viewCountry = ViewEditProfileSectionBinding.bind(viewCountry);

      id = R.id.viewGender;
      View viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }
      ViewEditProfileSectionBinding binding_viewGender = ViewEditProfileSectionBinding.bind(viewGender);

      // The root cast happens last and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewEditProfileFormBinding((ConstraintLayout) rootView, birthDatePicker,
          tilFullName, tilMobileNumber, binding_viewCountry, binding_viewGender);
    }
    // With viewGender absent, for example, the message names id/viewGender, and the viewCountry
    // binding already built is dropped along with the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
