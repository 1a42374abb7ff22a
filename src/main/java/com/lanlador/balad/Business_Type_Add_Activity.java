/*
 * Collects a new business type and posts it to the server. The name arrives prefilled from the
 * extra, the main classification must match one of CLASSIFICATIONS, and the group name may be left
 * empty. A text watcher copies the exact matching classification into a separate field, and the
 * insert button reads only that field, so free text never reaches the server as a classification.
 * On success the server's message is shown and the screen closes.
 */
package com.lanlador.balad;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanlador.balad.databinding.ActivityBusinessTypeAddBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a business type the list lacked: the name typed in Business_Type_Activity (extra
 * "Business_Type_ID"), the main classification it belongs to, and its group name.
 */
public class Business_Type_Add_Activity extends AppCompatActivity {

    /**
     * These are the fixed choices for the main classification. The spelling sent is the one stored
     * here, whatever case was typed.
     */
    private static final String[] CLASSIFICATIONS = {"طبابة", "تسوق", "مطاعم وصالات", "ملابس", "أثاث",
            "صيانة", "خضار وفواكه", "حلويات", "مجوهرات", "مياه", "حرف", "أعمال البناء", "مهن السيارات",
            "التعليم", "مرافق عامة", "زراعة", "النقل والسفر", "أموال", "جمعيات أهلية"};

    private ActivityBusinessTypeAddBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBusinessTypeAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.addToolbar);

        binding.etUnlistedName.setText(getIntent().getStringExtra("Business_Type_ID"));
        binding.autoCompleteTextView.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, CLASSIFICATIONS));
        binding.autoCompleteTextView.setThreshold(0);
        // only a classification from the list is taken
        binding.autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Starts empty on every edit, so changing a matched word clears the choice until
                // the text matches again. Surrounding spaces are trimmed and case is ignored
                // before comparing.
                String selected = "";
                for (String value : CLASSIFICATIONS) {
                    if (value.equalsIgnoreCase(s.toString().trim())) selected = value;
                }
                binding.etSelectedValue.setText(selected);
            }
        });

        binding.insertBtn.setOnClickListener(v -> {
            String unlistedName = binding.etUnlistedName.getText().toString().trim();
            String classification = binding.etSelectedValue.getText().toString();
            // The name and a matched classification are both required. The group name may be
            // empty, in which case it is sent as an empty string.
            if (unlistedName.isEmpty() || classification.isEmpty()) {
                Toast.makeText(this, "يرجى إدخال اسم التصنيف واختيار التصنيف الرئيسي", Toast.LENGTH_SHORT).show();
                return;
            }
            insertBusinessType(classification, binding.etBusinessesName.getText().toString().trim(), unlistedName);
        });
    }

    private void insertBusinessType(String classification, String businessesName, String unlistedName) {
        StringRequest request = new StringRequest(Request.Method.POST, Config.URL_INSERT_BUSINESS_TYPE, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                Toast.makeText(this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                if (obj.getBoolean("success")) finish();
            } catch (JSONException e) {
                Toast.makeText(this, "خطأ في تحليل البيانات", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("businesses_classification", classification);
                params.put("businesses_name", businessesName);
                params.put("unlisted_name", unlistedName);
                return params;
            }
        };
        // A new request queue is created for each insert.
        Volley.newRequestQueue(this).add(request);
    }
}
