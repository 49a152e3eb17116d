/*
 * Binds the view_profile_section layout, whose ConstraintLayout root also serves as
 * clViewProfileSection. It holds a RecyclerView, two text views and a nested error layout. bind
 * casts the root, then looks up each child by id. The nested view is passed to
 * ViewErrorLayoutBinding.bind, so the section binding exposes the error layout's own typed fields.
 * Failures at either level end in a NullPointerException naming a missing resource.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class ViewProfileSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, taken from the root in bind rather than by id.
   */
  @NonNull
  public final ConstraintLayout clViewProfileSection;

  @NonNull
  public final RecyclerView rvProfileSection;

  @NonNull
  public final TextView txtSectionEdit;

  @NonNull
  public final TextView txtSectionTitle;

  /**
   * Holds a nested binding rather than a plain view, so callers reach its btnError and text views
   * through this field.
   */
  @NonNull
  public final ViewErrorLayoutBinding viewSectionError;

  private ViewProfileSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewProfileSection, @NonNull RecyclerView rvProfileSection,
      @NonNull TextView txtSectionEdit, @NonNull TextView txtSectionTitle,
      @NonNull ViewErrorLayoutBinding viewSectionError) {
    this.rootView = rootView;
    this.clViewProfileSection = clViewProfileSection;
    this.rvProfileSection = rvProfileSection;
    this.txtSectionEdit = txtSectionEdit;
    this.txtSectionTitle = txtSectionTitle;
    this.viewSectionError = viewSectionError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent supplies only layout params. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSectionBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so a break leaves the missing view's id here for the message.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException first.
      ConstraintLayout clViewProfileSection = (ConstraintLayout) rootView;

      id = R.id.rvProfileSection;
      RecyclerView rvProfileSection = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileSection == null) {
        break missingId;
      }

      id = R.id.txtSectionEdit;
      TextView txtSectionEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionEdit == null) {
        break missingId;
      }

      id = R.id.txtSectionTitle;
      TextView txtSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionTitle == null) {
        break missingId;
      }

      id = R.id.viewSectionError;
      // Looked up as a plain View because the nested binding's bind, not this method, checks the
      // view's type and children.
      View viewSectionError = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionError == null) {
        break missingId;
      }
      // This call can throw on its own. If the nested layout lacks imgError, for example, the
      // NullPointerException names that inner id and never reaches the handler below.
      ViewErrorLayoutBinding binding_viewSectionError = ViewErrorLayoutBinding.bind(viewSectionError);

      return new ViewProfileSectionBinding((ConstraintLayout) rootView, clViewProfileSection,
          rvProfileSection, txtSectionEdit, txtSectionTitle, binding_viewSectionError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
