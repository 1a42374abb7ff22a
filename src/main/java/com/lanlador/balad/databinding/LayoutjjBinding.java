/*
 * Gives typed access to every id-bearing view of the layoutjj layout, with its CoordinatorLayout
 * as the root. Control flows in one direction: either inflate overload inflates the layout and
 * hands the new view to bind. bind then looks up each required id under that root and only builds
 * the object when all of them are found. If a lookup fails, bind throws and names the missing id
 * instead of returning a partly filled binding. Once built, the object only holds the views it was
 * given, and getRoot returns the same root each time.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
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
import com.google.android.material.textfield.TextInputLayout;
import com.lanlador.balad.R;

public final class LayoutjjBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to CoordinatorLayout. getRoot exposes it so a caller can
   * pass it to setContentView or return it from a fragment.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is final and is set only through the private constructor, which bind
   * calls after all its lookups succeed. A caller holding a binding can therefore use any field
   * without a null check.
   */
  @NonNull
  public final TextView accountStatement;

  @NonNull
  public final RadioGroup accountTypeGroup;

  @NonNull
  public final RadioGroup activeAccount;

  @NonNull
  public final MaterialToolbar addToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * The check boxes are held one by one, not as a collection. Code that needs all of them, such as
   * reading every ticked box, must list each field by name.
   */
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
  public final TextInputEditText etAdditionalDescription;

  @NonNull
  public final TextInputEditText etClientAddress;

  @NonNull
  public final TextInputEditText etClientBirthDate;

  @NonNull
  public final TextInputEditText etClientEducationalLevel;

  @NonNull
  public final TextInputEditText etClientEmail;

  @NonNull
  public final TextInputEditText etClientJoiningDate;

  @NonNull
  public final TextInputEditText etClientMob;

  @NonNull
  public final TextInputEditText etClientProfession;

  @NonNull
  public final TextInputEditText etClientTel;

  @NonNull
  public final TextInputEditText etClientUniversityMajor;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etLName;

  @NonNull
  public final TextInputEditText etMName;

  /**
   * femaleRb and maleRb are bound as separate views, and nothing here ties them to a particular
   * RadioGroup. Which group owns which button comes from the layout file.
   */
  @NonNull
  public final RadioButton femaleRb;

  @NonNull
  public final GridLayout gridCheckboxes;

  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputLayout layoutMiddleName;

  @NonNull
  public final RadioButton maleRb;

  @NonNull
  public final NestedScrollView nes;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbActive;

  @NonNull
  public final RadioButton rbAdminAccount;

  @NonNull
  public final RadioButton rbDelimitedAccount;

  @NonNull
  public final RadioButton rbInactive;

  @NonNull
  public final RadioButton rbOpenAccount;

  @NonNull
  public final RadioButton rbPaused;

  @NonNull
  public final Switch swActivateAccount;

  @NonNull
  public final TextView tvAccountType;

  /**
   * Private so that bind is the only way in, which keeps the rule that no field is null. The
   * parameter order must match the argument order in bind exactly. Many parameters share a type,
   * so a swap would compile and quietly bind the wrong view.
   */
  private LayoutjjBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountStatement, @NonNull RadioGroup accountTypeGroup,
      @NonNull RadioGroup activeAccount, @NonNull MaterialToolbar addToolbar,
      @NonNull AppBarLayout appBarLayout, @NonNull CalendarView calendarView,
      @NonNull CheckBox checkBuySell, @NonNull CheckBox checkCommunityService,
      @NonNull CheckBox checkFollowUps, @NonNull CheckBox checkHealthBeauty,
      @NonNull CheckBox checkLocalNews, @NonNull CheckBox checkLocalPublicAffairs,
      @NonNull CheckBox checkMoneyBusiness, @NonNull CheckBox checkPoliticalNews,
      @NonNull CheckBox checkSports, @NonNull TextInputEditText etAdditionalDescription,
      @NonNull TextInputEditText etClientAddress, @NonNull TextInputEditText etClientBirthDate,
      @NonNull TextInputEditText etClientEducationalLevel, @NonNull TextInputEditText etClientEmail,
      @NonNull TextInputEditText etClientJoiningDate, @NonNull TextInputEditText etClientMob,
      @NonNull TextInputEditText etClientProfession, @NonNull TextInputEditText etClientTel,
      @NonNull TextInputEditText etClientUniversityMajor, @NonNull TextInputEditText etFName,
      @NonNull TextInputEditText etLName, @NonNull TextInputEditText etMName,
      @NonNull RadioButton femaleRb, @NonNull GridLayout gridCheckboxes,
      @NonNull TextInputLayout layoutFirstName, @NonNull TextInputLayout layoutLastName,
      @NonNull TextInputLayout layoutMiddleName, @NonNull RadioButton maleRb,
      @NonNull NestedScrollView nes, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbActive,
      @NonNull RadioButton rbAdminAccount, @NonNull RadioButton rbDelimitedAccount,
      @NonNull RadioButton rbInactive, @NonNull RadioButton rbOpenAccount,
      @NonNull RadioButton rbPaused, @NonNull Switch swActivateAccount,
      @NonNull TextView tvAccountType) {
    // Plain stores with no copying or checks. Checking is done in bind before this runs.
    this.rootView = rootView;
    this.accountStatement = accountStatement;
    this.accountTypeGroup = accountTypeGroup;
    this.activeAccount = activeAccount;
    this.addToolbar = addToolbar;
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.checkBuySell = checkBuySell;
    this.checkCommunityService = checkCommunityService;
    this.checkFollowUps = checkFollowUps;
    this.checkHealthBeauty = checkHealthBeauty;
    this.checkLocalNews = checkLocalNews;
    this.checkLocalPublicAffairs = checkLocalPublicAffairs;
    this.checkMoneyBusiness = checkMoneyBusiness;
    this.checkPoliticalNews = checkPoliticalNews;
    this.checkSports = checkSports;
    this.etAdditionalDescription = etAdditionalDescription;
    this.etClientAddress = etClientAddress;
    this.etClientBirthDate = etClientBirthDate;
    this.etClientEducationalLevel = etClientEducationalLevel;
    this.etClientEmail = etClientEmail;
    this.etClientJoiningDate = etClientJoiningDate;
    this.etClientMob = etClientMob;
    this.etClientProfession = etClientProfession;
    this.etClientTel = etClientTel;
    this.etClientUniversityMajor = etClientUniversityMajor;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etMName = etMName;
    this.femaleRb = femaleRb;
    this.gridCheckboxes = gridCheckboxes;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.layoutMiddleName = layoutMiddleName;
    this.maleRb = maleRb;
    this.nes = nes;
    this.radioGroup = radioGroup;
    this.rbActive = rbActive;
    this.rbAdminAccount = rbAdminAccount;
    this.rbDelimitedAccount = rbDelimitedAccount;
    this.rbInactive = rbInactive;
    this.rbOpenAccount = rbOpenAccount;
    this.rbPaused = rbPaused;
    this.swActivateAccount = swActivateAccount;
    this.tvAccountType = tvAccountType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root without any new lookup, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static LayoutjjBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false). With no parent, the root's layout params
    // from the XML are not resolved against any container, so the caller must attach the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutjjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. With true, LayoutInflater
    // returns the parent instead of the inflated view, and bind would then search from the wrong
    // root. Passing the parent still lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.layoutjj, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must be
    // non-null, or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout gets the same checks as a view the caller
    // already holds.
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be the root of a layoutjj inflation. The lookups run in a
   * fixed order, and the first id not found stops the search. If every id is found, the view is
   * cast to CoordinatorLayout and wrapped. A root of any other type throws a ClassCastException at
   * that cast instead of the missing-view error.
   */
  @NonNull
  public static LayoutjjBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block lets any of the checks below leave with a single break, while id keeps the
    // value of the check that failed. The return at the end of the block means control reaches the
    // code after it only on failure.
    missingId: {
      id = R.id.account_statement;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // nothing matches. The returned view is cast to the type of the local variable. So a view
      // that exists but has a different class throws a ClassCastException here, not the
      // missing-view NullPointerException.
      TextView accountStatement = ViewBindings.findChildViewById(rootView, id);
      if (accountStatement == null) {
        break missingId;
      }

      id = R.id.account_type_group;
      RadioGroup accountTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeGroup == null) {
        break missingId;
      }

      id = R.id.active_account;
      RadioGroup activeAccount = ViewBindings.findChildViewById(rootView, id);
      if (activeAccount == null) {
        break missingId;
      }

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

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so this one must keep its mixed case exactly as written
      // in the layout, even though the field name is camel case.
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

      id = R.id.et_additional_description;
      TextInputEditText etAdditionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalDescription == null) {
        break missingId;
      }

      id = R.id.et_client_address;
      TextInputEditText etClientAddress = ViewBindings.findChildViewById(rootView, id);
      if (etClientAddress == null) {
        break missingId;
      }

      id = R.id.et_client_birth_date;
      TextInputEditText etClientBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etClientBirthDate == null) {
        break missingId;
      }

      id = R.id.et_client_educational_level;
      TextInputEditText etClientEducationalLevel = ViewBindings.findChildViewById(rootView, id);
      if (etClientEducationalLevel == null) {
        break missingId;
      }

      id = R.id.et_client_email;
      TextInputEditText etClientEmail = ViewBindings.findChildViewById(rootView, id);
      if (etClientEmail == null) {
        break missingId;
      }

      id = R.id.et_client_Joining_date;
      TextInputEditText etClientJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (etClientJoiningDate == null) {
        break missingId;
      }

      id = R.id.et_client_mob;
      TextInputEditText etClientMob = ViewBindings.findChildViewById(rootView, id);
      if (etClientMob == null) {
        break missingId;
      }

      id = R.id.et_client_profession;
      TextInputEditText etClientProfession = ViewBindings.findChildViewById(rootView, id);
      if (etClientProfession == null) {
        break missingId;
      }

      id = R.id.et_client_tel;
      TextInputEditText etClientTel = ViewBindings.findChildViewById(rootView, id);
      if (etClientTel == null) {
        break missingId;
      }

      id = R.id.et_client_university_major;
      TextInputEditText etClientUniversityMajor = ViewBindings.findChildViewById(rootView, id);
      if (etClientUniversityMajor == null) {
        break missingId;
      }

      id = R.id.et_f_name;
      TextInputEditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.et_l_name;
      TextInputEditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.et_m_name;
      TextInputEditText etMName = ViewBindings.findChildViewById(rootView, id);
      if (etMName == null) {
        break missingId;
      }

      id = R.id.female_rb;
      RadioButton femaleRb = ViewBindings.findChildViewById(rootView, id);
      if (femaleRb == null) {
        break missingId;
      }

      id = R.id.grid_checkboxes;
      GridLayout gridCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (gridCheckboxes == null) {
        break missingId;
      }

      id = R.id.layout_first_name;
      TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.layout_last_name;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.layout_middle_name;
      TextInputLayout layoutMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleName == null) {
        break missingId;
      }

      id = R.id.male_rb;
      RadioButton maleRb = ViewBindings.findChildViewById(rootView, id);
      if (maleRb == null) {
        break missingId;
      }

      id = R.id.nes;
      NestedScrollView nes = ViewBindings.findChildViewById(rootView, id);
      if (nes == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_active;
      RadioButton rbActive = ViewBindings.findChildViewById(rootView, id);
      if (rbActive == null) {
        break missingId;
      }

      id = R.id.rb_admin_account;
      RadioButton rbAdminAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbAdminAccount == null) {
        break missingId;
      }

      id = R.id.rb_delimited_account;
      RadioButton rbDelimitedAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbDelimitedAccount == null) {
        break missingId;
      }

      id = R.id.rb_inactive;
      RadioButton rbInactive = ViewBindings.findChildViewById(rootView, id);
      if (rbInactive == null) {
        break missingId;
      }

      id = R.id.rb_open_account;
      RadioButton rbOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenAccount == null) {
        break missingId;
      }

      id = R.id.rb_paused;
      RadioButton rbPaused = ViewBindings.findChildViewById(rootView, id);
      if (rbPaused == null) {
        break missingId;
      }

      id = R.id.sw_activate_account;
      Switch swActivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (swActivateAccount == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every local above is non-null, so the constructor
      // call below can never receive a null view.
      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      // Only reached when every lookup above succeeded. If a view is added to or removed from the
      // layout, the lookups, fields, constructor parameters and this argument list must all change
      // together.
      return new LayoutjjBinding((CoordinatorLayout) rootView, accountStatement, accountTypeGroup,
          activeAccount, addToolbar, appBarLayout, calendarView, checkBuySell,
          checkCommunityService, checkFollowUps, checkHealthBeauty, checkLocalNews,
          checkLocalPublicAffairs, checkMoneyBusiness, checkPoliticalNews, checkSports,
          etAdditionalDescription, etClientAddress, etClientBirthDate, etClientEducationalLevel,
          etClientEmail, etClientJoiningDate, etClientMob, etClientProfession, etClientTel,
          etClientUniversityMajor, etFName, etLName, etMName, femaleRb, gridCheckboxes,
          layoutFirstName, layoutLastName, layoutMiddleName, maleRb, nes, radioGroup, rbActive,
          rbAdminAccount, rbDelimitedAccount, rbInactive, rbOpenAccount, rbPaused, swActivateAccount,
          tvAccountType);
    }
    // id still holds the resource id of the first lookup that returned null. getResourceName turns
    // it into a readable package:type/entry name. For example, if the et_client_email lookup
    // failed, the name ends in id/et_client_email.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type follows the null lookup result. Callers see a NullPointerException whose
    // message names the missing view, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
