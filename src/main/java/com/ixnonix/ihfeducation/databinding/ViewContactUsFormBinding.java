/*
 * Binds the contact-us form layout: a LinearLayoutCompat root holding a send button, and
 * text-input layouts with their edit texts for name, email, feedback title, feedback body and
 * feedback type. bind checks each child in field order, stops at the first missing id and throws
 * with its resource name. Otherwise it builds one binding whose fields stay fixed for its
 * lifetime. The root is exposed twice, through getRoot() and as lnrContactUsForm. The class reads
 * no input and sets no listeners.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnonix.ihfeducation.R;

public final class ViewContactUsFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText edtChooseFeedbackType;

  /**
   * Same object as rootView; bind sets it by casting the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayoutCompat lnrContactUsForm;

  @NonNull
  public final TextInputLayout tilChooseFeedbackType;

  /**
   * This and the next three fields are TextInputEditText views. The matching TextInputLayout
   * fields are tilName, tilEmail, tilFeedbackTitle and tilFeedback.
   */
  @NonNull
  public final TextInputEditText tilEdName;

  @NonNull
  public final TextInputEditText tilEdtEmail;

  @NonNull
  public final TextInputEditText tilEdtFeedback;

  @NonNull
  public final TextInputEditText tilEdtFeedbackTitle;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFeedback;

  @NonNull
  public final TextInputLayout tilFeedbackTitle;

  @NonNull
  public final TextInputLayout tilName;

  private ViewContactUsFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSend, @NonNull TextInputEditText edtChooseFeedbackType,
      @NonNull LinearLayoutCompat lnrContactUsForm,
      @NonNull TextInputLayout tilChooseFeedbackType, @NonNull TextInputEditText tilEdName,
      @NonNull TextInputEditText tilEdtEmail, @NonNull TextInputEditText tilEdtFeedback,
      @NonNull TextInputEditText tilEdtFeedbackTitle, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFeedback, @NonNull TextInputLayout tilFeedbackTitle,
      @NonNull TextInputLayout tilName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtChooseFeedbackType = edtChooseFeedbackType;
    this.lnrContactUsForm = lnrContactUsForm;
    this.tilChooseFeedbackType = tilChooseFeedbackType;
    this.tilEdName = tilEdName;
    this.tilEdtEmail = tilEdtEmail;
    this.tilEdtFeedback = tilEdtFeedback;
    this.tilEdtFeedbackTitle = tilEdtFeedbackTitle;
    this.tilEmail = tilEmail;
    this.tilFeedback = tilFeedback;
    this.tilFeedbackTitle = tilFeedbackTitle;
    this.tilName = tilName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactUsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactUsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the form root, which bind expects.
    // Manual attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_contact_us_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactUsFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment comes just before its lookup, so a break leaves id on the first absent
      // view. The button and the type field are checked before the root cast below.
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtChooseFeedbackType;
      TextInputEditText edtChooseFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (edtChooseFeedbackType == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a missing btnSend is reported before a
      // wrong root type could raise ClassCastException. The root needs no lookup because it is
      // rootView itself.
      LinearLayoutCompat lnrContactUsForm = (LinearLayoutCompat) rootView;

      id = R.id.tilChooseFeedbackType;
      TextInputLayout tilChooseFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tilChooseFeedbackType == null) {
        break missingId;
      }

      id = R.id.tilEdName;
      TextInputEditText tilEdName = ViewBindings.findChildViewById(rootView, id);
      if (tilEdName == null) {
        break missingId;
      }

      id = R.id.tilEdtEmail;
      TextInputEditText tilEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEdtEmail == null) {
        break missingId;
      }

      id = R.id.tilEdtFeedback;
      TextInputEditText tilEdtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tilEdtFeedback == null) {
        break missingId;
      }

      id = R.id.tilEdtFeedbackTitle;
      TextInputEditText tilEdtFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilEdtFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFeedback;
      TextInputLayout tilFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tilFeedback == null) {
        break missingId;
      }

      id = R.id.tilFeedbackTitle;
      TextInputLayout tilFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the same root object is passed both as
      // rootView and as lnrContactUsForm.
      return new ViewContactUsFormBinding((LinearLayoutCompat) rootView, btnSend,
          edtChooseFeedbackType, lnrContactUsForm, tilChooseFeedbackType, tilEdName, tilEdtEmail,
          tilEdtFeedback, tilEdtFeedbackTitle, tilEmail, tilFeedback, tilFeedbackTitle, tilName);
    }
    // id still holds the failing lookup's id. With tilEmail absent and every earlier view present,
    // for example, the message ends with id/tilEmail in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
