/*
 * Binds the activity_insert_update_version layout: a Button, a CheckBox and the four EditText
 * views with ids etMessage, etUrl, etVersionCode and etVersionName, inside a ConstraintLayout
 * root. Either inflate overload builds the tree and passes its root to bind. bind looks up the six
 * views in a fixed order, throws a NullPointerException naming the first missing id, and otherwise
 * hands them to the private constructor.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class ActivityInsertUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  /**
   * A CheckBox, so callers read its state through isChecked rather than through text as with the
   * EditText fields.
   */
  @NonNull
  public final CheckBox cbForce;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etUrl;

  /**
   * Held as an EditText, so its content arrives as text; bind does no parsing or checking of it.
   */
  @NonNull
  public final EditText etVersionCode;

  @NonNull
  public final EditText etVersionName;

  @NonNull
  public final ConstraintLayout main;

  private ActivityInsertUpdateVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSend, @NonNull CheckBox cbForce, @NonNull EditText etMessage,
      @NonNull EditText etUrl, @NonNull EditText etVersionCode, @NonNull EditText etVersionName,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cbForce = cbForce;
    this.etMessage = etMessage;
    this.etUrl = etUrl;
    this.etVersionCode = etVersionCode;
    this.etVersionName = etVersionName;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsertUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsertUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insert_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsertUpdateVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the order btnSend, cbForce, etMessage, etUrl, etVersionCode,
    // etVersionName; if etUrl and etVersionName were both absent, the message would name etUrl.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbForce;
      CheckBox cbForce = ViewBindings.findChildViewById(rootView, id);
      if (cbForce == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etUrl;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.etVersionCode;
      EditText etVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (etVersionCode == null) {
        break missingId;
      }

      id = R.id.etVersionName;
      EditText etVersionName = ViewBindings.findChildViewById(rootView, id);
      if (etVersionName == null) {
        break missingId;
      }

      // Cast after all six lookups, so a wrong root class is reported only once every view exists.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityInsertUpdateVersionBinding((ConstraintLayout) rootView, btnSend, cbForce,
          etMessage, etUrl, etVersionCode, etVersionName, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
