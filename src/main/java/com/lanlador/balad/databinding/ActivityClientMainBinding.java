/*
 * Binds the activity_client_main layout to a CoordinatorLayout root and four typed children: a
 * floating action button, an app bar, a toolbar and a RecyclerView. inflate creates the tree from
 * a LayoutInflater and delegates to bind, which checks the ids addNewClient_fab, appBarLayout,
 * main_client_toolbar and recyclerView_client in that order. A missing id ends bind with a
 * NullPointerException naming it, so no binding with a null field can be returned.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlador.balad.R;

public final class ActivityClientMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addNewClientFab;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar mainClientToolbar;

  @NonNull
  public final RecyclerView recyclerViewClient;

  private ActivityClientMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addNewClientFab, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialToolbar mainClientToolbar, @NonNull RecyclerView recyclerViewClient) {
    this.rootView = rootView;
    this.addNewClientFab = addNewClientFab;
    this.appBarLayout = appBarLayout;
    this.mainClientToolbar = mainClientToolbar;
    this.recyclerViewClient = recyclerViewClient;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching happens through addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_client_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientMainBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so the throw after this block reports exactly the
    // lookup that broke out. If appBarLayout is absent, the fab check passes and the message names
    // appBarLayout.
    missingId: {
      id = R.id.addNewClient_fab;
      FloatingActionButton addNewClientFab = ViewBindings.findChildViewById(rootView, id);
      if (addNewClientFab == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.main_client_toolbar;
      MaterialToolbar mainClientToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainClientToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView_client;
      RecyclerView recyclerViewClient = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClient == null) {
        break missingId;
      }

      // The root is cast at this point, once all four views are found, so a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityClientMainBinding((CoordinatorLayout) rootView, addNewClientFab, appBarLayout,
          mainClientToolbar, recyclerViewClient);
    }
    // The message carries the resolved resource name of id, which points directly at the view
    // absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
