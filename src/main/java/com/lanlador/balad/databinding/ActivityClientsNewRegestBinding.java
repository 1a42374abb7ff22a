/*
 * Binds the activity_clients_new_regest layout. inflate builds it from a LayoutInflater, and bind
 * wraps the ConstraintLayout root, exposed both through getRoot and as main, together with the
 * single RecyclerView found under it. With only one required child, bind checks it directly rather
 * than through a labeled block.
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

public final class ActivityClientsNewRegestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerClients;

  private ActivityClientsNewRegestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerClients) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerClients = recyclerClients;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientsNewRegestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientsNewRegestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the flag below alone decides whether the root joins
    // parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clients_new_regest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientsNewRegestBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
    // the RecyclerView is looked up.
    ConstraintLayout main = (ConstraintLayout) rootView;
    int id = R.id.recyclerClients;
    RecyclerView recyclerClients = ViewBindings.findChildViewById(rootView, id);
    // If the layout has no recyclerClients, bind throws with that id's resource name instead of
    // returning a binding with a null field.
    if (recyclerClients == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is passed twice, as rootView and as main, so both fields hold one object.
    return new ActivityClientsNewRegestBinding((ConstraintLayout) rootView, main, recyclerClients);
  }
}
