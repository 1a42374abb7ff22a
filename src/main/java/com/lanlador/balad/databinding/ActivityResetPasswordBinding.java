/*
 * Binds the activity_reset_password layout: a ConstraintLayout root holding a button and an
 * EditText, with the root also exposed as main. inflate produces the view tree and passes it to
 * bind. bind checks for the button first and then for the text field, and builds the binding only
 * if both are found.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final EditText edResetUsername;

  @NonNull
  public final ConstraintLayout main;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetPassword, @NonNull EditText edResetUsername,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.edResetUsername = edResetUsername;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; attaching is left to the step below, so
    // the inflater always returns the layout root.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which ID gets reported. If both views are missing, the message names
      // btn_reset_password, because the first break fires there.
      id = R.id.btn_reset_password;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.ed_reset_username;
      EditText edResetUsername = ViewBindings.findChildViewById(rootView, id);
      if (edResetUsername == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      // The cast assumes a ConstraintLayout root; another root type raises ClassCastException
      // instead of the missing-view exception.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnResetPassword,
          edResetUsername, main);
    }
    // id holds the ID of the failed lookup, and its resource name is built into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
