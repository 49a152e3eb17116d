/*
 * Binds the fragment_set_password layout's views into final, typed fields: btnConfirm, two
 * ImageViews, two IhfInputField inputs, a TextView and nested bindings for the viewFullProgress
 * and viewProgress included layouts. inflate builds the tree from the layout and passes the root
 * to bind. bind finds the eight required children in a fixed order and either returns a populated
 * instance or throws for the first id it cannot find.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;
import com.ixnonix.ihfeducation.utils.custom_views.IhfInputField;

public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmailVerification;

  /**
   * tilConfirmPassword and tilNewPassword share the IhfInputField type, so the compiler cannot
   * catch them being swapped in the constructor call; only the argument order in bind keeps them
   * apart.
   */
  @NonNull
  public final IhfInputField tilConfirmPassword;

  @NonNull
  public final IhfInputField tilNewPassword;

  @NonNull
  public final TextView txtResetPassword;

  /**
   * Like viewProgress, this wraps an included layout in its own binding; the two use separate ids
   * and separate nested bindings.
   */
  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  @NonNull
  public final ViewProgressBinding viewProgress;

  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imgBack,
      @NonNull ImageView imgEmailVerification, @NonNull IhfInputField tilConfirmPassword,
      @NonNull IhfInputField tilNewPassword, @NonNull TextView txtResetPassword,
      @NonNull ViewFullProgressBinding viewFullProgress,
      @NonNull ViewProgressBinding viewProgress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.imgEmailVerification = imgEmailVerification;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.txtResetPassword = txtResetPassword;
    this.viewFullProgress = viewFullProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps one path: bind always receives the
    // freshly inflated root and never the parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw after the block can name the view whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEmailVerification;
      ImageView imgEmailVerification = ViewBindings.findChildViewById(rootView, id);
      if (imgEmailVerification == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      IhfInputField tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      IhfInputField tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.txtResetPassword;
      TextView txtResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword == null) {
        break missingId;
      }

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      // Resolved only after the six direct views, so a missing viewFullProgress is reported only
      // when all of those exist.
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewProgress = ViewProgressBinding.bind(viewProgress);

      // The root comes from the cast of rootView, which must be a ConstraintLayout; the eight
      // other arguments are found views or nested bindings.
      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, btnConfirm, imgBack,
          imgEmailVerification, tilConfirmPassword, tilNewPassword, txtResetPassword,
          binding_viewFullProgress, binding_viewProgress);
    }
    // For a missing btnConfirm, the message ends in id/btnConfirm, since getResourceName returns
    // the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
