/*
 * Binds the view_profile_basic_info layout, a ConstraintLayout holding a name text view and a
 * value text view. inflate loads the layout and passes its root to bind. bind resolves
 * txtBasicInfoName and then txtBasicInfoValue by id. If either is missing, it throws a
 * NullPointerException naming that resource instead of returning a binding with a null field.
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

public final class ViewProfileBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtBasicInfoName;

  @NonNull
  public final TextView txtBasicInfoValue;

  private ViewProfileBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtBasicInfoName, @NonNull TextView txtBasicInfoValue) {
    this.rootView = rootView;
    this.txtBasicInfoName = txtBasicInfoName;
    this.txtBasicInfoValue = txtBasicInfoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent. The later addView
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBasicInfoBinding bind(@NonNull View rootView) {
    // Carries the id under lookup. When txtBasicInfoValue is missing, for example, id holds
    // R.id.txtBasicInfoValue at the break.
    int id;
    missingId: {
      id = R.id.txtBasicInfoName;
      TextView txtBasicInfoName = ViewBindings.findChildViewById(rootView, id);
      if (txtBasicInfoName == null) {
        break missingId;
      }

      id = R.id.txtBasicInfoValue;
      TextView txtBasicInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBasicInfoValue == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a wrong root type surfaces here as
      // ClassCastException.
      return new ViewProfileBasicInfoBinding((ConstraintLayout) rootView, txtBasicInfoName,
          txtBasicInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
