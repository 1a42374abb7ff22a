/*
 * Gives typed access to the activity_business_type_pic layout, whose NestedScrollView root holds
 * nineteen buttons, a table layout and a text view. inflate builds the layout and passes its root
 * to bind, and bind can also be called on an existing root. bind fetches each child by ID in a
 * fixed order, then either returns a binding whose every field is set or throws, naming the first
 * ID it could not find.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class ActivityBusinessTypePicBinding implements ViewBinding {
  /**
   * Same object as nestedScroll: both are the single view handed to bind, and getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each Button field is filled from one R.id in bind. The IDs mix letter cases, as in
   * btn_agriculture next to btn_Building, so they must be matched exactly rather than guessed from
   * the field names.
   */
  @NonNull
  public final Button btnAgriculture;

  @NonNull
  public final Button btnBuilding;

  @NonNull
  public final Button btnCars;

  @NonNull
  public final Button btnClothes;

  @NonNull
  public final Button btnFurniture;

  @NonNull
  public final Button btnJewelry;

  @NonNull
  public final Button btnMedicine;

  @NonNull
  public final Button btnMoney;

  @NonNull
  public final Button btnOfficialFacilities;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final Button btnProfessions;

  @NonNull
  public final Button btnRepair;

  @NonNull
  public final Button btnRestaurant;

  @NonNull
  public final Button btnSweets;

  @NonNull
  public final Button btnTeaching;

  @NonNull
  public final Button btnTrade;

  @NonNull
  public final Button btnTransport;

  @NonNull
  public final Button btnVegetablesFruits;

  @NonNull
  public final Button btnWater;

  /**
   * Not found by ID: bind casts the root view and stores it here.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Found beneath the root like the buttons; a layout that drops or renames it makes bind throw.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView txtSelected;

  /**
   * Private and only stores its arguments; bind is the sole caller and has already checked each of
   * them for null.
   */
  private ActivityBusinessTypePicBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAgriculture, @NonNull Button btnBuilding, @NonNull Button btnCars,
      @NonNull Button btnClothes, @NonNull Button btnFurniture, @NonNull Button btnJewelry,
      @NonNull Button btnMedicine, @NonNull Button btnMoney,
      @NonNull Button btnOfficialFacilities, @NonNull Button btnOther,
      @NonNull Button btnProfessions, @NonNull Button btnRepair, @NonNull Button btnRestaurant,
      @NonNull Button btnSweets, @NonNull Button btnTeaching, @NonNull Button btnTrade,
      @NonNull Button btnTransport, @NonNull Button btnVegetablesFruits, @NonNull Button btnWater,
      @NonNull NestedScrollView nestedScroll, @NonNull TableLayout tableLayout,
      @NonNull TextView txtSelected) {
    this.rootView = rootView;
    this.btnAgriculture = btnAgriculture;
    this.btnBuilding = btnBuilding;
    this.btnCars = btnCars;
    this.btnClothes = btnClothes;
    this.btnFurniture = btnFurniture;
    this.btnJewelry = btnJewelry;
    this.btnMedicine = btnMedicine;
    this.btnMoney = btnMoney;
    this.btnOfficialFacilities = btnOfficialFacilities;
    this.btnOther = btnOther;
    this.btnProfessions = btnProfessions;
    this.btnRepair = btnRepair;
    this.btnRestaurant = btnRestaurant;
    this.btnSweets = btnSweets;
    this.btnTeaching = btnTeaching;
    this.btnTrade = btnTrade;
    this.btnTransport = btnTransport;
    this.btnVegetablesFruits = btnVegetablesFruits;
    this.btnWater = btnWater;
    this.nestedScroll = nestedScroll;
    this.tableLayout = tableLayout;
    this.txtSelected = txtSelected;
  }

  /**
   * Returns the root typed as NestedScrollView, narrower than the View in the ViewBinding
   * interface, so callers can scroll it without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessTypePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root is left detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessTypePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to produce layout parameters. Attaching is done below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_type_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessTypePicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Every lookup stores its ID in id first, so when the block is left by break, id holds the
    // missing view's ID. The nineteen buttons are checked before the table and text, so a layout
    // missing both btn_cars and txtSelected reports only btn_cars.
    missingId: {
      id = R.id.btn_agriculture;
      Button btnAgriculture = ViewBindings.findChildViewById(rootView, id);
      if (btnAgriculture == null) {
        break missingId;
      }

      id = R.id.btn_Building;
      Button btnBuilding = ViewBindings.findChildViewById(rootView, id);
      if (btnBuilding == null) {
        break missingId;
      }

      id = R.id.btn_cars;
      Button btnCars = ViewBindings.findChildViewById(rootView, id);
      if (btnCars == null) {
        break missingId;
      }

      id = R.id.btn_Clothes;
      Button btnClothes = ViewBindings.findChildViewById(rootView, id);
      if (btnClothes == null) {
        break missingId;
      }

      id = R.id.btn_Furniture;
      Button btnFurniture = ViewBindings.findChildViewById(rootView, id);
      if (btnFurniture == null) {
        break missingId;
      }

      id = R.id.btn_jewelry;
      Button btnJewelry = ViewBindings.findChildViewById(rootView, id);
      if (btnJewelry == null) {
        break missingId;
      }

      id = R.id.btn_medicine;
      Button btnMedicine = ViewBindings.findChildViewById(rootView, id);
      if (btnMedicine == null) {
        break missingId;
      }

      id = R.id.btn_Money;
      Button btnMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnMoney == null) {
        break missingId;
      }

      id = R.id.btn_Official_facilities;
      Button btnOfficialFacilities = ViewBindings.findChildViewById(rootView, id);
      if (btnOfficialFacilities == null) {
        break missingId;
      }

      id = R.id.btn_Other;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_Professions;
      Button btnProfessions = ViewBindings.findChildViewById(rootView, id);
      if (btnProfessions == null) {
        break missingId;
      }

      id = R.id.btn_Repair;
      Button btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.btn_Restaurant;
      Button btnRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (btnRestaurant == null) {
        break missingId;
      }

      id = R.id.btn_sweets;
      Button btnSweets = ViewBindings.findChildViewById(rootView, id);
      if (btnSweets == null) {
        break missingId;
      }

      id = R.id.btn_Teaching;
      Button btnTeaching = ViewBindings.findChildViewById(rootView, id);
      if (btnTeaching == null) {
        break missingId;
      }

      id = R.id.btn_trade;
      Button btnTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTrade == null) {
        break missingId;
      }

      id = R.id.btn_transport;
      Button btnTransport = ViewBindings.findChildViewById(rootView, id);
      if (btnTransport == null) {
        break missingId;
      }

      id = R.id.btn_vegetables_fruits;
      Button btnVegetablesFruits = ViewBindings.findChildViewById(rootView, id);
      if (btnVegetablesFruits == null) {
        break missingId;
      }

      id = R.id.btn_water;
      Button btnWater = ViewBindings.findChildViewById(rootView, id);
      if (btnWater == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so it sets no id; a root that is not a
      // NestedScrollView throws ClassCastException here instead of the missing-view error.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.txtSelected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most share the Button type, so
      // swapping two would still compile but bind each of those fields to the wrong button.
      return new ActivityBusinessTypePicBinding((NestedScrollView) rootView, btnAgriculture,
          btnBuilding, btnCars, btnClothes, btnFurniture, btnJewelry, btnMedicine, btnMoney,
          btnOfficialFacilities, btnOther, btnProfessions, btnRepair, btnRestaurant, btnSweets,
          btnTeaching, btnTrade, btnTransport, btnVegetablesFruits, btnWater, nestedScroll,
          tableLayout, txtSelected);
    }
    // Turns the int ID into a readable resource name, for example com.lanlador.balad:id/btn_water
    // when btn_water is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
