/*
 * Holds typed references to the delete_dialog layout: a confirm button, a FrameLayout, a circular
 * progress indicator and the tvMessage and tvProgress text views. inflate creates the view tree
 * and passes its root to bind, which resolves all five children and throws a NullPointerException
 * naming the first one not found.
 */
package com.solvidor.price.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solvidor.price.R;

public final class DeleteDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnYes;

  /**
   * A child FrameLayout found by id, not the root, which is a ConstraintLayout.
   */
  public final FrameLayout frameLayout;

  public final CircularProgressIndicator prgBar;

  public final TextView tvMessage;

  public final TextView tvProgress;

  private DeleteDialogBinding(ConstraintLayout rootView, MaterialButton btnYes,
      FrameLayout frameLayout, CircularProgressIndicator prgBar, TextView tvMessage,
      TextView tvProgress) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.frameLayout = frameLayout;
    this.prgBar = prgBar;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so bind always gets the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a break leaves id pointing at the missing
    // view; the order btnYes, frameLayout, prgBar, tvMessage, tvProgress decides which is reported
    // when several are missing.
    missingId: {
      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.prgBar;
      CircularProgressIndicator prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new DeleteDialogBinding((ConstraintLayout) rootView, btnYes, frameLayout, prgBar,
          tvMessage, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
