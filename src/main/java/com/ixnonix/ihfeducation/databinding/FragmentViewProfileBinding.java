/*
 * Gives typed, non-null access to the views of the profile screen, which is built mostly from
 * included sub-layouts. The inflate methods build R.layout.fragment_view_profile and pass the root
 * to bind. bind looks up fourteen children in a fixed order: two are plain views, and twelve are
 * includes, each wrapped in its own binding. Several fields share one binding type, four for the
 * basic-info rows and three for the sections, and each is bound to its own found view. Any missing
 * id makes bind throw with that id's resource name.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class FragmentViewProfileBinding implements ViewBinding {
  /**
   * The root passed to bind; clViewProfile is a separate view found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with findChildViewById, which searches only below the root, so this is never the same
   * object as getRoot().
   */
  @NonNull
  public final ConstraintLayout clViewProfile;

  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ScrollView scrlViewProfile;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  /**
   * viewActivitiesSection, viewExperienceSection and viewInterestsSection share this binding type;
   * each wraps a different include, so their inner views do not collide even with equal inner ids.
   */
  @NonNull
  public final ViewProfileSectionBinding viewActivitiesSection;

  /**
   * One of four ViewProfileBasicInfoBinding fields, each built from the view under its own id.
   */
  @NonNull
  public final ViewProfileBasicInfoBinding viewBirthDate;

  @NonNull
  public final ViewProfileBasicInfoBinding viewCountry;

  @NonNull
  public final ViewProfileSectionBinding viewExperienceSection;

  /**
   * A different binding type from viewProgress, even though both names point to progress views.
   */
  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  @NonNull
  public final ViewProfileBasicInfoBinding viewGender;

  @NonNull
  public final ViewProfileSectionBinding viewInterestsSection;

  @NonNull
  public final ViewProfileBasicInfoBinding viewMobileNumber;

  @NonNull
  public final ViewProgressBinding viewProgress;

  @NonNull
  public final ViewProfileHeaderBinding viewUserHeader;

  /**
   * Private, so instances come only from bind after all fourteen views were found; arguments are
   * stored without further checks.
   */
  private FragmentViewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewProfile, @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ScrollView scrlViewProfile, @NonNull ViewToolbarBinding toolbarView,
      @NonNull ViewProfileSectionBinding viewActivitiesSection,
      @NonNull ViewProfileBasicInfoBinding viewBirthDate,
      @NonNull ViewProfileBasicInfoBinding viewCountry,
      @NonNull ViewProfileSectionBinding viewExperienceSection,
      @NonNull ViewFullProgressBinding viewFullProgress,
      @NonNull ViewProfileBasicInfoBinding viewGender,
      @NonNull ViewProfileSectionBinding viewInterestsSection,
      @NonNull ViewProfileBasicInfoBinding viewMobileNumber,
      @NonNull ViewProgressBinding viewProgress,
      @NonNull ViewProfileHeaderBinding viewUserHeader) {
    this.rootView = rootView;
    this.clViewProfile = clViewProfile;
    this.errorLayout = errorLayout;
    this.scrlViewProfile = scrlViewProfile;
    this.toolbarView = toolbarView;
    this.viewActivitiesSection = viewActivitiesSection;
    this.viewBirthDate = viewBirthDate;
    this.viewCountry = viewCountry;
    this.viewExperienceSection = viewExperienceSection;
    this.viewFullProgress = viewFullProgress;
    this.viewGender = viewGender;
    this.viewInterestsSection = viewInterestsSection;
    this.viewMobileNumber = viewMobileNumber;
    this.viewProgress = viewProgress;
    this.viewUserHeader = viewUserHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams; attaching, if asked for, follows explicitly.
    View root = inflater.inflate(R.layout.fragment_view_profile, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id below.
    int id;
    // Lookups and nested binds alternate in this order, so the reported id is the first one
    // missing, and a nested bind runs only after every earlier lookup has succeeded.
    missingId: {
      id = R.id.clViewProfile;
      ConstraintLayout clViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (clViewProfile == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Nothing here catches an exception from this or any later nested bind, so any such failure
      // leaves this method with no outer binding.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.scrlViewProfile;
      ScrollView scrlViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrlViewProfile == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.viewActivitiesSection;
      View viewActivitiesSection = ViewBindings.findChildViewById(rootView, id);
      if (viewActivitiesSection == null) {
        break missingId;
      }
      ViewProfileSectionBinding binding_viewActivitiesSection = ViewProfileSectionBinding.bind(viewActivitiesSection);

      id = R.id.viewBirthDate;
      View viewBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthDate == null) {
        break missingId;
      }
      // The same bind method is reused for the country, gender and mobile-number rows; the view
      // passed in decides which include each binding covers.
      ViewProfileBasicInfoBinding binding_viewBirthDate = ViewProfileBasicInfoBinding.bind(viewBirthDate);

      id = R.id.viewCountry;
      View viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }
      ViewProfileBasicInfoBinding binding_viewCountry = ViewProfileBasicInfoBinding.bind(viewCountry);

      id = R.id.viewExperienceSection;
      View viewExperienceSection = ViewBindings.findChildViewById(rootView, id);
      if (viewExperienceSection == null) {
        break missingId;
      }
      ViewProfileSectionBinding binding_viewExperienceSection = ViewProfileSectionBinding.bind(viewExperienceSection);

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      id = R.id.viewGender;
      View viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }
      ViewProfileBasicInfoBinding binding_viewGender = ViewProfileBasicInfoBinding.bind(viewGender);

      id = R.id.viewInterestsSection;
      View viewInterestsSection = ViewBindings.findChildViewById(rootView, id);
      if (viewInterestsSection == null) {
        break missingId;
      }
      ViewProfileSectionBinding binding_viewInterestsSection = ViewProfileSectionBinding.bind(viewInterestsSection);

      id = R.id.viewMobileNumber;
      View viewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileNumber == null) {
        break missingId;
      }
      ViewProfileBasicInfoBinding binding_viewMobileNumber = ViewProfileBasicInfoBinding.bind(viewMobileNumber);

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      // Uses ViewProgressBinding, not ViewFullProgressBinding, so this include and
      // viewFullProgress are bound through different classes.
      ViewProgressBinding binding_viewProgress = ViewProgressBinding.bind(viewProgress);

      id = R.id.viewUserHeader;
      View viewUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewUserHeader == null) {
        break missingId;
      }
      ViewProfileHeaderBinding binding_viewUserHeader = ViewProfileHeaderBinding.bind(viewUserHeader);

      // Reached only when every lookup returned a view; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentViewProfileBinding((ConstraintLayout) rootView, clViewProfile,
          binding_errorLayout, scrlViewProfile, binding_toolbarView, binding_viewActivitiesSection,
          binding_viewBirthDate, binding_viewCountry, binding_viewExperienceSection,
          binding_viewFullProgress, binding_viewGender, binding_viewInterestsSection,
          binding_viewMobileNumber, binding_viewProgress, binding_viewUserHeader);
    }
    // id still holds the failed lookup's id; a missing viewGender, for example, gives a name of
    // the form com.ixnonix.ihfeducation:id/viewGender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
