/*
 * Gives typed access to the item_experience layout: an image plus date and title texts under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which checks the three views in
 * order and returns a holder only when all are present, throwing for the first that is not.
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

public final class ItemExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgExperiences;

  @NonNull
  public final TextView txtExperienceDate;

  @NonNull
  public final TextView txtExperiencesTitle;

  private ItemExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgExperiences, @NonNull TextView txtExperienceDate,
      @NonNull TextView txtExperiencesTitle) {
    this.rootView = rootView;
    this.imgExperiences = imgExperiences;
    this.txtExperienceDate = txtExperienceDate;
    this.txtExperiencesTitle = txtExperiencesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false, so
    // the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; doing it with addView below means parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go imgExperiences, txtExperienceDate, txtExperiencesTitle, and id is overwritten
    // before each; with the image and date present but no title, id ends as
    // R.id.txtExperiencesTitle and the message carries that resource name.
    missingId: {
      id = R.id.imgExperiences;
      ImageView imgExperiences = ViewBindings.findChildViewById(rootView, id);
      if (imgExperiences == null) {
        break missingId;
      }

      id = R.id.txtExperienceDate;
      TextView txtExperienceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExperienceDate == null) {
        break missingId;
      }

      id = R.id.txtExperiencesTitle;
      TextView txtExperiencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExperiencesTitle == null) {
        break missingId;
      }

      return new ItemExperienceBinding((ConstraintLayout) rootView, imgExperiences,
          txtExperienceDate, txtExperiencesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
