/*
 * Wraps the order layout: the root ConstraintLayout, the send-order Button and the RecyclerView of
 * cart rows. OrderTest reads btnSendOrder's text as the order total and rcOrder's adapter item
 * count as the number of cart rows. A binding is returned only after both views are found.
 */
package com.solvidor.price.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvidor.price.R;

/**
 * Binds fragment_order.
 */
public final class FragmentOrderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnSendOrder;

  public final RecyclerView rcOrder;

  private FragmentOrderBinding(ConstraintLayout rootView, Button btnSendOrder, RecyclerView rcOrder) {
    this.rootView = rootView;
    this.btnSendOrder = btnSendOrder;
    this.rcOrder = rcOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. When both views are missing, the message names btnSendOrder,
    // because the first failure leaves the block.
    missingId: {
      id = R.id.btnSendOrder;
      Button btnSendOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOrder == null) {
        break missingId;
      }

      id = R.id.rcOrder;
      RecyclerView rcOrder = ViewBindings.findChildViewById(rootView, id);
      if (rcOrder == null) {
        break missingId;
      }

      return new FragmentOrderBinding((ConstraintLayout) rootView, btnSendOrder, rcOrder);
    }
    // getResourceName gives the package-qualified form, so a missing list would be reported as
    // "Missing required view with ID: com.solvidor.price:id/rcOrder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
