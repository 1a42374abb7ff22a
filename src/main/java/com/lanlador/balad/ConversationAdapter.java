/*
 * Binds a list of Conversation objects to RecyclerView rows that show the client name, last
 * message, time and an unread badge. A tap opens ChatActivity with that conversation's id and the
 * adapter's business id as the sender. The adapter keeps the caller's list reference, not a copy,
 * so the caller must change that list and notify the adapter for rows to update.
 */
package com.lanlador.balad;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationHolder> {

    private Context context;
    private List<Conversation> conversationList;
    /**
     * Supplied once by the creator and sent as sender_id for every row, instead of each
     * Conversation's own businessId.
     */
    private int businessId;

    public ConversationAdapter(Context context, List<Conversation> list, int businessId) {
        this.context = context;
        this.conversationList = list;
        this.businessId = businessId;
    }

    @Override
    public ConversationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false);
        return new ConversationHolder(view);
    }

    @Override
    public void onBindViewHolder(ConversationHolder holder, int position) {

        Conversation conversation = conversationList.get(position);

        holder.txtClientName.setText(conversation.getClientName());
        holder.txtLastMessage.setText(conversation.getLastMessage());
        holder.txtTime.setText(conversation.getLastMessageAt());

        // The badge is shown only for a count above zero, so zero and negative counts hide it.
        // Both branches set visibility because a recycled holder keeps whatever state an earlier
        // row left it in.
        if (conversation.getUnreadCount() > 0) {

            holder.txtUnread.setVisibility(View.VISIBLE);
            holder.txtUnread.setText(String.valueOf(conversation.getUnreadCount()));

        } else {
            holder.txtUnread.setVisibility(View.GONE);
        }

        // The lambda captures this bind's Conversation, so a recycled holder gets a new listener
        // and a tap opens the row currently shown.
        holder.itemView.setOnClickListener(v -> {

            Log.d("holder_conversation_id" , "conversation_id = " + conversation.getId());

            Context context = v.getContext();

            Intent intent = new Intent(context, ChatActivity.class);

            // getId() returns a long, so this is stored as a long extra and has to be read back as
            // a long.
            intent.putExtra("conversation_id", conversation.getId());
            intent.putExtra("sender_id", businessId);
            intent.putExtra("sender_class", "business");

            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return conversationList.size();
    }

    static class ConversationHolder extends RecyclerView.ViewHolder {

        TextView txtClientName;
        TextView txtLastMessage;
        TextView txtTime;
        TextView txtUnread;
        CardView cardView;

        /**
         * Looks up each view once per holder so that binding does no view searches.
         */
        public ConversationHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardConversation);
            txtClientName = itemView.findViewById(R.id.txtClientName);
            txtLastMessage = itemView.findViewById(R.id.txtLastMessage);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtUnread = itemView.findViewById(R.id.txtUnread);
        }
    }
}
