/*
 * Binds the gender layout, a close image plus a RecyclerView, to typed fields. inflate creates the
 * views from fragment_gender and hands the root to bind. bind finds imgCloseGender and then
 * rvGender, and throws a NullPointerException naming whichever is missing first.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class FragmentGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseGender;

  /**
   * The field type requires a RecyclerView, or a subclass, at this id in the layout; any other
   * class fails at the cast in bind.
   */
  @NonNull
  public final RecyclerView rvGender;

  private FragmentGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseGender, @NonNull RecyclerView rvGender) {
    this.rootView = rootView;
    this.imgCloseGender = imgCloseGender;
    this.rvGender = rvGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgCloseGender;
      ImageView imgCloseGender = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseGender == null) {
        break missingId;
      }

      id = R.id.rvGender;
      RecyclerView rvGender = ViewBindings.findChildViewById(rootView, id);
      if (rvGender == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentGenderBinding((ConstraintLayout) rootView, imgCloseGender, rvGender);
    }
    // id still holds the id that failed, because each step assigns id before its lookup and breaks
    // right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
