/*
 * Wraps the view tree of a client details card, a CardView root holding nineteen text and input
 * views plus one divider, and exposes each as a public final field so callers reach it without
 * repeated lookups. The inflate methods turn the layout resource into views, optionally add the
 * root to a parent, and end by calling bind. bind resolves every child id in a fixed order. The
 * first id it cannot find stops the lookup and raises a NullPointerException naming that view, so
 * a binding either holds every view or is never created. Three fields are EditText and the rest
 * are TextView or plain View, and the layout must use matching types.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class CustomClientBLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the inflated root to CardView, so a
   * layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customClientAccountType;

  @NonNull
  public final TextView customClientAdditionalDescription;

  @NonNull
  public final TextView customClientAddress;

  /**
   * An EditText, unlike most neighbouring fields, so the view under custom_client_birth_date must
   * be editable or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final EditText customClientBirthDate;

  @NonNull
  public final TextView customClientClientGender;

  @NonNull
  public final TextView customClientEducationalLevel;

  @NonNull
  public final TextView customClientEmail;

  @NonNull
  public final TextView customClientFName;

  @NonNull
  public final TextView customClientInterests;

  @NonNull
  public final TextView customClientJoiningDate;

  @NonNull
  public final TextView customClientLName;

  @NonNull
  public final TextView customClientMName;

  @NonNull
  public final TextView customClientMob;

  /**
   * Also an EditText; the same type match against the layout applies.
   */
  @NonNull
  public final EditText customClientPassword;

  @NonNull
  public final TextView customClientPicPath;

  @NonNull
  public final TextView customClientProfession;

  @NonNull
  public final TextView customClientTel;

  @NonNull
  public final TextView customClientUniversityMajor;

  @NonNull
  public final EditText customClientUsername;

  /**
   * A plain View with no text; it is looked up last, so it is reported missing only after all
   * nineteen other views were found.
   */
  @NonNull
  public final View divider2;

  private CustomClientBLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView customClientAccountType,
      @NonNull TextView customClientAdditionalDescription, @NonNull TextView customClientAddress,
      @NonNull EditText customClientBirthDate, @NonNull TextView customClientClientGender,
      @NonNull TextView customClientEducationalLevel, @NonNull TextView customClientEmail,
      @NonNull TextView customClientFName, @NonNull TextView customClientInterests,
      @NonNull TextView customClientJoiningDate, @NonNull TextView customClientLName,
      @NonNull TextView customClientMName, @NonNull TextView customClientMob,
      @NonNull EditText customClientPassword, @NonNull TextView customClientPicPath,
      @NonNull TextView customClientProfession, @NonNull TextView customClientTel,
      @NonNull TextView customClientUniversityMajor, @NonNull EditText customClientUsername,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.customClientAccountType = customClientAccountType;
    this.customClientAdditionalDescription = customClientAdditionalDescription;
    this.customClientAddress = customClientAddress;
    this.customClientBirthDate = customClientBirthDate;
    this.customClientClientGender = customClientClientGender;
    this.customClientEducationalLevel = customClientEducationalLevel;
    this.customClientEmail = customClientEmail;
    this.customClientFName = customClientFName;
    this.customClientInterests = customClientInterests;
    this.customClientJoiningDate = customClientJoiningDate;
    this.customClientLName = customClientLName;
    this.customClientMName = customClientMName;
    this.customClientMob = customClientMob;
    this.customClientPassword = customClientPassword;
    this.customClientPicPath = customClientPicPath;
    this.customClientProfession = customClientProfession;
    this.customClientTel = customClientTel;
    this.customClientUniversityMajor = customClientUniversityMajor;
    this.customClientUsername = customClientUsername;
    this.divider2 = divider2;
  }

  /**
   * Returns the CardView that bind received; when inflate attached it, this is the view now inside
   * the parent.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no container to build layout params from the root's
   * layout_ attributes; use the three-argument form when the destination ViewGroup is known.
   */
  @NonNull
  public static CustomClientBLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClientBLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent goes to the inflater only for layout params; attach is always false here and is done
    // by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.custom_client_b_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, so a container
      // must be given whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup follows the field order, so the reported view is the first absent one in that
   * order, not necessarily the only one. For example, with custom_client_interests and
   * custom_client_tel both absent, the lookups through custom_client_f_name succeed, id is left at
   * R.id.custom_client_interests, and the tel check never runs.
   */
  @NonNull
  public static CustomClientBLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Labelled block used as a forward jump: any break skips the return and lands on the error
    // path, with id still holding the failed lookup.
    missingId: {
      id = R.id.custom_client_account_type;
      // The lookup is generic and the cast happens at this assignment, so a view of the wrong
      // class throws ClassCastException instead of returning null.
      TextView customClientAccountType = ViewBindings.findChildViewById(rootView, id);
      if (customClientAccountType == null) {
        break missingId;
      }

      id = R.id.custom_client_additional_description;
      TextView customClientAdditionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (customClientAdditionalDescription == null) {
        break missingId;
      }

      id = R.id.custom_client_address;
      TextView customClientAddress = ViewBindings.findChildViewById(rootView, id);
      if (customClientAddress == null) {
        break missingId;
      }

      id = R.id.custom_client_birth_date;
      EditText customClientBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (customClientBirthDate == null) {
        break missingId;
      }

      id = R.id.custom_client_client_gender;
      TextView customClientClientGender = ViewBindings.findChildViewById(rootView, id);
      if (customClientClientGender == null) {
        break missingId;
      }

      id = R.id.custom_client_educational_level;
      TextView customClientEducationalLevel = ViewBindings.findChildViewById(rootView, id);
      if (customClientEducationalLevel == null) {
        break missingId;
      }

      id = R.id.custom_client_email;
      TextView customClientEmail = ViewBindings.findChildViewById(rootView, id);
      if (customClientEmail == null) {
        break missingId;
      }

      id = R.id.custom_client_f_name;
      TextView customClientFName = ViewBindings.findChildViewById(rootView, id);
      if (customClientFName == null) {
        break missingId;
      }

      id = R.id.custom_client_interests;
      TextView customClientInterests = ViewBindings.findChildViewById(rootView, id);
      if (customClientInterests == null) {
        break missingId;
      }

      // The id is spelled custom_client_Joining_date with a capital J and must match the layout's
      // spelling exactly.
      id = R.id.custom_client_Joining_date;
      TextView customClientJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (customClientJoiningDate == null) {
        break missingId;
      }

      id = R.id.custom_client_l_name;
      TextView customClientLName = ViewBindings.findChildViewById(rootView, id);
      if (customClientLName == null) {
        break missingId;
      }

      id = R.id.custom_client_m_name;
      TextView customClientMName = ViewBindings.findChildViewById(rootView, id);
      if (customClientMName == null) {
        break missingId;
      }

      id = R.id.custom_client_mob;
      TextView customClientMob = ViewBindings.findChildViewById(rootView, id);
      if (customClientMob == null) {
        break missingId;
      }

      id = R.id.custom_client_password;
      EditText customClientPassword = ViewBindings.findChildViewById(rootView, id);
      if (customClientPassword == null) {
        break missingId;
      }

      id = R.id.custom_client_pic_path;
      TextView customClientPicPath = ViewBindings.findChildViewById(rootView, id);
      if (customClientPicPath == null) {
        break missingId;
      }

      id = R.id.custom_client_profession;
      TextView customClientProfession = ViewBindings.findChildViewById(rootView, id);
      if (customClientProfession == null) {
        break missingId;
      }

      id = R.id.custom_client_tel;
      TextView customClientTel = ViewBindings.findChildViewById(rootView, id);
      if (customClientTel == null) {
        break missingId;
      }

      id = R.id.custom_client_university_major;
      TextView customClientUniversityMajor = ViewBindings.findChildViewById(rootView, id);
      if (customClientUniversityMajor == null) {
        break missingId;
      }

      id = R.id.custom_client_username;
      EditText customClientUsername = ViewBindings.findChildViewById(rootView, id);
      if (customClientUsername == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast also requires the layout's root
      // element to be a CardView.
      return new CustomClientBLayoutBinding((CardView) rootView, customClientAccountType,
          customClientAdditionalDescription, customClientAddress, customClientBirthDate,
          customClientClientGender, customClientEducationalLevel, customClientEmail,
          customClientFName, customClientInterests, customClientJoiningDate, customClientLName,
          customClientMName, customClientMob, customClientPassword, customClientPicPath,
          customClientProfession, customClientTel, customClientUniversityMajor,
          customClientUsername, divider2);
    }
    // Turns the numeric id into its full resource name, e.g.
    // "com.lanlador.balad:id/custom_client_email", so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resource name rather than the
    // number in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
