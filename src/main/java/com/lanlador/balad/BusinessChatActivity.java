/*
 * Shows, in a vertical list, the conversations clients have with one business. onCreate reads the
 * business id from the intent and connects a RecyclerView to an adapter that shares
 * conversationList. When the id is valid, it starts one GET request. The response handler parses
 * the reply into Conversation objects, refills that shared list in place and notifies the adapter,
 * so the list instance must never be replaced.
 */
package com.lanlador.balad;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessChatActivity extends AppCompatActivity {

    RecyclerView conversationsRecyclerView;
    private ConversationAdapter conversationAdapter;
    List<Conversation> conversationList;
    /**
     * -1 marks a missing id; it is both the intent default and the value the load check compares
     * against.
     */
    int businessId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_chat);

        businessId = getIntent().getIntExtra("business_id", -1);
        Log.d("get_businessId","businessId ="+ businessId);

        // Logs every intent extra with its value; this does not change what the screen does.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Log.d("INTENT_KEY", key + " = " + extras.get(key));
            }
        }

        conversationsRecyclerView = findViewById(R.id.rvConversations);
        conversationList = new ArrayList<>();
        // The adapter receives this same list object, so the response handler must clear and
        // refill it rather than assign a new list.
        conversationAdapter = new ConversationAdapter(this, conversationList,businessId);
        conversationsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        conversationsRecyclerView.setAdapter(conversationAdapter);

        if (businessId != -1) {
            Log.d("businessId","businessId ="+ businessId);

            loadConversationsForBusiness(this.businessId);

        } else {
            // With no valid id, only an error toast is shown and the list stays empty.
            Toast.makeText(this, "معرف  التجاري غير صالح", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadConversationsForBusiness(int businessId) {
        String url = "https://app-server.example/balad/get_business_conversations.php?business_id=" + businessId;

        Log.d("url_loadConversations",url);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    Log.d("response_loadConversations",response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // Using false as the default means a missing or non-boolean success key
                        // counts as failure, and the current list is left untouched.
                        boolean success = jsonObject.optBoolean("success", false);
                        if (!success) {
                            Toast.makeText(this, "فشل في جلب البيانات", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        JSONArray arr = jsonObject.getJSONArray("conversations");
                        // Cleared before parsing, so a repeated load replaces the old rows instead
                        // of appending. If a later field is missing, the JSONException leaves the
                        // rows parsed so far in the list and skips the notify call.
                        conversationList.clear();

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            Conversation c = new Conversation(
                                    obj.getInt("id"),
                                    obj.getInt("client_id"),
                                    obj.getString("client_name"),
                                    obj.getString("last_message"),
                                    obj.getString("last_message_at"),
                                    obj.getInt("unread_count"),
                                    businessId
                            );
                            conversationList.add(c);
                        }

                        conversationAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "خطأ في تحليل البيانات", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(this, "خطأ في الاتصال", Toast.LENGTH_SHORT).show());

        // Volley runs the request on the app-wide queue and delivers the response and error
        // lambdas on the main thread, so they can show toasts and update the adapter directly.
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
