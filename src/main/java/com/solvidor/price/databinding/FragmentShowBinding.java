/*
 * Wraps the item card layout: the root, the btnToCart Button, the two ImageViews imageClose and
 * imgShow, and the TextViews txtShowName and txtShowSpec. CatalogueTest reads the spec from
 * txtShowSpec and clicks btnToCart to put the shown item into the cart. bind builds the binding
 * only after all five views are found.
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
 * Binds fragment_show.
 */
public final class FragmentShowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnToCart;

  public final ImageView imageClose;

  public final ImageView imgShow;

  public final TextView txtShowName;

  public final TextView txtShowSpec;

  /**
   * Two pairs of arguments share a type: the ImageViews, and the TextViews. Swapping either pair
   * here or in bind's call would still compile and silently exchange the views.
   */
  private FragmentShowBinding(ConstraintLayout rootView, Button btnToCart, ImageView imageClose, ImageView imgShow, TextView txtShowName, TextView txtShowSpec) {
    this.rootView = rootView;
    this.btnToCart = btnToCart;
    this.imageClose = imageClose;
    this.imgShow = imgShow;
    this.txtShowName = txtShowName;
    this.txtShowSpec = txtShowSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnToCart;
      Button btnToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnToCart == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imgShow;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.txtShowName;
      TextView txtShowName = ViewBindings.findChildViewById(rootView, id);
      if (txtShowName == null) {
        break missingId;
      }

      id = R.id.txtShowSpec;
      TextView txtShowSpec = ViewBindings.findChildViewById(rootView, id);
      if (txtShowSpec == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The casted root and the views go
      // into the constructor in the order of its parameters.
      return new FragmentShowBinding((ConstraintLayout) rootView, btnToCart, imageClose, imgShow, txtShowName, txtShowSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
