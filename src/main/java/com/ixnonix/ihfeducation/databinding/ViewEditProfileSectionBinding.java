/*
 * Binds the view_edit_profile_section layout. inflate loads it, and bind resolves
 * imgClearBirthDate, imgEditProfileSection and txtSectionValue by id into public final fields. The
 * root doubles as clEditProfileSectionContainer, so that field and getRoot return the same
 * ConstraintLayout. Lookups stop at the first missing id, which bind reports by resource name in a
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

public final class ViewEditProfileSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clEditProfileSectionContainer;

  @NonNull
  public final ImageView imgClearBirthDate;

  @NonNull
  public final ImageView imgEditProfileSection;

  @NonNull
  public final TextView txtSectionValue;

  private ViewEditProfileSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditProfileSectionContainer,
      @NonNull ImageView imgClearBirthDate, @NonNull ImageView imgEditProfileSection,
      @NonNull TextView txtSectionValue) {
    this.rootView = rootView;
    this.clEditProfileSectionContainer = clEditProfileSectionContainer;
    this.imgClearBirthDate = imgClearBirthDate;
    this.imgEditProfileSection = imgEditProfileSection;
    this.txtSectionValue = txtSectionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent. When attachToParent is
    // true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_profile_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditProfileSectionBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id, so a break out of the block leaves it naming the view that
    // was not found.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException even when every child id exists.
      ConstraintLayout clEditProfileSectionContainer = (ConstraintLayout) rootView;

      id = R.id.imgClearBirthDate;
      ImageView imgClearBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (imgClearBirthDate == null) {
        break missingId;
      }

      id = R.id.imgEditProfileSection;
      ImageView imgEditProfileSection = ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfileSection == null) {
        break missingId;
      }

      id = R.id.txtSectionValue;
      TextView txtSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionValue == null) {
        break missingId;
      }

      return new ViewEditProfileSectionBinding((ConstraintLayout) rootView,
          clEditProfileSectionContainer, imgClearBirthDate, imgEditProfileSection, txtSectionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
