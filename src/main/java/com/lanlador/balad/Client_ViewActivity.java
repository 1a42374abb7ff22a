/*
 * Shows one client's record for editing, loaded from the server by the client_id passed in the
 * Intent. onCreate starts a GET whose response fills the form through get_client. The toolbar menu
 * sends the form back as a POST through update_client, or deletes the client through delete_client
 * after a confirmation dialog. The account_type field links loading and saving: it keeps the
 * loaded value so a save can fall back to it. Double-tapping the email field opens an email app,
 * and double-tapping the mobile field opens a tel: handler.
 */
package com.lanlador.balad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Client_ViewActivity extends AppCompatActivity {
    /**
     * Form fields that get_client fills from the server and the save branch reads back;
     * client_user_name is shown but is not part of the update request.
     */
    private EditText f_name,m_name,l_name,client_user_name,additional_description,tel,mob,email,address,educational_level,university_major,profession,interests;
    /**
     * client_id arrives as a string extra and must hold a decimal integer, because both delete and
     * save run it through Integer.parseInt.
     */
    String client_id, src;
    /**
     * Holds the account type from the last load, so a save made while no radio button is checked
     * sends that value unchanged.
     */
    int account_type;
    /**
     * gestureDetector handles double taps on the email field and gestureDetector_call handles
     * double taps on the mobile field.
     */
    private GestureDetector gestureDetector,gestureDetector_call;
    private DoubleTapCallListener doubleTapCallListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_view);
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        client_user_name = findViewById(R.id.ed_client_user_name);
        mob = findViewById(R.id.custom_client_mob);
        client_user_name.setHint("أدخل اسم الستخدم  (باللغة الانكليزية )");
        f_name = findViewById(R.id.custom_client_f_name);
        m_name = findViewById(R.id.custom_client_m_name);
        l_name = findViewById(R.id.custom_client_l_name);
        additional_description = findViewById(R.id.custom_client_additional_description);
        tel= findViewById(R.id.custom_client_tel);
        email= findViewById(R.id.custom_client_email);
        address= findViewById(R.id.custom_client_address);
        educational_level= findViewById(R.id.custom_client_educational_level);
        university_major= findViewById(R.id.custom_client_university_major);
        profession= findViewById(R.id.custom_client_profession);
        interests= findViewById(R.id.custom_client_interests);

        client_id=getIntent().getStringExtra("client_id");
        Log.d("getStringExtra","client_id="+client_id);
        //Setting Back button on toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        src=getIntent().getStringExtra("src");
        if (src != null) {
            if (src.equals("Main_Business_Activity")) {

            }
        }

        // The request is asynchronous, so the fields stay empty until get_client runs on the
        // response, after onCreate has returned.
        select_client(client_id);
        // The listener reads gestureDetector only when a touch arrives; the field is assigned
        // later in this method, before any touch can be delivered. Events the detector does not
        // consume return false, so the EditText still handles them and normal editing keeps
        // working.
        email.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
        doubleTapCallListener = new DoubleTapCallListener();
        gestureDetector_call = new GestureDetector(this, doubleTapCallListener);
        mob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureDetector_call.onTouchEvent(motionEvent);
            }
        });

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Action to be performed on double tap
                String emailAddress = email.getText().toString().trim();
                // ACTION_SENDTO with a mailto: URI asks for an email app with the recipient filled
                // in; an empty field gives a bare "mailto:" with no address.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + emailAddress));
                startActivity(emailIntent);
                return true;
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_section_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    //Method to implement the function of delete and save button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete runs only after the user confirms in the dialog; "إلغاء" dismisses the dialog and
        // does nothing.
        if (item.getItemId() == R.id.delete) {
            new AlertDialog.Builder(Client_ViewActivity.this)
                    .setTitle("تأكيد الحذف")
                    .setMessage("هل تريد حذف العميل؟")
                    .setPositiveButton("نعم", (dialog, which) -> {
                        delete_client(Integer.parseInt(client_id));
                    })
                    .setNegativeButton("إلغاء", null)
                    .show();
        } else if (item.getItemId() == R.id.save) {
            // Save collects the trimmed text of each field and sends it in one POST, with no
            // validation; an empty field is sent as an empty string.
            String str_f_name = f_name.getText().toString().trim();
            String str_m_name = m_name.getText().toString().trim();
            String str_l_name = l_name.getText().toString().trim();
            String str_additional_description = additional_description.getText().toString().trim();
            // These four values are constants rather than form input, so every save sends the same
            // gender, birth date, birth year and second mobile.
            String str_client_gender = "1";
            String str_birth_date = "birth_date";
            String str_birth_year = "1960";
            String str_tel = tel.getText().toString().trim();
            String str_mob = mob.getText().toString().trim();
            String str_mob2 = "0999999999";
            String str_email = email.getText().toString().trim();
            String str_address = address.getText().toString().trim();
            String str_educational_level = educational_level.getText().toString().trim();
            String str_university_major = university_major.getText().toString().trim();
            String str_profession = profession.getText().toString().trim();
            String str_interests = interests.getText().toString().trim();
            RadioGroup rg_type_account = findViewById(R.id.rg_type_account);
            int int_account_type = account_type; // a type the radio does not offer is kept as it is
            // Example: if radioButton_Free is checked the type becomes 0, and if radioButton_full
            // is checked it becomes 1; with nothing checked the id is View.NO_ID and a loaded type
            // such as 2 is sent back as "2".
            int checkedAcc = rg_type_account.getCheckedRadioButtonId();
            if (checkedAcc==R.id.radioButton_Free) {
                int_account_type=0;
            } else if (checkedAcc==R.id.radioButton_full) {
                int_account_type=1;
            }
            String str_account_type = String.valueOf(int_account_type);
            // The positional order must match update_client's parameters, where mob and mob2 come
            // before tel; swapping them would send values under the wrong keys.
            update_client(Integer.parseInt(client_id), str_f_name, str_m_name, str_l_name, str_additional_description,
                    str_client_gender, str_birth_date, str_birth_year, str_mob, str_mob2,
                    str_tel, str_email, str_address, str_educational_level, str_university_major,
                    str_profession, str_interests, str_account_type);
        }
        else {
            // The toolbar's up arrow closes this screen; only this branch returns true directly.
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
        }
        // Delete and save fall through to the superclass after starting their work, so the click
        // is still passed on.
        return super.onOptionsItemSelected(item);

    }

    private void select_client(String client_id) {
        // The Uri builder encodes the id into the query string.
        Uri builtUri = Uri.parse("https://api.example/app/select_clients_B.php").buildUpon()
                .appendQueryParameter("id", String.valueOf(client_id))
                .build();
        String url = builtUri.toString();
        Log.d("client_request_url", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                get_client(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Client_ViewActivity.this, "Select Clients Error: " +
                        error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // A new Volley queue is created for each call instead of using the shared application
        // queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void get_client(String response) {
        try {
            // The expected body is an object with a "result" array; only its first element is
            // used, and an empty array leaves the form unchanged.
            JSONObject jsonObject = new JSONObject(response);
            Log.d("JSONObject", response);
            JSONArray result = jsonObject.getJSONArray("result");
            if (result.length() > 0) {
                JSONObject clientData = result.getJSONObject(0);
                // getString throws JSONException for a missing key, which ends the fill at that
                // point; fields already set keep their new text and the catch shows a toast.
                f_name.setText(clientData.getString("f_name"));
                m_name.setText(clientData.getString("m_name"));
                l_name.setText(clientData.getString("l_name"));
                client_user_name.setText(clientData.getString("username"));
                additional_description.setText(clientData.getString("additional_description"));
                tel.setText(clientData.getString("tel"));
                mob.setText(clientData.getString("mob"));
                email.setText(clientData.getString("email"));
                address.setText(clientData.getString("address"));
                university_major.setText(clientData.getString("university_major"));
                profession.setText(clientData.getString("profession"));
                educational_level.setText(clientData.getString("educational_level"));
                interests.setText(clientData.getString("interests"));
                RadioGroup rg_type_account = findViewById(R.id.rg_type_account);
                account_type = clientData.getInt("account_type");
                // Example: account_type 1 checks radioButton_full and 0 checks radioButton_Free;
                // any other value passes View.NO_ID, which clears the group.
                rg_type_account.check(account_type == 1 ? R.id.radioButton_full : account_type == 0 ? R.id.radioButton_Free : View.NO_ID);
            }
        } catch (JSONException e) {
            Toast.makeText(getBaseContext(), "Get Client Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    private void delete_client(int client_id) {
        // The numeric id is appended directly to the query string.
        String url = "https://api.example/app/clientIsDeleted.php?id="+client_id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any successful HTTP response counts as a deletion, because the response body is
                // never read.
                String message = getResources().getString(R.string.deleted_successfully);
                Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                // Opens the client list and then finishes this screen, so Back does not return to
                // the deleted record.
                Intent intent = new Intent(Client_ViewActivity.this, Client_Main_Activity.class);
                startActivity(intent);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Client_ViewActivity.this, "Delete Client Error: "
                        + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    private void update_client(int id,
                               String f_name,
                               String m_name,
                               String l_name,
                               String additional_description,
                               String client_gender,
                               String birth_date,
                               String birth_year,
                               String mob,
                               String mob2,
                               String tel,
                               String email,
                               String address,
                               String educational_level,
                               String university_major,
                               String profession,
                               String interests,
                               String account_type
    ) {
        String url = "https://api.example/app/update_client.php";

        // A POST whose body is built from getParams below as form fields.
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        // The response is expected to carry "success" and "message"; the message
                        // is shown whatever success holds.
                        JSONObject obj = new JSONObject(response);
                        boolean success = obj.getBoolean("success");
                        String message = obj.getString("message");
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        // A body that is not valid JSON is only logged, so the user sees no
                        // feedback.
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(this, "فشل التحديث: " + error.getMessage(),
                        Toast.LENGTH_LONG).show()) {

            // Volley calls this when it builds the request body; each lambda parameter is captured
            // from update_client's arguments.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", String.valueOf(id));
                params.put("f_name", f_name);
                params.put("m_name", m_name);
                params.put("l_name", l_name);
                params.put("additional_description", additional_description);
                params.put("client_gender", client_gender);
                params.put("birth_date", birth_date);
                // Key names go to the server exactly as written, including the capitalised
                // Birth_Year and Educational_level.
                params.put("Birth_Year", birth_year);
                params.put("mob", mob);
                params.put("mob2", mob2);
                params.put("tel", tel);
                params.put("email", email);
                params.put("address", address);
                params.put("Educational_level", educational_level);
                params.put("university_major", university_major);
                params.put("profession", profession);
                params.put("interests", interests);
                params.put("account_type", account_type);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * An inner, non-static class so it can read the activity's mob field when a double tap occurs.
     */
    public class DoubleTapCallListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Action to be performed on double tap
            String phoneNumber = mob.getText().toString().trim();
            // ACTION_VIEW with a tel: URI hands the number to an app that handles tel: links; the
            // number is not dialled from here.
            Intent callIntent = new Intent(Intent.ACTION_VIEW);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
            return true;
        }
    }
}
