/*
 * Fetches the businesses nobody owns yet, once, and lists them through UnownedAdapter, which
 * shares the businesses list. Each reply row becomes an UnownedBusiness, and once all rows are
 * added the adapter is told to redraw everything.
 */
package com.lanlador.balad;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanlador.balad.databinding.ActivityGetBusinessCodeBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The businesses nobody owns yet, each with the ownership code to send its owner (UnownedAdapter). */
public class GetBusinessCodeActivity extends AppCompatActivity {

    private final List<UnownedBusiness> businesses = new ArrayList<>();
    private UnownedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGetBusinessCodeBinding binding = ActivityGetBusinessCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new UnownedAdapter(this, businesses);
        binding.rvBusinessCodes.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBusinessCodes.setAdapter(adapter);

        // This address is written here rather than taken from Config, so a change of server must
        // edit this line as well.
        String url = "https://app-server.example/api/get_business_code.php";
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONArray result = new JSONObject(response).getJSONArray(Config.JSON_ARRAY);
                for (int i = 0; i < result.length(); i++) {
                    JSONObject b = result.getJSONObject(i);
                    // id, client_id and is_owned are read as ints. A value that cannot be read as
                    // a number throws, and the toast replaces the list update.
                    businesses.add(new UnownedBusiness(b.getInt("id"), b.getString("trade_name"),
                            b.getInt("client_id"), b.getString("mob"), b.getInt("is_owned"),
                            b.getString("owner_code")));
                }
                // This call is needed because the adapter holds this same list and is not told
                // about the appends otherwise.
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                Toast.makeText(this, "خطأ في قراءة البيانات", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show());
        Volley.newRequestQueue(this).add(request);
    }
}
