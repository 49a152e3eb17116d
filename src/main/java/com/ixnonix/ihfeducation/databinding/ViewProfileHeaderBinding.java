/*
 * Binds the view_profile_header layout, a ConstraintLayout with a ShapeableImageView picture and
 * two text views. inflate loads the layout and hands the root to bind. bind resolves
 * imgUserPicture, txtFullName and txtUserMail by id in that order. The first id not found stops
 * the lookups and is reported by resource name in a NullPointerException, so a returned binding
 * never has a null field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnonix.ihfeducation.R;

public final class ViewProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgUserPicture;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtUserMail;

  private ViewProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgUserPicture, @NonNull TextView txtFullName,
      @NonNull TextView txtUserMail) {
    this.rootView = rootView;
    this.imgUserPicture = imgUserPicture;
    this.txtFullName = txtFullName;
    this.txtUserMail = txtUserMail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the layout keeps parent's layout params. Attachment is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    // Stores the id of the current lookup. If txtFullName is missing, for example, id is
    // R.id.txtFullName when the block is left, and the message names it.
    int id;
    missingId: {
      id = R.id.imgUserPicture;
      ShapeableImageView imgUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPicture == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtUserMail;
      TextView txtUserMail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserMail == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a wrong root type throws
      // ClassCastException here.
      return new ViewProfileHeaderBinding((ConstraintLayout) rootView, imgUserPicture, txtFullName,
          txtUserMail);
    }
    // Converts the numeric id to its resource name so the exception shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
