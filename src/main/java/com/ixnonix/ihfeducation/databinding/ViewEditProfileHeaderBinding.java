/*
 * Binds the view_edit_profile_header layout to typed fields so callers stop searching the view
 * tree themselves. inflate loads the layout and passes the root to bind. bind looks up
 * fileAttachmentView, txtUserMail and txtUsername by id, in that order, and wraps them with the
 * root in an immutable holder. If any required id is missing, bind throws a NullPointerException
 * naming that resource instead of returning a half-filled binding.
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

import com.ixnonix.fileattachmentview.view.FileAttachmentView;
import com.ixnonix.ihfeducation.R;

public final class ViewEditProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FileAttachmentView fileAttachmentView;

  @NonNull
  public final TextView txtUserMail;

  @NonNull
  public final TextView txtUsername;

  private ViewEditProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FileAttachmentView fileAttachmentView, @NonNull TextView txtUserMail,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.fileAttachmentView = fileAttachmentView;
    this.txtUserMail = txtUserMail;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so that parent only supplies layout params. Attaching
    // is done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_edit_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditProfileHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if txtUserMail is absent, the break
    // leaves id at R.id.txtUserMail, and the message below names that view.
    int id;
    missingId: {
      id = R.id.fileAttachmentView;
      FileAttachmentView fileAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachmentView == null) {
        break missingId;
      }

      id = R.id.txtUserMail;
      TextView txtUserMail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserMail == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewEditProfileHeaderBinding((ConstraintLayout) rootView, fileAttachmentView,
          txtUserMail, txtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
