/*
 * Maps the fragment_activity_details layout onto a typed object: three ImageViews, two TextViews,
 * and the toolbarView and viewFullProgress includes wrapped in their own bindings. inflate
 * produces the hierarchy and forwards it to bind, which resolves the seven children in field
 * order. bind either returns a complete binding or throws, naming the first id it could not find.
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

public final class FragmentActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All view fields are final and set once by the private constructor, so a binding never changes
   * which views it points to.
   */
  @NonNull
  public final ImageView imgActivity;

  @NonNull
  public final ImageView imgDeleteActivity;

  @NonNull
  public final ImageView imgEditActivity;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final TextView txtActivityDescription;

  @NonNull
  public final TextView txtActivityTitle;

  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  private FragmentActivityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgActivity, @NonNull ImageView imgDeleteActivity,
      @NonNull ImageView imgEditActivity, @NonNull ViewToolbarBinding toolbarView,
      @NonNull TextView txtActivityDescription, @NonNull TextView txtActivityTitle,
      @NonNull ViewFullProgressBinding viewFullProgress) {
    this.rootView = rootView;
    this.imgActivity = imgActivity;
    this.imgDeleteActivity = imgDeleteActivity;
    this.imgEditActivity = imgEditActivity;
    this.toolbarView = toolbarView;
    this.txtActivityDescription = txtActivityDescription;
    this.txtActivityTitle = txtActivityTitle;
    this.viewFullProgress = viewFullProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation and, when attachToParent is true, as
   * the target of addView, so it must be non-null in that case.
   */
  @NonNull
  public static FragmentActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgActivity;
      // Each lookup is typed to the class the binding exposes. A view of another class under this
      // id would raise a cast error here rather than the missing-view exception.
      ImageView imgActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgActivity == null) {
        break missingId;
      }

      id = R.id.imgDeleteActivity;
      ImageView imgDeleteActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteActivity == null) {
        break missingId;
      }

      id = R.id.imgEditActivity;
      ImageView imgEditActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgEditActivity == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // Fetched as a plain View because only its root is needed to build the ViewToolbarBinding
      // sub-binding.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.txtActivityDescription;
      TextView txtActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityDescription == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported. For example, with both text views absent, the message names
      // txtActivityDescription.
      id = R.id.txtActivityTitle;
      TextView txtActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityTitle == null) {
        break missingId;
      }

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      // Reached only after all seven lookups succeed. rootView must be a ConstraintLayout, or the
      // cast throws.
      return new FragmentActivityDetailsBinding((ConstraintLayout) rootView, imgActivity,
          imgDeleteActivity, imgEditActivity, binding_toolbarView, txtActivityDescription,
          txtActivityTitle, binding_viewFullProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
