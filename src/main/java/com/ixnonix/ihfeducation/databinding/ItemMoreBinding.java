/*
 * Wraps the item_more layout, a ConstraintLayout with a single TextView, in a binding. inflate
 * creates the tree and calls bind, and bind also accepts an existing root. bind fails with a
 * NullPointerException if that text view cannot be found.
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

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtMoreTitle;

  private ItemMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtMoreTitle) {
    this.rootView = rootView;
    this.txtMoreTitle = txtMoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and parentless, so no container layout params are applied.
   */
  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching lets the root get layout params for that parent; the
    // explicit addView below handles attachment.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    // Requesting attachment with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // With only one required child, any failure here reports txtMoreTitle.
      id = R.id.txtMoreTitle;
      TextView txtMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMoreBinding((ConstraintLayout) rootView, txtMoreTitle);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
