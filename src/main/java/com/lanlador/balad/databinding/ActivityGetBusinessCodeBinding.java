/*
 * Binds the activity_get_business_code layout, which holds a RecyclerView under rv_business_codes
 * inside a ConstraintLayout root. inflate builds the tree, and bind resolves the list or throws
 * naming its id.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class ActivityGetBusinessCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The list found under rv_business_codes. This class only locates it; a RecyclerView shows
   * nothing until callers give it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvBusinessCodes;

  private ActivityGetBusinessCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvBusinessCodes) {
    this.rootView = rootView;
    this.main = main;
    this.rvBusinessCodes = rvBusinessCodes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetBusinessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetBusinessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_business_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetBusinessCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when rv_business_codes is also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_business_codes;
      RecyclerView rvBusinessCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessCodes == null) {
        break missingId;
      }

      return new ActivityGetBusinessCodeBinding((ConstraintLayout) rootView, main, rvBusinessCodes);
    }
    // Reached only when the RecyclerView is missing, so id always holds R.id.rv_business_codes
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
