/*
 * Holds the views of the fragment_pick_file_source layout: a close icon, a title, a divider, and
 * two text entries for taking a photo and uploading one. inflate creates the tree from the layout
 * and hands the root to bind. bind finds the five required children below the root in a fixed
 * order and builds the holder only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentPickFileSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final TextView txtTakePhoto;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUploadPhoto;

  @NonNull
  public final View viewDivider;

  private FragmentPickFileSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseDialog, @NonNull TextView txtTakePhoto,
      @NonNull TextView txtTitle, @NonNull TextView txtUploadPhoto, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
    this.txtTakePhoto = txtTakePhoto;
    this.txtTitle = txtTitle;
    this.txtUploadPhoto = txtUploadPhoto;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickFileSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickFileSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, through addView, so the binding always wraps the layout's
    // own root. A true attachToParent with a null parent throws before bind runs.
    View root = inflater.inflate(R.layout.fragment_pick_file_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickFileSourceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the constructor call to the shared error path, with id left on
    // the view that was not found.
    missingId: {
      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.txtTakePhoto;
      TextView txtTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtTakePhoto == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUploadPhoto;
      TextView txtUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadPhoto == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // viewDivider is declared only as a View, so any view type with this id is accepted. The
      // presence check is the only requirement on it.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException even when all children are present.
      return new FragmentPickFileSourceBinding((ConstraintLayout) rootView, imgCloseDialog,
          txtTakePhoto, txtTitle, txtUploadPhoto, viewDivider);
    }
    // The resource name in the message lets a layout mismatch be traced to one id, for example a
    // name ending in id/txtUploadPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
