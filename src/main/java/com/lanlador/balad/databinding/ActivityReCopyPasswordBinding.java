/*
 * Wraps the activity_re_copy_password layout, whose only bound view is its ConstraintLayout root.
 * That root is exposed both through getRoot and through the public main field. inflate builds the
 * layout and passes the root to bind, which does no child lookups and simply wraps that view.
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

public final class ActivityReCopyPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityReCopyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReCopyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReCopyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so that the returned view is the layout root; attaching, when
    // requested, is done manually below.
    View root = inflater.inflate(R.layout.activity_re_copy_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReCopyPasswordBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds, so without it a null root would pass the
    // cast and yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout main = (ConstraintLayout) rootView;
    return new ActivityReCopyPasswordBinding((ConstraintLayout) rootView, main);
  }
}
