/*
 * Gives typed access to the activity_chat layout: a Toolbar, a title TextView, a RecyclerView, a
 * LinearLayout, a message EditText and a send ImageButton under a ConstraintLayout root. inflate
 * builds the layout and passes its root to bind. bind finds each child by ID, then returns a
 * binding with all fields set or throws, naming the first missing ID.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Same object as chatActivity; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ConstraintLayout chatActivity;

  /**
   * Typed as the androidx AppCompat Toolbar, so a view under this ID that is not that class or a
   * subclass makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar chatToolbar;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Filled from ID recyclerView_; the field name drops the trailing underscore.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnSend,
      @NonNull ConstraintLayout chatActivity, @NonNull Toolbar chatToolbar,
      @NonNull EditText etMessage, @NonNull LinearLayout inputLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.chatActivity = chatActivity;
    this.chatToolbar = chatToolbar;
    this.etMessage = etMessage;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so it happens only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // ID.
    missingId: {
      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // This cast sits between lookups but does not set id; a root that is not a ConstraintLayout
      // throws ClassCastException instead.
      ConstraintLayout chatActivity = (ConstraintLayout) rootView;

      id = R.id.chatToolbar;
      Toolbar chatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatToolbar == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Argument order follows the constructor: rootView and chatActivity are the same object,
      // passed twice.
      return new ActivityChatBinding((ConstraintLayout) rootView, btnSend, chatActivity,
          chatToolbar, etMessage, inputLayout, recyclerView, tvToolbarTitle);
    }
    // For example, a missing etMessage yields com.lanlador.balad:id/etMessage in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
