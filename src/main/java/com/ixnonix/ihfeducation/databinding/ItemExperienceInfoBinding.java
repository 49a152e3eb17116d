/*
 * Binds the item_experience_info layout to typed references for three images and two texts below a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind, which resolves
 * the five ids in a fixed order and builds the holder only once every one is found.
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

public final class ItemExperienceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgExperience;

  @NonNull
  public final TextView txtExperienceDate;

  /**
   * Spelled txtExperienceTitle here versus txtExperiencesTitle in the item_experience binding;
   * each field name matches the layout id bind looks up for it.
   */
  @NonNull
  public final TextView txtExperienceTitle;

  private ItemExperienceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull ImageView imgExperience,
      @NonNull TextView txtExperienceDate, @NonNull TextView txtExperienceTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgExperience = imgExperience;
    this.txtExperienceDate = txtExperienceDate;
    this.txtExperienceTitle = txtExperienceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, which requires a non-null parent when it is
    // true.
    View root = inflater.inflate(R.layout.item_experience_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperienceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first view not found;
    // if imgDelete and imgEdit exist but imgExperience does not, id holds R.id.imgExperience and
    // neither text view is searched for.
    missingId: {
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

      id = R.id.imgExperience;
      ImageView imgExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgExperience == null) {
        break missingId;
      }

      id = R.id.txtExperienceDate;
      TextView txtExperienceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExperienceDate == null) {
        break missingId;
      }

      id = R.id.txtExperienceTitle;
      TextView txtExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExperienceTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; another root type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemExperienceInfoBinding((ConstraintLayout) rootView, imgDelete, imgEdit,
          imgExperience, txtExperienceDate, txtExperienceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
