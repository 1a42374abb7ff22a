/*
 * Holds typed references to the 36 views of the activity_business_main layout: a progress bar, an
 * ads ViewPager2 and its LinearLayout holder, the app bar and toolbar, a RecyclerView, a ChipGroup
 * and 29 chips. A caller gets an instance from an inflate overload, which inflates the layout and
 * passes its root to bind, or calls bind directly on a root already inflated. bind resolves every
 * id in a fixed order and builds the binding only when all 36 are present, so each public field is
 * non-null once an instance exists; getRoot returns the CoordinatorLayout root.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

public final class ActivityBusinessMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar2;

  @NonNull
  public final ViewPager2 adsViewPager;

  /**
   * Bound from the id adsViewPager_Layer; the underscore is dropped in the field name, so
   * searching for the id text will not find this field.
   */
  @NonNull
  public final LinearLayout adsViewPagerLayer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChipGroup chipGroupStage;

  /**
   * Chip fields take their names from ids chip_option1 to chip_option29 without the underscore and
   * are declared in string order, so chipOption10 to chipOption19 sit between chipOption1 and
   * chipOption2.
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
  public final Chip chipOption29;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Receives views bind has already checked for null, in the same order as the field declarations;
   * with 29 Chip parameters in a row, swapping two adjacent arguments still compiles but binds the
   * wrong chip to a field.
   */
  private ActivityBusinessMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar ProgressBar2, @NonNull ViewPager2 adsViewPager,
      @NonNull LinearLayout adsViewPagerLayer, @NonNull AppBarLayout appBarLayout,
      @NonNull ChipGroup chipGroupStage, @NonNull Chip chipOption1, @NonNull Chip chipOption10,
      @NonNull Chip chipOption11, @NonNull Chip chipOption12, @NonNull Chip chipOption13,
      @NonNull Chip chipOption14, @NonNull Chip chipOption15, @NonNull Chip chipOption16,
      @NonNull Chip chipOption17, @NonNull Chip chipOption18, @NonNull Chip chipOption19,
      @NonNull Chip chipOption2, @NonNull Chip chipOption20, @NonNull Chip chipOption21,
      @NonNull Chip chipOption22, @NonNull Chip chipOption23, @NonNull Chip chipOption24,
      @NonNull Chip chipOption25, @NonNull Chip chipOption26, @NonNull Chip chipOption27,
      @NonNull Chip chipOption28, @NonNull Chip chipOption29, @NonNull Chip chipOption3,
      @NonNull Chip chipOption4, @NonNull Chip chipOption5, @NonNull Chip chipOption6,
      @NonNull Chip chipOption7, @NonNull Chip chipOption8, @NonNull Chip chipOption9,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ProgressBar2 = ProgressBar2;
    this.adsViewPager = adsViewPager;
    this.adsViewPagerLayer = adsViewPagerLayer;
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
    this.chipOption29 = chipOption29;
    this.chipOption3 = chipOption3;
    this.chipOption4 = chipOption4;
    this.chipOption5 = chipOption5;
    this.chipOption6 = chipOption6;
    this.chipOption7 = chipOption7;
    this.chipOption8 = chipOption8;
    this.chipOption9 = chipOption9;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lets it build layout params for the root, and
    // attaching is done separately through addView.
    View root = inflater.inflate(R.layout.activity_business_main, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing the exception is thrown
      // after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups stop at the first absent view, so only that one is reported: if chip_option2 and
    // chip_option9 are both missing the message names chip_option2, and if chip_option9 and
    // chip_option10 are missing it names chip_option10, because the string-ordered sequence checks
    // option10 first.
    missingId: {
      // The id is stored before each lookup so that, on any break, it still holds the view that
      // just failed rather than the last one found.
      id = R.id.ProgressBar2;
      ProgressBar ProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar2 == null) {
        break missingId;
      }

      id = R.id.adsViewPager;
      ViewPager2 adsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (adsViewPager == null) {
        break missingId;
      }

      // The one id here mixing camel case with an underscore; renaming it in the layout removes
      // this R constant, so this line must change with it.
      id = R.id.adsViewPager_Layer;
      LinearLayout adsViewPagerLayer = ViewBindings.findChildViewById(rootView, id);
      if (adsViewPagerLayer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The group and each of its chips are looked up by their own ids under rootView, so a chip
      // is found wherever it sits below the root, not only through the group.
      id = R.id.chip_group_stage;
      ChipGroup chipGroupStage = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStage == null) {
        break missingId;
      }

      // Chip lookups follow string order, so chip_option1 is followed by chip_option10 to
      // chip_option19 rather than chip_option2.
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

      // Reached only after chip_option10 to chip_option19 have all been found.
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

      id = R.id.chip_option29;
      Chip chipOption29 = ViewBindings.findChildViewById(rootView, id);
      if (chipOption29 == null) {
        break missingId;
      }

      // chip_option3 to chip_option9 are the last chips checked, after chip_option29.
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

      // One of the last two lookups; passing both means all 36 ids resolved.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast means a root of another type throws ClassCastException here even when every child
      // view was found, instead of the missing-view error below.
      return new ActivityBusinessMainBinding((CoordinatorLayout) rootView, ProgressBar2,
          adsViewPager, adsViewPagerLayer, appBarLayout, chipGroupStage, chipOption1, chipOption10,
          chipOption11, chipOption12, chipOption13, chipOption14, chipOption15, chipOption16,
          chipOption17, chipOption18, chipOption19, chipOption2, chipOption20, chipOption21,
          chipOption22, chipOption23, chipOption24, chipOption25, chipOption26, chipOption27,
          chipOption28, chipOption29, chipOption3, chipOption4, chipOption5, chipOption6,
          chipOption7, chipOption8, chipOption9, recyclerView, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message shows the layout id, such as chip_option7, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
