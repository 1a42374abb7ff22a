/*
 * Gives typed access to the views of the activity_business_type layout, so callers need no
 * findViewById calls of their own. inflate builds the layout and passes its root to bind, and bind
 * can also be called on a root the caller already has. bind looks up each required child by ID,
 * then either returns a binding with every field set or throws, so a returned instance never holds
 * a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanlador.balad.R;

public final class ActivityBusinessTypeBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialToolbar mainClientToolbar;

  /**
   * Typed as plain View, so bind accepts whatever widget the layout places under this ID.
   */
  @NonNull
  public final View spinnerBusinessType;

  @NonNull
  public final TextView textView7;

  private ActivityBusinessTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBtn,
      @NonNull AppBarLayout appBarLayout, @NonNull AutoCompleteTextView autoCompleteTextView,
      @NonNull ConstraintLayout main, @NonNull MaterialToolbar mainClientToolbar,
      @NonNull View spinnerBusinessType, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.appBarLayout = appBarLayout;
    this.autoCompleteTextView = autoCompleteTextView;
    this.main = main;
    this.mainClientToolbar = mainClientToolbar;
    this.spinnerBusinessType = spinnerBusinessType;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without a parent's layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters from it. The false flag keeps the
    // inflater from attaching, which the next lines do instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_business_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id is set before each search, so after a break it still holds the ID of the view that was
    // missing; lookups run in this order, and only the first missing view is reported.
    missingId: {
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // The root is the main view itself, so no lookup is needed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.main_client_toolbar;
      MaterialToolbar mainClientToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainClientToolbar == null) {
        break missingId;
      }

      id = R.id.spinner_business_type;
      View spinnerBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBusinessType == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new ActivityBusinessTypeBinding((ConstraintLayout) rootView, addBtn, appBarLayout,
          autoCompleteTextView, main, mainClientToolbar, spinnerBusinessType, textView7);
    }
    // For example, a missing add_btn gives a name like com.lanlador.balad:id/add_btn in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
