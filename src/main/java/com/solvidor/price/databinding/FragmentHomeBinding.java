/*
 * Wraps the home layout's root ConstraintLayout and the ListView that HomeFragment fills with
 * ListAdapter and listens to for clicks. Callers get the tree from inflate, or wrap an existing
 * one with bind. Either way the binding only exists once the list view has been found.
 */
package com.solvidor.price.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvidor.price.R;

/**
 * Binds fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ListView lstStart;

  private FragmentHomeBinding(ConstraintLayout rootView, ListView lstStart) {
    this.rootView = rootView;
    this.lstStart = lstStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root
    // gets none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lstStart;
      ListView lstStart = ViewBindings.findChildViewById(rootView, id);
      if (lstStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a ConstraintLayout,
      // for instance a view from another layout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, lstStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
