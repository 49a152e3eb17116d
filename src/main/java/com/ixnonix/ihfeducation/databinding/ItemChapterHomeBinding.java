/*
 * Wraps an inflated item_chapter_home card in typed references to its image and title children.
 * inflate turns the layout into a view tree and delegates to bind, which checks both ids in turn
 * and only then builds the holder, so callers can use the public fields without null checks.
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

public final class ItemChapterHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgChapter;

  @NonNull
  public final TextView txtTitle;

  private ItemChapterHomeBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgChapter,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgChapter = imgChapter;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params; the
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chapter_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgChapter;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent.
      ImageView imgChapter = ViewBindings.findChildViewById(rootView, id);
      if (imgChapter == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout whose top element is another type throws
      // ClassCastException here.
      return new ItemChapterHomeBinding((MaterialCardView) rootView, imgChapter, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
