/*
 * Gives typed, non-null access to one activity list item, whose root is a MaterialCardView holding
 * an image, a title and edit and delete icons. The inflate methods build
 * R.layout.item_activities_list and pass the root to bind. bind checks four child ids in order,
 * reuses the root as the card field, and throws with the first missing id's resource name.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixnonix.ihfeducation.R;

public final class ItemActivitiesListBinding implements ViewBinding {
  /**
   * Same object as clActivity, since bind casts the one root view into both.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Never looked up by id: it is the root card itself, so it always equals getRoot().
   */
  @NonNull
  public final MaterialCardView clActivity;

  @NonNull
  public final ImageView imgActivities;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView txtActivityTitle;

  private ItemActivitiesListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView clActivity, @NonNull ImageView imgActivities,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull TextView txtActivityTitle) {
    this.rootView = rootView;
    this.clActivity = clActivity;
    this.imgActivities = imgActivities;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.txtActivityTitle = txtActivityTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built without attaching, so a caller that passes a parent and false gets LayoutParams from
    // that parent but must add the view itself.
    View root = inflater.inflate(R.layout.item_activities_list, parent, false);
    // When true, the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id below.
    int id;
    missingId: {
      // findChildViewById searches only below the root and could not return the card itself, so it
      // is cast; a root of another type throws ClassCastException here.
      MaterialCardView clActivity = (MaterialCardView) rootView;

      // id is updated before each of the four lookups, so a break reports the first missing view
      // in this order.
      id = R.id.imgActivities;
      ImageView imgActivities = ViewBindings.findChildViewById(rootView, id);
      if (imgActivities == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.txtActivityTitle;
      TextView txtActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root is cast again for the private
      // root field.
      return new ItemActivitiesListBinding((MaterialCardView) rootView, clActivity, imgActivities,
          imgDelete, imgEdit, txtActivityTitle);
    }
    // id holds the failed lookup's id, e.g. a missing imgEdit yields a name of the form
    // com.ixnonix.ihfeducation:id/imgEdit in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
