/*
 * Holds a typed reference to the single TextView of the item_quick_links layout, whose root is a
 * ConstraintLayout. inflate builds the tree and delegates to bind, and bind can wrap an existing
 * root directly. Binding throws a NullPointerException if the text view is not found, so a
 * returned instance always has it.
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

import com.ixnonix.ihfeducation.R;

public final class ItemQuickLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtQuickLinkTitle;

  private ItemQuickLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtQuickLinkTitle) {
    this.rootView = rootView;
    this.txtQuickLinkTitle = txtQuickLinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; no container layout params are applied.
   */
  @NonNull
  public static ItemQuickLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params, because attaching is handled explicitly
    // below.
    View root = inflater.inflate(R.layout.item_quick_links, parent, false);
    // A null parent is acceptable only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickLinksBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.txtQuickLinkTitle;
      TextView txtQuickLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickLinkTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemQuickLinksBinding((ConstraintLayout) rootView, txtQuickLinkTitle);
    }
    // The name has package:type/entry form, such as com.ixnonix.ihfeducation:id/txtQuickLinkTitle.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
