/*
 * Binds the forgot-password layout to typed fields: a submit button, back and logo images, an
 * IhfInputField, two text views and an included full-screen progress view. inflate builds the tree
 * from fragment_forgot_password and forwards its root to bind. bind resolves the seven children in
 * a fixed order and wraps the progress include in ViewFullProgressBinding. If any lookup fails,
 * bind stops at that id and throws a NullPointerException carrying its resource name, so no
 * instance is ever built with a view missing.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  /**
   * findChildViewById's generic result is cast to IhfInputField, so the layout must declare that
   * class, or a subclass, at this id; any other view class there fails with ClassCastException.
   */
  @NonNull
  public final IhfInputField tilEmail;

  @NonNull
  public final TextView txtResetPassword;

  @NonNull
  public final TextView txtResetPasswordMessage;

  /**
   * Holds the binding of the include with id viewProgressBar, not the raw view.
   */
  @NonNull
  public final ViewFullProgressBinding viewProgressBar;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView imgBack, @NonNull ImageView imgLogo,
      @NonNull IhfInputField tilEmail, @NonNull TextView txtResetPassword,
      @NonNull TextView txtResetPasswordMessage, @NonNull ViewFullProgressBinding viewProgressBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.tilEmail = tilEmail;
    this.txtResetPassword = txtResetPassword;
    this.txtResetPasswordMessage = txtResetPasswordMessage;
    this.viewProgressBar = viewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // attachToParent true with a null parent would throw at addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The order affects only the message: the first absent id in this sequence is the one
      // reported.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      IhfInputField tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.txtResetPassword;
      TextView txtResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword == null) {
        break missingId;
      }

      id = R.id.txtResetPasswordMessage;
      TextView txtResetPasswordMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPasswordMessage == null) {
        break missingId;
      }

      id = R.id.viewProgressBar;
      View viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }
      // Bound right after its lookup; the later lookups still run afterwards and can abort the
      // whole bind.
      ViewFullProgressBinding binding_viewProgressBar = ViewFullProgressBinding.bind(viewProgressBar);

      // Built only when all seven lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnSubmit, imgBack,
          imgLogo, tilEmail, txtResetPassword, txtResetPasswordMessage, binding_viewProgressBar);
    }
    // Resolves the id to its "package:type/entry" name, e.g.
    // "com.ixnonix.ihfeducation:id/tilEmail", for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
