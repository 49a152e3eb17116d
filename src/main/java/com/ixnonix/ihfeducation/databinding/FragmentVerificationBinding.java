/*
 * Gives typed, non-null access to the views of the verification layout, including the OTP input
 * and two progress overlays. The inflate methods build R.layout.fragment_verification and pass the
 * root to bind. bind looks up nine children by id in a fixed order, wraps both progress includes
 * in ViewFullProgressBinding objects and builds the binding through the private constructor. A
 * missing view makes bind throw with the resource name of the first id not found.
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

public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmailVerification;

  @NonNull
  public final IhfInputField tilOtp;

  @NonNull
  public final TextView txtResend;

  @NonNull
  public final TextView txtVerificationMessage;

  @NonNull
  public final TextView txtVerify;

  /**
   * This field and viewProgressBar share one binding type but come from two separate includes,
   * each found under its own id, so they refer to different views.
   */
  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  @NonNull
  public final ViewFullProgressBinding viewProgressBar;

  private FragmentVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerify, @NonNull ImageView imgBack,
      @NonNull ImageView imgEmailVerification, @NonNull IhfInputField tilOtp,
      @NonNull TextView txtResend, @NonNull TextView txtVerificationMessage,
      @NonNull TextView txtVerify, @NonNull ViewFullProgressBinding viewFullProgress,
      @NonNull ViewFullProgressBinding viewProgressBar) {
    // Stores references only; bind has already made sure none of them is null.
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.imgBack = imgBack;
    this.imgEmailVerification = imgEmailVerification;
    this.tilOtp = tilOtp;
    this.txtResend = txtResend;
    this.txtVerificationMessage = txtVerificationMessage;
    this.txtVerify = txtVerify;
    this.viewFullProgress = viewFullProgress;
    this.viewProgressBar = viewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id below.
    int id;
    // id is set before every lookup, so after a break it names the first view, in this order, that
    // was not found.
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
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

      id = R.id.tilOtp;
      IhfInputField tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.txtResend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      id = R.id.txtVerificationMessage;
      TextView txtVerificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificationMessage == null) {
        break missingId;
      }

      id = R.id.txtVerify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, because nothing in this method
      // catches it.
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      id = R.id.viewProgressBar;
      View viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }
      // Built from a different found view than binding_viewFullProgress, so the two bindings never
      // share a root.
      ViewFullProgressBinding binding_viewProgressBar = ViewFullProgressBinding.bind(viewProgressBar);

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentVerificationBinding((ConstraintLayout) rootView, btnVerify, imgBack,
          imgEmailVerification, tilOtp, txtResend, txtVerificationMessage, txtVerify,
          binding_viewFullProgress, binding_viewProgressBar);
    }
    // For example, if txtResend were absent, id would hold R.id.txtResend here and the name would
    // be of the form com.ixnonix.ihfeducation:id/txtResend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
