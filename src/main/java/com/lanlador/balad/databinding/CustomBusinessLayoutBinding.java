/*
 * Holds typed references to the twenty-seven child views of the custom_business_layout CardView
 * (sixteen text views, seven buttons, three linear layouts and one image view), so callers read
 * fields instead of searching the tree. Either inflate overload creates the tree from
 * R.layout.custom_business_layout and passes its root to bind, the only caller of the private
 * constructor. bind resolves every id in one fixed order, stops at the first it cannot find and
 * reports it by resource name in a NullPointerException. All fields are final and refer to the
 * single tree the binding was built from, so a new tree needs a new binding.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

/**
 * Instances exist only through bind, so any binding held by a caller has all twenty-seven views
 * present.
 */
public final class CustomBusinessLayoutBinding implements ViewBinding {
  /**
   * The bound root itself, cast from the View passed to bind; it is not among the looked-up ids,
   * because the lookups search the views beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button FollowBtn;

  @NonNull
  public final Button RecommendBtn;

  @NonNull
  public final Button addPostPtn;

  /**
   * Container views are bound like leaf views: bind assigns the lookup to a LinearLayout variable,
   * so a view with this id of another type fails with ClassCastException rather than yielding
   * null.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout chatLayout;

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
   * Bound as a TextView even though its id reads img, so code using it must treat it as text;
   * imageViewBusiness is the only ImageView in this binding.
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

  @NonNull
  public final TextView customDetailsCount;

  @NonNull
  public final TextView customFollowCount;

  @NonNull
  public final TextView customRecommendCount;

  @NonNull
  public final TextView customRegistration;

  @NonNull
  public final Button detailsBtn;

  @NonNull
  public final LinearLayout ew;

  @NonNull
  public final ImageView imageViewBusiness;

  @NonNull
  public final Button messageBtn;

  @NonNull
  public final Button viewChatBtn;

  @NonNull
  public final Button viewPostsPtn;

  /**
   * Each argument is stored unchanged in the field of the same name; the order must match bind's
   * constructor call, because twenty-three arguments share the TextView or Button type and a swap
   * would still type-check.
   */
  private CustomBusinessLayoutBinding(@NonNull CardView rootView, @NonNull Button FollowBtn,
      @NonNull Button RecommendBtn, @NonNull Button addPostPtn, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout chatLayout, @NonNull TextView customBusinessAddress,
      @NonNull TextView customBusinessAverageRating, @NonNull TextView customBusinessBossName,
      @NonNull TextView customBusinessDescription, @NonNull TextView customBusinessEmail,
      @NonNull TextView customBusinessImg, @NonNull TextView customBusinessIsVerified,
      @NonNull TextView customBusinessLastUpdated, @NonNull TextView customBusinessMob,
      @NonNull TextView customBusinessTel, @NonNull TextView customBusinessTradeName,
      @NonNull TextView customBusinessViewsCount, @NonNull TextView customDetailsCount,
      @NonNull TextView customFollowCount, @NonNull TextView customRecommendCount,
      @NonNull TextView customRegistration, @NonNull Button detailsBtn, @NonNull LinearLayout ew,
      @NonNull ImageView imageViewBusiness, @NonNull Button messageBtn,
      @NonNull Button viewChatBtn, @NonNull Button viewPostsPtn) {
    this.rootView = rootView;
    this.FollowBtn = FollowBtn;
    this.RecommendBtn = RecommendBtn;
    this.addPostPtn = addPostPtn;
    this.buttonLayout = buttonLayout;
    this.chatLayout = chatLayout;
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
    this.customDetailsCount = customDetailsCount;
    this.customFollowCount = customFollowCount;
    this.customRecommendCount = customRecommendCount;
    this.customRegistration = customRegistration;
    this.detailsBtn = detailsBtn;
    this.ew = ew;
    this.imageViewBusiness = imageViewBusiness;
    this.messageBtn = messageBtn;
    this.viewChatBtn = viewChatBtn;
    this.viewPostsPtn = viewPostsPtn;
  }

  /**
   * Returns the CardView the binding was built on, the view to place in a container when inflate
   * was called without attaching.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root is returned detached and its layout parameters
   * are not computed from any container.
   */
  @NonNull
  public static CustomBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static CustomBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: with it true, LayoutInflater would return the parent instead of
    // the new root, and bind would then search and cast the wrong view; the parent is still passed
    // so the root receives layout parameters generated for it.
    View root = inflater.inflate(R.layout.custom_business_layout, parent, false);
    // Adding after inflation keeps root pointing at the new CardView, which is the view bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView and all twenty-seven ids must be found under it; otherwise a
   * ClassCastException or a NullPointerException naming the first missing id is thrown, and no
   * partial binding is returned.
   */
  @NonNull
  public static CustomBusinessLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in the order below, which is also the order failures are found: if Recommend_btn
    // and view_posts_ptn are both missing, the block is left after the second lookup with id set
    // to R.id.Recommend_btn, so only that id is reported and the remaining views are never
    // searched.
    missingId: {
      id = R.id.Follow_btn;
      Button FollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (FollowBtn == null) {
        break missingId;
      }

      id = R.id.Recommend_btn;
      Button RecommendBtn = ViewBindings.findChildViewById(rootView, id);
      if (RecommendBtn == null) {
        break missingId;
      }

      id = R.id.add_post_ptn;
      Button addPostPtn = ViewBindings.findChildViewById(rootView, id);
      if (addPostPtn == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chat_Layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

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

      id = R.id.custom_DetailsCount;
      TextView customDetailsCount = ViewBindings.findChildViewById(rootView, id);
      if (customDetailsCount == null) {
        break missingId;
      }

      id = R.id.custom_FollowCount;
      TextView customFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (customFollowCount == null) {
        break missingId;
      }

      id = R.id.custom_RecommendCount;
      TextView customRecommendCount = ViewBindings.findChildViewById(rootView, id);
      if (customRecommendCount == null) {
        break missingId;
      }

      id = R.id.custom_Registration;
      TextView customRegistration = ViewBindings.findChildViewById(rootView, id);
      if (customRegistration == null) {
        break missingId;
      }

      id = R.id.details_btn;
      Button detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.ew;
      LinearLayout ew = ViewBindings.findChildViewById(rootView, id);
      if (ew == null) {
        break missingId;
      }

      id = R.id.imageView_business;
      ImageView imageViewBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBusiness == null) {
        break missingId;
      }

      id = R.id.message_btn;
      Button messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.view_chat_btn;
      Button viewChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewChatBtn == null) {
        break missingId;
      }

      id = R.id.view_posts_ptn;
      Button viewPostsPtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPostsPtn == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups returned non-null, so every argument meets its
      // @NonNull annotation; the argument order must stay aligned with the constructor's parameter
      // list.
      return new CustomBusinessLayoutBinding((CardView) rootView, FollowBtn, RecommendBtn,
          addPostPtn, buttonLayout, chatLayout, customBusinessAddress, customBusinessAverageRating,
          customBusinessBossName, customBusinessDescription, customBusinessEmail, customBusinessImg,
          customBusinessIsVerified, customBusinessLastUpdated, customBusinessMob, customBusinessTel,
          customBusinessTradeName, customBusinessViewsCount, customDetailsCount, customFollowCount,
          customRecommendCount, customRegistration, detailsBtn, ew, imageViewBusiness, messageBtn,
          viewChatBtn, viewPostsPtn);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, in the
    // package:type/entry form, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
