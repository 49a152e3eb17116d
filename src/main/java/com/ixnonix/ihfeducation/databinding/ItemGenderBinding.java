/*
 * Holds typed references to the views of the item_gender layout, whose root is a ConstraintLayout
 * holding an image and a text view. An instance comes either from inflate, which builds the layout
 * and hands the root to bind, or from bind on a view that already exists. bind looks up each
 * required child once and throws a NullPointerException naming the first absent id, so any binding
 * it returns has every field set.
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

public final class ItemGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelectedGender;

  @NonNull
  public final TextView txtGenderName;

  private ItemGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectedGender, @NonNull TextView txtGenderName) {
    this.rootView = rootView;
    this.imgSelectedGender = imgSelectedGender;
    this.txtGenderName = txtGenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to that
    // parent without attaching it; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_gender, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgSelectedGender;
      ImageView imgSelectedGender = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedGender == null) {
        break missingId;
      }

      id = R.id.txtGenderName;
      TextView txtGenderName = ViewBindings.findChildViewById(rootView, id);
      if (txtGenderName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemGenderBinding((ConstraintLayout) rootView, imgSelectedGender, txtGenderName);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.ixnonix.ihfeducation:id/txtGenderName when the text view is absent.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
