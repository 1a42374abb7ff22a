/*
 * Binds a card layout holding a send-SMS button and three text views for a client's code, mobile
 * number and name, exposing them as final fields over a CardView root. The inflate methods build
 * the view tree and hand it to bind. bind looks each child up in turn and throws a
 * NullPointerException naming the first one absent, so a returned binding always has all four
 * views.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class CustomGetNewClientLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The binding sets no listener on this button; any click behaviour must be added by the code
   * that uses the binding.
   */
  @NonNull
  public final Button btnSendSMS;

  @NonNull
  public final TextView clientCode;

  @NonNull
  public final TextView clientMob;

  @NonNull
  public final TextView clientName;

  private CustomGetNewClientLayoutBinding(@NonNull CardView rootView, @NonNull Button btnSendSMS,
      @NonNull TextView clientCode, @NonNull TextView clientMob,
      @NonNull TextView clientName) {
    this.rootView = rootView;
    this.btnSendSMS = btnSendSMS;
    this.clientCode = clientCode;
    this.clientMob = clientMob;
    this.clientName = clientName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGetNewClientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGetNewClientLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_get_new_client_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The button is checked first, so a layout missing both the button and clientName reports
   * btnSendSMS.
   */
  @NonNull
  public static CustomGetNewClientLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnSendSMS;
      Button btnSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSMS == null) {
        break missingId;
      }

      id = R.id.clientCode;
      TextView clientCode = ViewBindings.findChildViewById(rootView, id);
      if (clientCode == null) {
        break missingId;
      }

      id = R.id.clientMob;
      TextView clientMob = ViewBindings.findChildViewById(rootView, id);
      if (clientMob == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a CardView fails the cast
      // with ClassCastException.
      return new CustomGetNewClientLayoutBinding((CardView) rootView, btnSendSMS, clientCode,
          clientMob, clientName);
    }
    // Gives a readable name such as "com.lanlador.balad:id/clientMob" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
