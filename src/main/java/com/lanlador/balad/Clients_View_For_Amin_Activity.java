/*
 * Admin list of clients fetched from the server and shown in a RecyclerView. onCreate reads the
 * Intent to choose one of three filters: a src of "MainActivity" filters on enable_publishing=1,
 * an "id" extra filters on that id, and with neither the list is unfiltered. onResume reruns the
 * fetch every time the screen becomes visible, so changes made in Client_ViewActivity show on
 * return. Responses go through showJSON, which rebuilds the shared clientList and re-attaches the
 * adapter. Tapping a row opens Client_ViewActivity through launcherAdd, and the floating button
 * opens Client_Add_Activity.
 */
package com.lanlador.balad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Clients_View_For_Amin_Activity extends AppCompatActivity   {
    //Call Widgets
    private List<Client_B> clientList;
    private ClientAdapter_B clientAdapter;
    private ActivityResultLauncher<Intent> launcherAdd;
    private FloatingActionButton fab ;
    private RecyclerView recycler_View;
    private Toolbar toolbar;


    /**
     * The filter pair passed to get_clients on each resume; at most one of the two is non-null.
     */
    private String currentId = null;
    private String currentEnablePublishing = null;
    private String src = null;
    private String clientId = null;
    /**
     * Overwritten by showJSON for each row, so after a load it holds the id of the last row
     * parsed.
     */
    String client_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_main_admin);
        clientList = new ArrayList<>();
        fab = findViewById(R.id.addNewClient_fab);
        recycler_View= findViewById(R.id.recyclerView_client);
        //Initializing Toolbar
        toolbar = findViewById(R.id.main_client_toolbar);
        setSupportActionBar(toolbar);

        recycler_View.setLayoutManager(new LinearLayoutManager(this));
        // A one-column grid replaces the linear manager set just above, so rows still stack
        // vertically.
        RecyclerView.LayoutManager lm= new GridLayoutManager(getBaseContext(),1);
        recycler_View.setLayoutManager(lm);


        //get data from the calling activity to filter data
        Intent intent = getIntent();
        // filter data depending on (click source)
        src = intent.getStringExtra("src");
        // filter data depending on (id)
        clientId= intent.getStringExtra("id");

        // The src check comes first: when src is "MainActivity", any "id" extra is ignored.
        if("MainActivity".equals(src)){
            currentEnablePublishing="1";
            currentId = null;
        }
        else if(clientId != null){
            currentId = clientId;
            currentEnablePublishing = null;

        }
        else {
            currentId = null;
            currentEnablePublishing = null;
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Clients_View_For_Amin_Activity.this, Client_Add_Activity.class);
                startActivity(intent);
            }
        });

        // The click listener reads launcherAdd only when a row is tapped, so registering it after
        // this point still works.
        clientAdapter = new ClientAdapter_B(clientList, new onRecyclerItemViewClickListener_Client2() {
            @Override
            public void onClickItem(int clientID) {
                // رابط للدخول في صفحة معلومات العميل أو تعديل معلوماته
                Log.d("intentAdd", "Sending client ID: " + clientID);
                Intent intent = new Intent(Clients_View_For_Amin_Activity.this, Client_ViewActivity.class);
                intent.putExtra("client_id", String.valueOf(clientID)); // إرسال الـ clientID
                launcherAdd.launch(intent);
            }
        });

        // registerForActivityResult has to be called while the activity is being created, before
        // it starts, so it is done here in onCreate.
        launcherAdd=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Nothing to do on return
        });
    }
    /**
     * Builds the query by hand, with values appended unencoded. Example: id "7" and null
     * publishing give "?id=7", null id and "1" give "?enable_publishing=1", both values give
     * "?id=7&enable_publishing=1", and both null give the bare base URL.
     */
    private void get_clients(String id, String enablePublishing) {
        String baseUrl = "https://api.example/app/select_clients_B.php";

        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        boolean firstParam = true;

        if (id != null) {
            urlBuilder.append(firstParam ? "?" : "&");
            urlBuilder.append("id=").append(id);
            firstParam = false;
        }

        if (enablePublishing != null) {
            urlBuilder.append(firstParam ? "?" : "&");
            urlBuilder.append("enable_publishing=").append(enablePublishing);
        }

        String url = urlBuilder.toString();
        Log.d("client_request_url", url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> showJSON(response),
                error -> Toast.makeText(Clients_View_For_Amin_Activity.this,
                        "get_clients-onErrorResponse: " + error.getMessage(), Toast.LENGTH_SHORT).show());

        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void showJSON(String response){
        try {
            // Cleared before parsing, so a response with an empty "result" array leaves an empty
            // list.
            clientList.clear();// المصفوفة الديناميكية المرتبطة بالمحول Adapter  // مسح القائمة
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");

            for (int i = 0; i < result.length(); i++) {
                // Each row must contain every key read below; a missing key throws, ends the loop
                // and skips re-attaching the adapter, leaving only the rows parsed so far.
                JSONObject collectData = result.getJSONObject(i);
                int id = collectData.getInt("id");
                client_id=String.valueOf(id);
                String f_name_str = collectData.getString("f_name");
                String m_name_str = collectData.getString("m_name");
                String l_name_str = collectData.getString("l_name");
                String mother_name_str = collectData.getString("mother_name");
                String additional_description_str = collectData.getString("additional_description");
                String birth_date_str = collectData.getString("birth_date");
                String username_str = collectData.getString("username");
                String password_str = collectData.getString("password");
                String mob_str = collectData.getString("mob");
                String mob2_str = collectData.getString("mob2");
                String tel_str = collectData.getString("tel");
                String email_str = collectData.getString("email");
                String address_str = collectData.getString("address");
                String university_major_str = collectData.getString("university_major");
                String profession_str = collectData.getString("profession");
                String interests_str = collectData.getString("interests");
                String account_type_str = collectData.getString("account_type");
                String Joining_date_str = collectData.getString("joining_date");
                String account_statement_str = collectData.getString("account_statement");
                String educational_level_str= collectData.getString("educational_level");
                String pic_path_str = collectData.getString("pic_path");
                String client_gender = collectData.getString("client_gender");

                // Argument order must follow Client_B's constructor; educational level is passed
                // after address, not where it was read.
                clientList.add(new Client_B(id, f_name_str, m_name_str, l_name_str, mother_name_str,
                        additional_description_str, birth_date_str, username_str, password_str,
                        mob_str, mob2_str, tel_str, email_str, address_str, educational_level_str,
                        university_major_str, profession_str, interests_str, account_type_str,
                        Joining_date_str, account_statement_str,
                        pic_path_str,client_gender));

            }
            // Setting the adapter again makes the RecyclerView rebind all rows from the refilled
            // list.
            recycler_View.setAdapter(clientAdapter);
        }catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(Clients_View_For_Amin_Activity.this, "showJSON-catch: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void get_clients_name(String searchName){
        // The search text is encoded with Uri.encode, and the results replace the current list
        // through showJSON.
        String url= "https://api.example/app/select_client_ByName.php?" +"search_name="+Uri.encode(searchName);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showJSON(response);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Clients_View_For_Amin_Activity.this, "get_clients-onErrorResponse: " +
                        error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The fetch is asynchronous: the adapter below first shows the list's current contents,
        // and showJSON replaces them when the response arrives.
        get_clients(currentId, currentEnablePublishing);
        try {
            // المصفوفة الديناميكية المرتبطة بالمحول Adapter
            clientAdapter = new ClientAdapter_B(clientList, new onRecyclerItemViewClickListener_Client() {
                @Override
                public void onClickItem(int Client_ID) {
                    // رابط للدخول في صفحة معلومات العميل(من اجل رؤية و تعديل معلوماته)
                    Log.d("mnhgghg2",String.valueOf(Client_ID));
                    Intent intentAdd = new Intent(Clients_View_For_Amin_Activity.this.getBaseContext(), Client_ViewActivity.class);
                    intentAdd.putExtra("client_id",String.valueOf(Client_ID));
                    intentAdd.putExtra("src", "Client_Main");
                    launcherAdd.launch(intentAdd);
                }
            });
            recycler_View.setAdapter(clientAdapter);
            // Redraws the rows immediately from whatever clientList holds at this moment.
            clientAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(Clients_View_For_Amin_Activity.this, "onResume-catch: " +
                    e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
