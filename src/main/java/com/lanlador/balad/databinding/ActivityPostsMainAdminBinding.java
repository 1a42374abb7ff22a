/*
 * Inflates activity_posts_main_admin and exposes its floating action button, app bar, toolbar and
 * RecyclerView alongside the CoordinatorLayout root. Both inflate overloads delegate to bind,
 * which resolves four ids in order and throws naming the first missing one. The root is stored
 * twice: privately as rootView for getRoot and publicly as main. Both names refer to the same
 * object.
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

public final class ActivityPostsMainAdminBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addNewPostFabBtn;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not looked up by id. bind casts the root itself into this field, so main and getRoot() always
   * return the same instance.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialToolbar mainClientToolbar;

  @NonNull
  public final RecyclerView recyclerViewPost;

  private ActivityPostsMainAdminBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addNewPostFabBtn, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout main, @NonNull MaterialToolbar mainClientToolbar,
      @NonNull RecyclerView recyclerViewPost) {
    this.rootView = rootView;
    this.addNewPostFabBtn = addNewPostFabBtn;
    this.appBarLayout = appBarLayout;
    this.main = main;
    this.mainClientToolbar = mainClientToolbar;
    this.recyclerViewPost = recyclerViewPost;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostsMainAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only for layout params during inflation. When attachToParent is true,
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPostsMainAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_posts_main_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostsMainAdminBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.addNewPost_fab_btn;
      FloatingActionButton addNewPostFabBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewPostFabBtn == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException only after the FAB and app bar were found; if either of those is
      // missing, the missing-view exception is thrown first.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.main_client_toolbar;
      MaterialToolbar mainClientToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainClientToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView_post;
      RecyclerView recyclerViewPost = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPost == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in main.
      return new ActivityPostsMainAdminBinding((CoordinatorLayout) rootView, addNewPostFabBtn,
          appBarLayout, main, mainClientToolbar, recyclerViewPost);
    }
    // id keeps its value from the last assignment before the break. If recyclerView_post alone is
    // missing, id still holds that id and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
