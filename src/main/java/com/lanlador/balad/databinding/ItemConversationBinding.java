/*
 * Binds item_conversation, a CardView row showing a client name, last message, time and unread
 * text, into typed fields. inflate builds the tree and passes its root to bind. Unlike the other
 * bindings here, the card itself is also exposed as a field.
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

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind fills both from the one root, so getRoot and
   * cardConversation always return the same card.
   */
  @NonNull
  public final CardView cardConversation;

  @NonNull
  public final TextView txtClientName;

  @NonNull
  public final TextView txtLastMessage;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUnread;

  private ItemConversationBinding(@NonNull CardView rootView, @NonNull CardView cardConversation,
      @NonNull TextView txtClientName, @NonNull TextView txtLastMessage, @NonNull TextView txtTime,
      @NonNull TextView txtUnread) {
    this.rootView = rootView;
    this.cardConversation = cardConversation;
    this.txtClientName = txtClientName;
    this.txtLastMessage = txtLastMessage;
    this.txtTime = txtTime;
    this.txtUnread = txtUnread;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the CardView root that bind expects rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of another class throws
      // ClassCastException before a missing child can be reported.
      CardView cardConversation = (CardView) rootView;

      // From here each id is set before its lookup, so a break leaves id naming the first absent
      // child, for example txtTime if the name and last-message views exist but the time view does
      // not.
      id = R.id.txtClientName;
      TextView txtClientName = ViewBindings.findChildViewById(rootView, id);
      if (txtClientName == null) {
        break missingId;
      }

      id = R.id.txtLastMessage;
      TextView txtLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtLastMessage == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtUnread;
      TextView txtUnread = ViewBindings.findChildViewById(rootView, id);
      if (txtUnread == null) {
        break missingId;
      }

      // rootView is cast a second time here; both arguments end up referring to the same CardView.
      return new ItemConversationBinding((CardView) rootView, cardConversation, txtClientName,
          txtLastMessage, txtTime, txtUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
