/*
 * Gives typed access to the item_module layout: a MaterialCardView root, an ImageView and a
 * TextView. inflate builds the view tree and passes the root to bind, while bind can also wrap a
 * root that already exists. Each child is found by id once; the first one that is absent makes
 * bind throw a NullPointerException with its resource name.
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

public final class ItemModuleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgRuleModule;

  @NonNull
  public final TextView txtModuleTitle;

  private ItemModuleBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgRuleModule,
      @NonNull TextView txtModuleTitle) {
    this.rootView = rootView;
    this.imgRuleModule = imgRuleModule;
    this.txtModuleTitle = txtModuleTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root carries no layout params from a container.
   */
  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, while the parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_module, parent, false);
    // parent must be non-null here, since it is dereferenced only when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // imgRuleModule is checked before txtModuleTitle, so if both are absent the error names
      // imgRuleModule.
      id = R.id.imgRuleModule;
      ImageView imgRuleModule = ViewBindings.findChildViewById(rootView, id);
      if (imgRuleModule == null) {
        break missingId;
      }

      id = R.id.txtModuleTitle;
      TextView txtModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemModuleBinding((MaterialCardView) rootView, imgRuleModule, txtModuleTitle);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
