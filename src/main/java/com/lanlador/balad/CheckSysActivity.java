/*
 * Checks whether this device is allowed to use the app. onCreate reads the device's ANDROID_ID and
 * POSTs it as the form field android_id. A JSON reply with success false shows a denial toast, and
 * a network failure shows a connection toast. A success reply and parse errors produce no visible
 * change, and the screen stays open in every case.
 */
package com.lanlador.balad;

import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckSysActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_sys);

        // ANDROID_ID is a hex string identifying the device. On Android 8 and later it is also
        // scoped to the app signing key and the user.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        checkSysUnit(androidId);
    }

    private void checkSysUnit(String androidId) {
        String url = "https://api.example/app/check_sys_unit.php";

        // Runs on the main thread with the raw reply. Bad JSON or a missing success key is only
        // printed.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                boolean success = obj.getBoolean("success");

                if (!success) {
                    Toast.makeText(CheckSysActivity.this, "غير مصرح لك بالدخول", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            Toast.makeText(CheckSysActivity.this, "فشل الاتصال بالسيرفر", Toast.LENGTH_SHORT).show();
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("android_id", androidId);
                return params;
            }
        };

        // Creates a new request queue for this call rather than reusing a shared one.
        Volley.newRequestQueue(CheckSysActivity.this).add(stringRequest);


    }

}
