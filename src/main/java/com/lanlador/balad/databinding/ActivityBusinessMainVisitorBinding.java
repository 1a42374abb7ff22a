/*
 * Gives typed access to the views of the activity_business_main_visitor layout: a ViewPager2, an
 * app bar with a toolbar, a chip group with 28 numbered chips, and a RecyclerView, all under a
 * CoordinatorLayout root. inflate builds the view tree from the layout resource and hands its root
 * to bind. bind looks up each required view by id in a fixed order and builds the binding only
 * when every one is found. If any view is missing, it throws a NullPointerException that names the
 * first id it could not find.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lanlador.balad.R;

public final class ActivityBusinessMainVisitorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 adsViewPager;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChipGroup chipGroupStage;

  /**
   * The chips carry only numbers and nothing here gives them a meaning; bind fills each one from
   * the id with the same number, so chipOption10 comes from chip_option10.
   */
  @NonNull
  public final Chip chipOption1;

  @NonNull
  public final Chip chipOption10;

  @NonNull
  public final Chip chipOption11;

  @NonNull
  public final Chip chipOption12;

  @NonNull
  public final Chip chipOption13;

  @NonNull
  public final Chip chipOption14;

  @NonNull
  public final Chip chipOption15;

  @NonNull
  public final Chip chipOption16;

  @NonNull
  public final Chip chipOption17;

  @NonNull
  public final Chip chipOption18;

  @NonNull
  public final Chip chipOption19;

  @NonNull
  public final Chip chipOption2;

  @NonNull
  public final Chip chipOption20;

  @NonNull
  public final Chip chipOption21;

  @NonNull
  public final Chip chipOption22;

  @NonNull
  public final Chip chipOption23;

  @NonNull
  public final Chip chipOption24;

  @NonNull
  public final Chip chipOption25;

  @NonNull
  public final Chip chipOption26;

  @NonNull
  public final Chip chipOption27;

  @NonNull
  public final Chip chipOption28;

  @NonNull
  public final Chip chipOption3;

  @NonNull
  public final Chip chipOption4;

  @NonNull
  public final Chip chipOption5;

  @NonNull
  public final Chip chipOption6;

  @NonNull
  public final Chip chipOption7;

  @NonNull
  public final Chip chipOption8;

  @NonNull
  public final Chip chipOption9;

  @NonNull
  public final MaterialToolbar mainClientToolbar;

  @NonNull
  public final RecyclerView recyclerViewClient;

  /**
   * The constructor is private, so bind is its only caller, and bind passes each view only after
   * checking it is non-null; no field ever holds null. The chip parameters are in string order (1,
   * 10, 11, ..., 19, 2, 20, ...), which matches the order in which bind looks them up.
   */
  private ActivityBusinessMainVisitorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 adsViewPager, @NonNull AppBarLayout appBarLayout,
      @NonNull ChipGroup chipGroupStage, @NonNull Chip chipOption1, @NonNull Chip chipOption10,
      @NonNull Chip chipOption11, @NonNull Chip chipOption12, @NonNull Chip chipOption13,
      @NonNull Chip chipOption14, @NonNull Chip chipOption15, @NonNull Chip chipOption16,
      @NonNull Chip chipOption17, @NonNull Chip chipOption18, @NonNull Chip chipOption19,
      @NonNull Chip chipOption2, @NonNull Chip chipOption20, @NonNull Chip chipOption21,
      @NonNull Chip chipOption22, @NonNull Chip chipOption23, @NonNull Chip chipOption24,
      @NonNull Chip chipOption25, @NonNull Chip chipOption26, @NonNull Chip chipOption27,
      @NonNull Chip chipOption28, @NonNull Chip chipOption3, @NonNull Chip chipOption4,
      @NonNull Chip chipOption5, @NonNull Chip chipOption6, @NonNull Chip chipOption7,
      @NonNull Chip chipOption8, @NonNull Chip chipOption9,
      @NonNull MaterialToolbar mainClientToolbar, @NonNull RecyclerView recyclerViewClient) {
    // The constructor only stores references and changes no state on any view, so binding has no
    // visible effect on the screen.
    this.rootView = rootView;
    this.adsViewPager = adsViewPager;
    this.appBarLayout = appBarLayout;
    this.chipGroupStage = chipGroupStage;
    this.chipOption1 = chipOption1;
    this.chipOption10 = chipOption10;
    this.chipOption11 = chipOption11;
    this.chipOption12 = chipOption12;
    this.chipOption13 = chipOption13;
    this.chipOption14 = chipOption14;
    this.chipOption15 = chipOption15;
    this.chipOption16 = chipOption16;
    this.chipOption17 = chipOption17;
    this.chipOption18 = chipOption18;
    this.chipOption19 = chipOption19;
    this.chipOption2 = chipOption2;
    this.chipOption20 = chipOption20;
    this.chipOption21 = chipOption21;
    this.chipOption22 = chipOption22;
    this.chipOption23 = chipOption23;
    this.chipOption24 = chipOption24;
    this.chipOption25 = chipOption25;
    this.chipOption26 = chipOption26;
    this.chipOption27 = chipOption27;
    this.chipOption28 = chipOption28;
    this.chipOption3 = chipOption3;
    this.chipOption4 = chipOption4;
    this.chipOption5 = chipOption5;
    this.chipOption6 = chipOption6;
    this.chipOption7 = chipOption7;
    this.chipOption8 = chipOption8;
    this.chipOption9 = chipOption9;
    this.mainClientToolbar = mainClientToolbar;
    this.recyclerViewClient = recyclerViewClient;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root as is; nothing is inflated or looked up again.
    return rootView;
  }

  @NonNull
  public static ActivityBusinessMainVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container is used to build the root's layout parameters, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessMainVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent is used only so the inflater
    // can build LayoutParams of the parent's type. With true, inflate would return the parent
    // instead of the layout root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_business_main_visitor, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessMainVisitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, so one shared error path after the block can report it. Lookups stop at the first
    // miss. For example, if chip_option2 and chip_option10 are both absent, the message names
    // chip_option10, because it is checked earlier.
    missingId: {
      id = R.id.adsViewPager;
      // findChildViewById returns null when no view under rootView has the id. The result is cast
      // to the variable's type, so a view with this id but a different class throws
      // ClassCastException at this assignment instead of taking the break.
      ViewPager2 adsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (adsViewPager == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chip_group_stage;
      // The group and its chips are each looked up from rootView, not from one another, so a chip
      // is found wherever it sits under the root.
      ChipGroup chipGroupStage = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStage == null) {
        break missingId;
      }

      // Each chip is required on its own. Removing any single chip_option id from the layout makes
      // every bind of this layout throw, even though the other 27 chips and the group are present.
      id = R.id.chip_option1;
      Chip chipOption1 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption1 == null) {
        break missingId;
      }

      id = R.id.chip_option10;
      Chip chipOption10 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption10 == null) {
        break missingId;
      }

      id = R.id.chip_option11;
      Chip chipOption11 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption11 == null) {
        break missingId;
      }

      id = R.id.chip_option12;
      Chip chipOption12 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption12 == null) {
        break missingId;
      }

      id = R.id.chip_option13;
      Chip chipOption13 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption13 == null) {
        break missingId;
      }

      id = R.id.chip_option14;
      Chip chipOption14 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption14 == null) {
        break missingId;
      }

      id = R.id.chip_option15;
      Chip chipOption15 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption15 == null) {
        break missingId;
      }

      id = R.id.chip_option16;
      Chip chipOption16 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption16 == null) {
        break missingId;
      }

      id = R.id.chip_option17;
      Chip chipOption17 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption17 == null) {
        break missingId;
      }

      id = R.id.chip_option18;
      Chip chipOption18 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption18 == null) {
        break missingId;
      }

      id = R.id.chip_option19;
      Chip chipOption19 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption19 == null) {
        break missingId;
      }

      id = R.id.chip_option2;
      Chip chipOption2 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption2 == null) {
        break missingId;
      }

      id = R.id.chip_option20;
      Chip chipOption20 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption20 == null) {
        break missingId;
      }

      id = R.id.chip_option21;
      Chip chipOption21 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption21 == null) {
        break missingId;
      }

      id = R.id.chip_option22;
      Chip chipOption22 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption22 == null) {
        break missingId;
      }

      id = R.id.chip_option23;
      Chip chipOption23 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption23 == null) {
        break missingId;
      }

      id = R.id.chip_option24;
      Chip chipOption24 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption24 == null) {
        break missingId;
      }

      id = R.id.chip_option25;
      Chip chipOption25 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption25 == null) {
        break missingId;
      }

      id = R.id.chip_option26;
      Chip chipOption26 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption26 == null) {
        break missingId;
      }

      id = R.id.chip_option27;
      Chip chipOption27 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption27 == null) {
        break missingId;
      }

      id = R.id.chip_option28;
      Chip chipOption28 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption28 == null) {
        break missingId;
      }

      id = R.id.chip_option3;
      Chip chipOption3 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption3 == null) {
        break missingId;
      }

      id = R.id.chip_option4;
      Chip chipOption4 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption4 == null) {
        break missingId;
      }

      id = R.id.chip_option5;
      Chip chipOption5 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption5 == null) {
        break missingId;
      }

      id = R.id.chip_option6;
      Chip chipOption6 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption6 == null) {
        break missingId;
      }

      id = R.id.chip_option7;
      Chip chipOption7 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption7 == null) {
        break missingId;
      }

      id = R.id.chip_option8;
      Chip chipOption8 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption8 == null) {
        break missingId;
      }

      id = R.id.chip_option9;
      Chip chipOption9 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption9 == null) {
        break missingId;
      }

      id = R.id.main_client_toolbar;
      MaterialToolbar mainClientToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainClientToolbar == null) {
        break missingId;
      }

      // This is the last lookup; only when it passes does control reach the constructor call
      // below.
      id = R.id.recyclerView_client;
      RecyclerView recyclerViewClient = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClient == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast assumes the layout's root element is a
      // CoordinatorLayout; any other root throws ClassCastException here, even though all the
      // child views were found.
      return new ActivityBusinessMainVisitorBinding((CoordinatorLayout) rootView, adsViewPager,
          appBarLayout, chipGroupStage, chipOption1, chipOption10, chipOption11, chipOption12,
          chipOption13, chipOption14, chipOption15, chipOption16, chipOption17, chipOption18,
          chipOption19, chipOption2, chipOption20, chipOption21, chipOption22, chipOption23,
          chipOption24, chipOption25, chipOption26, chipOption27, chipOption28, chipOption3,
          chipOption4, chipOption5, chipOption6, chipOption7, chipOption8, chipOption9,
          mainClientToolbar, recyclerViewClient);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable name, such as "com.lanlador.balad:id/chip_option1", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than as a resource exception, with
    // a message such as "Missing required view with ID:
    // com.lanlador.balad:id/recyclerView_client".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
