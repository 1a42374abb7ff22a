/*
 * Shows a server-supplied list of clients and opens either per-client management or an add form.
 * onCreate reads the launch extras to choose a filter and stores it in currentId and
 * currentEnablePublishing. It picks publishing-enabled clients when started from MainActivity, one
 * client when an id extra is given, and no filter otherwise. get_clients builds the GET URL and
 * queues it through MyApplication, and showJSON turns the reply into Client_B objects in
 * clientList for the adapter. onResume repeats the request with the same filter, so the list
 * reloads whenever the screen returns.
 */
package com.lanlador.balad;

import android.content.Intent;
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
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Client_Main_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private FloatingActionButton mainFab;
    private RecyclerView recycler_View;
    /**
     * The same list object is given to every adapter built here; showJSON clears and refills it in
     * place.
     */
    private List<Client_B> clientList;
    private ClientAdapter_B clientAdapter;
    private ActivityResultLauncher<Intent> launcherAdd;
    /**
     * Chosen once in onCreate and reused by onResume; onCreate's branches never set both.
     */
    private String currentId = null;
    private String currentEnablePublishing = null;
    private String src = null;
    private String clientId = null;
    /**
     * Ends up holding the id of the last row parsed; it stays unchanged (null at first) if the
     * result array is empty.
     */
    String client_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_main);
        clientList = new ArrayList<>();
        mainFab = findViewById(R.id.addNewClient_fab);
        recycler_View = findViewById(R.id.recyclerView_client);
        toolbar = findViewById(R.id.main_client_toolbar);
        setSupportActionBar(toolbar);

        recycler_View.setLayoutManager(new LinearLayoutManager(this));
        // This replaces the linear manager set just before; a one-span grid lays items out as a
        // single vertical column.
        RecyclerView.LayoutManager lm = new GridLayoutManager(getBaseContext(), 1);
        recycler_View.setLayoutManager(lm);
        Intent intent = getIntent();

        src = intent.getStringExtra("src");  // Variable sent from MainActivity
        clientId = intent.getStringExtra("id");
        // Example: src "MainActivity" requests ...select_clients_B.php?enable_publishing=1; no src
        // with id "7" requests ?id=7; neither requests the bare URL.
        if ("MainActivity".equals(src)) {
            currentEnablePublishing = "1";
            currentId = null;
        } else if (clientId != null) {
            currentId = clientId;
            currentEnablePublishing = null;
        } else {
            currentId = null;
            currentEnablePublishing = null;
        }


        // Starts the add form without the launcher; the new client appears because onResume
        // reloads the list on return.
        mainFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Client_Main_Activity.this, Client_Add_Activity.class);
                Client_Main_Activity.this.startActivity(intent);
            }
        });

        // The listener reads launcherAdd only when an item is clicked, after the registration
        // below has run. onResume replaces this adapter before any reply is shown.
        clientAdapter = new ClientAdapter_B(clientList, new onRecyclerItemViewClickListener_Client2() {
            @Override
            public void onClickItem(int clientID) {
                Log.d("intentAdd", "Sending client ID: " + clientID);

                Intent intent = new Intent(Client_Main_Activity.this, Admin_User_Management_Activity.class);
                intent.putExtra("client_id", String.valueOf(clientID));
                launcherAdd.launch(intent);
            }
        });

        // AndroidX requires registering before the activity starts, hence in onCreate. The
        // callback is empty because onResume does the refresh.
        launcherAdd = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
        // On first launch, onResume sends the same request again. Both replies clear and refill
        // clientList, so the list still ends with one copy of each client.
        get_clients(currentId, currentEnablePublishing);
    }

    private void get_clients(String id, String enablePublishing) {
        String baseUrl = "https://library-host.example/app/select_clients_B.php";
        Log.d("baseUrl", baseUrl);


        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        boolean firstParam = true;

        // Puts ? before the first parameter and & before later ones; with both set the URL ends
        // ?id=7&enable_publishing=1.
        if (id != null) {
            urlBuilder.append(firstParam ? "?" : "&");
            urlBuilder.append("id=").append(id);
            firstParam = false;
        }
        if (enablePublishing != null) {
            urlBuilder.append(firstParam ? "?" : "&");
            urlBuilder.append("enable_publishing=").append(enablePublishing);
            // No need to set firstParam = false here because no more parameters follow
        }
        String url = urlBuilder.toString();
        Log.d("client_request_url", url);
        // Volley delivers callbacks on the main thread, so showJSON may touch views. A failed
        // request leaves clientList unchanged.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> showJSON(response),
                error -> Toast.makeText(this, "get_clients-onErrorResponse: " + error.getMessage(), Toast.LENGTH_SHORT).show());
        MyApplication.getInstance().addToRequestQueue(stringRequest);



    }

    private void showJSON(String response) {
        try {
            clientList.clear(); // Clear the list to avoid duplicates if reloading
            JSONObject jsonObject = new JSONObject(response);
            // The reply must be an object with a "result" array; otherwise JSONException goes to
            // the catch.
            JSONArray result = jsonObject.getJSONArray("result");

            for (int i = 0; i < result.length(); i++) {
                JSONObject clientData = result.getJSONObject(i);
                int id = clientData.getInt("id");
                client_id = String.valueOf(id);
                // getString throws on a missing key. That ends parsing: rows added earlier stay in
                // clientList, but setAdapter is skipped for this reply.
                String f_name_str = clientData.getString("f_name");
                String m_name_str = clientData.getString("m_name");
                String l_name_str = clientData.getString("l_name");
                String mother_name_str = clientData.getString("mother_name");
                String additional_description_str = clientData.getString("additional_description");
                String birth_date_str = clientData.getString("birth_date");
                String username_str = clientData.getString("username");
                String password_str = clientData.getString("password");
                String mob_str = clientData.getString("mob");
                String mob2_str = clientData.getString("mob2");
                String tel_str = clientData.getString("tel");
                String email_str = clientData.getString("email");
                String address_str = clientData.getString("address");
                String university_major_str = clientData.getString("university_major");
                String profession_str = clientData.getString("profession");
                String interests_str = clientData.getString("interests");
                String account_type_str = clientData.getString("account_type");
                String Joining_date_str = clientData.getString("joining_date");
                String account_statement_str = clientData.getString("account_statement");
                String educational_level_str = clientData.getString("educational_level");
                String pic_path_str = clientData.getString("pic_path");
                String client_gender = clientData.getString("client_gender");

                // Arguments follow the third Client_B constructor's order, so
                // educational_level_str is passed before university_major_str even though it is
                // read later.
                clientList.add(new Client_B(id, f_name_str, m_name_str, l_name_str, mother_name_str,
                        additional_description_str , birth_date_str , username_str , password_str ,
                        mob_str , mob2_str , tel_str ,  email_str ,  address_str ,educational_level_str ,
                        university_major_str , profession_str ,  interests_str ,
                        account_type_str , Joining_date_str ,account_statement_str , pic_path_str  ,client_gender ));
            }

            // No need to re-create the clientAdapter here

            recycler_View.setAdapter(clientAdapter); // Use the existing clientAdapter instance
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "showJSON-catch: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        get_clients(currentId, currentEnablePublishing);
        try {
            // Builds a new adapter on the same clientList. The reply to the request above arrives
            // later, and showJSON then binds this newest instance. This listener also sends src
            // "Client_Main".
            clientAdapter = new ClientAdapter_B(clientList, new onRecyclerItemViewClickListener_Client() {
                @Override
                public void onClickItem(int Client_ID) {
                    Intent intentAdd = new Intent(getBaseContext(), Admin_User_Management_Activity.class);
                    intentAdd.putExtra("client_id", String.valueOf(Client_ID));
                    intentAdd.putExtra("src", "Client_Main");
                    launcherAdd.launch(intentAdd);
                }
            });

            recycler_View.setAdapter(clientAdapter);
            // The request has not answered yet, so this redraws what the previous load left. The
            // catch sees only synchronous errors; network failures reach Volley's error callback.
            clientAdapter.notifyDataSetChanged();  // Notify adapter of changes
        } catch (Exception ex) {
            Toast.makeText(this, "onResume-catch: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
