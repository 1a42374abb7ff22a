/*
 * Binds the activity_forgot_password layout. inflate builds the tree and passes its root to bind,
 * which looks up the two buttons and the text field by id. bind throws on the first one missing
 * and otherwise wraps them with the root, which must be a ConstraintLayout.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOtherMethod;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText etEmailOrUsername;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Private; only bind calls it, after all three lookups succeed, and the root fills both rootView
   * and main.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOtherMethod, @NonNull Button btnSendCode,
      @NonNull EditText etEmailOrUsername, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnOtherMethod = btnOtherMethod;
    this.btnSendCode = btnSendCode;
    this.etEmailOrUsername = etEmailOrUsername;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order btn_other_method, btn_send_code, et_email_or_username, so if both
    // buttons were missing, only btn_other_method would be named.
    missingId: {
      id = R.id.btn_other_method;
      Button btnOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherMethod == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.et_email_or_username;
      EditText etEmailOrUsername = ViewBindings.findChildViewById(rootView, id);
      if (etEmailOrUsername == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root of the wrong class surfaces
      // as a ClassCastException only when every view exists.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnOtherMethod,
          btnSendCode, etEmailOrUsername, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
