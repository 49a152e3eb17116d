/*
 * Binds the item_section_home layout, a ConstraintLayout holding a nested error layout, a Group, a
 * RecyclerView and two TextViews. inflate builds the tree and hands the root to bind, and bind can
 * also wrap an existing root. The errorLayout child is not stored as a plain view: it is found,
 * then wrapped in its own ViewErrorLayoutBinding, so its children are reached through that object.
 * Lookups run in a fixed order, and the first absent child stops binding with a
 * NullPointerException naming its id.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class ItemSectionHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding object for the nested error layout, built from the found view; callers reach its
   * children through it.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  /**
   * A ConstraintLayout Group, which applies changes such as visibility to the views it references.
   */
  @NonNull
  public final Group grpSuccessViews;

  @NonNull
  public final RecyclerView rvLatestChapters;

  @NonNull
  public final TextView txtSectionTitle;

  @NonNull
  public final TextView txtSectionViewAll;

  private ItemSectionHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorLayoutBinding errorLayout, @NonNull Group grpSuccessViews,
      @NonNull RecyclerView rvLatestChapters, @NonNull TextView txtSectionTitle,
      @NonNull TextView txtSectionViewAll) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.grpSuccessViews = grpSuccessViews;
    this.rvLatestChapters = rvLatestChapters;
    this.txtSectionTitle = txtSectionTitle;
    this.txtSectionViewAll = txtSectionViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no container layout params.
   */
  @NonNull
  public static ItemSectionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets matching layout params without being
    // attached yet.
    View root = inflater.inflate(R.layout.item_section_home, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHomeBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so whatever checks
      // ViewErrorLayoutBinding.bind makes run before grpSuccessViews is searched.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.grpSuccessViews;
      Group grpSuccessViews = ViewBindings.findChildViewById(rootView, id);
      if (grpSuccessViews == null) {
        break missingId;
      }

      id = R.id.rvLatestChapters;
      RecyclerView rvLatestChapters = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestChapters == null) {
        break missingId;
      }

      id = R.id.txtSectionTitle;
      TextView txtSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionTitle == null) {
        break missingId;
      }

      id = R.id.txtSectionViewAll;
      TextView txtSectionViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionViewAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSectionHomeBinding((ConstraintLayout) rootView, binding_errorLayout,
          grpSuccessViews, rvLatestChapters, txtSectionTitle, txtSectionViewAll);
    }
    // The name is in package:type/entry form, such as com.ixnonix.ihfeducation:id/rvLatestChapters
    // when the list is absent.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
