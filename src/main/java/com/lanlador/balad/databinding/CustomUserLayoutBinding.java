/*
 * Binds the views of custom_user_layout, a CardView holding five text fields and a divider, to
 * typed fields. The inflate overloads inflate the layout and hand its root to bind. bind checks
 * each required child in turn, and only a tree containing all six yields a binding. Otherwise it
 * throws naming the first absent id.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

/**
 * The public fields are final and set once by the private constructor, so they are non-null and
 * keep referring to the same views.
 */
public final class CustomUserLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customMob;

  @NonNull
  public final TextView customSysUnitCode;

  @NonNull
  public final TextView customUserCode;

  @NonNull
  public final TextView customUserPartition;

  @NonNull
  public final TextView customUsername;

  /**
   * Typed as plain View, so whatever view class carries the divider2 id is accepted.
   */
  @NonNull
  public final View divider2;

  private CustomUserLayoutBinding(@NonNull CardView rootView, @NonNull TextView customMob,
      @NonNull TextView customSysUnitCode, @NonNull TextView customUserCode,
      @NonNull TextView customUserPartition, @NonNull TextView customUsername,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.customMob = customMob;
    this.customSysUnitCode = customSysUnitCode;
    this.customUserCode = customUserCode;
    this.customUserPartition = customUserPartition;
    this.customUsername = customUsername;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a non-null parent only
    // supplies layout parameters, and attaching is done separately by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUserLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.custom_mob;
      TextView customMob = ViewBindings.findChildViewById(rootView, id);
      if (customMob == null) {
        break missingId;
      }

      id = R.id.custom_sys_unit_code;
      TextView customSysUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (customSysUnitCode == null) {
        break missingId;
      }

      id = R.id.custom_user_code;
      TextView customUserCode = ViewBindings.findChildViewById(rootView, id);
      if (customUserCode == null) {
        break missingId;
      }

      id = R.id.custom_user_partition;
      TextView customUserPartition = ViewBindings.findChildViewById(rootView, id);
      if (customUserPartition == null) {
        break missingId;
      }

      id = R.id.custom_username;
      TextView customUsername = ViewBindings.findChildViewById(rootView, id);
      if (customUsername == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The root is cast to CardView only after all six lookups succeed; a root of another class
      // throws ClassCastException here.
      return new CustomUserLayoutBinding((CardView) rootView, customMob, customSysUnitCode,
          customUserCode, customUserPartition, customUsername, divider2);
    }
    // Converts the numeric id to its full resource name so the message reads as the id's entry
    // name, for example ending in id/divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
