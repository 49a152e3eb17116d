/*
 * Binds the login screen layout, whose root is a ScrollView, to typed fields so callers reach its
 * button, input fields, texts, images and two included sub-layouts without looking views up by id.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child in a fixed order, wraps the two included layouts in their own bindings and throws
 * a NullPointerException naming the first id it cannot find. A finished instance only holds
 * references and does nothing to the views.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixnonix.ihfeducation.R;
import com.ixnonix.ihfeducation.utils.custom_views.IhfInputField;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance is returned.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLoginWithEmail;

  @NonNull
  public final ConstraintLayout constraintLoginContainer;

  /**
   * Holds a binding over the included error layout rather than the raw view; bind builds it from
   * the child found under the errorLayout id.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHorizontalLogo;

  @NonNull
  public final IhfInputField tilEmail;

  @NonNull
  public final IhfInputField tilPassword;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtLoginAccount;

  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnLoginWithEmail,
      @NonNull ConstraintLayout constraintLoginContainer,
      @NonNull ViewErrorLayoutBinding errorLayout, @NonNull ImageView imgBack,
      @NonNull ImageView imgHorizontalLogo, @NonNull IhfInputField tilEmail,
      @NonNull IhfInputField tilPassword, @NonNull TextView txtForgotPassword,
      @NonNull TextView txtLoginAccount, @NonNull ViewFullProgressBinding viewFullProgress) {
    this.rootView = rootView;
    this.btnLoginWithEmail = btnLoginWithEmail;
    this.constraintLoginContainer = constraintLoginContainer;
    this.errorLayout = errorLayout;
    this.imgBack = imgBack;
    this.imgHorizontalLogo = imgHorizontalLogo;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.txtForgotPassword = txtForgotPassword;
    this.txtLoginAccount = txtLoginAccount;
    this.viewFullProgress = viewFullProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of this layout's root, and bind would then search the wrong view. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, this line
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing view is
    // reported; e.g. if tilEmail and tilPassword are both absent, id still holds R.id.tilEmail
    // when the block is left.
    missingId: {
      id = R.id.btnLoginWithEmail;
      // findChildViewById searches only below rootView's direct children and returns null when
      // rootView is not a ViewGroup, so a view whose id matches only the root itself is not found.
      MaterialButton btnLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.constraintLoginContainer;
      ConstraintLayout constraintLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLoginContainer == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Only the root of the included layout is found here; ViewErrorLayoutBinding.bind resolves
      // its inner views, and this binding keeps that object, not the raw view.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHorizontalLogo;
      ImageView imgHorizontalLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalLogo == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      IhfInputField tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      IhfInputField tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txtLoginAccount;
      TextView txtLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginAccount == null) {
        break missingId;
      }

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentLoginBinding((ScrollView) rootView, btnLoginWithEmail,
          constraintLoginContainer, binding_errorLayout, imgBack, imgHorizontalLogo, tilEmail,
          tilPassword, txtForgotPassword, txtLoginAccount, binding_viewFullProgress);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
