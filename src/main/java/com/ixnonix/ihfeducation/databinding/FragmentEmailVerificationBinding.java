/*
 * Binds the fragment_email_verification layout: a confirm Button, two ImageViews, three TextViews,
 * and a full-progress include exposed as viewProgressBar. inflate creates the view tree and
 * delegates to bind. bind resolves each id, wraps the include in its binding, and returns an
 * instance only when every id was found. Otherwise it throws a NullPointerException that names the
 * first absent id.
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

public final class FragmentEmailVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot after bind has cast the supplied root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmailVerification;

  @NonNull
  public final TextView txtResend;

  @NonNull
  public final TextView txtVerificationMessage;

  @NonNull
  public final TextView txtVerify;

  /**
   * The field and its id are viewProgressBar, but it holds the full-progress layout binding, so
   * its children are reached through ViewFullProgressBinding.
   */
  @NonNull
  public final ViewFullProgressBinding viewProgressBar;

  /**
   * imgBack and imgEmailVerification share a type, as do the three TextViews, so their order here
   * must match the call in bind, or views would be silently swapped.
   */
  private FragmentEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imgBack,
      @NonNull ImageView imgEmailVerification, @NonNull TextView txtResend,
      @NonNull TextView txtVerificationMessage, @NonNull TextView txtVerify,
      @NonNull ViewFullProgressBinding viewProgressBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.imgEmailVerification = imgEmailVerification;
    this.txtResend = txtResend;
    this.txtVerificationMessage = txtVerificationMessage;
    this.txtVerify = txtVerify;
    this.viewProgressBar = viewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; it is never attached here, whatever the flag
    // says.
    View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id on the id that failed; if
    // several views are absent, only the first in lookup order is named.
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

      id = R.id.viewProgressBar;
      View viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }
      // The include's root is wrapped by ViewFullProgressBinding.bind, and the returned nested
      // binding is what is stored.
      ViewFullProgressBinding binding_viewProgressBar = ViewFullProgressBinding.bind(viewProgressBar);

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentEmailVerificationBinding((ConstraintLayout) rootView, btnConfirm, imgBack,
          imgEmailVerification, txtResend, txtVerificationMessage, txtVerify,
          binding_viewProgressBar);
    }
    // Example: an absent resend text leaves id at R.id.txtResend, so the message ends with a name
    // such as "com.ixnonix.ihfeducation:id/txtResend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
