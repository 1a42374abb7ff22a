/*
 * A form for adding a user, with five text fields under a toolbar. The save item in the menu
 * builds a JSON body from the trimmed field values plus a fixed client id and POSTs it to the
 * insert_user endpoint. Any JSON object reply opens MainActivity and closes the form. On error,
 * the server's body is logged when present and a toast is shown.
 */
package com.lanlador.balad;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class User_Add_Activity extends AppCompatActivity {

    /**
     * The only inputs that insert_User reads; they are bound in onCreate.
     */
    private TextInputEditText username_et, user_partition_et,sys_unit_code_et,user_code_et,mob_et;
    private Button uploadBtn;
    String newText, selectedItem,Business_Type_ID;
    int postId,businessId;
    boolean isEdited = false;
    ImageView post_img;
    String trade_name_str,input_classification;
    String inputValue;

    AutoCompleteTextView autoCompleteText_View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The views must be bound after setContentView, and save must not run before they are
        // bound.
        setContentView(R.layout.activity_user_add);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.add_toolbar);
        setSupportActionBar(toolbar);

        username_et = findViewById(R.id.et_username);
        user_partition_et = findViewById(R.id.et_user_partition);
        mob_et = findViewById(R.id.et_mob);
        user_code_et = findViewById(R.id.et_user_code);
        sys_unit_code_et = findViewById(R.id.et_sys_unit_code);

    }

    /**
     * Inflates add_menu, which supplies the save item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.add_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.save);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item sends the request; every item still goes on to the superclass.
        if (item.getItemId() == R.id.save) {
            try {
                insert_User();
            } catch (ParseException e) {
                // A ParseException is rethrown unchecked and is not caught here.
                throw new RuntimeException(e);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void insert_User() throws ParseException {

        // Create a JSONObject to send in the request body
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("username", username_et.getText().toString().trim());
            jsonBody.put("user_partition", user_partition_et.getText().toString().trim());
            jsonBody.put("mob", mob_et.getText().toString().trim());
            jsonBody.put("user_code", user_code_et.getText().toString().trim());
            jsonBody.put("sys_unit_code", sys_unit_code_et.getText().toString().trim());
            // Every user created from this screen gets client_id 2, whatever the fields hold.
            jsonBody.put("client_id", 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Create a JsonObjectRequest
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://app-server.example/api/insert_user.php",
                jsonBody,
                response -> {
                    // Log the response
                    Log.d("ServerResponse", response.toString());

                    // No field of the reply is checked, so any JSON object counts as a saved user.
                    Intent intent =new Intent(User_Add_Activity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                },
                error -> {
                    // Log the error details
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String errorMsg = new String(error.networkResponse.data);
                        Log.e("VolleyError", "Response Error: " + errorMsg);
                    }
                    Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show();
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8"); // تحديد نوع البيانات المرسلة
                return headers;
            }
        };
        // The app's one queue, which holds no activity.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }



}
