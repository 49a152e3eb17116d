/*
 * Wraps the view_progress layout, whose root is itself a ProgressBar. The root is exposed both by
 * getRoot and as progressbar. bind has no child ids to resolve, so it only checks the root for
 * null and casts it.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonix.ihfeducation.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressbar;

  private ViewProgressBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches with addView only when asked. parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java. This check keeps a binding from being built around a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Refers to the same object as the root. Any view other than a ProgressBar throws
    // ClassCastException here.
    ProgressBar progressbar = (ProgressBar) rootView;

    return new ViewProgressBinding((ProgressBar) rootView, progressbar);
  }
}
