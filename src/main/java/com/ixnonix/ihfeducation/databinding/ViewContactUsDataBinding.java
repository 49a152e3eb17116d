/*
 * Binds the contact-us data layout, whose ConstraintLayout root holds five icons and four
 * RecyclerViews for addresses, emails, fax and phone numbers. inflate creates the tree and passes
 * it to bind. bind takes the root itself as clContactUs, looks up nine children in a fixed order
 * and stops at the first one absent, reporting it by resource name. The binding sets no adapters
 * or data; it only exposes the views.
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

public final class ViewContactUsDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the one root view, so no lookup by id is made
   * for it.
   */
  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ImageView imgAddresses;

  @NonNull
  public final ImageView imgContactus;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgFax;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvEmails;

  @NonNull
  public final RecyclerView rvFax;

  @NonNull
  public final RecyclerView rvPhoneNumbers;

  /**
   * Receives views that bind has already checked; the root arrives twice, as rootView and as
   * clContactUs.
   */
  private ViewContactUsDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContactUs, @NonNull ImageView imgAddresses,
      @NonNull ImageView imgContactus, @NonNull ImageView imgEmail, @NonNull ImageView imgFax,
      @NonNull ImageView imgPhone, @NonNull RecyclerView rvAddress, @NonNull RecyclerView rvEmails,
      @NonNull RecyclerView rvFax, @NonNull RecyclerView rvPhoneNumbers) {
    this.rootView = rootView;
    this.clContactUs = clContactUs;
    this.imgAddresses = imgAddresses;
    this.imgContactus = imgContactus;
    this.imgEmail = imgEmail;
    this.imgFax = imgFax;
    this.imgPhone = imgPhone;
    this.rvAddress = rvAddress;
    this.rvEmails = rvEmails;
    this.rvFax = rvFax;
    this.rvPhoneNumbers = rvPhoneNumbers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactUsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactUsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound.
    // Attaching is done by hand afterwards, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_contact_us_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactUsDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clContactUs = (ConstraintLayout) rootView;

    // The root was already cast above, so a root of the wrong type fails with ClassCastException
    // before any child is checked.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends them. If both imgFax and rvFax are
      // missing, the exception names imgFax, because id still holds R.id.imgFax at the break.
      id = R.id.imgAddresses;
      ImageView imgAddresses = ViewBindings.findChildViewById(rootView, id);
      if (imgAddresses == null) {
        break missingId;
      }

      id = R.id.imgContactus;
      ImageView imgContactus = ViewBindings.findChildViewById(rootView, id);
      if (imgContactus == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.imgFax;
      ImageView imgFax = ViewBindings.findChildViewById(rootView, id);
      if (imgFax == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.rvEmails;
      RecyclerView rvEmails = ViewBindings.findChildViewById(rootView, id);
      if (rvEmails == null) {
        break missingId;
      }

      id = R.id.rvFax;
      RecyclerView rvFax = ViewBindings.findChildViewById(rootView, id);
      if (rvFax == null) {
        break missingId;
      }

      id = R.id.rvPhoneNumbers;
      RecyclerView rvPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneNumbers == null) {
        break missingId;
      }

      return new ViewContactUsDataBinding((ConstraintLayout) rootView, clContactUs, imgAddresses,
          imgContactus, imgEmail, imgFax, imgPhone, rvAddress, rvEmails, rvFax, rvPhoneNumbers);
    }
    // Reached only by a break, so id is the last one assigned; getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
