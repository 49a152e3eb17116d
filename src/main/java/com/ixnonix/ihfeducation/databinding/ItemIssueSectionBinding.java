/*
 * Binds the item_issue_section layout, a MaterialCardView holding two ImageViews and a TextView,
 * to final fields. inflate builds the tree from the layout resource and passes its root to bind;
 * bind alone serves roots that are already inflated. Lookups run in the order imgDownload,
 * imgSection, txtTitle, and the first one that is absent ends binding with a NullPointerException.
 * When more than one is absent, only the earliest in that order is reported.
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

public final class ItemIssueSectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgSection;

  @NonNull
  public final TextView txtTitle;

  private ItemIssueSectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgDownload, @NonNull ImageView imgSection, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.imgSection = imgSection;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; the root then has no parent-derived layout params.
   */
  @NonNull
  public static ItemIssueSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build matching layout params; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_issue_section, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueSectionBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // If both imgDownload and imgSection are absent, the exception names imgDownload, because it
      // is checked first.
      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgSection;
      ImageView imgSection = ViewBindings.findChildViewById(rootView, id);
      if (imgSection == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView and throws ClassCastException
      // otherwise.
      return new ItemIssueSectionBinding((MaterialCardView) rootView, imgDownload, imgSection,
          txtTitle);
    }
    // The name comes back in package:type/entry form, such as
    // com.ixnonix.ihfeducation:id/txtTitle.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
