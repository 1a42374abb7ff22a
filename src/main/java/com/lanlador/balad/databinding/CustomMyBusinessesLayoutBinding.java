/*
 * Binds a business card layout with a CardView root, holding twelve text views and one image view
 * as public final fields. inflate turns the layout resource into views, optionally adds the root
 * to a parent, then calls bind. bind resolves each id in a fixed order and, at the first absent
 * view, throws a NullPointerException naming it, so any binding that exists has every field
 * filled. customBusinessImg is bound as a TextView and can hold only text; imageViewBusiness is
 * the one ImageView in the card.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class CustomMyBusinessesLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to CardView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customBusinessAddress;

  @NonNull
  public final TextView customBusinessAverageRating;

  @NonNull
  public final TextView customBusinessBossName;

  @NonNull
  public final TextView customBusinessDescription;

  @NonNull
  public final TextView customBusinessEmail;

  /**
   * Declared as TextView, so the view under custom_business_img must be a TextView or a subclass,
   * or bind throws ClassCastException; the card's ImageView is imageViewBusiness.
   */
  @NonNull
  public final TextView customBusinessImg;

  @NonNull
  public final TextView customBusinessIsVerified;

  @NonNull
  public final TextView customBusinessLastUpdated;

  @NonNull
  public final TextView customBusinessMob;

  @NonNull
  public final TextView customBusinessTel;

  @NonNull
  public final TextView customBusinessTradeName;

  @NonNull
  public final TextView customBusinessViewsCount;

  /**
   * The only non-text child; it is looked up last, so it is reported missing only after all twelve
   * text views were found.
   */
  @NonNull
  public final ImageView imageViewBusiness;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private CustomMyBusinessesLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView customBusinessAddress, @NonNull TextView customBusinessAverageRating,
      @NonNull TextView customBusinessBossName, @NonNull TextView customBusinessDescription,
      @NonNull TextView customBusinessEmail, @NonNull TextView customBusinessImg,
      @NonNull TextView customBusinessIsVerified, @NonNull TextView customBusinessLastUpdated,
      @NonNull TextView customBusinessMob, @NonNull TextView customBusinessTel,
      @NonNull TextView customBusinessTradeName, @NonNull TextView customBusinessViewsCount,
      @NonNull ImageView imageViewBusiness) {
    this.rootView = rootView;
    this.customBusinessAddress = customBusinessAddress;
    this.customBusinessAverageRating = customBusinessAverageRating;
    this.customBusinessBossName = customBusinessBossName;
    this.customBusinessDescription = customBusinessDescription;
    this.customBusinessEmail = customBusinessEmail;
    this.customBusinessImg = customBusinessImg;
    this.customBusinessIsVerified = customBusinessIsVerified;
    this.customBusinessLastUpdated = customBusinessLastUpdated;
    this.customBusinessMob = customBusinessMob;
    this.customBusinessTel = customBusinessTel;
    this.customBusinessTradeName = customBusinessTradeName;
    this.customBusinessViewsCount = customBusinessViewsCount;
    this.imageViewBusiness = imageViewBusiness;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMyBusinessesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container is available to build layout params from the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMyBusinessesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater uses parent only for layout params; attaching is
    // done below, and bind then runs on the same root.
    View root = inflater.inflate(R.layout.custom_my_businesses_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resource ids here mix cases, such as custom_business_Address and
   * custom_business_averageRating, and every lookup must use the exact spelling from the layout
   * even though the field names are uniformly camel-cased.
   */
  @NonNull
  public static CustomMyBusinessesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are tried in the order below. If custom_business_email is absent, the first four
      // lookups succeed, id becomes R.id.custom_business_email, and the break skips the remaining
      // eight checks and the return.
      id = R.id.custom_business_Address;
      TextView customBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessAddress == null) {
        break missingId;
      }

      id = R.id.custom_business_averageRating;
      TextView customBusinessAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessAverageRating == null) {
        break missingId;
      }

      id = R.id.custom_business_bossName;
      TextView customBusinessBossName = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessBossName == null) {
        break missingId;
      }

      id = R.id.custom_business_description;
      TextView customBusinessDescription = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessDescription == null) {
        break missingId;
      }

      id = R.id.custom_business_email;
      TextView customBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessEmail == null) {
        break missingId;
      }

      id = R.id.custom_business_img;
      TextView customBusinessImg = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessImg == null) {
        break missingId;
      }

      id = R.id.custom_business_isVerified;
      TextView customBusinessIsVerified = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessIsVerified == null) {
        break missingId;
      }

      id = R.id.custom_business_lastUpdated;
      TextView customBusinessLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessLastUpdated == null) {
        break missingId;
      }

      id = R.id.custom_business_mob;
      TextView customBusinessMob = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessMob == null) {
        break missingId;
      }

      id = R.id.custom_business_tel;
      TextView customBusinessTel = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessTel == null) {
        break missingId;
      }

      id = R.id.custom_business_trade_name;
      TextView customBusinessTradeName = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessTradeName == null) {
        break missingId;
      }

      id = R.id.custom_business_viewsCount;
      TextView customBusinessViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (customBusinessViewsCount == null) {
        break missingId;
      }

      id = R.id.imageView_business;
      ImageView imageViewBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBusiness == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root that is not a CardView fails this
      // cast with ClassCastException.
      return new CustomMyBusinessesLayoutBinding((CardView) rootView, customBusinessAddress,
          customBusinessAverageRating, customBusinessBossName, customBusinessDescription,
          customBusinessEmail, customBusinessImg, customBusinessIsVerified,
          customBusinessLastUpdated, customBusinessMob, customBusinessTel, customBusinessTradeName,
          customBusinessViewsCount, imageViewBusiness);
    }
    // Resolves the id to a name like "com.lanlador.balad:id/imageView_business" so the failure points
    // at the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException with the resource name in the message, so
    // a crash log names the view directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
