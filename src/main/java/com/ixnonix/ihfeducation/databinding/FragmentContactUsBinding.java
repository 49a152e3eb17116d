/*
 * Binds the fragment_contact_us layout to typed fields. Three included contact-us sections (data,
 * form and social media) are each wrapped in their own binding, alongside a LinearLayoutCompat, an
 * inner ConstraintLayout, a toolbar and the error, full-progress and progress includes. Either
 * inflate overload inflates the layout and hands the root to bind. bind resolves every id in turn
 * and returns a binding only when all of them exist; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as the ConstraintLayout that bind cast
   * it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clViewHolder;

  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  /**
   * The field name follows the include's id, while the type follows the included layout, so
   * includeSocialMedia below holds a ViewContactUsSocialMediaBinding.
   */
  @NonNull
  public final ViewContactUsDataBinding includeContactUsData;

  @NonNull
  public final ViewContactUsFormBinding includeContactUsForm;

  @NonNull
  public final ViewContactUsSocialMediaBinding includeSocialMedia;

  /**
   * Kept as the concrete LinearLayoutCompat type, so callers can use its methods without casting.
   */
  @NonNull
  public final LinearLayoutCompat linContactUsInfo;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final ViewFullProgressBinding viewFullProgress;

  @NonNull
  public final ViewProgressBinding viewProgress;

  /**
   * All ten arguments are non-null by the time bind calls this, so the fields never hold null.
   */
  private FragmentContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewHolder, @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ViewContactUsDataBinding includeContactUsData,
      @NonNull ViewContactUsFormBinding includeContactUsForm,
      @NonNull ViewContactUsSocialMediaBinding includeSocialMedia,
      @NonNull LinearLayoutCompat linContactUsInfo, @NonNull ViewToolbarBinding toolbarView,
      @NonNull ViewFullProgressBinding viewFullProgress, @NonNull ViewProgressBinding viewProgress) {
    this.rootView = rootView;
    this.clViewHolder = clViewHolder;
    this.errorLayout = errorLayout;
    this.includeContactUsData = includeContactUsData;
    this.includeContactUsForm = includeContactUsForm;
    this.includeSocialMedia = includeSocialMedia;
    this.linContactUsInfo = linContactUsInfo;
    this.toolbarView = toolbarView;
    this.viewFullProgress = viewFullProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below, so a null
    // parent with attachToParent false is valid.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // Calls addView on the possibly null parent, so passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The label lets each null check leave the whole block in one step, leaving id on the failed
    // lookup so the code after the block can name it.
    missingId: {
      id = R.id.clViewHolder;
      ConstraintLayout clViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (clViewHolder == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.includeContactUsData;
      View includeContactUsData = ViewBindings.findChildViewById(rootView, id);
      if (includeContactUsData == null) {
        break missingId;
      }
      // The included root is handed to ViewContactUsDataBinding.bind, and the returned nested
      // binding, not the raw view, is stored.
      ViewContactUsDataBinding binding_includeContactUsData = ViewContactUsDataBinding.bind(includeContactUsData);

      id = R.id.includeContactUsForm;
      View includeContactUsForm = ViewBindings.findChildViewById(rootView, id);
      if (includeContactUsForm == null) {
        break missingId;
      }
      ViewContactUsFormBinding binding_includeContactUsForm = ViewContactUsFormBinding.bind(includeContactUsForm);

      id = R.id.includeSocialMedia;
      View includeSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (includeSocialMedia == null) {
        break missingId;
      }
      // As with the data and form sections, a missing include id stops binding before the
      // remaining lookups run.
      ViewContactUsSocialMediaBinding binding_includeSocialMedia = ViewContactUsSocialMediaBinding.bind(includeSocialMedia);

      id = R.id.linContactUsInfo;
      LinearLayoutCompat linContactUsInfo = ViewBindings.findChildViewById(rootView, id);
      if (linContactUsInfo == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = R.id.viewFullProgress;
      View viewFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProgress == null) {
        break missingId;
      }
      ViewFullProgressBinding binding_viewFullProgress = ViewFullProgressBinding.bind(viewFullProgress);

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewProgress = ViewProgressBinding.bind(viewProgress);

      // rootView is cast to ConstraintLayout; a different root type throws ClassCastException
      // rather than reaching the constructor.
      return new FragmentContactUsBinding((ConstraintLayout) rootView, clViewHolder, binding_errorLayout,
          binding_includeContactUsData, binding_includeContactUsForm, binding_includeSocialMedia,
          linContactUsInfo, binding_toolbarView, binding_viewFullProgress, binding_viewProgress);
    }
    // Example: an absent form section leaves id at R.id.includeContactUsForm, so the message ends
    // with a name such as "com.ixnonix.ihfeducation:id/includeContactUsForm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
