/*
 * Wraps the search layout's root and four views: rcView, textInputLayout2, tvInfo and tvInput.
 * SearchFragment uses rcView for the result list and tvInfo for the empty-result message. It
 * watches tvInput for typed phrases. bind returns a binding only after all four are found, so
 * these fields are never null.
 */
package com.solvidor.price.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvidor.price.R;

/**
 * Binds fragment_search.
 */
public final class FragmentSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rcView;

  public final TextInputLayout textInputLayout2;

  public final TextView tvInfo;

  public final TextInputEditText tvInput;

  private FragmentSearchBinding(ConstraintLayout rootView, RecyclerView rcView, TextInputLayout textInputLayout2, TextView tvInfo, TextInputEditText tvInput) {
    this.rootView = rootView;
    this.rcView = rcView;
    this.textInputLayout2 = textInputLayout2;
    this.tvInfo = tvInfo;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id lives outside the labelled block so its last value survives the break and can be named in
    // the exception.
    int id;
    missingId: {
      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // findChildViewById searches each child's whole subtree, so a view is found however deeply
      // it sits below the root.
      id = R.id.tvInput;
      TextInputEditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. This is why SearchFragment touches rcView,
      // tvInfo and tvInput with no null checks.
      return new FragmentSearchBinding((ConstraintLayout) rootView, rcView, textInputLayout2, tvInfo, tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
