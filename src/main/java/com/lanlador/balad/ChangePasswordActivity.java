/*
 * Checks three password fields, then posts the old and new passwords for the account named by the
 * "username" extra. On success it also rewrites the stored login in SessionManager when that extra
 * names the signed-in user, then closes. On any failure a server or local message is shown and the
 * form stays open.
 */
package com.lanlador.balad;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanlador.balad.databinding.ActivityChangePasswordBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Changes the password of the account named by the extra "username". */
public class ChangePasswordActivity extends AppCompatActivity {

    private ActivityChangePasswordBinding binding;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mainClientToolbar);
        username = getIntent().getStringExtra("username");

        binding.btnChangePassword.setOnClickListener(v -> {
            String oldPassword = binding.etOldPassword.getText().toString().trim();
            String newPassword = binding.etNewPassword.getText().toString().trim();
            String confirm = binding.etConfirmNewPassword.getText().toString().trim();
            // The checks run in order: any empty field first, then a mismatch between the new
            // password and its confirmation. Values are trimmed, so a password made only of spaces
            // counts as empty.
            if (oldPassword.isEmpty() || newPassword.isEmpty() || confirm.isEmpty()) {
                Toast.makeText(this, "يرجى تعبئة جميع الحقول", Toast.LENGTH_SHORT).show();
            } else if (!newPassword.equals(confirm)) {
                Toast.makeText(this, "كلمتا المرور غير متطابقتين", Toast.LENGTH_SHORT).show();
            } else {
                changePassword(oldPassword, newPassword);
            }
        });
    }

    private void changePassword(String oldPassword, String newPassword) {
        StringRequest request = new StringRequest(Request.Method.POST, Config.URL_CHANGE_PASSWORD, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                Toast.makeText(this, obj.getString("message"), Toast.LENGTH_LONG).show();
                if (obj.getBoolean("success")) {
                    SessionManager sm = new SessionManager(this);
                    // When the extra is missing or names an account other than the stored one, the
                    // session is left untouched.
                    if (username != null && username.equals(sm.getUsername())) {
                        // the stored login keeps working with the new password
                        sm.saveAccountData(sm.getAccountType(), username, newPassword, sm.getUserId());
                    }
                    finish();
                }
            } catch (JSONException e) {
                Toast.makeText(this, "خطأ في الاستجابة", Toast.LENGTH_LONG).show();
            }
        }, error -> Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_LONG).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                // The old password is not compared with the stored session password here. Whether
                // the change went through is taken only from the reply's success flag.
                params.put("old_password", oldPassword);
                params.put("new_password", newPassword);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }
}
