/*
 * View binding for the activity_authorization layout, a ConstraintLayout with an activate button,
 * a key field and a request button. inflate builds the layout and calls bind, which finds all
 * three views by id and throws with the resource name of the first one missing.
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

public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activateBtn;

  @NonNull
  public final EditText edKey;

  @NonNull
  public final Button requestBtn;

  private ActivityAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateBtn, @NonNull EditText edKey, @NonNull Button requestBtn) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.edKey = edKey;
    this.requestBtn = requestBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only on request; passing attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The views are checked in the order activate_btn, ed_key, request_btn, and when the block is
    // left early, id holds the lookup that failed.
    missingId: {
      id = R.id.activate_btn;
      Button activateBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateBtn == null) {
        break missingId;
      }

      id = R.id.ed_key;
      EditText edKey = ViewBindings.findChildViewById(rootView, id);
      if (edKey == null) {
        break missingId;
      }

      id = R.id.request_btn;
      Button requestBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestBtn == null) {
        break missingId;
      }

      // This is reached only when all three lookups return non-null; the root cast throws
      // ClassCastException for any other root type.
      return new ActivityAuthorizationBinding((ConstraintLayout) rootView, activateBtn, edKey,
          requestBtn);
    }
    // The message names the missing view, for example ending in ":id/ed_key" when the key field is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
