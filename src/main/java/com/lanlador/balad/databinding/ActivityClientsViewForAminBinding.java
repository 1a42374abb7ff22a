/*
 * Binds the views of the activity_clients_view_for_amin layout to typed fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order, stops at
 * the first one it cannot find and reports that id in a NullPointerException. When every lookup
 * succeeds, bind passes all the views to the private constructor, so an instance only exists with
 * every field set. The root must be a ConstraintLayout, and it is exposed both as main and through
 * getRoot.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanlador.balad.R;

/**
 * Holds one final reference per view id of the layout. The references never change after
 * construction, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityClientsViewForAminBinding implements ViewBinding {
  /**
   * The inflated or supplied root; it is the same object as main and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the EditText fields after it, up to customClientUsername, each hold the view
   * under the matching custom_client id. bind casts each lookup result to EditText, so a view of
   * another class with that id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditText customClientAccountType;

  @NonNull
  public final EditText customClientAdditionalDescription;

  @NonNull
  public final EditText customClientAddress;

  @NonNull
  public final EditText customClientBirthDate;

  @NonNull
  public final EditText customClientClientGender;

  @NonNull
  public final EditText customClientEducationalLevel;

  @NonNull
  public final EditText customClientEmail;

  @NonNull
  public final EditText customClientFName;

  @NonNull
  public final EditText customClientInterests;

  @NonNull
  public final EditText customClientJoiningDate;

  @NonNull
  public final EditText customClientLName;

  @NonNull
  public final EditText customClientMName;

  @NonNull
  public final EditText customClientMob;

  @NonNull
  public final EditText customClientPassword;

  @NonNull
  public final EditText customClientPicPath;

  @NonNull
  public final EditText customClientProfession;

  @NonNull
  public final EditText customClientTel;

  @NonNull
  public final EditText customClientUniversityMajor;

  @NonNull
  public final EditText customClientUsername;

  /**
   * Typed only as View, so any view class with the divider2 id is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View divider2;

  /**
   * Held apart from customClientUsername: it comes from the separate ed_client_user_name id, so
   * the two fields refer to different views.
   */
  @NonNull
  public final EditText edClientUserName;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Each RadioButton field from here to rbEnablePublishingYes is found by its own id,
   * independently of the RadioGroup fields below, so a missing button makes bind fail whatever the
   * group lookups would find.
   */
  @NonNull
  public final RadioButton radioButtonActivationBlock;

  @NonNull
  public final RadioButton radioButtonActivationNo;

  @NonNull
  public final RadioButton radioButtonActivationYes;

  @NonNull
  public final RadioButton radioButtonFree;

  @NonNull
  public final RadioButton radioButtonFull;

  @NonNull
  public final RadioButton rbEnablePublishingNo;

  @NonNull
  public final RadioButton rbEnablePublishingYes;

  /**
   * The three RadioGroup fields are looked up after all the buttons; this order decides only which
   * id a failing bind reports, not which views are required.
   */
  @NonNull
  public final RadioGroup rgActivation;

  @NonNull
  public final RadioGroup rgEnablePublishing;

  @NonNull
  public final RadioGroup rgTypeAccount;

  /**
   * The last view bind checks, so its id is reported only when every earlier lookup has succeeded.
   */
  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view. The root arrives twice, as rootView and as main.
   */
  private ActivityClientsViewForAminBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText customClientAccountType,
      @NonNull EditText customClientAdditionalDescription, @NonNull EditText customClientAddress,
      @NonNull EditText customClientBirthDate, @NonNull EditText customClientClientGender,
      @NonNull EditText customClientEducationalLevel, @NonNull EditText customClientEmail,
      @NonNull EditText customClientFName, @NonNull EditText customClientInterests,
      @NonNull EditText customClientJoiningDate, @NonNull EditText customClientLName,
      @NonNull EditText customClientMName, @NonNull EditText customClientMob,
      @NonNull EditText customClientPassword, @NonNull EditText customClientPicPath,
      @NonNull EditText customClientProfession, @NonNull EditText customClientTel,
      @NonNull EditText customClientUniversityMajor, @NonNull EditText customClientUsername,
      @NonNull View divider2, @NonNull EditText edClientUserName,
      @NonNull ConstraintLayout main, @NonNull RadioButton radioButtonActivationBlock,
      @NonNull RadioButton radioButtonActivationNo,
      @NonNull RadioButton radioButtonActivationYes, @NonNull RadioButton radioButtonFree,
      @NonNull RadioButton radioButtonFull, @NonNull RadioButton rbEnablePublishingNo,
      @NonNull RadioButton rbEnablePublishingYes, @NonNull RadioGroup rgActivation,
      @NonNull RadioGroup rgEnablePublishing, @NonNull RadioGroup rgTypeAccount,
      @NonNull MaterialToolbar topAppBar) {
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
    this.edClientUserName = edClientUserName;
    this.main = main;
    this.radioButtonActivationBlock = radioButtonActivationBlock;
    this.radioButtonActivationNo = radioButtonActivationNo;
    this.radioButtonActivationYes = radioButtonActivationYes;
    this.radioButtonFree = radioButtonFree;
    this.radioButtonFull = radioButtonFull;
    this.rbEnablePublishingNo = rbEnablePublishingNo;
    this.rbEnablePublishingYes = rbEnablePublishingYes;
    this.rgActivation = rgActivation;
    this.rgEnablePublishing = rgEnablePublishing;
    this.rgTypeAccount = rgTypeAccount;
    this.topAppBar = topAppBar;
  }

  /**
   * Returns the ConstraintLayout root rather than a plain View, narrowing the ViewBinding return
   * type so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot build
   * parent-specific layout params, so layout attributes set on the root element are not applied.
   */
  @NonNull
  public static ActivityClientsViewForAminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and then binds it. A non-null parent is
   * required whenever attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityClientsViewForAminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, because inflating with attachment would
    // return parent instead of the layout root, and bind needs the root. Passing parent still lets
    // its layout params be applied to the root.
    View root = inflater.inflate(R.layout.activity_clients_view_for_amin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree; rootView must be the layout's ConstraintLayout
   * root and must contain every required id.
   */
  @NonNull
  public static ActivityClientsViewForAminBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id first and then looks it up, so when a lookup returns null the break
    // leaves id pointing at exactly that view. For example, if divider2 and topAppBar were both
    // missing, id would hold R.id.divider2 after the break, and that is the name reported.
    missingId: {
      id = R.id.custom_client_account_type;
      EditText customClientAccountType = ViewBindings.findChildViewById(rootView, id);
      if (customClientAccountType == null) {
        break missingId;
      }

      id = R.id.custom_client_additional_description;
      EditText customClientAdditionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (customClientAdditionalDescription == null) {
        break missingId;
      }

      id = R.id.custom_client_address;
      EditText customClientAddress = ViewBindings.findChildViewById(rootView, id);
      if (customClientAddress == null) {
        break missingId;
      }

      id = R.id.custom_client_birth_date;
      EditText customClientBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (customClientBirthDate == null) {
        break missingId;
      }

      id = R.id.custom_client_client_gender;
      EditText customClientClientGender = ViewBindings.findChildViewById(rootView, id);
      if (customClientClientGender == null) {
        break missingId;
      }

      id = R.id.custom_client_educational_level;
      EditText customClientEducationalLevel = ViewBindings.findChildViewById(rootView, id);
      if (customClientEducationalLevel == null) {
        break missingId;
      }

      id = R.id.custom_client_email;
      EditText customClientEmail = ViewBindings.findChildViewById(rootView, id);
      if (customClientEmail == null) {
        break missingId;
      }

      id = R.id.custom_client_f_name;
      EditText customClientFName = ViewBindings.findChildViewById(rootView, id);
      if (customClientFName == null) {
        break missingId;
      }

      id = R.id.custom_client_interests;
      EditText customClientInterests = ViewBindings.findChildViewById(rootView, id);
      if (customClientInterests == null) {
        break missingId;
      }

      // The id is spelled with a capital J, while the field name follows camel case; resource ids
      // are case-sensitive, so the lookup must match this spelling.
      id = R.id.custom_client_Joining_date;
      EditText customClientJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (customClientJoiningDate == null) {
        break missingId;
      }

      id = R.id.custom_client_l_name;
      EditText customClientLName = ViewBindings.findChildViewById(rootView, id);
      if (customClientLName == null) {
        break missingId;
      }

      id = R.id.custom_client_m_name;
      EditText customClientMName = ViewBindings.findChildViewById(rootView, id);
      if (customClientMName == null) {
        break missingId;
      }

      id = R.id.custom_client_mob;
      EditText customClientMob = ViewBindings.findChildViewById(rootView, id);
      if (customClientMob == null) {
        break missingId;
      }

      id = R.id.custom_client_password;
      EditText customClientPassword = ViewBindings.findChildViewById(rootView, id);
      if (customClientPassword == null) {
        break missingId;
      }

      id = R.id.custom_client_pic_path;
      EditText customClientPicPath = ViewBindings.findChildViewById(rootView, id);
      if (customClientPicPath == null) {
        break missingId;
      }

      id = R.id.custom_client_profession;
      EditText customClientProfession = ViewBindings.findChildViewById(rootView, id);
      if (customClientProfession == null) {
        break missingId;
      }

      id = R.id.custom_client_tel;
      EditText customClientTel = ViewBindings.findChildViewById(rootView, id);
      if (customClientTel == null) {
        break missingId;
      }

      id = R.id.custom_client_university_major;
      EditText customClientUniversityMajor = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ed_client_user_name;
      EditText edClientUserName = ViewBindings.findChildViewById(rootView, id);
      if (edClientUserName == null) {
        break missingId;
      }

      // The cast sits after the ed_client_user_name lookup. A root that is not a ConstraintLayout
      // therefore still produces the missing-view error if an earlier view is absent, and a
      // ClassCastException otherwise.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.radioButton_activation_block;
      RadioButton radioButtonActivationBlock = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonActivationBlock == null) {
        break missingId;
      }

      id = R.id.radioButton_activation_no;
      RadioButton radioButtonActivationNo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonActivationNo == null) {
        break missingId;
      }

      id = R.id.radioButton_activation_yes;
      RadioButton radioButtonActivationYes = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonActivationYes == null) {
        break missingId;
      }

      // The id keeps its capital F, as radioButton_Free, unlike radioButton_full below.
      id = R.id.radioButton_Free;
      RadioButton radioButtonFree = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFree == null) {
        break missingId;
      }

      id = R.id.radioButton_full;
      RadioButton radioButtonFull = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFull == null) {
        break missingId;
      }

      id = R.id.rb_enable_publishing_no;
      RadioButton rbEnablePublishingNo = ViewBindings.findChildViewById(rootView, id);
      if (rbEnablePublishingNo == null) {
        break missingId;
      }

      id = R.id.rb_enable_publishing_yes;
      RadioButton rbEnablePublishingYes = ViewBindings.findChildViewById(rootView, id);
      if (rbEnablePublishingYes == null) {
        break missingId;
      }

      id = R.id.rg_activation;
      RadioGroup rgActivation = ViewBindings.findChildViewById(rootView, id);
      if (rgActivation == null) {
        break missingId;
      }

      id = R.id.rg_enable_publishing;
      RadioGroup rgEnablePublishing = ViewBindings.findChildViewById(rootView, id);
      if (rgEnablePublishing == null) {
        break missingId;
      }

      id = R.id.rg_type_account;
      RadioGroup rgTypeAccount = ViewBindings.findChildViewById(rootView, id);
      if (rgTypeAccount == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root object fills both the rootView and
      // the main parameters.
      return new ActivityClientsViewForAminBinding((ConstraintLayout) rootView,
          customClientAccountType, customClientAdditionalDescription, customClientAddress,
          customClientBirthDate, customClientClientGender, customClientEducationalLevel,
          customClientEmail, customClientFName, customClientInterests, customClientJoiningDate,
          customClientLName, customClientMName, customClientMob, customClientPassword,
          customClientPicPath, customClientProfession, customClientTel, customClientUniversityMajor,
          customClientUsername, divider2, edClientUserName, main, radioButtonActivationBlock,
          radioButtonActivationNo, radioButtonActivationYes, radioButtonFree, radioButtonFull,
          rbEnablePublishingNo, rbEnablePublishingYes, rgActivation, rgEnablePublishing,
          rgTypeAccount, topAppBar);
    }
    // Turns the numeric id into its full resource name, such as com.lanlador.balad:id/topAppBar,
    // so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, because bind and both inflate methods promise a non-null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
