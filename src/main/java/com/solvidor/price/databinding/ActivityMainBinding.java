/*
 * Holds typed references to the activity_main layout: its bottom navigation bar and the tvSolvidor
 * and tvPriceData text views. inflate builds the view tree and passes its root to bind, which
 * checks each required child and throws NullPointerException naming the first absent one.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.solvidor.price.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as main.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout main;

  public final BottomNavigationView navView;

  public final MaterialTextView tvSolvidor;

  public final TextView tvPriceData;

  private ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout main,
      BottomNavigationView navView, MaterialTextView tvSolvidor, TextView tvPriceData) {
    this.rootView = rootView;
    this.main = main;
    this.navView = navView;
    this.tvSolvidor = tvSolvidor;
    this.tvPriceData = tvPriceData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root is the main layout, so a root of another type fails here with ClassCastException
    // before any child lookup.
    ConstraintLayout main = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it on the first absent view: if nav_view is
    // found but tvSolvidor and tvPriceData are not, the message names tvSolvidor.
    missingId: {
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvSolvidor;
      MaterialTextView tvSolvidor = ViewBindings.findChildViewById(rootView, id);
      if (tvSolvidor == null) {
        break missingId;
      }

      id = R.id.tvPriceData;
      TextView tvPriceData = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceData == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, main, navView, tvSolvidor,
          tvPriceData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
