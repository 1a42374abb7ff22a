/*
 * Binds the activity_verify_code layout: a ConstraintLayout root, also exposed as main, with a
 * verify button and an EditText for the code. inflate builds the layout and passes its root to
 * bind. bind resolves the button, then the text field, and constructs the binding only when both
 * exist.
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

public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ConstraintLayout main;

  private ActivityVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerify, @NonNull EditText etVerificationCode,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etVerificationCode = etVerificationCode;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Storing each ID before its lookup lets the exception name the first absent view. If both
      // are missing, btn_verify is reported, because it is searched first.
      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // The root is reused as main; a non-ConstraintLayout root throws ClassCastException here
      // rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityVerifyCodeBinding((ConstraintLayout) rootView, btnVerify,
          etVerificationCode, main);
    }
    // The stored numeric ID is resolved to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
