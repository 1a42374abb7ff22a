/*
 * Binds the notification_channel_layout layout, which exposes only its ConstraintLayout root.
 * Inflating goes through bind, which just checks and casts that root.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanlador.balad.R;

public final class NotificationChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NotificationChannelLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, attachToRoot stays false so the inflated view itself reaches bind.
    View root = inflater.inflate(R.layout.notification_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationChannelLayoutBinding bind(@NonNull View rootView) {
    // The layout has no child views to look up, so a direct null check is the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws a ClassCastException here.
    return new NotificationChannelLayoutBinding((ConstraintLayout) rootView);
  }
}
