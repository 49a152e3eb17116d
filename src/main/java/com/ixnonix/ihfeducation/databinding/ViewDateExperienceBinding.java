/*
 * Binds the date-entry layout: a ConstraintLayout root containing a date container, a calendar
 * icon, a date text and an error text. bind looks up the four children in order. It either throws,
 * naming the first missing id, or returns a binding with fixed references. clDateContainer is a
 * child found by id, so it is a different view from getRoot().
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

public final class ViewDateExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDateContainer;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView txtDateError;

  private ViewDateExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDateContainer, @NonNull ImageView imgCalendar,
      @NonNull TextView textDate, @NonNull TextView txtDateError) {
    this.rootView = rootView;
    this.clDateContainer = clDateContainer;
    this.imgCalendar = imgCalendar;
    this.textDate = textDate;
    this.txtDateError = txtDateError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. Attaching afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_date_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateExperienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clDateContainer is looked up by id rather than cast from the root, so the layout must give
      // a view below the root this id.
      id = R.id.clDateContainer;
      ConstraintLayout clDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDateContainer == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.txtDateError;
      TextView txtDateError = ViewBindings.findChildViewById(rootView, id);
      if (txtDateError == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root throws ClassCastException even
      // after all four children were found.
      return new ViewDateExperienceBinding((ConstraintLayout) rootView, clDateContainer,
          imgCalendar, textDate, txtDateError);
    }
    // Reached only by break; e.g. with txtDateError absent, id holds R.id.txtDateError and the
    // message ends in id/txtDateError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
