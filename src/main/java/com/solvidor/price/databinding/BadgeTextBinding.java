/*
 * Wraps the badge_text layout, whose FrameLayout root holds a single badge TextView. bind casts
 * the root, looks up tvBadge and builds the holder, throwing NullPointerException with the
 * resource name when the text view is absent.
 */
package com.solvidor.price.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvidor.price.R;

public final class BadgeTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Refers to the root itself rather than a separate child view.
   */
  public final FrameLayout badgeFrameLayout;

  public final TextView tvBadge;

  private BadgeTextBinding(FrameLayout rootView, FrameLayout badgeFrameLayout, TextView tvBadge) {
    this.rootView = rootView;
    this.badgeFrameLayout = badgeFrameLayout;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeTextBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout badgeFrameLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      return new BadgeTextBinding((FrameLayout) rootView, badgeFrameLayout, tvBadge);
    }
    // Reached only by breaking out of the block, so id still holds the id of tvBadge, the one view
    // that was checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
