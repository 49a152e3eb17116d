/*
 * Wraps the item_rule_module layout, a MaterialCardView with an ImageView and a TextView, in typed
 * fields. inflate builds the tree and calls bind; bind can also be used on an already inflated
 * root. It looks up imgRuleModule, then txtModuleTitle, and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class ItemRuleModuleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgRuleModule;

  @NonNull
  public final TextView txtModuleTitle;

  private ItemRuleModuleBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgRuleModule, @NonNull TextView txtModuleTitle) {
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
   * Parentless inflation that does not attach; no container layout params are set on the root.
   */
  @NonNull
  public static ItemRuleModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent is only used to build layout params; attaching happens below if
    // requested.
    View root = inflater.inflate(R.layout.item_rule_module, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleModuleBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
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

      // rootView must be a MaterialCardView; any other type throws ClassCastException.
      return new ItemRuleModuleBinding((MaterialCardView) rootView, imgRuleModule, txtModuleTitle);
    }
    // For example, a missing title is reported as com.ixnonix.ihfeducation:id/txtModuleTitle.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
