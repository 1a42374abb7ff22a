/*
 * View binding for the activity_admin_user_management layout: a ConstraintLayout with an activate
 * button, five EditTexts, an account-type Spinner and a toolbar. inflate builds the layout and
 * passes the root to bind. bind looks up the eight children with findChildViewById in a fixed
 * order and stops at the first one that is missing. It reports that id by resource name in a
 * NullPointerException, and builds the binding only when every view is found.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanlador.balad.R;

public final class ActivityAdminUserManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivateAccount;

  @NonNull
  public final EditText customClientFName;

  @NonNull
  public final EditText customClientLName;

  @NonNull
  public final EditText customClientMName;

  @NonNull
  public final EditText customClientMob;

  @NonNull
  public final EditText edClientUserName;

  @NonNull
  public final Spinner spinnerAccountType;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityAdminUserManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivateAccount, @NonNull EditText customClientFName,
      @NonNull EditText customClientLName, @NonNull EditText customClientMName,
      @NonNull EditText customClientMob, @NonNull EditText edClientUserName,
      @NonNull Spinner spinnerAccountType, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.btnActivateAccount = btnActivateAccount;
    this.customClientFName = customClientFName;
    this.customClientLName = customClientLName;
    this.customClientMName = customClientMName;
    this.customClientMob = customClientMob;
    this.edClientUserName = edClientUserName;
    this.spinnerAccountType = spinnerAccountType;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // In this form there is no parent, so the returned root is unattached and its layout_
    // attributes from the XML get no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only when requested; a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_admin_user_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminUserManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order matters only for the error report: if both btn_Activate_account and topAppBar are
    // missing, only btn_Activate_account is named, because it is checked first.
    missingId: {
      id = R.id.btn_Activate_account;
      Button btnActivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateAccount == null) {
        break missingId;
      }

      id = R.id.custom_client_f_name;
      EditText customClientFName = ViewBindings.findChildViewById(rootView, id);
      if (customClientFName == null) {
        break missingId;
      }

      id = R.id.custom_client_l_name;
      EditText customClientLName = ViewBindings.findChildViewById(rootView, id);
      if (customClientLName == null) {
        break missingId;
      }

      id = R.id.custom_client_m_name;
      EditText customClientMName = ViewBindings.findChildViewById(rootView, id);
      if (customClientMName == null) {
        break missingId;
      }

      id = R.id.custom_client_mob;
      EditText customClientMob = ViewBindings.findChildViewById(rootView, id);
      if (customClientMob == null) {
        break missingId;
      }

      id = R.id.ed_client_user_name;
      EditText edClientUserName = ViewBindings.findChildViewById(rootView, id);
      if (edClientUserName == null) {
        break missingId;
      }

      id = R.id.spinner_account_type;
      Spinner spinnerAccountType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccountType == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityAdminUserManagementBinding((ConstraintLayout) rootView, btnActivateAccount,
          customClientFName, customClientLName, customClientMName, customClientMob,
          edClientUserName, spinnerAccountType, topAppBar);
    }
    // For example, if the spinner is absent, id still holds R.id.spinner_account_type and the
    // message ends in ":id/spinner_account_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
