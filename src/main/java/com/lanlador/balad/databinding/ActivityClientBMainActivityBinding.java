/*
 * Gives typed access to the four views of the activity_client_b_main_activity layout, held under a
 * CoordinatorLayout root. inflate inflates that layout, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up each view by id and either builds the binding through the
 * private constructor or throws an exception that names the first missing id.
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

/**
 * Fields are final and set once, so they keep pointing at the views found when bind ran.
 */
public final class ActivityClientBMainActivityBinding implements ViewBinding {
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

  private ActivityClientBMainActivityBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityClientBMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientBMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done on the next lines, and passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_client_b_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientBMainActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is reported below.
    int id;
    // Checked in the order addNewClient_fab, appBarLayout, main_client_toolbar,
    // recyclerView_client. For example, if both the toolbar and the list are absent, only
    // main_client_toolbar is reported.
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

      // A root that is not a CoordinatorLayout throws ClassCastException at this cast, after all
      // four lookups have succeeded.
      return new ActivityClientBMainActivityBinding((CoordinatorLayout) rootView, addNewClientFab,
          appBarLayout, mainClientToolbar, recyclerViewClient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so it passes out through both inflate overloads without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
