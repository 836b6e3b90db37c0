/*
 * Wraps the activity_splash layout, exposing its Lottie animation view and splash text view as
 * typed fields. inflate builds the view tree and passes its root to bind, which verifies both
 * children exist and otherwise throws a NullPointerException naming the first absent id.
 */
package com.solvidor.price.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvidor.price.R;

public final class ActivitySplashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the root layout doubles as the container.
   */
  public final ConstraintLayout container;

  public final LottieAnimationView lottieAnimationView;

  public final TextView tvSplash;

  private ActivitySplashBinding(ConstraintLayout rootView, ConstraintLayout container,
      LottieAnimationView lottieAnimationView, TextView tvSplash) {
    this.rootView = rootView;
    this.container = container;
    this.lottieAnimationView = lottieAnimationView;
    this.tvSplash = tvSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so the inflated layout root is what bind gets;
    // a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup so a break leaves it on the view that was not found; lookups
    // run the animation view first, then tvSplash.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      TextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, container, lottieAnimationView,
          tvSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
