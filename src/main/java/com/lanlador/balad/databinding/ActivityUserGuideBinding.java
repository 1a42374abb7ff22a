/*
 * Binds the activity_user_guide layout: a LinearLayout root, also exposed as main, with a share
 * button and a TextView. inflate builds the layout and calls bind. bind finds the button, takes
 * main from the root and then finds the TextView, and throws if either child is missing.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareGuide;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvUserGuide;

  private ActivityUserGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShareGuide, @NonNull LinearLayout main, @NonNull TextView tvUserGuide) {
    this.rootView = rootView;
    this.btnShareGuide = btnShareGuide;
    this.main = main;
    this.tvUserGuide = tvUserGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_share_guide;
      Button btnShareGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGuide == null) {
        break missingId;
      }

      // main is taken between the two lookups and needs no search, because it is the root cast to
      // LinearLayout. A root of another type fails here with ClassCastException before
      // tv_user_guide is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_user_guide;
      TextView tvUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGuide == null) {
        break missingId;
      }

      return new ActivityUserGuideBinding((LinearLayout) rootView, btnShareGuide, main, tvUserGuide);
    }
    // id names whichever lookup failed: btn_share_guide if the button is absent, otherwise
    // tv_user_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
