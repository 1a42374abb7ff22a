/*
 * Walks one activity through three server calls by swapping its content view. First a name or
 * email gets a code sent, then the typed code is verified, then the new password is set. username
 * holds the name returned by the first reply and code holds the verified code; both are sent again
 * in later steps, so the steps only work in that order. Every call goes through post, which runs
 * the next step only on a success reply.
 */
package com.lanlador.balad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanlador.balad.databinding.ActivityForgotPasswordBinding;
import com.lanlador.balad.databinding.ActivityResetNewPasswordBinding;
import com.lanlador.balad.databinding.ActivityVerifyCodeBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Password recovery in three steps on one screen: the account gets a code, the code is checked,
 * then the new password is saved. Each step shows its own layout.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    private RequestQueue requestQueue;
    /**
     * These are filled by the first and second steps and stay null until then.
     */
    private String username, code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityForgotPasswordBinding binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        requestQueue = Volley.newRequestQueue(this);

        binding.btnSendCode.setOnClickListener(v -> {
            String emailOrUsername = binding.etEmailOrUsername.getText().toString().trim();
            if (emailOrUsername.isEmpty()) {
                Toast.makeText(this, "أدخل اسم المستخدم أو البريد الإلكتروني", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("email_or_username", emailOrUsername);
            post(Config.URL_SEND_VERIFICATION_CODE, params, obj -> {
                // The account name is taken from the reply rather than the typed text, so someone
                // who typed an email still has the username the later calls need.
                username = obj.getString("username");
                showVerifyStep();
            });
        });

        // Another way: ask the administration over WhatsApp, as the ownership code is asked for
        binding.btnOtherMethod.setOnClickListener(v -> {
            String message = "👋 مرحبًا، أنا المستخدم *" + binding.etEmailOrUsername.getText().toString().trim() + "*.\n"
                    + "نسيت كلمة المرور، وأود المساعدة في 🔑 *استعادتها*.";
            // Uri.encode escapes the message, including the line break and emoji, so it arrives as
            // one query value.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://wa.me/963000000000?text=" + Uri.encode(message)));
            // The package is pinned first so the chat app opens directly. resolveActivity returns
            // null when nothing installed can handle the intent that way.
            intent.setPackage("com.whatsapp");
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent.setPackage(null); // no WhatsApp: the browser opens the link
            }
            startActivity(intent);
        });
    }

    private void showVerifyStep() {
        ActivityVerifyCodeBinding verify = ActivityVerifyCodeBinding.inflate(getLayoutInflater());
        // Replacing the content view drops the first step's views. Pressing back then leaves the
        // whole activity instead of returning to the previous step.
        setContentView(verify.getRoot());
        verify.btnVerify.setOnClickListener(v -> {
            String typed = verify.etVerificationCode.getText().toString().trim();
            if (typed.isEmpty()) {
                Toast.makeText(this, "يرجى إدخال الرمز", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("username", username);
            params.put("code", typed);
            post(Config.URL_VERIFY_CODE, params, obj -> {
                // The code is stored only after the server accepts it, and showResetStep is only
                // reached from here, so the reset step always sends a verified code.
                code = typed;
                showResetStep();
            });
        });
    }

    private void showResetStep() {
        ActivityResetNewPasswordBinding reset = ActivityResetNewPasswordBinding.inflate(getLayoutInflater());
        setContentView(reset.getRoot());
        reset.btnSubmitNewPassword.setOnClickListener(v -> {
            String newPassword = reset.etNewPassword.getText().toString().trim();
            String confirm = reset.etConfirmPassword.getText().toString().trim();
            if (newPassword.isEmpty() || confirm.isEmpty()) {
                Toast.makeText(this, "أدخل كلمة المرور الجديدة وتأكيدها", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!newPassword.equals(confirm)) {
                Toast.makeText(this, "كلمتا المرور غير متطابقتين", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("username", username);
            params.put("code", code);
            params.put("new_password", newPassword);
            post(Config.URL_RESET_PASSWORD, params, obj -> {
                Toast.makeText(this, obj.getString("message"), Toast.LENGTH_LONG).show();
                finish(); // back to the login screen
            });
        });
    }

    /** Posts the form; a reply with success:true goes on, any other shows the server's message. */
    private void post(String url, Map<String, String> params, OnSuccess next) {
        // The same RequestQueue serves all three steps.
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.getBoolean("success")) {
                    next.onSuccess(obj);
                } else {
                    // optString falls back to a local text when the reply has no message key.
                    Toast.makeText(this, obj.optString("message", "فشلت العملية"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(this, "خطأ في الاستجابة", Toast.LENGTH_LONG).show();
            }
        }, error -> Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_LONG).show()) {
            @Override
            protected Map<String, String> getParams() {
                // Returns the caller's own map, so its contents at send time are what gets posted.
                return params;
            }
        };
        requestQueue.add(request);
    }

    private interface OnSuccess {
        /**
         * Declared to throw JSONException so step callbacks can read reply fields directly. post's
         * catch turns any such failure into the response error toast.
         */
        void onSuccess(JSONObject obj) throws JSONException;
    }
}
