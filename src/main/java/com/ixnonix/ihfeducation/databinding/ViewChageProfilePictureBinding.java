/*
 * Holds typed references to the two TextViews of the view_chage_profile_picture layout, whose root
 * is a ConstraintLayout. inflate builds the tree from the layout resource and passes the root to
 * bind, and bind can wrap a root inflated elsewhere. It looks up txtChangePhoto, then
 * txtRemovePhoto, and throws a NullPointerException naming the first one that is absent, so a
 * returned binding always has both fields set.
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

public final class ViewChageProfilePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtChangePhoto;

  @NonNull
  public final TextView txtRemovePhoto;

  private ViewChageProfilePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtChangePhoto, @NonNull TextView txtRemovePhoto) {
    this.rootView = rootView;
    this.txtChangePhoto = txtChangePhoto;
    this.txtRemovePhoto = txtRemovePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates parentless and unattached; the root has no layout params from a container.
   */
  @NonNull
  public static ViewChageProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChageProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build layout params; attaching is left to
    // the explicit step below.
    View root = inflater.inflate(R.layout.view_chage_profile_picture, parent, false);
    // Requesting attachment with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChageProfilePictureBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // If both text views are absent, the error names txtChangePhoto, because it is checked
      // first.
      id = R.id.txtChangePhoto;
      TextView txtChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePhoto == null) {
        break missingId;
      }

      id = R.id.txtRemovePhoto;
      TextView txtRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtRemovePhoto == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ViewChageProfilePictureBinding((ConstraintLayout) rootView, txtChangePhoto,
          txtRemovePhoto);
    }
    // getResourceName gives the full form, for example com.ixnonix.ihfeducation:id/txtRemovePhoto.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
