/*
 * Binds file_item, a CardView containing one text view for a file name, so an item can be inflated
 * or bound with a single call.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvFileName;

  private FileItemBinding(@NonNull CardView rootView, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // With only one required child, a direct null check replaces the labelled block used in
    // bindings with several children.
    int id = R.id.tvFileName;
    TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
    if (tvFileName == null) {
      // Thrown when tvFileName is absent; getResourceName turns the numeric id into its full name
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root to CardView fails with ClassCastException if the view passed in is another
    // class, even when tvFileName was found.
    return new FileItemBinding((CardView) rootView, tvFileName);
  }
}
