/*
 * Gives callers typed, non-null references to the views of the activity_business layout, so form
 * fields, radio groups, checkboxes, buttons and the toolbar can be reached without repeated id
 * lookups. The two inflate methods build the view tree from R.layout.activity_business and pass
 * its root to bind, which is also the entry point when the tree already exists. bind looks up one
 * id for each public field, in a fixed order, and calls the private constructor only when all are
 * found, so an instance never holds a null view. The root must be a CoordinatorLayout, and getRoot
 * hands that same object back.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.balad.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root. Every field is final
 * and assigned once in the constructor, so an instance stays tied to the tree it was bound to and
 * does not track later changes, such as a view being removed or replaced.
 */
public final class ActivityBusinessBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to CoordinatorLayout, so a
   * layout whose top element is another type cannot produce a binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field's declared type must match the element type in the layout. findChildViewById is
   * generic, and the assignment in bind casts its result, so a mismatch surfaces as a
   * ClassCastException inside bind, not as a missing-id error.
   */
  @NonNull
  public final RadioGroup activeAccount;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBusinessSend;

  @NonNull
  public final Button btnBusinessSendLocation;

  @NonNull
  public final Button btnInsert;

  @NonNull
  public final Button btnSelectPhoto;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CheckBox chBankTransfer;

  @NonNull
  public final CheckBox chCash;

  @NonNull
  public final CheckBox chElectronicWallet;

  @NonNull
  public final CheckBox chVisaCard;

  @NonNull
  public final GridLayout checkGroupPaymentMethods;

  @NonNull
  public final TextInputEditText etBusinessAddress;

  @NonNull
  public final TextInputEditText etBusinessBossName;

  @NonNull
  public final TextInputEditText etBusinessDescription;

  @NonNull
  public final TextInputEditText etBusinessEmail;

  @NonNull
  public final TextInputEditText etBusinessFridayHours;

  /**
   * A plain EditText, unlike the neighbouring TextInputEditText fields. Both TextInputEditText and
   * the MaterialAutoCompleteTextView in etBusinessTradeName are EditText subclasses, so code that
   * handles all the et fields together can type them as EditText.
   */
  @NonNull
  public final EditText etBusinessLocation;

  @NonNull
  public final TextInputEditText etBusinessMob;

  @NonNull
  public final TextInputEditText etBusinessMondayHours;

  @NonNull
  public final TextInputEditText etBusinessPaymentMethod;

  @NonNull
  public final TextInputEditText etBusinessSaturdayHours;

  @NonNull
  public final TextInputEditText etBusinessSundayHours;

  @NonNull
  public final TextInputEditText etBusinessTel;

  @NonNull
  public final TextInputEditText etBusinessThursdayHours;

  @NonNull
  public final MaterialAutoCompleteTextView etBusinessTradeName;

  @NonNull
  public final TextInputEditText etBusinessTuesdayHours;

  @NonNull
  public final TextInputEditText etBusinessWednesdayHours;

  @NonNull
  public final TextInputEditText etDeliveryRadius;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final MaterialToolbar mainClientToolbar;

  @NonNull
  public final NestedScrollView nes;

  @NonNull
  public final RadioButton rbBusinessAcceptsAppointmentsNo;

  @NonNull
  public final RadioButton rbBusinessAcceptsAppointmentsYes;

  @NonNull
  public final RadioButton rbBusinessDeliveryAvailableNo;

  @NonNull
  public final RadioButton rbBusinessDeliveryAvailableYes;

  @NonNull
  public final RadioButton rbIsVerifiedNo;

  @NonNull
  public final RadioButton rbIsVerifiedYes;

  @NonNull
  public final RecyclerView recyclerSuggestions;

  @NonNull
  public final RadioGroup rgBusinessAcceptsAppointments;

  @NonNull
  public final RadioGroup rgBusinessDeliveryAvailable;

  @NonNull
  public final Spinner spinnerDeliveryRadius;

  @NonNull
  public final TextView tvBusinessLatitude;

  @NonNull
  public final TextView tvBusinessLongitude;

  /**
   * A separate TextView from the RadioButton rbIsVerifiedYes. The two resolve different ids, so
   * changing one has no effect on the other.
   */
  @NonNull
  public final TextView tvIsVerifiedYes;

  private ActivityBusinessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup activeAccount, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnBusinessSend, @NonNull Button btnBusinessSendLocation,
      @NonNull Button btnInsert, @NonNull Button btnSelectPhoto, @NonNull CalendarView calendarView,
      @NonNull CheckBox chBankTransfer, @NonNull CheckBox chCash,
      @NonNull CheckBox chElectronicWallet, @NonNull CheckBox chVisaCard,
      @NonNull GridLayout checkGroupPaymentMethods, @NonNull TextInputEditText etBusinessAddress,
      @NonNull TextInputEditText etBusinessBossName,
      @NonNull TextInputEditText etBusinessDescription, @NonNull TextInputEditText etBusinessEmail,
      @NonNull TextInputEditText etBusinessFridayHours, @NonNull EditText etBusinessLocation,
      @NonNull TextInputEditText etBusinessMob, @NonNull TextInputEditText etBusinessMondayHours,
      @NonNull TextInputEditText etBusinessPaymentMethod,
      @NonNull TextInputEditText etBusinessSaturdayHours,
      @NonNull TextInputEditText etBusinessSundayHours, @NonNull TextInputEditText etBusinessTel,
      @NonNull TextInputEditText etBusinessThursdayHours,
      @NonNull MaterialAutoCompleteTextView etBusinessTradeName,
      @NonNull TextInputEditText etBusinessTuesdayHours,
      @NonNull TextInputEditText etBusinessWednesdayHours,
      @NonNull TextInputEditText etDeliveryRadius, @NonNull ImageView ivBusiness,
      @NonNull MaterialToolbar mainClientToolbar, @NonNull NestedScrollView nes,
      @NonNull RadioButton rbBusinessAcceptsAppointmentsNo,
      @NonNull RadioButton rbBusinessAcceptsAppointmentsYes,
      @NonNull RadioButton rbBusinessDeliveryAvailableNo,
      @NonNull RadioButton rbBusinessDeliveryAvailableYes, @NonNull RadioButton rbIsVerifiedNo,
      @NonNull RadioButton rbIsVerifiedYes, @NonNull RecyclerView recyclerSuggestions,
      @NonNull RadioGroup rgBusinessAcceptsAppointments,
      @NonNull RadioGroup rgBusinessDeliveryAvailable, @NonNull Spinner spinnerDeliveryRadius,
      @NonNull TextView tvBusinessLatitude, @NonNull TextView tvBusinessLongitude,
      @NonNull TextView tvIsVerifiedYes) {
    // No null checks here. The non-null guarantee rests entirely on bind having found each view
    // first.
    this.rootView = rootView;
    this.activeAccount = activeAccount;
    this.appBarLayout = appBarLayout;
    this.btnBusinessSend = btnBusinessSend;
    this.btnBusinessSendLocation = btnBusinessSendLocation;
    this.btnInsert = btnInsert;
    this.btnSelectPhoto = btnSelectPhoto;
    this.calendarView = calendarView;
    this.chBankTransfer = chBankTransfer;
    this.chCash = chCash;
    this.chElectronicWallet = chElectronicWallet;
    this.chVisaCard = chVisaCard;
    this.checkGroupPaymentMethods = checkGroupPaymentMethods;
    this.etBusinessAddress = etBusinessAddress;
    this.etBusinessBossName = etBusinessBossName;
    this.etBusinessDescription = etBusinessDescription;
    this.etBusinessEmail = etBusinessEmail;
    this.etBusinessFridayHours = etBusinessFridayHours;
    this.etBusinessLocation = etBusinessLocation;
    this.etBusinessMob = etBusinessMob;
    this.etBusinessMondayHours = etBusinessMondayHours;
    this.etBusinessPaymentMethod = etBusinessPaymentMethod;
    this.etBusinessSaturdayHours = etBusinessSaturdayHours;
    this.etBusinessSundayHours = etBusinessSundayHours;
    this.etBusinessTel = etBusinessTel;
    this.etBusinessThursdayHours = etBusinessThursdayHours;
    this.etBusinessTradeName = etBusinessTradeName;
    this.etBusinessTuesdayHours = etBusinessTuesdayHours;
    this.etBusinessWednesdayHours = etBusinessWednesdayHours;
    this.etDeliveryRadius = etDeliveryRadius;
    this.ivBusiness = ivBusiness;
    this.mainClientToolbar = mainClientToolbar;
    this.nes = nes;
    this.rbBusinessAcceptsAppointmentsNo = rbBusinessAcceptsAppointmentsNo;
    this.rbBusinessAcceptsAppointmentsYes = rbBusinessAcceptsAppointmentsYes;
    this.rbBusinessDeliveryAvailableNo = rbBusinessDeliveryAvailableNo;
    this.rbBusinessDeliveryAvailableYes = rbBusinessDeliveryAvailableYes;
    this.rbIsVerifiedNo = rbIsVerifiedNo;
    this.rbIsVerifiedYes = rbIsVerifiedYes;
    this.recyclerSuggestions = recyclerSuggestions;
    this.rgBusinessAcceptsAppointments = rgBusinessAcceptsAppointments;
    this.rgBusinessDeliveryAvailable = rgBusinessDeliveryAvailable;
    this.spinnerDeliveryRadius = spinnerDeliveryRadius;
    this.tvBusinessLatitude = tvBusinessLatitude;
    this.tvBusinessLongitude = tvBusinessLongitude;
    this.tvIsVerifiedYes = tvIsVerifiedYes;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers get the
   * concrete root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that was passed to bind, not a fresh inflation, so repeated calls
    // yield the identical view.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * builds no layout params for the root, so they are only set once the caller adds the root to a
   * container.
   */
  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. Passing parent
    // still lets the inflater build layout params for the root from it. The returned view also
    // stays the layout root rather than parent, which bind and its CoordinatorLayout cast depend
    // on.
    View root = inflater.inflate(R.layout.activity_business, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If an id is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is the activity_business CoordinatorLayout, not only one
   * made by inflate. The search starts from rootView, so views outside that subtree are never
   * found.
   */
  @NonNull
  public static ActivityBusinessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block is the single failure exit. Each lookup that returns null breaks out while
    // id still holds the id just tried, so the code after the block reports the view that actually
    // failed. Only full success returns from inside the block.
    missingId: {
      // id is assigned before each lookup, and that order keeps the report accurate. If an
      // assignment were moved below its lookup, a failure would report the previous view's id.
      id = R.id.active_account;
      // findChildViewById searches beneath rootView. Its generic result is cast to the declared
      // local type at this assignment, so an element of an incompatible class throws
      // ClassCastException here instead of reaching the missing-id report.
      RadioGroup activeAccount = ViewBindings.findChildViewById(rootView, id);
      if (activeAccount == null) {
        // Breaking out instead of throwing on the spot means the message is built in one place,
        // after the block, for every one of the checks.
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. When several views are
      // missing, only the first in this order is named; fixing it may reveal the next one on the
      // following run.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_business_send;
      Button btnBusinessSend = ViewBindings.findChildViewById(rootView, id);
      if (btnBusinessSend == null) {
        break missingId;
      }

      id = R.id.btn_business_send_location;
      Button btnBusinessSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnBusinessSendLocation == null) {
        break missingId;
      }

      id = R.id.btn_insert;
      Button btnInsert = ViewBindings.findChildViewById(rootView, id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.btn_select_photo;
      Button btnSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ch_Bank_transfer;
      CheckBox chBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (chBankTransfer == null) {
        break missingId;
      }

      id = R.id.ch_cash;
      CheckBox chCash = ViewBindings.findChildViewById(rootView, id);
      if (chCash == null) {
        break missingId;
      }

      id = R.id.ch_electronic_wallet;
      CheckBox chElectronicWallet = ViewBindings.findChildViewById(rootView, id);
      if (chElectronicWallet == null) {
        break missingId;
      }

      id = R.id.ch_Visa_Card;
      CheckBox chVisaCard = ViewBindings.findChildViewById(rootView, id);
      if (chVisaCard == null) {
        break missingId;
      }

      id = R.id.check_group_Payment_methods;
      GridLayout checkGroupPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (checkGroupPaymentMethods == null) {
        break missingId;
      }

      id = R.id.et_business_address;
      TextInputEditText etBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessAddress == null) {
        break missingId;
      }

      id = R.id.et_business_boss_name;
      TextInputEditText etBusinessBossName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessBossName == null) {
        break missingId;
      }

      id = R.id.et_business_description;
      TextInputEditText etBusinessDescription = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessDescription == null) {
        break missingId;
      }

      id = R.id.et_business_email;
      TextInputEditText etBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessEmail == null) {
        break missingId;
      }

      id = R.id.et_business_friday_hours;
      TextInputEditText etBusinessFridayHours = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessFridayHours == null) {
        break missingId;
      }

      id = R.id.et_business_location;
      EditText etBusinessLocation = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessLocation == null) {
        break missingId;
      }

      id = R.id.et_business_mob;
      TextInputEditText etBusinessMob = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessMob == null) {
        break missingId;
      }

      id = R.id.et_business_monday_hours;
      TextInputEditText etBusinessMondayHours = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessMondayHours == null) {
        break missingId;
      }

      id = R.id.et_business_payment_method;
      TextInputEditText etBusinessPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessPaymentMethod == null) {
        break missingId;
      }

      id = R.id.et_business_saturday_hours;
      TextInputEditText etBusinessSaturdayHours = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessSaturdayHours == null) {
        break missingId;
      }

      id = R.id.et_business_sunday_hours;
      TextInputEditText etBusinessSundayHours = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessSundayHours == null) {
        break missingId;
      }

      id = R.id.et_business_tel;
      TextInputEditText etBusinessTel = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessTel == null) {
        break missingId;
      }

      id = R.id.et_business_thursday_hours;
      TextInputEditText etBusinessThursdayHours = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessThursdayHours == null) {
        break missingId;
      }

      id = R.id.et_business_trade_name;
      MaterialAutoCompleteTextView etBusinessTradeName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessTradeName == null) {
        break missingId;
      }

      id = R.id.et_business_tuesday_hours;
      TextInputEditText etBusinessTuesdayHours = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessTuesdayHours == null) {
        break missingId;
      }

      id = R.id.et_business_wednesday_hours;
      TextInputEditText etBusinessWednesdayHours = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessWednesdayHours == null) {
        break missingId;
      }

      id = R.id.et_delivery_radius;
      TextInputEditText etDeliveryRadius = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryRadius == null) {
        break missingId;
      }

      id = R.id.iv_business;
      ImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivBusiness == null) {
        break missingId;
      }

      // Views are matched anywhere in the subtree, not only among direct children, so moving the
      // toolbar or app bar deeper in the layout does not break binding. If two views share an id,
      // the first one the depth-first search reaches is bound.
      id = R.id.main_client_toolbar;
      MaterialToolbar mainClientToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainClientToolbar == null) {
        break missingId;
      }

      id = R.id.nes;
      NestedScrollView nes = ViewBindings.findChildViewById(rootView, id);
      if (nes == null) {
        break missingId;
      }

      id = R.id.rb_business_accepts_appointments_no;
      RadioButton rbBusinessAcceptsAppointmentsNo = ViewBindings.findChildViewById(rootView, id);
      if (rbBusinessAcceptsAppointmentsNo == null) {
        break missingId;
      }

      id = R.id.rb_business_accepts_appointments_yes;
      RadioButton rbBusinessAcceptsAppointmentsYes = ViewBindings.findChildViewById(rootView, id);
      if (rbBusinessAcceptsAppointmentsYes == null) {
        break missingId;
      }

      id = R.id.rb_business_delivery_available_no;
      RadioButton rbBusinessDeliveryAvailableNo = ViewBindings.findChildViewById(rootView, id);
      if (rbBusinessDeliveryAvailableNo == null) {
        break missingId;
      }

      id = R.id.rb_business_delivery_available_yes;
      RadioButton rbBusinessDeliveryAvailableYes = ViewBindings.findChildViewById(rootView, id);
      if (rbBusinessDeliveryAvailableYes == null) {
        break missingId;
      }

      id = R.id.rb_is_verified_no;
      RadioButton rbIsVerifiedNo = ViewBindings.findChildViewById(rootView, id);
      if (rbIsVerifiedNo == null) {
        break missingId;
      }

      id = R.id.rb_is_verified_yes;
      RadioButton rbIsVerifiedYes = ViewBindings.findChildViewById(rootView, id);
      if (rbIsVerifiedYes == null) {
        break missingId;
      }

      // Only fetches the RecyclerView. No adapter or layout manager is set here, so it shows no
      // items until the caller supplies both.
      id = R.id.recyclerSuggestions;
      RecyclerView recyclerSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuggestions == null) {
        break missingId;
      }

      id = R.id.rg_business_accepts_appointments;
      RadioGroup rgBusinessAcceptsAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rgBusinessAcceptsAppointments == null) {
        break missingId;
      }

      id = R.id.rg_business_delivery_available;
      RadioGroup rgBusinessDeliveryAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rgBusinessDeliveryAvailable == null) {
        break missingId;
      }

      // bind sets no adapters, listeners or values on any view, this Spinner included. Each view
      // keeps the state the layout gave it until the caller configures it.
      id = R.id.spinner_delivery_radius;
      Spinner spinnerDeliveryRadius = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDeliveryRadius == null) {
        break missingId;
      }

      id = R.id.tv_business_latitude;
      TextView tvBusinessLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessLatitude == null) {
        break missingId;
      }

      id = R.id.tv_business_longitude;
      TextView tvBusinessLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessLongitude == null) {
        break missingId;
      }

      id = R.id.tv_is_verified_yes;
      TextView tvIsVerifiedYes = ViewBindings.findChildViewById(rootView, id);
      if (tvIsVerifiedYes == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups have succeeded. So if an id is missing,
      // that is reported before a wrong root type is noticed. The arguments must stay in
      // constructor parameter order.
      return new ActivityBusinessBinding((CoordinatorLayout) rootView, activeAccount, appBarLayout,
          btnBusinessSend, btnBusinessSendLocation, btnInsert, btnSelectPhoto, calendarView,
          chBankTransfer, chCash, chElectronicWallet, chVisaCard, checkGroupPaymentMethods,
          etBusinessAddress, etBusinessBossName, etBusinessDescription, etBusinessEmail,
          etBusinessFridayHours, etBusinessLocation, etBusinessMob, etBusinessMondayHours,
          etBusinessPaymentMethod, etBusinessSaturdayHours, etBusinessSundayHours, etBusinessTel,
          etBusinessThursdayHours, etBusinessTradeName, etBusinessTuesdayHours,
          etBusinessWednesdayHours, etDeliveryRadius, ivBusiness, mainClientToolbar, nes,
          rbBusinessAcceptsAppointmentsNo, rbBusinessAcceptsAppointmentsYes,
          rbBusinessDeliveryAvailableNo, rbBusinessDeliveryAvailableYes, rbIsVerifiedNo,
          rbIsVerifiedYes, recyclerSuggestions, rgBusinessAcceptsAppointments,
          rgBusinessDeliveryAvailable, spinnerDeliveryRadius, tvBusinessLatitude,
          tvBusinessLongitude, tvIsVerifiedYes);
    }
    // getResourceName returns the full package:type/entry form. For example, if btn_insert is
    // absent, the message ends in id/btn_insert. Reusing the name missingId for a String is legal
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never need to null-check the result. A layout
    // and binding that disagree fail at bind time instead of at the first use of the missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
