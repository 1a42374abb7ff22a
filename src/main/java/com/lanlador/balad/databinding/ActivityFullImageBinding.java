/*
 * Binds the activity_full_image layout, whose only looked-up view is fullImageView. inflate
 * creates the tree and hands it to bind. bind throws a NullPointerException naming fullImageView
 * if that id is absent, and otherwise casts the root to ConstraintLayout for both rootView and
 * main.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class ActivityFullImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullImageView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityFullImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullImageView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.fullImageView = fullImageView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout params that depend on a parent are not created for the root.
   */
  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, any missing-view failure here can only name fullImageView.
    missingId: {
      id = R.id.fullImageView;
      ImageView fullImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullImageView == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as main, so both refer to the same
      // layout.
      return new ActivityFullImageBinding((ConstraintLayout) rootView, fullImageView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
