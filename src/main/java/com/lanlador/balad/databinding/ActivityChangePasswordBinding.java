/*
 * Gives typed access to the activity_change_password layout: an app bar with a toolbar, three
 * TextInputEditText fields, three TextInputLayout views and a button, all under a ConstraintLayout
 * root. inflate builds the layout and hands its root to bind. bind finds each child by ID in a
 * fixed order, then either returns a binding with every field set or throws, naming the first ID
 * it could not find.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlador.balad.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnChangePassword;

  /**
   * The edit text and its layout counterpart use separate IDs, etConfirmNewPassword and
   * etConfirmNewPassword2, and are bound as different types.
   */
  @NonNull
  public final TextInputEditText etConfirmNewPassword;

  @NonNull
  public final TextInputLayout etConfirmNewPassword2;

  @NonNull
  public final TextInputEditText etNewPassword;

  /**
   * Comes from ID et_new_password2, while etNewPassword21 below comes from etNewPassword2. The two
   * IDs differ only in spelling style, so the 21 suffix is what keeps the field names apart.
   */
  @NonNull
  public final TextInputLayout etNewPassword2;

  @NonNull
  public final TextInputLayout etNewPassword21;

  @NonNull
  public final TextInputEditText etOldPassword;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialToolbar mainClientToolbar;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnChangePassword,
      @NonNull TextInputEditText etConfirmNewPassword,
      @NonNull TextInputLayout etConfirmNewPassword2, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputLayout etNewPassword2, @NonNull TextInputLayout etNewPassword21,
      @NonNull TextInputEditText etOldPassword, @NonNull ConstraintLayout main,
      @NonNull MaterialToolbar mainClientToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChangePassword = btnChangePassword;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etConfirmNewPassword2 = etConfirmNewPassword2;
    this.etNewPassword = etNewPassword;
    this.etNewPassword2 = etNewPassword2;
    this.etNewPassword21 = etNewPassword21;
    this.etOldPassword = etOldPassword;
    this.main = main;
    this.mainClientToolbar = mainClientToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the root alone. Attaching follows only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run in this order and set id first, so the thrown message names the first missing
    // view; for example, appBarLayout if the layout has none.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.etConfirmNewPassword;
      TextInputEditText etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmNewPassword2;
      TextInputLayout etConfirmNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword2 == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password2;
      TextInputLayout etNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      // This ID is distinct from the et_new_password2 lookup above, and both must be present for
      // bind to succeed.
      id = R.id.etNewPassword2;
      TextInputLayout etNewPassword21 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword21 == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id is untouched; a root of another type throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.main_client_toolbar;
      MaterialToolbar mainClientToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainClientToolbar == null) {
        break missingId;
      }

      // The three TextInputLayout and three TextInputEditText arguments share types, so their
      // order must match the constructor exactly, or fields would hold the wrong views without a
      // compile error.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, appBarLayout,
          btnChangePassword, etConfirmNewPassword, etConfirmNewPassword2, etNewPassword,
          etNewPassword2, etNewPassword21, etOldPassword, main, mainClientToolbar);
    }
    // Example result: com.lanlador.balad:id/btnChangePassword when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
