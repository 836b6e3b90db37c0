/*
 * Holds typed references to one cart_item row: delete, minus and plus image buttons and the
 * tvCartCost, tvCartKolvo, tvCartName and tvCartSpec text views. inflate creates the row detached
 * unless asked, then bind resolves all seven children in a fixed order and builds the holder
 * through the private constructor, so every field is non-null once an instance exists.
 */
package com.solvidor.price.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvidor.price.R;

public final class CartItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton btnDelete;

  public final ImageButton btnMinus;

  public final ImageButton btnPlus;

  public final TextView tvCartCost;

  public final TextView tvCartKolvo;

  public final TextView tvCartName;

  public final TextView tvCartSpec;

  /**
   * Private so instances come only from bind, after every child has been found.
   */
  private CartItemBinding(ConstraintLayout rootView, ImageButton btnDelete, ImageButton btnMinus,
      ImageButton btnPlus, TextView tvCartCost, TextView tvCartKolvo, TextView tvCartName,
      TextView tvCartSpec) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.tvCartCost = tvCartCost;
    this.tvCartKolvo = tvCartKolvo;
    this.tvCartName = tvCartName;
    this.tvCartSpec = tvCartSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind works on the row's own root; with attachToParent true the parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // Unlike bindings whose root is also a field, the root is cast only in the final constructor
    // call, so a non-ConstraintLayout root passes all seven lookups and then fails with
    // ClassCastException.
    int id;
    // Lookups run btnDelete, btnMinus, btnPlus, tvCartCost, tvCartKolvo, tvCartName, tvCartSpec;
    // the first null breaks out with id still on that view, so absent btnPlus and tvCartName
    // reports btnPlus.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      ImageButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.tvCartCost;
      TextView tvCartCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCost == null) {
        break missingId;
      }

      id = R.id.tvCartKolvo;
      TextView tvCartKolvo = ViewBindings.findChildViewById(rootView, id);
      if (tvCartKolvo == null) {
        break missingId;
      }

      id = R.id.tvCartName;
      TextView tvCartName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartName == null) {
        break missingId;
      }

      id = R.id.tvCartSpec;
      TextView tvCartSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvCartSpec == null) {
        break missingId;
      }

      return new CartItemBinding((ConstraintLayout) rootView, btnDelete, btnMinus, btnPlus,
          tvCartCost, tvCartKolvo, tvCartName, tvCartSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
