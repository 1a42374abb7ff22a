/*
 * Lets the signed-in user claim a business with an ownership code. onCreate reads the business and
 * user ids from the launching Intent and the username from SessionManager, then sets up two taps.
 * Tapping the request label fetches the business record and opens a WhatsApp chat with a prefilled
 * request. Tapping the verify button posts the typed code, and a successful check chains into a
 * second POST that links the business to currentUserId before moving on to MyBusiness_Activity.
 * Every request goes through the shared queue from MyApplication, and Volley runs the callbacks on
 * the main thread, so the Toasts and navigation happen there.
 */
package com.lanlador.balad;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VerifyOwnershipActivity extends AppCompatActivity {
    private EditText etCode;
    private Button btnVerify;
    private TextView tvRequest_code;
    /**
     * Each id is -1 when its Intent extra is absent; businessId and currentUserId are later sent
     * to the server as read, without a check for -1.
     */
    private int businessId,currentUserId,owner_Id;
    private String tradeName,username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verify_ownership);

        SessionManager sessionManager = new SessionManager(this);
        username = sessionManager.getUsername();

        etCode = findViewById(R.id.etOwnershipCode);
        btnVerify = findViewById(R.id.btnVerify);

        // Read businessId and the user ids from the Intent
        businessId = getIntent().getIntExtra("business_id", -1);
        currentUserId = getIntent().getIntExtra("currentUserId", -1);
        owner_Id = getIntent().getIntExtra("owner_Id", -1);
        Log.d("VERIFY_OWNERSHIP", "businessId="+businessId+"currentUserId ="+currentUserId);

        // Verify ownership when the button is pressed
        btnVerify.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, so "   " is rejected below
            // without sending any request.
            String code = etCode.getText().toString().trim();
            if (code.isEmpty()) {
                Toast.makeText(this, "الرجاء إدخال كود الملكية", Toast.LENGTH_SHORT).show();
                return;
            }

            verifyOwnershipWithCode(businessId, code);
        });

        tvRequest_code=findViewById(R.id.tvRequest_code);
        tvRequest_code.setOnClickListener(v -> {
            // Looks the business up first so the request message can name it and include its
            // contact number.
            requestOwnershipCode(businessId);

        });
    }

    /**
     * Fetches the business by id as a GET query parameter and expects a JSON object whose "data"
     * array holds the record at index 0. It builds a message from trade_name and mob and hands it
     * to openWhatsApp; any other outcome ends in a Toast.
     */
    private void requestOwnershipCode(int businessId) {
        String url = "https://backend.example/api/select_business.php?id=" + businessId;
        Log.d("TRADE_RESPONSE",url);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        Log.d("TRADE_RESPONSE",response);
                        JSONObject jsonObject = new JSONObject(response);

                        // Besides success there are three outcomes: no "data" key, an empty array,
                        // or a parse failure, and each shows its own Toast.
                        if (jsonObject.has("data")) {
                            JSONArray dataArray = jsonObject.getJSONArray("data");

                            if (dataArray.length() > 0) {
                                JSONObject data = dataArray.getJSONObject(0);
                                // getString throws JSONException if trade_name or mob is absent,
                                // which lands in the catch below as the parse-error Toast.
                                String tradeName = data.getString("trade_name");
                                String mob = data.getString("mob");
                               Log.d("TRADE_NAME",tradeName +" ✅");

                                String phoneNumber = "+963000000000"; // administration number
                                // The asterisks around the names mark bold text in WhatsApp; the
                                // contact number comes from the business record, not from the
                                // session.
                                String message =
                                        "👋 مرحبًا، أنا المستخدم *" + username + "*.\n" +
                                                "وكوني أملك النشاط *" + tradeName + "*,\n" +
                                                "أود الحصول على 🔑 *كود تفعيل الملكية*.\n\n" +
                                                "📱 رقم التواصل: " + mob;

                                openWhatsApp(phoneNumber, message);

                            } else {
                                Toast.makeText(this, "لم يتم العثور على بيانات للنشاط", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "لا توجد بيانات متاحة", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "خطأ في تحليل البيانات", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    error.printStackTrace();
                    Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show();
                }
        );

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Builds a wa.me link from the number and the encoded text, then tries the WhatsApp package,
     * then the Business package, then any app that handles the link.
     */
    private void openWhatsApp(String phoneNumber, String message) {
        try {
            // Encode the message so Arabic text and emoji survive in the link
            String encodedMessage = URLEncoder.encode(message, "UTF-8");

            // Strip the "+" from the phone number for the wa.me link
            String cleanNumber = phoneNumber.replace("+", "").trim();

            // Universal wa.me link
            Uri uri = Uri.parse("https://wa.me/" + cleanNumber + "?text=" + encodedMessage);
            // The text was form-encoded, so in this query a space arrives as "+" and each newline
            // as "%0A".
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Prefer WhatsApp, then WhatsApp Business, then any app that opens the link
            intent.setPackage("com.whatsapp");

            // resolveActivity returns null when no installed activity in the chosen package can
            // handle the link, and that moves the code on to the next choice.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                intent.setPackage("com.whatsapp.w4b");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    // No WhatsApp installed: open the link in the browser
                    intent.setPackage(null);
                    startActivity(intent);
                }
            }

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "واتساب غير مثبت على هذا الجهاز", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "حدث خطأ أثناء محاولة الاتصال بواتساب", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the business id and the typed code. On "success": true it reads "data" as an int and
     * calls updateBusinessOwnership with currentUserId; otherwise it shows the server's "message".
     */
    private void verifyOwnershipWithCode(int businessId, String ownerCode) {
        String url = "https://backend.example/api/verify_business_ownership.php";

        Log.d("VERIFY_URL", url);
        Log.d("VERIFY_PARAMS", "business_id=" + businessId);

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.d("VERIFY_RESPONSE", response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // A missing "success" key, or a body that is not JSON, throws into the
                        // catch and shows the read-error Toast.
                        boolean success = obj.getBoolean("success");
                        if (success) {
                            // If "data" is not an int, getInt throws even when success is true, so
                            // the ownership update is skipped.
                            int clientId = obj.getInt("data"); // client id returned as a single value
                            Log.d("VERIFY_RESPONSE ", "clientId="+ clientId+"  currentUserId="+currentUserId);

                            // updateBusinessOwnership is called only from here, so the link
                            // request is sent only after the server has accepted the code.
                            updateBusinessOwnership(businessId,currentUserId);
                        } else {
                            Toast.makeText(this, obj.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "خطأ في قراءة الرد", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    error.printStackTrace();
                    Toast.makeText(this, "حدث خطأ في الاتصال", Toast.LENGTH_SHORT).show();
                }) {
            // Volley sends getParams as a form-encoded POST body, so both values travel outside
            // the URL.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("business_id", String.valueOf(businessId));
                params.put("owner_code", ownerCode);
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(request);
    }
    /**
     * Posts business_id and client_id. On "success": true it confirms with a Toast, starts
     * MyBusiness_Activity and finishes this screen; otherwise it shows the server's message.
     */
    private void updateBusinessOwnership(int businessId, int clientId) {
        String url = "https://backend.example/api/update_business_ownership.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.d("Ownership_Update", "Response: " + response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            Toast.makeText(this, "تم ربط النشاط بحسابك بنجاح", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(this, MyBusiness_Activity.class);
                            startActivity(intent);
                            // finish removes this screen, so pressing Back on the next screen does
                            // not return to code entry.
                            finish();
                        } else {
                            Toast.makeText(this, obj.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "خطأ في قراءة الرد", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    Log.e("Ownership_Update", "Error: " + error.getMessage());
                    Toast.makeText(this, "حدث خطأ في الاتصال", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("business_id", String.valueOf(businessId));
                params.put("client_id", String.valueOf(clientId));
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(request);
    }

}
