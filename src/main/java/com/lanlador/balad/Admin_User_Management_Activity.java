/*
 * Loads one account by the id in the "client_id" extra and fills the name fields and the account
 * type spinner. The button posts the chosen type back, always with activation set. getClient runs
 * once from onCreate, while updateClient runs on each click and reads the spinner at that moment.
 * TYPES and TYPE_NAMES are parallel arrays: the spinner shows the names, and its position picks
 * the code read from or sent to the server. A successful update closes the screen with RESULT_OK.
 */
package com.lanlador.balad;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanlador.balad.databinding.ActivityAdminUserManagementBinding;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The admin's view of one account (extra "client_id"): sets its account type and activates it. */
public class Admin_User_Management_Activity extends AppCompatActivity {

    // the account types Posts_MainActivity tells apart
    private static final String[] TYPES = {"0", "1", "3", "4", "5", "6", "7"};
    /**
     * Must keep the same length and order as TYPES, because spinner position i stands for code
     * TYPES[i]; for example, position 2 is code "3".
     */
    private static final String[] TYPE_NAMES = {"مستخدم عادي (مجاني)", "حساب كامل", "مدير",
            "مستعلم (إحصائي)", "مدير ومستعلم", "مستعلم الفلتر", "مدير ومستعلم ومستعلم الفلتر"};

    private ActivityAdminUserManagementBinding binding;
    /**
     * One queue serves both requests of this screen and is created in onCreate.
     */
    private RequestQueue requestQueue;
    private String clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdminUserManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.topAppBar);
        requestQueue = Volley.newRequestQueue(this);
        clientId = getIntent().getStringExtra("client_id");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, TYPE_NAMES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerAccountType.setAdapter(adapter);

        binding.btnActivateAccount.setOnClickListener(v -> updateClient());
        getClient();
    }

    private void getClient() {
        String url = Config.URL_SELECT_CLIENT_B + "?id=" + clientId;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                // Only the first element of the reply's array is used as the account. An empty
                // array throws here, and the catch shows the not-found toast.
                JSONObject client = new JSONObject(response).getJSONArray(Config.JSON_ARRAY).getJSONObject(0);
                binding.edClientUserName.setText(client.getString("username"));
                binding.customClientFName.setText(client.getString("f_name"));
                binding.customClientMName.setText(client.getString("m_name"));
                binding.customClientLName.setText(client.getString("l_name"));
                binding.customClientMob.setText(client.getString("mob"));
                // Maps the stored code to a spinner position: "4" gives index 3. A code not in
                // TYPES, such as "2", gives -1, which Math.max turns into position 0.
                int type = Arrays.asList(TYPES).indexOf(client.getString("account_type"));
                binding.spinnerAccountType.setSelection(Math.max(type, 0));
            } catch (JSONException e) {
                Toast.makeText(this, "لم يتم العثور على بيانات العميل", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "فشل الاتصال بالخادم", Toast.LENGTH_SHORT).show());
        requestQueue.add(request);
    }

    private void updateClient() {
        // The position is read at click time, so the type sent is the one shown now, not the one
        // loaded.
        String accountType = TYPES[binding.spinnerAccountType.getSelectedItemPosition()];
        StringRequest request = new StringRequest(Request.Method.POST, Config.URL_ADMIN_UPDATE_CLIENT_B, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                Toast.makeText(this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                // The server's message is shown in both cases, but only success closes the screen,
                // so a failed update leaves the form open for another try.
                if (obj.getBoolean("success")) {
                    setResult(RESULT_OK);
                    finish();
                }
            } catch (JSONException e) {
                Toast.makeText(this, "خطأ في تحليل البيانات", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "فشل الاتصال بالخادم", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", clientId);
                params.put("account_type", accountType);
                // Every save also sends activation "1", so activating the account and changing its
                // type happen in the same request.
                params.put("activation", "1");
                return params;
            }
        };
        requestQueue.add(request);
    }
}
