/*
 * Inflates the activity_post_add_view layout and holds typed references to twelve of its child
 * views plus the CoordinatorLayout root, so callers reach each widget through a field instead of
 * repeated lookups. Both inflate overloads end in bind, which looks up every required id under the
 * root in a fixed order. It either builds the holder or throws, naming the first id it could not
 * find. The constructor is private, so bind is the only way to get an instance, and every field is
 * final, so the references stay fixed for the life of the holder.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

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

public final class ActivityPostAddViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the passed
   * view to CoordinatorLayout only after all lookups succeed, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar addToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextInputEditText etClientTel;

  /**
   * Holds a Switch rather than a text input, although it shares the et prefix with the
   * TextInputEditText fields.
   */
  @NonNull
  public final Switch etClientType;

  @NonNull
  public final TextInputEditText etPostImgScr;

  @NonNull
  public final TextInputEditText etPostText;

  @NonNull
  public final TextInputEditText etPostTitle;

  @NonNull
  public final ImageView postImg;

  @NonNull
  public final TextInputEditText selectedValueEt;

  @NonNull
  public final TextInputLayout tilPostClassification;

  /**
   * Reached only from bind after every lookup has returned a view, so each argument is a non-null
   * view from the same inflated tree.
   */
  private ActivityPostAddViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar addToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull Button backBtn,
      @NonNull TextInputEditText etClientTel, @NonNull Switch etClientType,
      @NonNull TextInputEditText etPostImgScr, @NonNull TextInputEditText etPostText,
      @NonNull TextInputEditText etPostTitle, @NonNull ImageView postImg,
      @NonNull TextInputEditText selectedValueEt,
      @NonNull TextInputLayout tilPostClassification) {
    this.rootView = rootView;
    this.addToolbar = addToolbar;
    this.appBarLayout = appBarLayout;
    this.autoCompleteTextView = autoCompleteTextView;
    this.backBtn = backBtn;
    this.etClientTel = etClientTel;
    this.etClientType = etClientType;
    this.etPostImgScr = etPostImgScr;
    this.etPostText = etPostText;
    this.etPostTitle = etPostTitle;
    this.postImg = postImg;
    this.selectedValueEt = selectedValueEt;
    this.tilPostClassification = tilPostClassification;
  }

  /**
   * Returns the same root instance on every call, the view that bind was given.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout's own root
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityPostAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, and the view is added by hand afterwards. A
   * given parent therefore only supplies layout params during inflation. Passing true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityPostAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing, the exception is thrown after
    // the root has already been attached to parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. Lookups run in field order, so when both
   * add_toolbar and appBarLayout are absent, only add_toolbar, the first one checked, is named in
   * the exception.
   */
  @NonNull
  public static ActivityPostAddViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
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
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.et_client_tel;
      TextInputEditText etClientTel = ViewBindings.findChildViewById(rootView, id);
      if (etClientTel == null) {
        break missingId;
      }

      id = R.id.et_client_type;
      Switch etClientType = ViewBindings.findChildViewById(rootView, id);
      if (etClientType == null) {
        break missingId;
      }

      id = R.id.et_post_img_scr;
      TextInputEditText etPostImgScr = ViewBindings.findChildViewById(rootView, id);
      if (etPostImgScr == null) {
        break missingId;
      }

      id = R.id.et_post_text;
      TextInputEditText etPostText = ViewBindings.findChildViewById(rootView, id);
      if (etPostText == null) {
        break missingId;
      }

      id = R.id.et_post_title;
      TextInputEditText etPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPostTitle == null) {
        break missingId;
      }

      id = R.id.post_img;
      ImageView postImg = ViewBindings.findChildViewById(rootView, id);
      if (postImg == null) {
        break missingId;
      }

      id = R.id.selectedValue_et;
      TextInputEditText selectedValueEt = ViewBindings.findChildViewById(rootView, id);
      if (selectedValueEt == null) {
        break missingId;
      }

      id = R.id.til_post_classification;
      TextInputLayout tilPostClassification = ViewBindings.findChildViewById(rootView, id);
      if (tilPostClassification == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityPostAddViewBinding((CoordinatorLayout) rootView, addToolbar, appBarLayout,
          autoCompleteTextView, backBtn, etClientTel, etClientType, etPostImgScr, etPostText,
          etPostTitle, postImg, selectedValueEt, tilPostClassification);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
