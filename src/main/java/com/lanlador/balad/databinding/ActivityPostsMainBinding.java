/*
 * Inflates activity_posts_main and exposes a ViewPager2, a LinearLayout, a ShapeableImageView, a
 * toolbar and a RecyclerView next to the CoordinatorLayout root. Both inflate overloads delegate
 * to bind, which resolves five ids in a fixed order and throws naming the first one missing. The
 * root is also published as main, so main and getRoot refer to one object.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanlador.balad.R;

public final class ActivityPostsMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 adsViewPager;

  @NonNull
  public final LinearLayout adsViewPagerLayer;

  @NonNull
  public final ShapeableImageView imageView2;

  /**
   * Same object as rootView, taken from the root by a cast instead of an id lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialToolbar mainClientToolbar;

  @NonNull
  public final RecyclerView recyclerViewPost;

  private ActivityPostsMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 adsViewPager, @NonNull LinearLayout adsViewPagerLayer,
      @NonNull ShapeableImageView imageView2, @NonNull CoordinatorLayout main,
      @NonNull MaterialToolbar mainClientToolbar, @NonNull RecyclerView recyclerViewPost) {
    this.rootView = rootView;
    this.adsViewPager = adsViewPager;
    this.adsViewPagerLayer = adsViewPagerLayer;
    this.imageView2 = imageView2;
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
  public static ActivityPostsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; a given parent only supplies layout params. Attaching with
   * addView afterwards needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityPostsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_posts_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. With both adsViewPager and recyclerView_post absent, the exception
   * names adsViewPager, because it is checked first and the rest are skipped.
   */
  @NonNull
  public static ActivityPostsMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.adsViewPager;
      ViewPager2 adsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (adsViewPager == null) {
        break missingId;
      }

      id = R.id.adsViewPager_Layer;
      LinearLayout adsViewPagerLayer = ViewBindings.findChildViewById(rootView, id);
      if (adsViewPagerLayer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ShapeableImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast comes after three successful lookups. A root of another type therefore fails with
      // ClassCastException only when the pager, the LinearLayout and the image were all found.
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

      // Reached only when all five lookups returned views; the root is passed both as rootView and
      // as main.
      return new ActivityPostsMainBinding((CoordinatorLayout) rootView, adsViewPager,
          adsViewPagerLayer, imageView2, main, mainClientToolbar, recyclerViewPost);
    }
    // Resolves the failing numeric id to its resource name, so the message reads as the view's id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
