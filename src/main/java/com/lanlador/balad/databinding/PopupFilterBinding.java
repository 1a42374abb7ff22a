/*
 * Wraps the popup_filter layout so callers reach its two buttons, five checkboxes and text field
 * through typed fields instead of repeated ID lookups. Both inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind looks up each required child in a fixed
 * order and builds the binding, or throws naming the first ID it could not find. The root
 * LinearLayout is exposed both through getRoot and as popupLayout.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class PopupFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnShowAll;

  @NonNull
  public final CheckBox cbWithSearch;

  @NonNull
  public final CheckBox checkboxInjured;

  @NonNull
  public final CheckBox checkboxOrphans;

  @NonNull
  public final CheckBox checkboxPwd;

  @NonNull
  public final CheckBox checkboxWomenHead;

  @NonNull
  public final EditText etFamilyTName;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout popupLayout;

  private PopupFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull Button btnShowAll, @NonNull CheckBox cbWithSearch,
      @NonNull CheckBox checkboxInjured, @NonNull CheckBox checkboxOrphans,
      @NonNull CheckBox checkboxPwd, @NonNull CheckBox checkboxWomenHead,
      @NonNull EditText etFamilyTName, @NonNull LinearLayout popupLayout) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnShowAll = btnShowAll;
    this.cbWithSearch = cbWithSearch;
    this.checkboxInjured = checkboxInjured;
    this.checkboxOrphans = checkboxOrphans;
    this.checkboxPwd = checkboxPwd;
    this.checkboxWomenHead = checkboxWomenHead;
    this.etFamilyTName = etFamilyTName;
    this.popupLayout = popupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the view is returned unattached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its ID.
    int id;
    // Each lookup stores its ID before searching, so the error names the first missing view in
    // this order. For example, if checkbox_pwd and et_family_tName are both absent, only
    // checkbox_pwd is reported.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShowAll;
      Button btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.cb_WithSearch;
      CheckBox cbWithSearch = ViewBindings.findChildViewById(rootView, id);
      if (cbWithSearch == null) {
        break missingId;
      }

      id = R.id.checkbox_injured;
      CheckBox checkboxInjured = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInjured == null) {
        break missingId;
      }

      id = R.id.checkbox_orphans;
      CheckBox checkboxOrphans = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOrphans == null) {
        break missingId;
      }

      id = R.id.checkbox_pwd;
      CheckBox checkboxPwd = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPwd == null) {
        break missingId;
      }

      id = R.id.checkbox_women_head;
      CheckBox checkboxWomenHead = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWomenHead == null) {
        break missingId;
      }

      id = R.id.et_family_tName;
      EditText etFamilyTName = ViewBindings.findChildViewById(rootView, id);
      if (etFamilyTName == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, even after every child was found.
      LinearLayout popupLayout = (LinearLayout) rootView;

      return new PopupFilterBinding((LinearLayout) rootView, btnSearch, btnShowAll, cbWithSearch,
          checkboxInjured, checkboxOrphans, checkboxPwd, checkboxWomenHead, etFamilyTName,
          popupLayout);
    }
    // getResourceName gives the full package:type/entry form of the ID, which makes the message
    // easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning, guarantees callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
