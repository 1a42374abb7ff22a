/*
 * Gives typed access to the single ImageView inside the custom_business_cover_image CardView
 * layout. inflate builds the tree and hands its root to bind, the only caller of the private
 * constructor, which finds the image by id and throws a NullPointerException naming that id if it
 * is absent.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class CustomBusinessCoverImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewBusinessCover;

  private CustomBusinessCoverImageBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewBusinessCover) {
    this.rootView = rootView;
    this.imageViewBusinessCover = imageViewBusinessCover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBusinessCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBusinessCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the new CardView rather than the parent;
    // attaching goes through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_business_cover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBusinessCoverImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.imageView_business_cover;
      ImageView imageViewBusinessCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBusinessCover == null) {
        break missingId;
      }

      // The bound root must be a CardView; any other view type makes this cast throw
      // ClassCastException.
      return new CustomBusinessCoverImageBinding((CardView) rootView, imageViewBusinessCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
