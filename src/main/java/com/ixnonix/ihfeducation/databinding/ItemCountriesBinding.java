/*
 * Binds the item_countries layout, giving typed access to its imgSelectedCountry image and
 * txtCountryName text under a ConstraintLayout root. inflate inflates the layout and delegates to
 * bind, which finds the image first and the text second and builds the holder only when both
 * exist.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class ItemCountriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelectedCountry;

  @NonNull
  public final TextView txtCountryName;

  private ItemCountriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectedCountry, @NonNull TextView txtCountryName) {
    this.rootView = rootView;
    this.imgSelectedCountry = imgSelectedCountry;
    this.txtCountryName = txtCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below with addView, so parent must be non-null whenever it is
    // true.
    View root = inflater.inflate(R.layout.item_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it names the first missing view; if
    // imgSelectedCountry is absent, txtCountryName is never looked up and the message names
    // imgSelectedCountry.
    missingId: {
      id = R.id.imgSelectedCountry;
      ImageView imgSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedCountry == null) {
        break missingId;
      }

      id = R.id.txtCountryName;
      TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
        break missingId;
      }

      return new ItemCountriesBinding((ConstraintLayout) rootView, imgSelectedCountry,
          txtCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
