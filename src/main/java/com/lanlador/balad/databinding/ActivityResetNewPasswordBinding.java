/*
 * Binds the views of the activity_reset_new_password layout: a ConstraintLayout root with a submit
 * button and, for both the new and the confirm password, three separately identified views. Those
 * three are a TextInputEditText, a plain EditText and a TextInputLayout. The inflate methods build
 * the layout and delegate to bind, which looks up all seven children in a fixed order. It
 * constructs the binding only when every child is present. The main field is the root view itself,
 * so main and getRoot return the same object.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlador.balad.R;

public final class ActivityResetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitNewPassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  /**
   * Distinct from etConfirmPassword: it is found by its own ID and typed as a plain EditText, so
   * the layout must contain both views.
   */
  @NonNull
  public final EditText etConfirmPassword1;

  /**
   * Typed as a TextInputLayout, a container rather than an editable field, even though it shares
   * the et prefix with the two fields above.
   */
  @NonNull
  public final TextInputLayout etConfirmPassword2;

  @NonNull
  public final TextInputEditText etNewPassword;

  /**
   * Like etConfirmPassword1, this is a separate view from etNewPassword, looked up under its own
   * ID.
   */
  @NonNull
  public final EditText etNewPassword1;

  @NonNull
  public final TextInputLayout etNewPassword2;

  @NonNull
  public final ConstraintLayout main;

  private ActivityResetNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitNewPassword, @NonNull TextInputEditText etConfirmPassword,
      @NonNull EditText etConfirmPassword1, @NonNull TextInputLayout etConfirmPassword2,
      @NonNull TextInputEditText etNewPassword, @NonNull EditText etNewPassword1,
      @NonNull TextInputLayout etNewPassword2, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnSubmitNewPassword = btnSubmitNewPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPassword1 = etConfirmPassword1;
    this.etConfirmPassword2 = etConfirmPassword2;
    this.etNewPassword = etNewPassword;
    this.etNewPassword1 = etNewPassword1;
    this.etNewPassword2 = etNewPassword2;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root parameters suited to that parent,
    // while still returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.activity_reset_new_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetNewPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID in id before searching, so a null result breaks out with id naming
      // that view. For example, if only et_new_password1 is absent, the first five lookups succeed
      // and the message names et_new_password1.
      id = R.id.btn_submit_new_password;
      Button btnSubmitNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNewPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password1;
      EditText etConfirmPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword1 == null) {
        break missingId;
      }

      id = R.id.et_confirm_password2;
      TextInputLayout etConfirmPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword2 == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password1;
      EditText etNewPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword1 == null) {
        break missingId;
      }

      id = R.id.et_new_password2;
      TextInputLayout etNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      // main needs no search: it is the root itself, cast to ConstraintLayout, and it fails with
      // ClassCastException if the root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityResetNewPasswordBinding((ConstraintLayout) rootView, btnSubmitNewPassword,
          etConfirmPassword, etConfirmPassword1, etConfirmPassword2, etNewPassword,
          etNewPassword1, etNewPassword2, main);
    }
    // Only reached by a break; the numeric ID kept in id is converted into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
