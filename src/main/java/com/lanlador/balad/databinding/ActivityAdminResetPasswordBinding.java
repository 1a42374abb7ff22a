/*
 * View binding for the activity_admin_reset_password layout, whose root is a LinearLayout holding
 * a reset button, two EditTexts, an image and a toolbar. inflate creates the layout, optionally
 * adds it to a parent, and passes it to bind. bind finds each child by id, and if any is absent it
 * fails with that id's resource name. The root itself also serves as the layoutAdminReset field.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanlador.balad.R;

public final class ActivityAdminResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdminReset;

  @NonNull
  public final EditText edAdminNewPassword;

  @NonNull
  public final EditText edAdminUsername;

  @NonNull
  public final ShapeableImageView imageView2;

  @NonNull
  public final LinearLayout layoutAdminReset;

  @NonNull
  public final MaterialToolbar mainClientToolbar;

  private ActivityAdminResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdminReset, @NonNull EditText edAdminNewPassword,
      @NonNull EditText edAdminUsername, @NonNull ShapeableImageView imageView2,
      @NonNull LinearLayout layoutAdminReset, @NonNull MaterialToolbar mainClientToolbar) {
    this.rootView = rootView;
    this.btnAdminReset = btnAdminReset;
    this.edAdminNewPassword = edAdminNewPassword;
    this.edAdminUsername = edAdminUsername;
    this.imageView2 = imageView2;
    this.layoutAdminReset = layoutAdminReset;
    this.mainClientToolbar = mainClientToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so binding stays separate from attaching; the explicit addView handles
    // attaching, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_admin_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code,
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.btn_admin_reset;
      Button btnAdminReset = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminReset == null) {
        break missingId;
      }

      id = R.id.ed_admin_new_password;
      EditText edAdminNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edAdminNewPassword == null) {
        break missingId;
      }

      id = R.id.ed_admin_username;
      EditText edAdminUsername = ViewBindings.findChildViewById(rootView, id);
      if (edAdminUsername == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ShapeableImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // This field is not looked up: it is the root view itself, so layoutAdminReset and getRoot()
      // return the same object.
      LinearLayout layoutAdminReset = (LinearLayout) rootView;

      id = R.id.main_client_toolbar;
      MaterialToolbar mainClientToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainClientToolbar == null) {
        break missingId;
      }

      return new ActivityAdminResetPasswordBinding((LinearLayout) rootView, btnAdminReset,
          edAdminNewPassword, edAdminUsername, imageView2, layoutAdminReset, mainClientToolbar);
    }
    // Converts the id to its full resource name, such as
    // "com.lanlador.balad:id/ed_admin_username", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
