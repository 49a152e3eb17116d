/*
 * Binds the views of the fragment_registration_landing layout, from the email login button and the
 * Google and Facebook cards to the skip, sign-up and stay-logged text and two included
 * sub-layouts. inflate builds the tree and passes its root to bind. bind resolves all fourteen
 * required children in a fixed order, then wraps the progress and terms sub-layouts in their own
 * bindings. Any missing id aborts with a NullPointerException naming the first one absent, so a
 * returned instance never has a null field. The root must be a ConstraintLayout for the final cast
 * to succeed.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixnonix.ihfeducation.R;

public final class FragmentRegistrationLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLoginWithEmail;

  @NonNull
  public final MaterialCardView cardContinueWithFacebook;

  @NonNull
  public final MaterialCardView cardContinueWithGoogle;

  /**
   * This is an inner ConstraintLayout found by id below the root. It is a separate object from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout constraintRegistrationContainer;

  @NonNull
  public final ImageView imgIhfLogo;

  @NonNull
  public final TextView txtContinueFacebook;

  @NonNull
  public final TextView txtContinueGoogle;

  @NonNull
  public final TextView txtDoNotHaveAccount;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final TextView txtSignUp;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final TextView txtStayLogged;

  /**
   * This holds a nested binding for an included layout, not a view, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final ViewFullProgressBinding viewProgressBar;

  /**
   * The field and id are named viewTermsServicePrivacyPolicyHonorCode, while the binding type is
   * ViewTermsConditionsHonorCodeBinding. The id is looked up under the field's name.
   */
  @NonNull
  public final ViewTermsConditionsHonorCodeBinding viewTermsServicePrivacyPolicyHonorCode;

  private FragmentRegistrationLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLoginWithEmail,
      @NonNull MaterialCardView cardContinueWithFacebook,
      @NonNull MaterialCardView cardContinueWithGoogle,
      @NonNull ConstraintLayout constraintRegistrationContainer, @NonNull ImageView imgIhfLogo,
      @NonNull TextView txtContinueFacebook, @NonNull TextView txtContinueGoogle,
      @NonNull TextView txtDoNotHaveAccount, @NonNull TextView txtOr, @NonNull TextView txtSignUp,
      @NonNull TextView txtSkip, @NonNull TextView txtStayLogged,
      @NonNull ViewFullProgressBinding viewProgressBar,
      @NonNull ViewTermsConditionsHonorCodeBinding viewTermsServicePrivacyPolicyHonorCode) {
    this.rootView = rootView;
    this.btnLoginWithEmail = btnLoginWithEmail;
    this.cardContinueWithFacebook = cardContinueWithFacebook;
    this.cardContinueWithGoogle = cardContinueWithGoogle;
    this.constraintRegistrationContainer = constraintRegistrationContainer;
    this.imgIhfLogo = imgIhfLogo;
    this.txtContinueFacebook = txtContinueFacebook;
    this.txtContinueGoogle = txtContinueGoogle;
    this.txtDoNotHaveAccount = txtDoNotHaveAccount;
    this.txtOr = txtOr;
    this.txtSignUp = txtSignUp;
    this.txtSkip = txtSkip;
    this.txtStayLogged = txtStayLogged;
    this.viewProgressBar = viewProgressBar;
    this.viewTermsServicePrivacyPolicyHonorCode = viewTermsServicePrivacyPolicyHonorCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned root as the layout's
    // own view. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fragment_registration_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationLandingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves the identifier of the first
    // missing view for the message below. For example, if txtOr and txtSkip are both absent, the
    // error names txtOr.
    missingId: {
      id = R.id.btnLoginWithEmail;
      MaterialButton btnLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.cardContinueWithFacebook;
      MaterialCardView cardContinueWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardContinueWithFacebook == null) {
        break missingId;
      }

      id = R.id.cardContinueWithGoogle;
      MaterialCardView cardContinueWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cardContinueWithGoogle == null) {
        break missingId;
      }

      id = R.id.constraintRegistrationContainer;
      // The search runs below rootView, so this id must belong to a descendant of the root, not to
      // the root itself.
      ConstraintLayout constraintRegistrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintRegistrationContainer == null) {
        break missingId;
      }

      id = R.id.imgIhfLogo;
      ImageView imgIhfLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgIhfLogo == null) {
        break missingId;
      }

      id = R.id.txtContinueFacebook;
      TextView txtContinueFacebook = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueFacebook == null) {
        break missingId;
      }

      id = R.id.txtContinueGoogle;
      TextView txtContinueGoogle = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueGoogle == null) {
        break missingId;
      }

      id = R.id.txtDoNotHaveAccount;
      TextView txtDoNotHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDoNotHaveAccount == null) {
        break missingId;
      }

      id = R.id.txtOr;
      TextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      id = R.id.txtSignUp;
      TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txtStayLogged;
      TextView txtStayLogged = ViewBindings.findChildViewById(rootView, id);
      if (txtStayLogged == null) {
        break missingId;
      }

      id = R.id.viewProgressBar;
      View viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }
      // The included progress layout is bound by its own class, which checks its own children and
      // can throw the same kind of missing-view error.
      ViewFullProgressBinding binding_viewProgressBar = ViewFullProgressBinding.bind(viewProgressBar);

      id = R.id.viewTermsServicePrivacyPolicyHonorCode;
      View viewTermsServicePrivacyPolicyHonorCode = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsServicePrivacyPolicyHonorCode == null) {
        break missingId;
      }
      // This nested bind runs last, after all direct children are confirmed, so a failure inside
      // the included layout is reported only once the outer views are present.
      ViewTermsConditionsHonorCodeBinding binding_viewTermsServicePrivacyPolicyHonorCode = ViewTermsConditionsHonorCodeBinding.bind(viewTermsServicePrivacyPolicyHonorCode);

      // The root is cast to ConstraintLayout only after every lookup succeeds. A root of another
      // type passes all the id checks and then fails here with ClassCastException.
      return new FragmentRegistrationLandingBinding((ConstraintLayout) rootView,
          btnLoginWithEmail, cardContinueWithFacebook, cardContinueWithGoogle,
          constraintRegistrationContainer, imgIhfLogo, txtContinueFacebook, txtContinueGoogle,
          txtDoNotHaveAccount, txtOr, txtSignUp, txtSkip, txtStayLogged, binding_viewProgressBar,
          binding_viewTermsServicePrivacyPolicyHonorCode);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the exception text
    // identifies the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
