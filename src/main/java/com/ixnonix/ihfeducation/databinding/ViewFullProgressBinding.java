/*
 * Wraps the view_full_progress layout. Its RelativeLayout root is the only bound view, exposed
 * both by getRoot and as rlProgressbar. There are no child ids to resolve, so bind only checks and
 * casts the root.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonix.ihfeducation.R;

public final class ViewFullProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlProgressbar;

  private ViewFullProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlProgressbar) {
    this.rootView = rootView;
    this.rlProgressbar = rlProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked. parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.view_full_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullProgressBinding bind(@NonNull View rootView) {
    // In Java, casting null succeeds. Without this check, bind would return a binding whose fields
    // are null, rather than failing at once with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Refers to the same object as the root. A root of another type throws ClassCastException.
    RelativeLayout rlProgressbar = (RelativeLayout) rootView;

    return new ViewFullProgressBinding((RelativeLayout) rootView, rlProgressbar);
  }
}
