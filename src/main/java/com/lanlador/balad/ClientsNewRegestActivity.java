/*
 * Fetches the newly registered clients once, when the screen is created, and shows them through
 * ClientsNewAdapter. The adapter is built around the clients field itself, so rows are appended to
 * that list and then announced with notifyDataSetChanged. Nothing refreshes the list later; only a
 * new instance of the screen fetches again.
 */
package com.lanlador.balad;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanlador.balad.databinding.ActivityClientsNewRegestBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The new clients, each with the activation code to send them (ClientsNewAdapter). */
public class ClientsNewRegestActivity extends AppCompatActivity {

    /**
     * This list is shared with the adapter. It is changed only in the Volley response callback,
     * which runs on the main thread.
     */
    private final List<Client_B> clients = new ArrayList<>();
    private ClientsNewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityClientsNewRegestBinding binding = ActivityClientsNewRegestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new ClientsNewAdapter(this, clients);
        binding.recyclerClients.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerClients.setAdapter(adapter);

        StringRequest request = new StringRequest(Request.Method.GET, Config.URL_GET_NEW_CLIENT, response -> {
            try {
                JSONArray result = new JSONObject(response).getJSONArray(Config.JSON_ARRAY);
                for (int i = 0; i < result.length(); i++) {
                    JSONObject c = result.getJSONObject(i);
                    // Each row needs all five keys. A missing key throws, and the toast is shown
                    // instead of the list update.
                    clients.add(new Client_B(c.getInt("id"), c.getString("f_name"), c.getString("l_name"),
                            c.getString("mob"), c.getString("sms_code")));
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                Toast.makeText(this, "خطأ في قراءة البيانات", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show());
        Volley.newRequestQueue(this).add(request);
    }
}
