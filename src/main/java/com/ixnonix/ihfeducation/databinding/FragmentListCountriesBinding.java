/*
 * Binds the country-list layout: an included error view, a close image, the rvCountries
 * RecyclerView and an included progress view. inflate creates it from fragment_list_countries and
 * passes the root to bind. bind resolves the four ids in order and converts the two includes into
 * ViewErrorLayoutBinding and ViewProgressBinding. It builds the instance only when all four are
 * found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class FragmentListCountriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included error layout, not its raw root view.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ImageView imgCloseCountries;

  @NonNull
  public final RecyclerView rvCountries;

  /**
   * Binding of the included progress layout, built from the view with id viewProgress.
   */
  @NonNull
  public final ViewProgressBinding viewProgress;

  private FragmentListCountriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorLayoutBinding errorLayout, @NonNull ImageView imgCloseCountries,
      @NonNull RecyclerView rvCountries, @NonNull ViewProgressBinding viewProgress) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.imgCloseCountries = imgCloseCountries;
    this.rvCountries = rvCountries;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches only when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_list_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCountriesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // errorLayout is checked first, so a layout missing both it and rvCountries reports
      // errorLayout.
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Bound right after its lookup, before the close image is checked.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.imgCloseCountries;
      ImageView imgCloseCountries = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseCountries == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewProgress = ViewProgressBinding.bind(viewProgress);

      // Built only when all four lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentListCountriesBinding((ConstraintLayout) rootView, binding_errorLayout,
          imgCloseCountries, rvCountries, binding_viewProgress);
    }
    // The message carries the resource name, e.g. "com.ixnonix.ihfeducation:id/rvCountries",
    // instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
