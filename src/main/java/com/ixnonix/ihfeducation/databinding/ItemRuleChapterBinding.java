/*
 * Binds the item_rule_chapter layout, a MaterialCardView with two ImageViews and a TextView, to
 * final fields. inflate builds the tree and passes its root to bind, while bind can also take a
 * root that already exists. Lookups run imgDownload, then imgRuleChapter, then txtTitle; the first
 * absent child stops binding with a NullPointerException naming its id. Later children are never
 * searched once one is missing.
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

public final class ItemRuleChapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgRuleChapter;

  @NonNull
  public final TextView txtTitle;

  private ItemRuleChapterBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgDownload, @NonNull ImageView imgRuleChapter,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.imgRuleChapter = imgRuleChapter;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemRuleChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params suited to it but leaves attaching
    // to the next step.
    View root = inflater.inflate(R.layout.item_rule_chapter, parent, false);
    // Asking to attach requires a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleChapterBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // When several children are absent, this order decides which one the error reports.
      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgRuleChapter;
      ImageView imgRuleChapter = ViewBindings.findChildViewById(rootView, id);
      if (imgRuleChapter == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a MaterialCardView.
      return new ItemRuleChapterBinding((MaterialCardView) rootView, imgDownload, imgRuleChapter,
          txtTitle);
    }
    // Resource names have the form package:type/entry, for example
    // com.ixnonix.ihfeducation:id/imgRuleChapter.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
