/*
 * Wraps one price row: a buy Button, a camera ImageView, TextViews for name, spec, article, price
 * and count, and the root ConstraintLayout. The root is exposed both by getRoot and as
 * priceItemRoot. CatalogueTest finds btnBuy inside list rows and clicks it to buy that row's item.
 * bind resolves the seven child views and fails at creation time if any is missing.
 */
package com.solvidor.price.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvidor.price.R;

/**
 * Binds price_item.
 */
public final class PriceItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnBuy;

  public final ImageView imgCamera;

  public final TextView nameTextView;

  /**
   * Refers to the same ConstraintLayout as getRoot(), since bind takes it from rootView itself.
   */
  public final ConstraintLayout priceItemRoot;

  public final TextView specTextView;

  public final TextView tvArticul;

  public final TextView tvCena;

  public final TextView txtCount;

  /**
   * Five TextView arguments sit side by side in alphabetical order of their ids. Passing them in
   * another order still compiles but mislabels the row.
   */
  private PriceItemBinding(ConstraintLayout rootView, Button btnBuy, ImageView imgCamera, TextView nameTextView, ConstraintLayout priceItemRoot, TextView specTextView, TextView tvArticul, TextView tvCena, TextView txtCount) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.imgCamera = imgCamera;
    this.nameTextView = nameTextView;
    this.priceItemRoot = priceItemRoot;
    this.specTextView = specTextView;
    this.tvArticul = tvArticul;
    this.tvCena = tvCena;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceItemBinding bind(@NonNull View rootView) {
    // The root cannot be found with findChildViewById, which searches only below rootView, so it
    // is taken from rootView directly. This cast runs before any lookup, so a root of the wrong
    // type fails with ClassCastException first.
    ConstraintLayout priceItemRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.specTextView;
      TextView specTextView = ViewBindings.findChildViewById(rootView, id);
      if (specTextView == null) {
        break missingId;
      }

      id = R.id.tvArticul;
      TextView tvArticul = ViewBindings.findChildViewById(rootView, id);
      if (tvArticul == null) {
        break missingId;
      }

      id = R.id.tvCena;
      TextView tvCena = ViewBindings.findChildViewById(rootView, id);
      if (tvCena == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // rootView is cast again here; both casts give the same object, so priceItemRoot and
      // getRoot() are identical.
      return new PriceItemBinding((ConstraintLayout) rootView, btnBuy, imgCamera, nameTextView, priceItemRoot, specTextView, tvArticul, tvCena, txtCount);
    }
    // For a missing price label, the message reads "Missing required view with ID:
    // com.solvidor.price:id/tvCena".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
