/*
 * Gives typed access to the nine named views of the activity_business_type_add layout, all under a
 * CoordinatorLayout root. They are a toolbar and a title text inside an app bar, an
 * AutoCompleteTextView, three TextInputEditText fields, a button and a NestedScrollView. inflate
 * creates the tree from the layout resource and hands the root to bind, which looks each view up
 * by id in a fixed order. bind builds the binding only when all nine are present. A missing id
 * ends bind with a NullPointerException whose message carries that id's resource name.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.balad.R;

public final class ActivityBusinessTypeAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar addToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextInputEditText etBusinessesName;

  @NonNull
  public final TextInputEditText etSelectedValue;

  @NonNull
  public final TextInputEditText etUnlistedName;

  @NonNull
  public final Button insertBtn;

  @NonNull
  public final NestedScrollView nes;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private and only stores references. Since bind is its sole caller and
   * rejects null, every field stays non-null for the life of the binding.
   */
  private ActivityBusinessTypeAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar addToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull AutoCompleteTextView autoCompleteTextView,
      @NonNull TextInputEditText etBusinessesName, @NonNull TextInputEditText etSelectedValue,
      @NonNull TextInputEditText etUnlistedName, @NonNull Button insertBtn,
      @NonNull NestedScrollView nes, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addToolbar = addToolbar;
    this.appBarLayout = appBarLayout;
    this.autoCompleteTextView = autoCompleteTextView;
    this.etBusinessesName = etBusinessesName;
    this.etSelectedValue = etSelectedValue;
    this.etUnlistedName = etUnlistedName;
    this.insertBtn = insertBtn;
    this.nes = nes;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view bind received, typed as CoordinatorLayout; nothing is looked up again.
    return rootView;
  }

  @NonNull
  public static ActivityBusinessTypeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessTypeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind searches the right tree; the
    // parent serves only to shape the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_business_type_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessTypeAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order and stop at the first miss. For example, if both
    // et_unlisted_name and insert_btn are missing, the message names et_unlisted_name, the earlier
    // one.
    missingId: {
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

      id = R.id.autoCompleteTextView;
      // A view with this id but a different class throws ClassCastException at this assignment
      // instead of taking the break, because the lookup result is cast to the variable's type.
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.et_businesses_name;
      TextInputEditText etBusinessesName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessesName == null) {
        break missingId;
      }

      id = R.id.et_selectedValue;
      TextInputEditText etSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (etSelectedValue == null) {
        break missingId;
      }

      id = R.id.et_unlisted_name;
      TextInputEditText etUnlistedName = ViewBindings.findChildViewById(rootView, id);
      if (etUnlistedName == null) {
        break missingId;
      }

      id = R.id.insert_btn;
      Button insertBtn = ViewBindings.findChildViewById(rootView, id);
      if (insertBtn == null) {
        break missingId;
      }

      id = R.id.nes;
      NestedScrollView nes = ViewBindings.findChildViewById(rootView, id);
      if (nes == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's root element is not a CoordinatorLayout.
      return new ActivityBusinessTypeAddBinding((CoordinatorLayout) rootView, addToolbar,
          appBarLayout, autoCompleteTextView, etBusinessesName, etSelectedValue, etUnlistedName,
          insertBtn, nes, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value from the lookup that failed, so the message names that view and no
    // later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
