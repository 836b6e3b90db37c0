/*
 * Wraps the settings layout: the root ConstraintLayout and eight views. These are two
 * RadioButtons, btnDoll and btnRub, with their RadioGroup, plus the ImageButton btnEye, the save
 * Button, the lblDollCourse label, and the EditTexts txtEmail and txtPass. inflate builds the tree
 * and bind resolves every view, failing at creation time if any is absent.
 */
package com.solvidor.price.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvidor.price.R;

/**
 * Binds fragment_settings.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadioButton btnDoll;

  public final ImageButton btnEye;

  public final RadioButton btnRub;

  public final Button btnSave;

  public final TextView lblDollCourse;

  public final RadioGroup radioGroup;

  public final EditText txtEmail;

  public final EditText txtPass;

  /**
   * The constructor is private, so every instance comes from bind, and bind reaches it only with
   * all eight views non-null.
   */
  private FragmentSettingsBinding(ConstraintLayout rootView, RadioButton btnDoll, ImageButton btnEye, RadioButton btnRub, Button btnSave, TextView lblDollCourse, RadioGroup radioGroup, EditText txtEmail, EditText txtPass) {
    this.rootView = rootView;
    this.btnDoll = btnDoll;
    this.btnEye = btnEye;
    this.btnRub = btnRub;
    this.btnSave = btnSave;
    this.lblDollCourse = lblDollCourse;
    this.radioGroup = radioGroup;
    this.txtEmail = txtEmail;
    this.txtPass = txtPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // One shared id variable records the last lookup attempted; the exception after the block
    // depends on it.
    int id;
    missingId: {
      // Views are looked up in alphabetical order of their ids, not layout order. So if btnRub and
      // txtPass were both missing, the message would name btnRub.
      id = R.id.btnDoll;
      RadioButton btnDoll = ViewBindings.findChildViewById(rootView, id);
      if (btnDoll == null) {
        break missingId;
      }

      id = R.id.btnEye;
      ImageButton btnEye = ViewBindings.findChildViewById(rootView, id);
      if (btnEye == null) {
        break missingId;
      }

      id = R.id.btnRub;
      RadioButton btnRub = ViewBindings.findChildViewById(rootView, id);
      if (btnRub == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lblDollCourse;
      TextView lblDollCourse = ViewBindings.findChildViewById(rootView, id);
      if (lblDollCourse == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPass;
      EditText txtPass = ViewBindings.findChildViewById(rootView, id);
      if (txtPass == null) {
        break missingId;
      }

      // rootView is cast only after all eight lookups. A root of the wrong type therefore passes
      // every lookup and then fails with ClassCastException, not with the missing-view message.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnDoll, btnEye, btnRub, btnSave, lblDollCourse, radioGroup, txtEmail, txtPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as NullPointerException while the screen is being created, not
    // later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
