/*
 * Lists the system-unit users from the server and offers a button to add one in User_Add_Activity.
 * The list is fetched in onResume rather than onCreate, so it loads on first show and again each
 * time the screen returns, for example after a user is added. Each fetch builds a fresh list and
 * hands it whole to the adapter. The two static getters return fixed notification channel ids used
 * elsewhere.
 */
package com.lanlador.balad;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The system-unit users screen: lists the users the server keeps and opens User_Add_Activity to
 * add one. Also names the two notification channels.
 */
public class MainActivity extends AppCompatActivity {

    private User_Adapter adapter;

    /** The channel MyFirebaseMessagingService and Client_Add_Activity post on. */
    public static String getAdminChannelId() {
        return "ADMIN_CHANNEL";
    }

    public static String getMemberChannelId() {
        // Android finds a channel by this exact string, so it must match wherever the channel is
        // created and wherever notifications are posted to it.
        return "MEMBER_CHANNEL";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The click handler only logs the id, so tapping a user opens nothing from this screen.
        adapter = new User_Adapter(this, new ArrayList<>(),
                userId -> Log.d("MainActivity", "user clicked: " + userId), "MainActivity");
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btnAddNew).setOnClickListener(v ->
                startActivity(new Intent(this, User_Add_Activity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUsers();
    }

    private void getUsers() {
        StringRequest request = new StringRequest(Request.Method.GET, Config.URL_GET_USER_DETAILS, response -> {
            try {
                JSONArray result = new JSONObject(response).getJSONArray(Config.JSON_ARRAY);
                // A new list is filled and passed to updateList only after every row parses. A
                // failed parse therefore leaves the rows already shown unchanged.
                List<User> users = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject u = result.getJSONObject(i);
                    users.add(new User(u.getInt("id"), u.getString("username"), u.getString("user_partition"),
                            u.getString("mob"), u.getString("user_code"), u.getString("sys_unit_code"),
                            u.getInt("client_id")));
                }
                adapter.updateList(users);
            } catch (JSONException e) {
                Toast.makeText(this, "خطأ في قراءة البيانات", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show());
        // A new request queue is created on each resume.
        Volley.newRequestQueue(this).add(request);
    }
}
