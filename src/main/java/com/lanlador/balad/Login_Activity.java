/*
 * Runs the login screen, which can prefill credentials handed over by the registration screen and
 * submit them automatically, or restore a saved session and log in again without input. A manual
 * or restored login first sends a GET to check_activation, then a POST to login_B. On success the
 * credentials go into SessionManager, an account-status check starts, and the user is sent either
 * to VerifyOwnershipActivity (when the launch intent carries business_id) or to
 * Posts_MainActivity. A failure message that mentions a code opens an SMS dialog, which resubmits
 * the same credentials with the entered code. Every request goes through one Volley queue created
 * in onCreate.
 */
package com.lanlador.balad;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Login_Activity extends AppCompatActivity {
    /**
     * Created in onCreate and used by every request method, so none of them can run before
     * onCreate has set it.
     */
    private RequestQueue requestQueue;
    private EditText etUsername, etPassword;
    private Button loginBtn,btn_privacy,btn_facebook;
    private TextView tvRegistration, tvForgotPassword,tv_AsVisitor;
    /**
     * The private "MyPrefs" file, read in checkUserActivation under the key "verified_user_" plus
     * the username.
     */
    private SharedPreferences prefs;
    /**
     * Hold the credentials from the registration screen so the delayed auto-login lambda can read
     * them.
     */
    private String get_username,get_password;
    /**
     * Filled only from the launch intent with -1 as the default; safeLogin reads the extra from
     * getIntent() again into its own local.
     */
    private int business_id;
    /**
     * The "src" extra that names the screen which launched this one.
     */
    private String src;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must exist before checkAutoLogin below, which may send requests at once.
        requestQueue = Volley.newRequestQueue(this);
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        loginBtn = findViewById(R.id.login_btn);
        btn_facebook = findViewById(R.id.btn_facebook);
        btn_privacy=findViewById(R.id.btn_privacy);


        // Opens the fixed policy URL in whatever app handles ACTION_VIEW; unlike the social
        // button, this call has no try/catch around it.
        btn_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://privacy.example/policy";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        // Builds a browsable VIEW intent with FLAG_ACTIVITY_NEW_TASK; any exception from either
        // startActivity call is shown in a toast with its message.
        btn_facebook.setOnClickListener(v -> {
            String url = "https://social.example/share/page/";
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // تجربة أن تفتح عبر تطبيق فيسبوك إن كان مثبتًا
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    // وإلا يفتح عبر المتصفح
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(webIntent);
                }
            } catch (Exception e) {
                Toast.makeText(this, "\u062a\u0639\u0630\u0631 \u0641\u062a\u062d \u0627\u0644\u0631\u0627\u0628\u0637: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });


        tvRegistration = findViewById(R.id.tv_Registration);
        tvForgotPassword = findViewById(R.id.tv_forgot_password);
        tv_AsVisitor = findViewById(R.id.tv_AsVisitor);

        Intent intent = getIntent();


        if (intent != null) {
            src = intent.getStringExtra("src");
            // Only a launch from the registration screen that carries both username and password
            // extras fills the fields and logs in automatically.
            if ("Request_Add_Client_Activity".equals(src)) {
                get_username = intent.getStringExtra("username");
                get_password = intent.getStringExtra("password");

                if (get_username != null && get_password != null) {
                    etUsername.setText(get_username);
                    etPassword.setText(get_password);

                    // Waits 600 ms on the main looper, then calls safeLogin directly with an empty
                    // code, skipping checkUserActivation.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        safeLogin(get_username, get_password, "");
                    }, 600);
                    // The button is still wired so the user can retry if the automatic attempt
                    // fails.
                    setupLoginButton();
                    // Returning skips checkAutoLogin, so a stored session cannot start a second
                    // login alongside this one.
                    return;
                }
                if ("Business_Main_Visitor_Activity".equals(src)) {
                    business_id = intent.getIntExtra("business_id", -1);
                }
            }
        }

        // Every other launch tries the saved session first, then wires the buttons; both requests
        // run asynchronously.
        checkAutoLogin();
        setupLoginButton();
    }


    /**
     * Posts username, password and sms_code as form fields; code is empty on a first attempt and
     * holds the typed code on an SMS retry. The expected reply is JSON with success, data {id,
     * username, activation, account_type} and, on failure, message.
     */
    private void safeLogin(String username, String password, String code) {
        // Logs only the password length, never the password itself.
        Log.d("SAFE_LOGIN_INPUT", "Username: [" + username + "], Password length: " + password.length() + ", Code: [" + code + "]");

        StringRequest req = new StringRequest(Request.Method.POST,
                "https://backend.example/api/login_B.php", response -> {
            Log.d("URL_LOGIN_B", response);
            try {
                JSONObject obj = new JSONObject(response);

                // A missing key or non-JSON body throws here and ends in the generic
                // response-error toast.
                if (obj.getBoolean("success")) {
                    JSONObject data = obj.getJSONObject("data");
                    int userId = data.getInt("id");
                    String returnedUsername = data.getString("username");
                    int activation = data.getInt("activation");
                    String account_type = data.getString("account_type");

                    // Starts without waiting for the result; if that check later reports the
                    // account deleted, it clears the session and restarts this screen, even after
                    // the navigation below.
                    checkAccountStatus(userId);
                    SessionManager sm = new SessionManager(this);
                    // Stores the password the user sent, but the username the server returned.
                    sm.saveLogin(returnedUsername, password, activation, userId, account_type);

                    // Reads -1 when the extra is absent, which means a normal login; any other
                    // value routes to ownership verification instead of the main screen.
                    int business_id = getIntent().getIntExtra("business_id", -1);
                    if (business_id != -1) {
                        Intent verifyIntent = new Intent(this, VerifyOwnershipActivity.class);
                        Toast.makeText(this, "\u062a\u0645 \u0627\u0644\u062a\u062d\u0648\u064a\u0644 \u0645\u0646 \u0627\u0644\u0644\u0648\u063a \u0627\u0644\u0649 \u0627\u0644\u062a\u062d\u0642\u0642", Toast.LENGTH_SHORT).show();
                        verifyIntent.putExtra("business_id", business_id);
                        verifyIntent.putExtra("currentUserId", userId);
                        verifyIntent.putExtra("src", "Login_Activity");
                        startActivity(verifyIntent);
                        finish();   // مهم: أغلق صفحة اللوجين
                        return;     // مهم: ولا تكمل الكود تحته
                    }

                    // إذا مُفعَّل احفظها
                    if (activation == 1) {
                        sm.setUserVerified(returnedUsername, true);
                    }
                    goToMain(userId, returnedUsername);

                } else {
                    // Falls back to a default text when the reply has no "message" key.
                    String msg = obj.optString("message", "\u0641\u0634\u0644 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644");

                    // contains is case-sensitive, so "sms" matches but "SMS" does not. Example:
                    // message "invalid sms", user types 1234, safeLogin(username, password,
                    // "1234") runs; each further code failure opens the dialog again.
                    if (msg.contains("\u0631\u0645\u0632") || msg.contains("\u0643\u0648\u062f") || msg.contains("sms")) {
                        showSmsCodeDialog(enteredCode -> {
                            safeLogin(username, password, enteredCode);
                        });
                    } else {
                        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                Log.e("safeLogin", "Error", e);
                Toast.makeText(this, "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u0633\u062a\u062c\u0627\u0628\u0629", Toast.LENGTH_LONG).show();
            }
        }, err -> {
            Log.e("safeLogin", "Network error", err);
            Toast.makeText(this, "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u062e\u0627\u062f\u0645", Toast.LENGTH_LONG).show();
        }) {
            // Volley calls this when it builds the form-encoded body; a null code is sent as an
            // empty string.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> p = new HashMap<>();
                p.put("username", username);
                p.put("password", password);
                p.put("sms_code", code != null ? code : "");
                return p;
            }
        };

        // Groups login requests under one tag so the queue can cancel them together.
        req.setTag("login_request");
        requestQueue.add(req);
    }

    /**
     * Sends a GET with the username URL-encoded, so "a b" becomes "a%20b". Only a reply with
     * success false stops the login, with a toast; success, a parse error or a network error all
     * go on to safeLogin.
     */
    private void checkUserActivation(String username, String password) {
        String checkUrl = "https://backend.example/api/check_activation.php?username=" + Uri.encode(username);
        Log.d("URL_CHECK_CLIENT_ACTIVATION", checkUrl);

        StringRequest req = new StringRequest(Request.Method.GET, checkUrl, response -> {
            Log.d("URL_CHECK_CLIENT_ACTIVATION", response);
            try {
                JSONObject obj = new JSONObject(response);

                if (obj.getBoolean("success")) {
                    JSONObject data = obj.getJSONObject("data");
                    int activation = data.getInt("activation");
                    boolean isVerified = prefs.getBoolean("verified_user_" + username, false);

                    // Continues with an empty SMS code and leaves it to the server to ask for one.
                    safeLogin(username, password, "");

                } else {
                    Toast.makeText(this, "\u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 \u063a\u064a\u0631 \u0645\u0648\u062c\u0648\u062f", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A broken reply does not block login.
                Log.e("checkUserActivation", "Error", e);
                safeLogin(username, password, "");
            }
        }, err -> {
            // Network failure of this check also falls through to the real login request.
            Log.e("checkUserActivation", "Network error", err);
            safeLogin(username, password, "");
        });

        req.setTag("check_activation");
        requestQueue.add(req);
    }

    /**
     * Shows a numeric, centered input; confirming trims the text and passes a non-empty code to
     * the listener, and cancelling only closes the dialog.
     */
    private void showSmsCodeDialog(OnSmsCodeEnteredListener listener) {
        // التأكد أن النشاط ما زال شغال
        if (isFinishing() || isDestroyed()) return;

        EditText etCode = new EditText(this);
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCode.setHint("\u0623\u062f\u062e\u0644 \u0631\u0645\u0632 \u0627\u0644\u062a\u062d\u0642\u0642");
        etCode.setGravity(Gravity.CENTER);

        new AlertDialog.Builder(this)
                .setTitle("\u0627\u0644\u062a\u062d\u0642\u0642 \u0628\u0631\u0645\u0632 SMS")
                .setMessage("\u064a\u0631\u062c\u0649 \u0625\u062f\u062e\u0627\u0644 \u0631\u0645\u0632 \u0627\u0644\u062a\u062d\u0642\u0642 \u0627\u0644\u0630\u064a \u0648\u0635\u0644\u0643")
                .setView(etCode)
                .setPositiveButton("\u062a\u0623\u0643\u064a\u062f", (dialog, which) -> {
                    String code = etCode.getText().toString().trim();
                    // An empty code only shows a toast and the dialog still closes, so the user
                    // must press login again to get a new prompt.
                    if (!TextUtils.isEmpty(code)) {
                        listener.onCodeEntered(code);
                    } else {
                        Toast.makeText(this, "\u064a\u0631\u062c\u0649 \u0625\u062f\u062e\u0627\u0644 \u0627\u0644\u0631\u0645\u0632", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("\u0625\u0644\u063a\u0627\u0621", (dialog, which) -> dialog.cancel())
                .show();

    }

    /**
     * Wires all four click listeners; calling it again just replaces them.
     */
    private void setupLoginButton() {
        loginBtn.setOnClickListener(v -> {
            String username = etUsername.getText().toString().trim();
            // Trims the password too, so leading and trailing spaces are never sent.
            String password = etPassword.getText().toString().trim();

            Log.d("LOGIN_BUTTON_CLICK", "Username: [" + username + "], Password length: " + password.length() + "]");

            // Both fields must be non-empty, and a manual login always goes through the activation
            // check first.
            if (!username.isEmpty() && !password.isEmpty()) {
                checkUserActivation(username, password);
            } else {
                Toast.makeText(this, "\u0623\u062f\u062e\u0644 \u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 \u0648\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631", Toast.LENGTH_SHORT).show();
            }
        });

        tvRegistration.setOnClickListener(v -> {
            // Registration is reached only after the consent dialog.
            showConsentDialog();
        });

        tvForgotPassword.setOnClickListener(v -> {
            startActivity(new Intent(this, ForgotPasswordActivity.class));
        });
        tv_AsVisitor.setOnClickListener(v -> {
            startActivity(new Intent(this, Business_Main_Visitor_Activity.class));
        });


    }

    /**
     * With a saved session, fires the status check and the activation and login chain in parallel,
     * with no order between their replies.
     */
    private void checkAutoLogin() {
        SessionManager sm = new SessionManager(this);

        if (sm.isLoggedIn()) {
            Log.d("AUTO_LOGIN_TEST", "username=" + sm.getUsername());
            Log.d("AUTO_LOGIN_TEST", "password set=" + (sm.getPassword() != null));


            String username = sm.getUsername();
            String password = sm.getPassword();
            int userId = sm.getUserId();
            checkAccountStatus(userId);
            checkUserActivation(username, password);
        }
    }
    /**
     * Passes "userid" and "username" extras and finishes this screen so Back does not return to
     * login.
     */
    private void goToMain(int userId, String username) {
        Intent intent = new Intent(this, Posts_MainActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", username);
        startActivity(intent);
        finish();
    }


    /**
     * Confirming opens Client_Add_Activity and closes login; cancelling keeps the user here.
     */
    private void showConsentDialog() {
        new AlertDialog.Builder(this)
                .setTitle("\u062a\u0646\u0648\u064a\u0647 \u0647\u0627\u0645")
                .setMessage(
                        "\u0647\u0630\u0647 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u062a\u062a\u0645\u062a\u0639 \u0628\u0627\u0644\u062e\u0635\u0648\u0635\u064a\u0629..."
                )
                .setPositiveButton("\u0645\u0648\u0627\u0641\u0642", (dialog, which) -> {
                    // انتقل للتسجيل
                    startActivity(new Intent(this, Client_Add_Activity.class));
                    finish();
                })
                .setNegativeButton("\u0625\u0644\u063a\u0627\u0621", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * POSTs the id and reads a boolean "deleted"; true clears the session, shows a toast and
     * restarts login. Parse errors are only printed, and network errors are ignored, so the
     * session is kept when the server is unreachable.
     */
    private void checkAccountStatus(int userId) {
        String url = "https://backend.example/api/check_account_status.php";

        StringRequest req = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        boolean deleted = json.getBoolean("deleted");

                        if (deleted) {
                            // حذف الجلسة
                            SessionManager sm = new SessionManager(this);
                            sm.clearLogin();

                            Toast.makeText(this, "\u062a\u0645 \u062a\u0639\u0637\u064a\u0644 \u0647\u0630\u0627 \u0627\u0644\u062d\u0633\u0627\u0628", Toast.LENGTH_LONG).show();
                            // With the session just cleared, the new instance's checkAutoLogin
                            // finds no login and waits for input.
                            Intent intent = new Intent(this, Login_Activity.class );
                            startActivity(intent);
                            finish();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sends the id as its decimal string.
                params.put("id", String.valueOf(userId));
                return params;
            }
        };

        requestQueue.add(req);
    }


    /**
     * Carries the typed code from the SMS dialog back to safeLogin for a retry; it is called only
     * with a non-empty, trimmed code.
     */
    public interface OnSmsCodeEnteredListener {
        void onCodeEntered(String code);
    }
}
