/*
 * Binds the activity_view_client layout to 44 typed view references: text fields, check boxes,
 * radio buttons and their groups, a calendar, two buttons, and the toolbar and containers around
 * them. inflate builds the tree from the layout without attaching it, adds it to a parent if
 * asked, and hands the root to bind. bind looks up each required id below the root in a fixed
 * order and stops at the first absent one, reporting its resource name. If all are found, it
 * passes every view, together with the root cast to CoordinatorLayout, to the private constructor.
 * The resulting object holds only final references and keeps no other state.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.lanlador.balad.R;

public final class ActivityViewClientBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Named like its own type. Where Java expects a type, as in the declarations in this class,
   * RadioGroup still means the class. In an expression such as RadioGroup.check(...) it resolves
   * to this field instead, so static members of the class must be written as
   * android.widget.RadioGroup inside this class.
   */
  @NonNull
  public final RadioGroup RadioGroup;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnInterests;

  @NonNull
  public final Button btnSend;

  /**
   * A CalendarView and the EditText customClientBirthDate are both bound for the birth date;
   * nothing in this class keeps their values in step.
   */
  @NonNull
  public final CalendarView calendarBirthDate;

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

  /**
   * First of nineteen fields bound from custom_client_* ids. Only customClientEducationalLevel is
   * typed MaterialAutoCompleteTextView and so exposes the autocomplete API; the rest are typed
   * EditText.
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

  /**
   * Bound alongside the check boxes, which have their own fields, so any of them can be reached
   * without walking a container.
   */
  @NonNull
  public final GridLayout gridCheckboxes;

  @NonNull
  public final NestedScrollView nes;

  /**
   * Five radio buttons are bound individually and two radio groups separately; nothing here ties a
   * button to a group or reads which one is checked.
   */
  @NonNull
  public final RadioButton radioButtonAdmin;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonFree;

  @NonNull
  public final RadioButton radioButtonFull;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final RadioGroup rgTypeAccount;

  @NonNull
  public final MaterialToolbar viewToolbar;

  /**
   * Private, so bind is the only caller, and it is reached only after all 44 lookups succeed;
   * every public field is therefore non-null. Arguments are positional and many share a type, so
   * two swapped EditText arguments would still compile and silently bind the wrong views. This
   * parameter order must match the call in bind one for one.
   */
  private ActivityViewClientBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup RadioGroup, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnInterests, @NonNull Button btnSend, @NonNull CalendarView calendarBirthDate,
      @NonNull CheckBox checkBuySell, @NonNull CheckBox checkCommunityService,
      @NonNull CheckBox checkFollowUps, @NonNull CheckBox checkHealthBeauty,
      @NonNull CheckBox checkLocalNews, @NonNull CheckBox checkLocalPublicAffairs,
      @NonNull CheckBox checkMoneyBusiness, @NonNull CheckBox checkPoliticalNews,
      @NonNull CheckBox checkSports, @NonNull EditText customClientAccountType,
      @NonNull EditText customClientAdditionalDescription, @NonNull EditText customClientAddress,
      @NonNull EditText customClientBirthDate, @NonNull EditText customClientClientGender,
      @NonNull MaterialAutoCompleteTextView customClientEducationalLevel,
      @NonNull EditText customClientEmail, @NonNull EditText customClientFName,
      @NonNull EditText customClientInterests, @NonNull EditText customClientJoiningDate,
      @NonNull EditText customClientLName, @NonNull EditText customClientMName,
      @NonNull EditText customClientMob, @NonNull EditText customClientPassword,
      @NonNull EditText customClientPicPath, @NonNull EditText customClientProfession,
      @NonNull EditText customClientTel, @NonNull EditText customClientUniversityMajor,
      @NonNull EditText customClientUsername, @NonNull View divider2,
      @NonNull LinearLayout formContainer, @NonNull GridLayout gridCheckboxes,
      @NonNull NestedScrollView nes, @NonNull RadioButton radioButtonAdmin,
      @NonNull RadioButton radioButtonFemale, @NonNull RadioButton radioButtonFree,
      @NonNull RadioButton radioButtonFull, @NonNull RadioButton radioButtonMale,
      @NonNull RadioGroup rgTypeAccount, @NonNull MaterialToolbar viewToolbar) {
    // Each assignment stores a reference only; the views themselves remain in the tree under
    // rootView.
    this.rootView = rootView;
    this.RadioGroup = RadioGroup;
    this.appBarLayout = appBarLayout;
    this.btnInterests = btnInterests;
    this.btnSend = btnSend;
    this.calendarBirthDate = calendarBirthDate;
    this.checkBuySell = checkBuySell;
    this.checkCommunityService = checkCommunityService;
    this.checkFollowUps = checkFollowUps;
    this.checkHealthBeauty = checkHealthBeauty;
    this.checkLocalNews = checkLocalNews;
    this.checkLocalPublicAffairs = checkLocalPublicAffairs;
    this.checkMoneyBusiness = checkMoneyBusiness;
    this.checkPoliticalNews = checkPoliticalNews;
    this.checkSports = checkSports;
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
    this.formContainer = formContainer;
    this.gridCheckboxes = gridCheckboxes;
    this.nes = nes;
    this.radioButtonAdmin = radioButtonAdmin;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonFree = radioButtonFree;
    this.radioButtonFull = radioButtonFull;
    this.radioButtonMale = radioButtonMale;
    this.rgTypeAccount = rgTypeAccount;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root that bind received, already cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityViewClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout
    // parameters and the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from
    // parent but leaves the view unattached, so the single add below is the only attachment.
    View root = inflater.inflate(R.layout.activity_view_client, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, after the
    // tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so when an id is missing the exception is thrown even though the
    // view already sits in parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. All 44 ids must be found below rootView, and
   * rootView itself must be a CoordinatorLayout.
   */
  @NonNull
  public static ActivityViewClientBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The first absent id ends the search and is the only one reported. For example, if both
      // btn_send and view_toolbar were missing, id would end as R.id.btn_send and the message
      // would name only btn_send.
      id = R.id.RadioGroup;
      RadioGroup RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (RadioGroup == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.calendar_birth_date;
      CalendarView calendarBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarBirthDate == null) {
        break missingId;
      }

      // Ids keep mixed case such as check_Buy_sell, while the fields drop each underscore and
      // capitalize the next letter. For example, check_Local_Public_Affairs becomes
      // checkLocalPublicAffairs, so a layout search must use the id spelling.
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
      // findChildViewById returns whatever type the receiving variable asks for. If this id held a
      // plain EditText, the mismatch would surface as ClassCastException at this assignment, not
      // as the missing-view error.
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

      // The capital J in custom_client_Joining_date differs from its neighbours; the field is
      // still customClientJoiningDate.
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
      // Typed as plain View, so any view type under this id passes; only its presence is checked.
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

      id = R.id.nes;
      NestedScrollView nes = ViewBindings.findChildViewById(rootView, id);
      if (nes == null) {
        break missingId;
      }

      id = R.id.radioButton_admin;
      RadioButton radioButtonAdmin = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAdmin == null) {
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

      id = R.id.rg_type_account;
      // A local named RadioGroup is in scope here, but RadioGroup sits in a type position, so Java
      // reads it as the class and the declaration compiles.
      RadioGroup rgTypeAccount = ViewBindings.findChildViewById(rootView, id);
      if (rgTypeAccount == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      MaterialToolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only after all 44 lookups succeed, so a root of another type throws
      // ClassCastException at this cast instead of producing the missing-view message.
      return new ActivityViewClientBinding((CoordinatorLayout) rootView, RadioGroup, appBarLayout,
          btnInterests, btnSend, calendarBirthDate, checkBuySell, checkCommunityService,
          checkFollowUps, checkHealthBeauty, checkLocalNews, checkLocalPublicAffairs,
          checkMoneyBusiness, checkPoliticalNews, checkSports, customClientAccountType,
          customClientAdditionalDescription, customClientAddress, customClientBirthDate,
          customClientClientGender, customClientEducationalLevel, customClientEmail,
          customClientFName, customClientInterests, customClientJoiningDate, customClientLName,
          customClientMName, customClientMob, customClientPassword, customClientPicPath,
          customClientProfession, customClientTel, customClientUniversityMajor, customClientUsername,
          divider2, formContainer, gridCheckboxes, nes, radioButtonAdmin, radioButtonFemale,
          radioButtonFree, radioButtonFull, radioButtonMale, rgTypeAccount, viewToolbar);
    }
    // The name has the form package:type/entry, such as "com.lanlador.balad:id/view_toolbar". If the id
    // has no resource entry, this call throws Resources.NotFoundException before the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID:
    // com.lanlador.balad:id/btn_send". Because it is a plain NullPointerException, a handler can
    // tell it apart from other null errors only by that message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
