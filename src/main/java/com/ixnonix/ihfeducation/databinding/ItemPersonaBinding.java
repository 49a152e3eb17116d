/*
 * Exposes the views of the item_persona layout, a MaterialCardView with an ImageView and a
 * TextView, as final fields. inflate builds the tree from the layout resource and hands the root
 * to bind; bind alone wraps roots that were inflated elsewhere. Children are found once by id in
 * the order imgPersonaListing, txtPersonaTitle, and the first absent one causes a
 * NullPointerException naming its id.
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

public final class ItemPersonaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgPersonaListing;

  @NonNull
  public final TextView txtPersonaTitle;

  private ItemPersonaBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgPersonaListing, @NonNull TextView txtPersonaTitle) {
    this.rootView = rootView;
    this.imgPersonaListing = imgPersonaListing;
    this.txtPersonaTitle = txtPersonaTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Parentless, unattached inflation; the root has no layout params from a container.
   */
  @NonNull
  public static ItemPersonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; false leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.item_persona, parent, false);
    // This branch dereferences parent, so a null parent must be paired with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonaBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgPersonaListing;
      ImageView imgPersonaListing = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonaListing == null) {
        break missingId;
      }

      id = R.id.txtPersonaTitle;
      TextView txtPersonaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonaTitle == null) {
        break missingId;
      }

      // ClassCastException follows if the root is anything other than a MaterialCardView.
      return new ItemPersonaBinding((MaterialCardView) rootView, imgPersonaListing,
          txtPersonaTitle);
    }
    // The message carries the full resource name, for example
    // com.ixnonix.ihfeducation:id/txtPersonaTitle.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
