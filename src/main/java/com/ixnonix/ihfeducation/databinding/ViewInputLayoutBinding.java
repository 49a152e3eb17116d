/*
 * Binds the view_input_layout layout. Its ConstraintLayout root also serves as clViewInputLayout,
 * alongside a background image, a TextInputLayout, its TextInputEditText and an error text view.
 * inflate loads the layout and hands the root to bind. bind casts the root first, then resolves
 * the four children by id in order. The first missing id aborts the binding with a
 * NullPointerException naming that resource, so a returned binding has every field set.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnonix.ihfeducation.R;

public final class ViewInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clViewInputLayout;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView txtError;

  private ViewInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewInputLayout, @NonNull ImageView imgBackground,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView txtError) {
    this.rootView = rootView;
    this.clViewInputLayout = clViewInputLayout;
    this.imgBackground = imgBackground;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only supplies layout params. Attaching goes
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputLayoutBinding bind(@NonNull View rootView) {
    // Records the id being resolved. If txtError were absent, for example, the break leaves
    // R.id.txtError here for the message below.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      ConstraintLayout clViewInputLayout = (ConstraintLayout) rootView;

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // The edit text is looked up by its own id from the root, not taken from textInputLayout.
      // Both views must therefore exist in the layout.
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new ViewInputLayoutBinding((ConstraintLayout) rootView, clViewInputLayout,
          imgBackground, textInputEditText, textInputLayout, txtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
