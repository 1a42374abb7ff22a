/*
 * Lists clients in a RecyclerView, with each row showing a name, mobile number and verification
 * code. The row's button opens the device's SMS app with the code already in the message. In the
 * same click, it posts the client's id to the activation endpoint through the application-wide
 * Volley queue and reports the result in a toast.
 */
package com.lanlador.balad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientsNewAdapter extends RecyclerView.Adapter<ClientsNewAdapter.ClientViewHolder> {

    private Context context;
    /**
     * Stored as the caller's list rather than a copy, so getItemCount and binding reflect whatever
     * the caller puts in it.
     */
    private List<Client_B> clients;

    public ClientsNewAdapter(Context context, List<Client_B> clients) {
        this.context = context;
        this.clients = clients;
    }

    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_get_new_client_layout, parent, false);
        return new ClientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClientViewHolder holder, int position) {
        Client_B client = clients.get(position);

        holder.name.setText(client.getF_name() + " " + client.getL_name());
        holder.mob.setText(client.getMob());
        // The code is shown with a "كود: " prefix; the same value goes into the SMS body below.
        holder.smsCode.setText("كود: " + client.getSmsCode());

        holder.btnSend.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK lets the SMS app start even when the adapter's context is not
            // an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("sms:" + client.getMob()));
            // The "sms_body" extra pre-fills the message text; the user still has to send it in
            // the SMS app.
            intent.putExtra("sms_body", "نافذة البلد :\nرمز التحقق الخاص بك هو: " + client.getSmsCode());
            context.startActivity(intent);

            // Activation is posted as soon as the SMS app opens, without waiting to learn whether
            // the message was sent.
            updateClientActivation(client.getId());
        });
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    static class ClientViewHolder extends RecyclerView.ViewHolder {
        TextView name, mob, smsCode;
        Button btnSend;

        public ClientViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.clientName);
            mob = itemView.findViewById(R.id.clientMob);
            smsCode = itemView.findViewById(R.id.clientCode);
            btnSend = itemView.findViewById(R.id.btnSendSMS);
        }
    }

    private void updateClientActivation(int clientID) {
        String url = "https://api.example/app/update_client_activation.php";

        // The body is the JSON object {"id": clientID}; a failed put is only logged, and the
        // request still goes out.
        JSONObject postData = new JSONObject();
        try {
            postData.put("id", clientID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, postData,
                response -> {
                    try {
                        // A true "success" shows a fixed confirmation; otherwise the server's
                        // "message" is shown, and a missing key is only logged.
                        if (response.getBoolean("success")) {
                            Toast.makeText(context, "تم تفعيل العميل", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, response.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(context, "خطأ في الاتصال", Toast.LENGTH_SHORT).show()
        );

        // Uses the shared queue from MyApplication, so no per-call queue is created.
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
