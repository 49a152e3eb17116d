/*
 * Binds the view_toolbar_with_avatar layout, which has a Toolbar root holding two avatar image
 * views, one for a guest and one for a user. Both inflate overloads end in bind. bind looks up the
 * two image views by id and throws with the missing view's name if either is absent. The toolbar
 * field is the root itself, so getRoot and toolbar return the same object.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnonix.ihfeducation.R;

public final class ViewToolbarWithAvatarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ShapeableImageView imgGuestAvatar;

  @NonNull
  public final ShapeableImageView imgUserAvatar;

  @NonNull
  public final Toolbar toolbar;

  private ViewToolbarWithAvatarBinding(@NonNull Toolbar rootView,
      @NonNull ShapeableImageView imgGuestAvatar, @NonNull ShapeableImageView imgUserAvatar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgGuestAvatar = imgGuestAvatar;
    this.imgUserAvatar = imgUserAvatar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarWithAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarWithAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only when attachToParent is true, so a null parent
    // works only together with false.
    View root = inflater.inflate(R.layout.view_toolbar_with_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarWithAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The guest avatar is looked up first, then the user avatar. Example: if only imgUserAvatar is
    // missing, the block is left with id equal to R.id.imgUserAvatar.
    missingId: {
      id = R.id.imgGuestAvatar;
      ShapeableImageView imgGuestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgGuestAvatar == null) {
        break missingId;
      }

      id = R.id.imgUserAvatar;
      ShapeableImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      // The root serves as the toolbar field with no lookup; this cast throws ClassCastException
      // if the layout root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new ViewToolbarWithAvatarBinding((Toolbar) rootView, imgGuestAvatar, imgUserAvatar,
          toolbar);
    }
    // Reached only after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
