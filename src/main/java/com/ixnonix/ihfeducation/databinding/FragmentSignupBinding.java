/*
 * Gives typed, non-null access to the views of the sign-up layout. Either inflate method builds
 * the view tree from R.layout.fragment_signup and passes its root to bind. bind finds each
 * required child by id, wraps the two included sub-layouts in their own binding objects, and hands
 * everything to the private constructor. A binding exists only when every lookup succeeds;
 * otherwise bind throws and names the first id it could not find. Callers read the public final
 * fields and use getRoot as the screen's view.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;
import com.ixnonix.ihfeducation.utils.custom_views.IhfInputField;

public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the same view into clSignUpParent, so both fields hold
   * one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final ConstraintLayout clSignUpContainer;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clSignUpParent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final IhfInputField tilConfirmPassword;

  @NonNull
  public final IhfInputField tilEmail;

  @NonNull
  public final IhfInputField tilName;

  @NonNull
  public final IhfInputField tilPassword;

  @NonNull
  public final TextView txtCreateAccount;

  @NonNull
  public final TextView txtEnterValidEmail;

  @NonNull
  public final TextView txtLoginType;

  /**
   * Holds a ViewFullProgressBinding built from the view found under R.id.viewProgressBar, so
   * callers reach that include through its binding rather than as a raw View.
   */
  @NonNull
  public final ViewFullProgressBinding viewProgressBar;

  @NonNull
  public final ViewTermsConditionsHonorCodeBinding viewTermsServicePrivacyPolicyHonorCode;

  /**
   * Private, so instances come only from bind, once every view has been found; it stores the
   * references without checking them.
   */
  private FragmentSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull ConstraintLayout clSignUpContainer,
      @NonNull ConstraintLayout clSignUpParent, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogo, @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull IhfInputField tilConfirmPassword, @NonNull IhfInputField tilEmail,
      @NonNull IhfInputField tilName, @NonNull IhfInputField tilPassword,
      @NonNull TextView txtCreateAccount, @NonNull TextView txtEnterValidEmail,
      @NonNull TextView txtLoginType, @NonNull ViewFullProgressBinding viewProgressBar,
      @NonNull ViewTermsConditionsHonorCodeBinding viewTermsServicePrivacyPolicyHonorCode) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.clSignUpContainer = clSignUpContainer;
    this.clSignUpParent = clSignUpParent;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.scrollView = scrollView;
    this.space = space;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.txtCreateAccount = txtCreateAccount;
    this.txtEnterValidEmail = txtEnterValidEmail;
    this.txtLoginType = txtLoginType;
    this.viewProgressBar = viewProgressBar;
    this.viewTermsServicePrivacyPolicyHonorCode = viewTermsServicePrivacyPolicyHonorCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no LayoutParams from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams for it;
    // attaching is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id below.
    int id;
    // The lookups run in a fixed order and id is set before each one, so when several views are
    // missing only the first in this order is reported.
    missingId: {
      id = R.id.btnCreateAccount;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.clSignUpContainer;
      ConstraintLayout clSignUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSignUpContainer == null) {
        break missingId;
      }

      // The parent container is the root itself, and findChildViewById searches only below the
      // root, so the root is cast instead; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clSignUpParent = (ConstraintLayout) rootView;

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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      IhfInputField tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      IhfInputField tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      IhfInputField tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      IhfInputField tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.txtCreateAccount;
      TextView txtCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateAccount == null) {
        break missingId;
      }

      id = R.id.txtEnterValidEmail;
      TextView txtEnterValidEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterValidEmail == null) {
        break missingId;
      }

      id = R.id.txtLoginType;
      TextView txtLoginType = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginType == null) {
        break missingId;
      }

      id = R.id.viewProgressBar;
      View viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind, so any failure inside it leaves
      // this method before the outer binding is built.
      ViewFullProgressBinding binding_viewProgressBar = ViewFullProgressBinding.bind(viewProgressBar);

      id = R.id.viewTermsServicePrivacyPolicyHonorCode;
      View viewTermsServicePrivacyPolicyHonorCode = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsServicePrivacyPolicyHonorCode == null) {
        break missingId;
      }
      ViewTermsConditionsHonorCodeBinding binding_viewTermsServicePrivacyPolicyHonorCode = ViewTermsConditionsHonorCodeBinding.bind(viewTermsServicePrivacyPolicyHonorCode);

      // Reached only when all fifteen lookups have returned views; rootView is cast again for the
      // private root field.
      return new FragmentSignupBinding((ConstraintLayout) rootView, btnCreateAccount,
          clSignUpContainer, clSignUpParent, imgBack, imgLogo, scrollView, space, tilConfirmPassword,
          tilEmail, tilName, tilPassword, txtCreateAccount, txtEnterValidEmail, txtLoginType,
          binding_viewProgressBar, binding_viewTermsServicePrivacyPolicyHonorCode);
    }
    // Reached only by a break, so id still holds the id whose lookup returned null; a missing
    // tilEmail, for example, gives a name of the form com.ixnonix.ihfeducation:id/tilEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix to that name, e.g. "Missing required view with ID:
    // com.ixnonix.ihfeducation:id/tilEmail".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
