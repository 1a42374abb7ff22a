/*
 * Binds the views of the custom_statis_layout layout to typed fields so callers avoid repeated id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * required child by id and fails on the first one that is absent. The resulting object holds fixed
 * references and is never updated afterwards, so it stays tied to the one view tree it was built
 * from.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

/**
 * Instances come only from bind, because the constructor is private, so every public view field is
 * non-null once an object exists.
 */
public final class CustomStatisLayoutBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it receives to CardView, so the
   * layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customFamilyMembersNumber;

  @NonNull
  public final TextView customHBirthDate;

  @NonNull
  public final TextView customHFirstName;

  @NonNull
  public final TextView customHLastName;

  @NonNull
  public final TextView customHMiddleName;

  @NonNull
  public final TextView customHMotherName;

  @NonNull
  public final TextView customHealth;

  @NonNull
  public final TextView customJob;

  @NonNull
  public final TextView customMob;

  @NonNull
  public final TextView customNotes;

  @NonNull
  public final TextView customStreet;

  @NonNull
  public final TextView customTvImportance;

  @NonNull
  public final TextView customWFatherName;

  @NonNull
  public final TextView customWFirstName;

  @NonNull
  public final TextView customWLastName;

  @NonNull
  public final TextView customWMotherName;

  /**
   * The three dividers are typed as plain View, so any view class under these ids is accepted,
   * unlike the TextView and LinearLayout fields, where a view of another class fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * These two containers must be LinearLayout instances, because the assignment from the generic
   * lookup in bind casts to that type.
   */
  @NonNull
  public final LinearLayout layWomenHead;

  @NonNull
  public final LinearLayout orfansLayer;

  /**
   * The parameter order must match the single call in bind, since many neighbouring parameters
   * share the TextView type and a swap would still compile.
   */
  private CustomStatisLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView customFamilyMembersNumber, @NonNull TextView customHBirthDate,
      @NonNull TextView customHFirstName, @NonNull TextView customHLastName,
      @NonNull TextView customHMiddleName, @NonNull TextView customHMotherName,
      @NonNull TextView customHealth, @NonNull TextView customJob, @NonNull TextView customMob,
      @NonNull TextView customNotes, @NonNull TextView customStreet,
      @NonNull TextView customTvImportance, @NonNull TextView customWFatherName,
      @NonNull TextView customWFirstName, @NonNull TextView customWLastName,
      @NonNull TextView customWMotherName, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull LinearLayout layWomenHead,
      @NonNull LinearLayout orfansLayer) {
    this.rootView = rootView;
    this.customFamilyMembersNumber = customFamilyMembersNumber;
    this.customHBirthDate = customHBirthDate;
    this.customHFirstName = customHFirstName;
    this.customHLastName = customHLastName;
    this.customHMiddleName = customHMiddleName;
    this.customHMotherName = customHMotherName;
    this.customHealth = customHealth;
    this.customJob = customJob;
    this.customMob = customMob;
    this.customNotes = customNotes;
    this.customStreet = customStreet;
    this.customTvImportance = customTvImportance;
    this.customWFatherName = customWFatherName;
    this.customWFirstName = customWFirstName;
    this.customWLastName = customWLastName;
    this.customWMotherName = customWMotherName;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.layWomenHead = layWomenHead;
    this.orfansLayer = orfansLayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStatisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStatisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs; the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.custom_statis_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStatisLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step assigns id before its lookup, so after a break id holds the failing view: if
    // custom_h_birth_date is absent, id equals R.id.custom_h_birth_date and the remaining 19
    // lookups never run.
    missingId: {
      id = R.id.custom_family_members_number;
      TextView customFamilyMembersNumber = ViewBindings.findChildViewById(rootView, id);
      if (customFamilyMembersNumber == null) {
        break missingId;
      }

      id = R.id.custom_h_birth_date;
      TextView customHBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (customHBirthDate == null) {
        break missingId;
      }

      id = R.id.custom_h_first_name;
      TextView customHFirstName = ViewBindings.findChildViewById(rootView, id);
      if (customHFirstName == null) {
        break missingId;
      }

      id = R.id.custom_h_last_name;
      TextView customHLastName = ViewBindings.findChildViewById(rootView, id);
      if (customHLastName == null) {
        break missingId;
      }

      id = R.id.custom_h_middle_name;
      TextView customHMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (customHMiddleName == null) {
        break missingId;
      }

      id = R.id.custom_h_mother_name;
      TextView customHMotherName = ViewBindings.findChildViewById(rootView, id);
      if (customHMotherName == null) {
        break missingId;
      }

      id = R.id.custom_health;
      TextView customHealth = ViewBindings.findChildViewById(rootView, id);
      if (customHealth == null) {
        break missingId;
      }

      id = R.id.custom_job;
      TextView customJob = ViewBindings.findChildViewById(rootView, id);
      if (customJob == null) {
        break missingId;
      }

      id = R.id.custom_mob;
      TextView customMob = ViewBindings.findChildViewById(rootView, id);
      if (customMob == null) {
        break missingId;
      }

      id = R.id.custom_notes;
      TextView customNotes = ViewBindings.findChildViewById(rootView, id);
      if (customNotes == null) {
        break missingId;
      }

      id = R.id.custom_street;
      TextView customStreet = ViewBindings.findChildViewById(rootView, id);
      if (customStreet == null) {
        break missingId;
      }

      id = R.id.custom_tv_importance;
      TextView customTvImportance = ViewBindings.findChildViewById(rootView, id);
      if (customTvImportance == null) {
        break missingId;
      }

      id = R.id.custom_w_father_name;
      TextView customWFatherName = ViewBindings.findChildViewById(rootView, id);
      if (customWFatherName == null) {
        break missingId;
      }

      id = R.id.custom_w_first_name;
      TextView customWFirstName = ViewBindings.findChildViewById(rootView, id);
      if (customWFirstName == null) {
        break missingId;
      }

      id = R.id.custom_w_last_name;
      TextView customWLastName = ViewBindings.findChildViewById(rootView, id);
      if (customWLastName == null) {
        break missingId;
      }

      id = R.id.custom_w_mother_name;
      TextView customWMotherName = ViewBindings.findChildViewById(rootView, id);
      if (customWMotherName == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.lay_women_head;
      LinearLayout layWomenHead = ViewBindings.findChildViewById(rootView, id);
      if (layWomenHead == null) {
        break missingId;
      }

      id = R.id.orfans_layer;
      LinearLayout orfansLayer = ViewBindings.findChildViewById(rootView, id);
      if (orfansLayer == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup has succeeded, so a root of another class
      // surfaces as ClassCastException rather than as a missing view.
      return new CustomStatisLayoutBinding((CardView) rootView, customFamilyMembersNumber,
          customHBirthDate, customHFirstName, customHLastName, customHMiddleName, customHMotherName,
          customHealth, customJob, customMob, customNotes, customStreet, customTvImportance,
          customWFatherName, customWFirstName, customWLastName, customWMotherName, divider1,
          divider2, divider3, layWomenHead, orfansLayer);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing custom_job view
    // yields a message ending in id/custom_job.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup returned null; the missing view is reported as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
