/*
 * Wraps the view_progress_paging layout, whose root is a single ProgressBar. That root is exposed
 * both by getRoot and as progressbarPaging. inflate loads the layout, and bind only null-checks
 * and casts the root, since there are no child ids to look up.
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

public final class ViewProgressPagingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressbarPaging;

  private ViewProgressPagingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressbarPaging) {
    this.rootView = rootView;
    this.progressbarPaging = progressbarPaging;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params. Attachment happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressPagingBinding bind(@NonNull View rootView) {
    // Because a cast of null succeeds, this check is what prevents a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Refers to the same object as the root. A root of another view type throws
    // ClassCastException.
    ProgressBar progressbarPaging = (ProgressBar) rootView;

    return new ViewProgressPagingBinding((ProgressBar) rootView, progressbarPaging);
  }
}
