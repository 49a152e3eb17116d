/*
 * Wraps the view_more_user layout, which binds no child views. The binding holds only its
 * ConstraintLayout root, and callers reach any contents through getRoot. inflate loads the layout,
 * and bind checks and casts the root.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnonix.ihfeducation.R;

public final class ViewMoreUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewMoreUserBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches via addView only on request. parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.view_more_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreUserBinding bind(@NonNull View rootView) {
    // Casting null would succeed. This check stops a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMoreUserBinding((ConstraintLayout) rootView);
  }
}
