/*
 * Shows a list of Client_B records in a RecyclerView, one inflated custom_client_b_layout row per
 * record. onBindViewHolder copies each record field into its own TextView. The holder looks up
 * those views once and installs one click handler per row. A click reads the row's current
 * position, fetches that client from the same list, and passes its id to whichever of the two
 * listener types the constructor supplied. The adapter keeps the caller's list object without
 * copying it. After changing that list, the caller must notify the adapter itself.
 */
package com.lanlador.balad;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ClientAdapter_B extends RecyclerView.Adapter<ClientAdapter_B.ClientViewHolder> {
    /**
     * The caller's list. Adapter positions index into it directly, both when binding and when
     * clicking.
     */
    private List<Client_B> client_List;
    /**
     * Set only by the two-argument constructor taking this listener type. When it is non-null it
     * takes priority over listener2.
     */
    private onRecyclerItemViewClickListener_Client listener;
    /**
     * Consulted only when listener is null. With the one-argument constructor both are null and
     * clicks do nothing.
     */
    private onRecyclerItemViewClickListener_Client2 listener2;

    public ClientAdapter_B(List<Client_B> client_List) {
        this.client_List = client_List;
    }

    public ClientAdapter_B(List<Client_B> client_List, onRecyclerItemViewClickListener_Client listener) {
        this.client_List = client_List;
        this.listener = listener;
    }

    public ClientAdapter_B(List<Client_B> clientList, onRecyclerItemViewClickListener_Client2 onRecyclerItemViewClickListener_client2) {
        this.client_List = clientList;
        this.listener2 = onRecyclerItemViewClickListener_client2;
    }

    @NonNull
    @Override
    public ClientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.custom_client_b_layout, parent, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientViewHolder holder, int position) {
        Client_B client = client_List.get(position);

        holder.tv_f_name.setText(client.getF_name());
        holder.tv_m_name.setText(client.getM_name());
        holder.tv_l_name.setText(client.getL_name());
        holder.tv_additional_description.setText(client.getAdditional_description());
        holder.tv_birth_date.setText(client.getBirth_date());
        holder.tv_username.setText(client.getUsername());
        holder.tv_password.setText(client.getPassword());

        holder.tv_mob.setText(client.getMob());
        holder.tv_tel.setText(client.getTel());
        holder.tv_email.setText(client.getEmail());
        holder.tv_address.setText(client.getAddress());
        holder.tv_educational_level.setText(client.getEducational_level());
        holder.tv_university_major.setText(client.getUniversity_major());
        holder.tv_profession.setText(client.getProfession());

        holder.tv_account_type.setText(client.getAccount_type());
        holder.tv_Joining_date.setText(client.getJoining_date());
        holder.tv_pic_path.setText(client.getPic_path());

        //for adapter check
        Log.d("adapter_data", "Client at " + position + ": " + client_List.get(position).getUsername());


    }

    @Override
    public int getItemCount() {
        return client_List.size();
    }

    /**
     * Non-static so the click handler can reach client_List and both listeners of the enclosing
     * adapter.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_f_name, tv_m_name, tv_l_name, tv_additional_description;
        private TextView tv_client_gender, tv_birth_date, tv_username, tv_password;
        private TextView tv_mob, tv_tel, tv_email, tv_address;
        private TextView tv_educational_level, tv_university_major, tv_profession;
        private TextView tv_account_type, tv_Joining_date, tv_pic_path;

        /**
         * The view lookups happen once per holder, not on every bind.
         */
        public ClientViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_f_name = itemView.findViewById(R.id.custom_client_f_name);
            tv_m_name = itemView.findViewById(R.id.custom_client_m_name);
            tv_l_name = itemView.findViewById(R.id.custom_client_l_name);
            tv_additional_description = itemView.findViewById(R.id.custom_client_additional_description);
            tv_client_gender = itemView.findViewById(R.id.custom_client_client_gender);
            tv_birth_date = itemView.findViewById(R.id.custom_client_birth_date);
            tv_username = itemView.findViewById(R.id.custom_client_username);
            tv_password = itemView.findViewById(R.id.custom_client_password);

            tv_mob = itemView.findViewById(R.id.custom_client_mob);
            tv_tel = itemView.findViewById(R.id.custom_client_tel);
            tv_email = itemView.findViewById(R.id.custom_client_email);
            tv_address = itemView.findViewById(R.id.custom_client_address);

            tv_educational_level = itemView.findViewById(R.id.custom_client_educational_level);
            tv_university_major = itemView.findViewById(R.id.custom_client_university_major);
            tv_profession = itemView.findViewById(R.id.custom_client_profession);

            tv_account_type = itemView.findViewById(R.id.custom_client_account_type);
            tv_Joining_date = itemView.findViewById(R.id.custom_client_Joining_date);
            tv_pic_path = itemView.findViewById(R.id.custom_client_pic_path);

            // The position is read at click time, because recycling moves a holder between rows.
            // NO_POSITION means the row is being removed or awaits layout, and such clicks are
            // ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && listener != null) {

                        Client_B client = client_List.get(position);
                        listener.onClickItem(client.getId());
                    } else if (position != RecyclerView.NO_POSITION && listener2 != null) {
                        listener2.onClickItem(client_List.get(position).getId());
                    }
                }
            });

        }

    }


}
