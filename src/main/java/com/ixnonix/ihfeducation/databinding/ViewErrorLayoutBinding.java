/*
 * Binds the view_error_layout layout. Its LinearLayout root also serves as layoutError, alongside
 * btnError, imgError and two text views. inflate loads the layout, and bind looks up each child by
 * id, stopping at the first missing one and throwing a NullPointerException with its resource
 * name. ViewProfileSectionBinding also calls bind directly on an already inflated nested view, so
 * this class serves both standalone inflation and nested binding.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class ViewErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnError;

  @NonNull
  public final ImageView imgError;

  /**
   * Refers to the same LinearLayout as rootView. bind fills it from the root instead of by id
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView txtErrorSubTitle;

  @NonNull
  public final TextView txtErrorTitle;

  private ViewErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnError,
      @NonNull ImageView imgError, @NonNull LinearLayout layoutError,
      @NonNull TextView txtErrorSubTitle, @NonNull TextView txtErrorTitle) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.imgError = imgError;
    this.layoutError = layoutError;
    this.txtErrorSubTitle = txtErrorSubTitle;
    this.txtErrorTitle = txtErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params. Attaching happens only
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being resolved. If imgError is missing, for example, id stays R.id.imgError for
    // the error message.
    int id;
    missingId: {
      id = R.id.btnError;
      AppCompatButton btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.imgError;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      // This cast sits between the lookups, so it runs only once btnError and imgError have been
      // found. A non-LinearLayout root then throws ClassCastException.
      LinearLayout layoutError = (LinearLayout) rootView;

      id = R.id.txtErrorSubTitle;
      TextView txtErrorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorSubTitle == null) {
        break missingId;
      }

      id = R.id.txtErrorTitle;
      TextView txtErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorTitle == null) {
        break missingId;
      }

      return new ViewErrorLayoutBinding((LinearLayout) rootView, btnError, imgError, layoutError,
          txtErrorSubTitle, txtErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
