/*
 * Binds the activity_client_main_admin layout, whose root is a CoordinatorLayout, to four typed
 * fields: a floating action button, an app bar, a toolbar and a RecyclerView. The inflate methods
 * build the view tree and hand its root to bind. bind resolves the four ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The constructor is reached
 * only after all four checks pass, so a returned binding has every field non-null.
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

public final class ActivityClientMainAdminBinding implements ViewBinding {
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

  private ActivityClientMainAdminBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityClientMainAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientMainAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the caller's flag alone decides attachment. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_client_main_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientMainAdminBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the id just tried. For example, a layout lacking main_client_toolbar passes the fab
    // and app bar checks and then reports main_client_toolbar.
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

      // The root is cast to CoordinatorLayout only here, after all lookups succeed. A root of
      // another type therefore fails with ClassCastException, not a missing-view error, and only
      // when all four children exist.
      return new ActivityClientMainAdminBinding((CoordinatorLayout) rootView, addNewClientFab,
          appBarLayout, mainClientToolbar, recyclerViewClient);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // a name ending in id/recyclerView_client rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
