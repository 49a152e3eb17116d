/*
 * Binds the introduction layout, an image, a toolbar include and a title text, to typed fields.
 * inflate builds it from fragment_introduction and forwards the root to bind. bind checks the
 * three ids in order, wraps the toolbar include in ViewToolbarBinding, and throws a
 * NullPointerException naming the first missing id.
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

import com.ixnonix.ihfeducation.R;

public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIntroduction;

  /**
   * Nested toolbar binding; the toolbar's children are read through it.
   */
  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final TextView txtIntroductionTitle;

  private FragmentIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIntroduction, @NonNull ViewToolbarBinding toolbarView,
      @NonNull TextView txtIntroductionTitle) {
    this.rootView = rootView;
    this.imgIntroduction = imgIntroduction;
    this.toolbarView = toolbarView;
    this.txtIntroductionTitle = txtIntroductionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, with attaching done separately, so bind receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgIntroduction;
      ImageView imgIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (imgIntroduction == null) {
        break missingId;
      }

      // If imgIntroduction is present but toolbarView is not, the error names toolbarView and the
      // title is never looked up.
      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.txtIntroductionTitle;
      TextView txtIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroductionTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentIntroductionBinding((ConstraintLayout) rootView, imgIntroduction,
          binding_toolbarView, txtIntroductionTitle);
    }
    // getResourceName turns the integer left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
