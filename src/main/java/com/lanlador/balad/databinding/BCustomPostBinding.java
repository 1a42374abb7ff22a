/*
 * Holds direct references to the twelve child views of the b_custom_post layout (three buttons,
 * seven text views, one image view and one plain view) under a CardView root, so callers read
 * fields instead of searching the view tree. Both inflate overloads create the tree and pass its
 * root to bind, the only caller of the private constructor. bind looks each view up by id in a
 * fixed order and builds the binding only when all twelve are found. Every field is final and
 * points into the single tree the binding was built from.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class BCustomPostBinding implements ViewBinding {
  /**
   * The bound root itself, cast from the View given to bind; it is not one of the ids looked up,
   * because the lookups search the views beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button SharingPostsBtn;

  @NonNull
  public final TextView businessNameTv;

  @NonNull
  public final Button chatPostsBtn;

  @NonNull
  public final TextView classificationTv;

  @NonNull
  public final TextView customLikesCountCount;

  @NonNull
  public final TextView customOpenBusinessPageCount;

  @NonNull
  public final TextView customPostDate;

  @NonNull
  public final ImageView customPostItemImage;

  @NonNull
  public final TextView customPostTextTv;

  @NonNull
  public final TextView customPostTitleTv;

  @NonNull
  public final View divider;

  @NonNull
  public final Button likeBtn;

  /**
   * Private, so instances come only from bind after every view was found; the argument order must
   * match bind's call, since several arguments share the TextView or Button type and a swap would
   * still type-check.
   */
  private BCustomPostBinding(@NonNull CardView rootView, @NonNull Button SharingPostsBtn,
      @NonNull TextView businessNameTv, @NonNull Button chatPostsBtn,
      @NonNull TextView classificationTv, @NonNull TextView customLikesCountCount,
      @NonNull TextView customOpenBusinessPageCount, @NonNull TextView customPostDate,
      @NonNull ImageView customPostItemImage, @NonNull TextView customPostTextTv,
      @NonNull TextView customPostTitleTv, @NonNull View divider, @NonNull Button likeBtn) {
    this.rootView = rootView;
    this.SharingPostsBtn = SharingPostsBtn;
    this.businessNameTv = businessNameTv;
    this.chatPostsBtn = chatPostsBtn;
    this.classificationTv = classificationTv;
    this.customLikesCountCount = customLikesCountCount;
    this.customOpenBusinessPageCount = customOpenBusinessPageCount;
    this.customPostDate = customPostDate;
    this.customPostItemImage = customPostItemImage;
    this.customPostTextTv = customPostTextTv;
    this.customPostTitleTv = customPostTitleTv;
    this.divider = divider;
    this.likeBtn = likeBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is returned detached and gets no layout parameters from any
   * container.
   */
  @NonNull
  public static BCustomPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static BCustomPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because LayoutInflater would otherwise return the parent, and bind
    // would search and cast the wrong view; the parent is still passed so the root gets layout
    // parameters for it.
    View root = inflater.inflate(R.layout.b_custom_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView and all twelve ids must exist under it; otherwise a
   * ClassCastException or a NullPointerException naming the first missing id is thrown, and no
   * partial binding is returned.
   */
  @NonNull
  public static BCustomPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups stop at the first miss: if chat_posts_btn and like_btn are both absent, the block is
    // left at the third lookup with id set to R.id.chat_posts_btn, so only that id is reported and
    // like_btn is never searched.
    missingId: {
      id = R.id.Sharing_posts_btn;
      Button SharingPostsBtn = ViewBindings.findChildViewById(rootView, id);
      if (SharingPostsBtn == null) {
        break missingId;
      }

      id = R.id.business_name_tv;
      TextView businessNameTv = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTv == null) {
        break missingId;
      }

      id = R.id.chat_posts_btn;
      Button chatPostsBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatPostsBtn == null) {
        break missingId;
      }

      id = R.id.classification_tv;
      TextView classificationTv = ViewBindings.findChildViewById(rootView, id);
      if (classificationTv == null) {
        break missingId;
      }

      id = R.id.custom_likesCount_Count;
      TextView customLikesCountCount = ViewBindings.findChildViewById(rootView, id);
      if (customLikesCountCount == null) {
        break missingId;
      }

      id = R.id.custom_OpenBusinessPage_Count;
      TextView customOpenBusinessPageCount = ViewBindings.findChildViewById(rootView, id);
      if (customOpenBusinessPageCount == null) {
        break missingId;
      }

      id = R.id.custom_post_date;
      TextView customPostDate = ViewBindings.findChildViewById(rootView, id);
      if (customPostDate == null) {
        break missingId;
      }

      id = R.id.custom_post_itemImage;
      ImageView customPostItemImage = ViewBindings.findChildViewById(rootView, id);
      if (customPostItemImage == null) {
        break missingId;
      }

      id = R.id.custom_post_text_tv;
      TextView customPostTextTv = ViewBindings.findChildViewById(rootView, id);
      if (customPostTextTv == null) {
        break missingId;
      }

      id = R.id.custom_post_title_tv;
      TextView customPostTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (customPostTitleTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.like_btn;
      Button likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, so each argument meets its
      // @NonNull annotation.
      return new BCustomPostBinding((CardView) rootView, SharingPostsBtn, businessNameTv,
          chatPostsBtn, classificationTv, customLikesCountCount, customOpenBusinessPageCount,
          customPostDate, customPostItemImage, customPostTextTv, customPostTitleTv, divider,
          likeBtn);
    }
    // Converts the numeric id left by the failed lookup into its full resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
