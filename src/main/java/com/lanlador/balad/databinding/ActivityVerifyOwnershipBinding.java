/*
 * Binds the activity_verify_ownership layout to typed view references. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up six required views below that
 * root and throws if any is absent. Otherwise it wraps them, with the root, in an instance whose
 * fields are set once. Callers use an inflate overload for a new tree, or bind directly when the
 * tree already exists.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanlador.balad.R;

public final class ActivityVerifyOwnershipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etOwnershipCode;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRequestCode;

  @NonNull
  public final TextView tvTitle;

  private ActivityVerifyOwnershipBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnVerify,
      @NonNull EditText etOwnershipCode, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvRequestCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etOwnershipCode = etOwnershipCode;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvRequestCode = tvRequestCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOwnershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOwnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view, so the add below happens at most once.
    View root = inflater.inflate(R.layout.activity_verify_ownership, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // one-argument overload passes null with false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOwnershipBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etOwnershipCode;
      EditText etOwnershipCode = ViewBindings.findChildViewById(rootView, id);
      if (etOwnershipCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The id is spelled tvRequest_code, unlike the field name, so searching the layout for
      // tvRequestCode finds nothing.
      id = R.id.tvRequest_code;
      TextView tvRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a CoordinatorLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityVerifyOwnershipBinding((CoordinatorLayout) rootView, btnVerify,
          etOwnershipCode, toolbar, tvDescription, tvRequestCode, tvTitle);
    }
    // The name has the form package:type/entry, such as "com.lanlador.balad:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
