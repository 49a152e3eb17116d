/*
 * Binds the fragment_edit_profile layout: a save MaterialButton, an inner ConstraintLayout, a
 * ScrollView, a toolbar, and included form, header and full-progress layouts held as nested
 * bindings. inflate creates the tree and passes its root to bind. bind looks up each id in turn,
 * wraps the included ones, and builds the binding through the private constructor. There is no
 * error layout or plain progress view here, so full-progress is the only loading indicator this
 * binding exposes.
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

import com.google.android.material.button.MaterialButton;
import com.ixnonix.ihfeducation.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, not Button, so Material-specific methods are available without a
   * cast.
   */
  @NonNull
  public final MaterialButton btnSaveEditProfile;

  @NonNull
  public final ConstraintLayout clEditProfile;

  @NonNull
  public final ScrollView scrollEditProfile;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  /**
   * The form and header are separate includes, each with its own binding, so their children are
   * reached as viewEditProfileForm.x or viewEditProfileHeader.x.
   */
  @NonNull
  public final ViewEditProfileFormBinding viewEditProfileForm;

  @NonNull
  public final ViewEditProfileHeaderBinding viewEditProfileHeader;

  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  /**
   * Private, so a binding exists only once bind has found every one of the seven views it takes
   * besides the root.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSaveEditProfile, @NonNull ConstraintLayout clEditProfile,
      @NonNull ScrollView scrollEditProfile, @NonNull ViewToolbarBinding toolbarView,
      @NonNull ViewEditProfileFormBinding viewEditProfileForm,
      @NonNull ViewEditProfileHeaderBinding viewEditProfileHeader,
      @NonNull ViewFullProgressBinding viewFullProgress) {
    this.rootView = rootView;
    this.btnSaveEditProfile = btnSaveEditProfile;
    this.clEditProfile = clEditProfile;
    this.scrollEditProfile = scrollEditProfile;
    this.toolbarView = toolbarView;
    this.viewEditProfileForm = viewEditProfileForm;
    this.viewEditProfileHeader = viewEditProfileHeader;
    this.viewFullProgress = viewFullProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout parameters; attaching
    // is the caller's choice, handled next.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups go from the save button to full progress in a fixed order that need not match the
    // order of views in the layout; the first absent id ends the block.
    missingId: {
      id = R.id.btnSaveEditProfile;
      MaterialButton btnSaveEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEditProfile == null) {
        break missingId;
      }

      id = R.id.clEditProfile;
      ConstraintLayout clEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (clEditProfile == null) {
        break missingId;
      }

      id = R.id.scrollEditProfile;
      // The generic lookup casts on assignment, so a non-ScrollView carrying this id throws
      // ClassCastException.
      ScrollView scrollEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollEditProfile == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.viewEditProfileForm;
      View viewEditProfileForm = ViewBindings.findChildViewById(rootView, id);
      if (viewEditProfileForm == null) {
        break missingId;
      }
      // The included form root is wrapped by its own binding's bind, which returns the nested
      // binding stored in viewEditProfileForm.
      ViewEditProfileFormBinding binding_viewEditProfileForm = ViewEditProfileFormBinding.bind(viewEditProfileForm);

      id = R.id.viewEditProfileHeader;
      View viewEditProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewEditProfileHeader == null) {
        break missingId;
      }
      ViewEditProfileHeaderBinding binding_viewEditProfileHeader = ViewEditProfileHeaderBinding.bind(viewEditProfileHeader);

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      // Reached only when all seven lookups returned non-null views.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnSaveEditProfile,
          clEditProfile, scrollEditProfile, binding_toolbarView, binding_viewEditProfileForm,
          binding_viewEditProfileHeader, binding_viewFullProgress);
    }
    // Example: without the header include, id stays R.id.viewEditProfileHeader, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
