/*
 * Binds the change-photo layout's views to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up the two image views by id, and the private
 * constructor stores them together with the root. Callers then reach the widgets through fields
 * instead of repeated lookups. The binding holds only the references found once, at bind time.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnonix.ihfeducation.R;

public final class ViewChangePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUploadProfilePicture;

  @NonNull
  public final ShapeableImageView imgUserAvatar;

  /**
   * Private, so every instance comes from bind, which has already checked that all three
   * references were found.
   */
  private ViewChangePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgUploadProfilePicture, @NonNull ShapeableImageView imgUserAvatar) {
    this.rootView = rootView;
    this.imgUploadProfilePicture = imgUploadProfilePicture;
    this.imgUserAvatar = imgUserAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent rather than the new root. The parent still supplies layout parameters. Passing
    // attachToParent as true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_change_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was absent. If
      // imgUserAvatar is missing, for example, id holds R.id.imgUserAvatar when the message is
      // built.
      id = R.id.imgUploadProfilePicture;
      ImageView imgUploadProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadProfilePicture == null) {
        break missingId;
      }

      id = R.id.imgUserAvatar;
      ShapeableImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // and it runs only after both children were found.
      return new ViewChangePhotoBinding((ConstraintLayout) rootView, imgUploadProfilePicture,
          imgUserAvatar);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:id/name text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
