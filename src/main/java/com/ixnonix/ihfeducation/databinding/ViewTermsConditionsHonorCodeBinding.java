/*
 * Binds the four text views of the view_terms_conditions_honor_code layout to typed fields, so
 * callers can reach them without their own id lookups. Both inflate overloads end in bind. bind
 * resolves each child id in turn and builds the binding only when all four views are found.
 * getRoot hands back the ConstraintLayout that the layout was inflated into.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class ViewTermsConditionsHonorCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtBySigningUp;

  @NonNull
  public final TextView txtHonorCode;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTermsService;

  private ViewTermsConditionsHonorCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtBySigningUp, @NonNull TextView txtHonorCode,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtTermsService) {
    this.rootView = rootView;
    this.txtBySigningUp = txtBySigningUp;
    this.txtHonorCode = txtHonorCode;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermsService = txtTermsService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTermsConditionsHonorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTermsConditionsHonorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params are built; the view is added below, and only
    // when asked, so a true attachToParent needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_terms_conditions_honor_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTermsConditionsHonorCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in field order, and after a miss the variable id still holds the failed one.
    // Example: if txtHonorCode is absent, the block is left with id equal to R.id.txtHonorCode and
    // txtPrivacyPolicy is never looked up.
    missingId: {
      id = R.id.txtBySigningUp;
      TextView txtBySigningUp = ViewBindings.findChildViewById(rootView, id);
      if (txtBySigningUp == null) {
        break missingId;
      }

      id = R.id.txtHonorCode;
      TextView txtHonorCode = ViewBindings.findChildViewById(rootView, id);
      if (txtHonorCode == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtTermsService;
      TextView txtTermsService = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsService == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ViewTermsConditionsHonorCodeBinding((ConstraintLayout) rootView, txtBySigningUp,
          txtHonorCode, txtPrivacyPolicy, txtTermsService);
    }
    // Reached only after a break; getResourceName turns the numeric id of the missing view into
    // its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
