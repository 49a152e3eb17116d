/*
 * Holds typed references to the root, image and title views of the item_activity layout. inflate
 * builds the view tree and passes its root to bind, which finds both children by id and throws if
 * either is absent, so a constructed instance always has every field set.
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

public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgActivities;

  @NonNull
  public final TextView txtExperiencesTitle;

  private ItemActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgActivities, @NonNull TextView txtExperiencesTitle) {
    this.rootView = rootView;
    this.imgActivities = imgActivities;
    this.txtExperiencesTitle = txtExperiencesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the view that was not found;
    // if the image exists but the title does not, the message names txtExperiencesTitle.
    missingId: {
      id = R.id.imgActivities;
      ImageView imgActivities = ViewBindings.findChildViewById(rootView, id);
      if (imgActivities == null) {
        break missingId;
      }

      id = R.id.txtExperiencesTitle;
      TextView txtExperiencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExperiencesTitle == null) {
        break missingId;
      }

      return new ItemActivityBinding((ConstraintLayout) rootView, imgActivities,
          txtExperiencesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
