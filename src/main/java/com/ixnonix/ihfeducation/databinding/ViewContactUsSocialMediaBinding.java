/*
 * Binds the social-media section layout: a ConstraintLayout root with four image views and a
 * follow-us text view. bind casts the root first, then looks up the five children in order. It
 * either returns a binding holding all of them or throws, naming the first missing id. inflate
 * only builds the tree and defers to bind, so both entry points share the same checks.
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

public final class ViewContactUsSocialMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by cast in bind rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout clSocialMedia;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgYoutube;

  @NonNull
  public final TextView txtFollowUs;

  private ViewContactUsSocialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSocialMedia, @NonNull ImageView imgFacebook,
      @NonNull ImageView imgInstagram, @NonNull ImageView imgTwitter,
      @NonNull ImageView imgYoutube, @NonNull TextView txtFollowUs) {
    this.rootView = rootView;
    this.clSocialMedia = clSocialMedia;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgTwitter = imgTwitter;
    this.imgYoutube = imgYoutube;
    this.txtFollowUs = txtFollowUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactUsSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactUsSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the new root, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_contact_us_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactUsSocialMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clSocialMedia = (ConstraintLayout) rootView;

    // A root that is not a ConstraintLayout has already failed at the cast above with
    // ClassCastException, before any child is checked.
    int id;
    missingId: {
      // The order matters only for the error. With several views missing, the first in this
      // sequence is named, since id is overwritten just before each lookup.
      id = R.id.imgFacebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgInstagram;
      ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.imgYoutube;
      ImageView imgYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgYoutube == null) {
        break missingId;
      }

      id = R.id.txtFollowUs;
      TextView txtFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowUs == null) {
        break missingId;
      }

      return new ViewContactUsSocialMediaBinding((ConstraintLayout) rootView, clSocialMedia,
          imgFacebook, imgInstagram, imgTwitter, imgYoutube, txtFollowUs);
    }
    // Only reachable by break, so id is always the id whose lookup returned null; getResourceName
    // maps it to package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
