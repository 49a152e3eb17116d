/*
 * Wraps the item_interest layout, a ConstraintLayout root with an ImageView and a TextView, in
 * typed fields. inflate creates the view tree and delegates to bind, and bind can also be called
 * on an existing root, such as a recycled item view. Each child is found once by id and stored in
 * a final field, so later access needs no further lookups. A missing child stops binding with a
 * NullPointerException.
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

public final class ItemInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInterests;

  @NonNull
  public final TextView txtInterestsTitle;

  private ItemInterestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgInterests,
      @NonNull TextView txtInterestsTitle) {
    this.rootView = rootView;
    this.imgInterests = imgInterests;
    this.txtInterestsTitle = txtInterestsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root has no layout params from a container until
   * something adds it.
   */
  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the false flag keeps it from attaching
    // the root, which the next step may do.
    View root = inflater.inflate(R.layout.item_interest, parent, false);
    // A null parent with attachToParent true fails in addView, so callers that want attachment
    // must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgInterests;
      ImageView imgInterests = ViewBindings.findChildViewById(rootView, id);
      if (imgInterests == null) {
        break missingId;
      }

      id = R.id.txtInterestsTitle;
      TextView txtInterestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInterestsTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemInterestBinding((ConstraintLayout) rootView, imgInterests, txtInterestsTitle);
    }
    // id still holds the last id tried, so the message names the first child that was not found.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
