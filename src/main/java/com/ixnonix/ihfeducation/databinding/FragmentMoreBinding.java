/*
 * Wraps the view tree of the fragment_more layout in one object whose final fields give typed
 * access to its required views. Either inflate builds the tree and passes its root to bind, or a
 * caller passes an existing root to bind directly. bind looks up each child by id in a fixed
 * order, turns included sub-layouts into their own binding objects, and stops at the first missing
 * id with a NullPointerException that names it. The root must be a ScrollView, because it is cast
 * to that type and also exposed as scrlMore.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgInterpretationIssues;

  @NonNull
  public final RecyclerView rvMoreMenu;

  @NonNull
  public final ScrollView scrlMore;

  @NonNull
  public final ViewFullProgressBinding viewProgressBar;

  @NonNull
  public final ViewToolbarBinding viewToolBar;

  private FragmentMoreBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgInterpretationIssues, @NonNull RecyclerView rvMoreMenu,
      @NonNull ScrollView scrlMore, @NonNull ViewFullProgressBinding viewProgressBar,
      @NonNull ViewToolbarBinding viewToolBar) {
    this.rootView = rootView;
    this.imgInterpretationIssues = imgInterpretationIssues;
    this.rvMoreMenu = rvMoreMenu;
    this.scrlMore = scrlMore;
    this.viewProgressBar = viewProgressBar;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so the returned root
    // is the layout's own top view and not the parent. When attachToParent is true, parent must be
    // non-null, or addView throws before any binding happens.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the identifier
    // being searched, so the single error path below can report exactly which view was absent.
    missingId: {
      id = R.id.imgInterpretationIssues;
      ImageView imgInterpretationIssues = ViewBindings.findChildViewById(rootView, id);
      if (imgInterpretationIssues == null) {
        break missingId;
      }

      id = R.id.rvMoreMenu;
      RecyclerView rvMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreMenu == null) {
        break missingId;
      }

      // There is no lookup for scrlMore: the root view itself fills both rootView and scrlMore. A
      // root that is not a ScrollView fails with ClassCastException here, not with the missing-id
      // error.
      ScrollView scrlMore = (ScrollView) rootView;

      id = R.id.viewProgressBar;
      View viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }
      // The id names an included layout, so its root goes to a nested binding that does its own
      // required-child checks and can throw in the same way.
      ViewFullProgressBinding binding_viewProgressBar = ViewFullProgressBinding.bind(viewProgressBar);

      id = R.id.viewToolBar;
      View viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_viewToolBar = ViewToolbarBinding.bind(viewToolBar);

      return new FragmentMoreBinding((ScrollView) rootView, imgInterpretationIssues, rvMoreMenu,
          scrlMore, binding_viewProgressBar, binding_viewToolBar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, such as a
    // name ending in id/rvMoreMenu when the menu list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
