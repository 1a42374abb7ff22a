/*
 * Gives typed access to every view of the activity_client_add form layout, plus its root. Callers
 * get an instance from inflate, which inflates the layout and then delegates to bind, or from bind
 * directly on a root that is already inflated. bind looks up each required view by id beneath the
 * root, in a fixed order, and throws on the first one it cannot find. Only when every lookup
 * succeeds does it call the private constructor, which stores the views in final fields. The root
 * must be a ConstraintLayout, because bind casts it twice, and once an instance is built its
 * references never change.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.lanlador.balad.R;

/**
 * Each public field is final and is assigned once in the constructor, so later changes to the view
 * hierarchy are not reflected in these references.
 */
public final class ActivityClientAddBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot returns it, and main holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field's name equals the type name RadioGroup. When a simple name could mean either, Java
   * picks the variable, so an expression such as RadioGroup.someMember in this class is read as
   * this field. In declaration positions like the ones below, the name still means the widget
   * class.
   */
  @NonNull
  public final RadioGroup RadioGroup;

  @NonNull
  public final MaterialToolbar addToolbar;

  @NonNull
  public final Button btnInterests;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox checkBuySell;

  @NonNull
  public final CheckBox checkCommunityService;

  @NonNull
  public final CheckBox checkFollowUps;

  @NonNull
  public final CheckBox checkHealthBeauty;

  @NonNull
  public final CheckBox checkLocalNews;

  @NonNull
  public final CheckBox checkLocalPublicAffairs;

  @NonNull
  public final CheckBox checkMoneyBusiness;

  @NonNull
  public final CheckBox checkPoliticalNews;

  @NonNull
  public final CheckBox checkSports;

  @NonNull
  public final EditText customClientAdditionalDescription;

  @NonNull
  public final EditText customClientAddress;

  @NonNull
  public final EditText customClientBirthDate;

  @NonNull
  public final EditText customClientClientGender;

  @NonNull
  public final MaterialAutoCompleteTextView customClientEducationalLevel;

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
  public final EditText customClientMob2;

  @NonNull
  public final EditText customClientMotherName;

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

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final GridLayout gridCheckboxes;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object as
   * rootView and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView profileImg;

  /**
   * Typed as plain View rather than a progress widget, so bind accepts any view class with this
   * id, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonFree;

  @NonNull
  public final RadioButton radioButtonFull;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final RadioButton rbEnablePublishingNo;

  @NonNull
  public final RadioButton rbEnablePublishingYes;

  @NonNull
  public final RadioGroup rgEnablePublishing;

  @NonNull
  public final RadioGroup rgTypeAccount;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvInterests;

  /**
   * Private, so bind is the only place that builds an instance. Each argument is copied into its
   * field without a check, relying on bind having rejected every null first.
   */
  private ActivityClientAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup RadioGroup, @NonNull MaterialToolbar addToolbar,
      @NonNull Button btnInterests, @NonNull Button btnSend, @NonNull CheckBox checkBuySell,
      @NonNull CheckBox checkCommunityService, @NonNull CheckBox checkFollowUps,
      @NonNull CheckBox checkHealthBeauty, @NonNull CheckBox checkLocalNews,
      @NonNull CheckBox checkLocalPublicAffairs, @NonNull CheckBox checkMoneyBusiness,
      @NonNull CheckBox checkPoliticalNews, @NonNull CheckBox checkSports,
      @NonNull EditText customClientAdditionalDescription, @NonNull EditText customClientAddress,
      @NonNull EditText customClientBirthDate, @NonNull EditText customClientClientGender,
      @NonNull MaterialAutoCompleteTextView customClientEducationalLevel,
      @NonNull EditText customClientEmail, @NonNull EditText customClientFName,
      @NonNull EditText customClientInterests, @NonNull EditText customClientJoiningDate,
      @NonNull EditText customClientLName, @NonNull EditText customClientMName,
      @NonNull EditText customClientMob, @NonNull EditText customClientMob2,
      @NonNull EditText customClientMotherName, @NonNull EditText customClientPassword,
      @NonNull EditText customClientPicPath, @NonNull EditText customClientProfession,
      @NonNull EditText customClientTel, @NonNull EditText customClientUniversityMajor,
      @NonNull EditText customClientUsername, @NonNull View divider2,
      @NonNull LinearLayout formContainer, @NonNull GridLayout gridCheckboxes,
      @NonNull ConstraintLayout main, @NonNull ImageView profileImg, @NonNull View progressBar,
      @NonNull RadioButton radioButtonFemale, @NonNull RadioButton radioButtonFree,
      @NonNull RadioButton radioButtonFull, @NonNull RadioButton radioButtonMale,
      @NonNull RadioButton rbEnablePublishingNo, @NonNull RadioButton rbEnablePublishingYes,
      @NonNull RadioGroup rgEnablePublishing, @NonNull RadioGroup rgTypeAccount,
      @NonNull ScrollView scrollView, @NonNull TextView tvInterests) {
    this.rootView = rootView;
    this.RadioGroup = RadioGroup;
    this.addToolbar = addToolbar;
    this.btnInterests = btnInterests;
    this.btnSend = btnSend;
    this.checkBuySell = checkBuySell;
    this.checkCommunityService = checkCommunityService;
    this.checkFollowUps = checkFollowUps;
    this.checkHealthBeauty = checkHealthBeauty;
    this.checkLocalNews = checkLocalNews;
    this.checkLocalPublicAffairs = checkLocalPublicAffairs;
    this.checkMoneyBusiness = checkMoneyBusiness;
    this.checkPoliticalNews = checkPoliticalNews;
    this.checkSports = checkSports;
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
    this.customClientMob2 = customClientMob2;
    this.customClientMotherName = customClientMotherName;
    this.customClientPassword = customClientPassword;
    this.customClientPicPath = customClientPicPath;
    this.customClientProfession = customClientProfession;
    this.customClientTel = customClientTel;
    this.customClientUniversityMajor = customClientUniversityMajor;
    this.customClientUsername = customClientUsername;
    this.divider2 = divider2;
    this.formContainer = formContainer;
    this.gridCheckboxes = gridCheckboxes;
    this.main = main;
    this.profileImg = profileImg;
    this.progressBar = progressBar;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonFree = radioButtonFree;
    this.radioButtonFull = radioButtonFull;
    this.radioButtonMale = radioButtonMale;
    this.rbEnablePublishingNo = rbEnablePublishingNo;
    this.rbEnablePublishingYes = rbEnablePublishingYes;
    this.rgEnablePublishing = rgEnablePublishing;
    this.rgTypeAccount = rgTypeAccount;
    this.scrollView = scrollView;
    this.tvInterests = tvInterests;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout that bind received, typed narrowly so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: with no parent there are no parent layout params, so the root's
   * parent-dependent layout attributes are not applied, and the returned root is left unattached.
   */
  @NonNull
  public static ActivityClientAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls addView on it.
   */
  @NonNull
  public static ActivityClientAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here; when
    // attaching is requested, it is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_client_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root that already holds the activity_client_add hierarchy. Precondition: rootView
   * must be a ConstraintLayout and must contain every listed id, or an exception is thrown and no
   * binding is returned.
   */
  @NonNull
  public static ActivityClientAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, not in layout order, so the message names the earliest
      // missing view here. If both btn_send and tv_interests were absent, only btn_send would be
      // reported.
      id = R.id.RadioGroup;
      // findChildViewById infers its return type from the variable, so a view that has this id but
      // a different class fails at this assignment with a ClassCastException rather than the
      // missing-view message.
      RadioGroup RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (RadioGroup == null) {
        break missingId;
      }

      id = R.id.add_toolbar;
      MaterialToolbar addToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addToolbar == null) {
        break missingId;
      }

      id = R.id.btn_interests;
      Button btnInterests = ViewBindings.findChildViewById(rootView, id);
      if (btnInterests == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.check_Buy_sell;
      CheckBox checkBuySell = ViewBindings.findChildViewById(rootView, id);
      if (checkBuySell == null) {
        break missingId;
      }

      id = R.id.check_community_service;
      CheckBox checkCommunityService = ViewBindings.findChildViewById(rootView, id);
      if (checkCommunityService == null) {
        break missingId;
      }

      id = R.id.check_Follow_ups;
      CheckBox checkFollowUps = ViewBindings.findChildViewById(rootView, id);
      if (checkFollowUps == null) {
        break missingId;
      }

      id = R.id.check_Health_Beauty;
      CheckBox checkHealthBeauty = ViewBindings.findChildViewById(rootView, id);
      if (checkHealthBeauty == null) {
        break missingId;
      }

      id = R.id.check_Local_news;
      CheckBox checkLocalNews = ViewBindings.findChildViewById(rootView, id);
      if (checkLocalNews == null) {
        break missingId;
      }

      id = R.id.check_Local_Public_Affairs;
      CheckBox checkLocalPublicAffairs = ViewBindings.findChildViewById(rootView, id);
      if (checkLocalPublicAffairs == null) {
        break missingId;
      }

      id = R.id.check_Money_business;
      CheckBox checkMoneyBusiness = ViewBindings.findChildViewById(rootView, id);
      if (checkMoneyBusiness == null) {
        break missingId;
      }

      id = R.id.check_Political_News;
      CheckBox checkPoliticalNews = ViewBindings.findChildViewById(rootView, id);
      if (checkPoliticalNews == null) {
        break missingId;
      }

      id = R.id.check_Sports;
      CheckBox checkSports = ViewBindings.findChildViewById(rootView, id);
      if (checkSports == null) {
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
      // Requested as MaterialAutoCompleteTextView, so the view with this id must be that class or
      // a subclass; a plain EditText here would throw ClassCastException.
      MaterialAutoCompleteTextView customClientEducationalLevel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.custom_client_mob2;
      EditText customClientMob2 = ViewBindings.findChildViewById(rootView, id);
      if (customClientMob2 == null) {
        break missingId;
      }

      id = R.id.custom_client_mother_name;
      EditText customClientMotherName = ViewBindings.findChildViewById(rootView, id);
      if (customClientMotherName == null) {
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
      // For views typed as plain View, only existence is checked; any widget class with this id
      // passes.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.grid_checkboxes;
      GridLayout gridCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (gridCheckboxes == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so this step can never break out of the block. A
      // root that is not a ConstraintLayout throws ClassCastException here, but only once every
      // lookup above has succeeded; an earlier missing id yields the missing-view exception
      // instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.profile_img;
      ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioButton_female;
      RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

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

      id = R.id.radioButton_male;
      RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_interests;
      // Last required view: reaching the return below means every lookup found its view.
      TextView tvInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvInterests == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field, so rootView and main refer to the
      // same object.
      return new ActivityClientAddBinding((ConstraintLayout) rootView, RadioGroup, addToolbar,
          btnInterests, btnSend, checkBuySell, checkCommunityService, checkFollowUps,
          checkHealthBeauty, checkLocalNews, checkLocalPublicAffairs, checkMoneyBusiness,
          checkPoliticalNews, checkSports, customClientAdditionalDescription, customClientAddress,
          customClientBirthDate, customClientClientGender, customClientEducationalLevel,
          customClientEmail, customClientFName, customClientInterests, customClientJoiningDate,
          customClientLName, customClientMName, customClientMob, customClientMob2,
          customClientMotherName, customClientPassword, customClientPicPath, customClientProfession,
          customClientTel, customClientUniversityMajor, customClientUsername, divider2,
          formContainer, gridCheckboxes, main, profileImg, progressBar, radioButtonFemale,
          radioButtonFree, radioButtonFull, radioButtonMale, rbEnablePublishingNo,
          rbEnablePublishingYes, rgEnablePublishing, rgTypeAccount, scrollView, tvInterests);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.lanlador.balad:id/btn_send. The message therefore names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes out through both inflate overloads without a
    // throws clause; a caller that wants to recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
