/*
 * Binds the toolbar, RecyclerView and TextView of the activity_business_chat layout to final
 * fields, either by inflating that layout or by looking them up under an existing root. Both
 * inflate overloads end in bind, which resolves each id in turn and either returns a binding whose
 * fields are all non-null or throws naming the first id it could not find.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class ActivityBusinessChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar businessToolbar;

  @NonNull
  public final RecyclerView rvConversations;

  @NonNull
  public final TextView txtEmpty;

  private ActivityBusinessChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar businessToolbar, @NonNull RecyclerView rvConversations,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.businessToolbar = businessToolbar;
    this.rvConversations = rvConversations;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.activity_business_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checked first, so if this and later views are all absent the message names
      // businessToolbar.
      id = R.id.businessToolbar;
      Toolbar businessToolbar = ViewBindings.findChildViewById(rootView, id);
      if (businessToolbar == null) {
        break missingId;
      }

      id = R.id.rvConversations;
      RecyclerView rvConversations = ViewBindings.findChildViewById(rootView, id);
      if (rvConversations == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast means a root of another type throws ClassCastException here even when all three
      // children were found.
      return new ActivityBusinessChatBinding((ConstraintLayout) rootView, businessToolbar,
          rvConversations, txtEmpty);
    }
    // Reached only by a break, turning the numeric id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
