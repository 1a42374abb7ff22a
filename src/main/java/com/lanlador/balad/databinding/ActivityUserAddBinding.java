/*
 * Binds the activity_user_add layout, rooted at a CoordinatorLayout that holds an app bar, a
 * toolbar, five TextInputEditText fields and one TextInputLayout. The inflate methods build that
 * layout and pass its root to bind. bind looks up all eight children in declaration order and
 * builds the binding only if each one is found. No public field exposes the root; it is reached
 * only through getRoot.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlador.balad.R;

public final class ActivityUserAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar addToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText etMob;

  @NonNull
  public final TextInputEditText etSysUnitCode;

  @NonNull
  public final TextInputEditText etUserCode;

  @NonNull
  public final TextInputEditText etUserPartition;

  @NonNull
  public final TextInputEditText etUsername;

  /**
   * A TextInputLayout container rather than an edit field; no field inside it is bound by this
   * class.
   */
  @NonNull
  public final TextInputLayout tilPostClassification;

  private ActivityUserAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar addToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull TextInputEditText etMob, @NonNull TextInputEditText etSysUnitCode,
      @NonNull TextInputEditText etUserCode, @NonNull TextInputEditText etUserPartition,
      @NonNull TextInputEditText etUsername,
      @NonNull TextInputLayout tilPostClassification) {
    this.rootView = rootView;
    this.addToolbar = addToolbar;
    this.appBarLayout = appBarLayout;
    this.etMob = etMob;
    this.etSysUnitCode = etSysUnitCode;
    this.etUserCode = etUserCode;
    this.etUserPartition = etUserPartition;
    this.etUsername = etUsername;
    this.tilPostClassification = tilPostClassification;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflated root gets fitting layout parameters. attachToRoot
    // is false so that the returned view is the CoordinatorLayout root that bind expects.
    View root = inflater.inflate(R.layout.activity_user_add, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since addView is called unconditionally
      // in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, and the first failed search breaks out with id still naming
      // that view. For example, a layout lacking both et_mob and et_username reports only et_mob,
      // because it is checked earlier.
      id = R.id.add_toolbar;
      MaterialToolbar addToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addToolbar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.et_mob;
      TextInputEditText etMob = ViewBindings.findChildViewById(rootView, id);
      if (etMob == null) {
        break missingId;
      }

      id = R.id.et_sys_unit_code;
      TextInputEditText etSysUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (etSysUnitCode == null) {
        break missingId;
      }

      id = R.id.et_user_code;
      TextInputEditText etUserCode = ViewBindings.findChildViewById(rootView, id);
      if (etUserCode == null) {
        break missingId;
      }

      id = R.id.et_user_partition;
      TextInputEditText etUserPartition = ViewBindings.findChildViewById(rootView, id);
      if (etUserPartition == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.til_post_classification;
      TextInputLayout tilPostClassification = ViewBindings.findChildViewById(rootView, id);
      if (tilPostClassification == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; another root type throws ClassCastException at
      // this point, after all eight lookups have succeeded.
      return new ActivityUserAddBinding((CoordinatorLayout) rootView, addToolbar, appBarLayout,
          etMob, etSysUnitCode, etUserCode, etUserPartition, etUsername, tilPostClassification);
    }
    // Reached only after a break; converts the stored ID into its resource name so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
