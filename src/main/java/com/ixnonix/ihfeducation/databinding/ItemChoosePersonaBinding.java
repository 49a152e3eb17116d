/*
 * Gives typed access to the five views of the item_choose_persona layout: a card, an inner
 * ConstraintLayout, two images and a text. inflate creates the tree and calls bind, which resolves
 * the views one by one in a fixed order and either returns a fully populated holder or throws for
 * the first id it cannot find.
 */
package com.ixnonix.ihfeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonix.ihfeducation.R;

public final class ItemChoosePersonaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardChoosePersona;

  /**
   * clPersona is a ConstraintLayout found below the root, distinct from the root view returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clPersona;

  @NonNull
  public final ImageView imgChoosePersona;

  @NonNull
  public final ImageView imgPersona;

  @NonNull
  public final TextView txtPersona;

  private ItemChoosePersonaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardChoosePersona, @NonNull ConstraintLayout clPersona,
      @NonNull ImageView imgChoosePersona, @NonNull ImageView imgPersona,
      @NonNull TextView txtPersona) {
    this.rootView = rootView;
    this.cardChoosePersona = cardChoosePersona;
    this.clPersona = clPersona;
    this.imgChoosePersona = imgChoosePersona;
    this.imgPersona = imgPersona;
    this.txtPersona = txtPersona;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePersonaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into layout params and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so parent must not
    // be null when it is true.
    View root = inflater.inflate(R.layout.item_choose_persona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePersonaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order cardChoosePersona, clPersona, imgChoosePersona, imgPersona,
    // txtPersona, and id is overwritten before each one; if the first three exist but imgPersona
    // does not, id holds R.id.imgPersona at the break and txtPersona is never searched.
    missingId: {
      id = R.id.cardChoosePersona;
      CardView cardChoosePersona = ViewBindings.findChildViewById(rootView, id);
      if (cardChoosePersona == null) {
        break missingId;
      }

      id = R.id.clPersona;
      ConstraintLayout clPersona = ViewBindings.findChildViewById(rootView, id);
      if (clPersona == null) {
        break missingId;
      }

      id = R.id.imgChoosePersona;
      ImageView imgChoosePersona = ViewBindings.findChildViewById(rootView, id);
      if (imgChoosePersona == null) {
        break missingId;
      }

      id = R.id.imgPersona;
      ImageView imgPersona = ViewBindings.findChildViewById(rootView, id);
      if (imgPersona == null) {
        break missingId;
      }

      id = R.id.txtPersona;
      TextView txtPersona = ViewBindings.findChildViewById(rootView, id);
      if (txtPersona == null) {
        break missingId;
      }

      return new ItemChoosePersonaBinding((ConstraintLayout) rootView, cardChoosePersona,
          clPersona, imgChoosePersona, imgPersona, txtPersona);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
