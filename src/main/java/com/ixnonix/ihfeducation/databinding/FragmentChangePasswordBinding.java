/*
 * Provides typed access to the views of the fragment_change_password layout. These are a
 * MaterialButton, three IhfInputField fields, and two included sub-layouts bound through
 * ViewToolbarBinding and ViewFullProgressBinding. inflate creates the views and calls bind, which
 * looks up each required id in turn and stops with an exception naming the first one absent.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final IhfInputField tilConfirmNewPassword;

  @NonNull
  public final IhfInputField tilNewPassword;

  @NonNull
  public final IhfInputField tilOldPassword;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  /**
   * The include with id viewProgress is bound as a ViewFullProgressBinding, so its field name and
   * its binding type differ.
   */
  @NonNull
  public final ViewFullProgressBinding viewProgress;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull IhfInputField tilConfirmNewPassword,
      @NonNull IhfInputField tilNewPassword, @NonNull IhfInputField tilOldPassword,
      @NonNull ViewToolbarBinding toolbarView, @NonNull ViewFullProgressBinding viewProgress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tilConfirmNewPassword = tilConfirmNewPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilOldPassword = tilOldPassword;
    this.toolbarView = toolbarView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root can take parent's layout params, then adds it only on
   * request. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tilConfirmNewPassword;
      // IhfInputField is a custom view. The lookup result is cast to it, so the layout must
      // declare that class under this id.
      IhfInputField tilConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      IhfInputField tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tilOldPassword;
      IhfInputField tilOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPassword == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      // Order matters for error reporting. If both toolbarView and viewProgress are missing, the
      // block exits at toolbarView and only that id appears in the message.
      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      // Wraps the included root. Its own children are resolved by ViewFullProgressBinding.bind,
      // not here.
      ViewFullProgressBinding binding_viewProgress = ViewFullProgressBinding.bind(viewProgress);

      // Arguments follow the constructor's parameter order: the confirm, new, then old password
      // field. The root must be a ConstraintLayout for the cast to succeed.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnConfirm,
          tilConfirmNewPassword, tilNewPassword, tilOldPassword,
          binding_toolbarView, binding_viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
