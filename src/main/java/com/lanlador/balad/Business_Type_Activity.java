/*
 * Lets the user choose a business category by name. The screen loads the server's list of names
 * into an autocomplete field. Picking a loaded name from the dropdown opens
 * Business_View_Activity, and the add button sends any entered text to Business_Type_Add_Activity.
 * The list existingValues is filled by the Volley response on the main thread and read by the text
 * watcher, so nothing typed can match before that response arrives. Both next screens receive the
 * text under Business_Type_ID, and this activity finishes after starting either one.
 */
package com.lanlador.balad;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Business_Type_Activity extends AppCompatActivity {
     String inputValue;
    Button addBtn;
@Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                EdgeToEdge.enable(this);
                setContentView(R.layout.activity_business_type);

            addBtn = findViewById(R.id.add_btn);
               // تهيئة AutoCompleteTextView والـ Adapter
        AutoCompleteTextView autoCompleteText_View = findViewById(R.id.autoCompleteTextView);
    // قائمة لتخزين الأسماء
        List<String> existingValues = new ArrayList<>();
    String url = "https://app-server.example/balad/get_unlisted_names.php";

    // Expects a JSON object with a boolean "success" and an array "unlisted_names" of strings. A
    // missing key throws JSONException, which is only printed, and the list stays empty.
    JsonObjectRequest request = new JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            response -> {
                Log.d("UnlistedNames_response", response.toString());
                try {
                    // When success is false nothing is loaded, and the field keeps its empty
                    // starting adapter.
                    if (response.getBoolean("success")) {
                        JSONArray namesArray = response.getJSONArray("unlisted_names");
                        for (int i = 0; i < namesArray.length(); i++) {
                            existingValues.add(namesArray.getString(i));
                        }
                        Log.d("UnlistedNames", "Loaded: " + existingValues.size() + " values");
                        // تحديث الـ Adapter
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                Business_Type_Activity.this,
                                android.R.layout.simple_dropdown_item_1line,
                                existingValues);
                        // A fresh adapter is built after the list is filled. The dropdown then
                        // reflects the loaded names rather than the state the first adapter was
                        // created with.
                        autoCompleteText_View.setAdapter(adapter);
                        autoCompleteText_View.setThreshold(0); // عرض كل الخيارات عند التركيز
                        autoCompleteText_View.setOnFocusChangeListener((v, hasFocus) -> {
                            if (hasFocus) {
                                autoCompleteText_View.showDropDown();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            },
            error -> {
                // On a network or HTTP error only a message is shown. The field stays usable but
                // no typed text can match.
                Toast.makeText(getBaseContext(), "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show();
            });

    // Each onCreate creates its own request queue for this single request.
    Volley.newRequestQueue(getBaseContext()).add(request);

    // إعداد الـ Adapter مع الأسماء
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
            this,
            android.R.layout.simple_dropdown_item_1line,
            existingValues
    );
        // Set before the response arrives so the field always has an adapter. At this point it
        // wraps the still-empty list.
        autoCompleteText_View.setAdapter(adapter);
        autoCompleteText_View.setThreshold(0);
        autoCompleteText_View.setOnFocusChangeListener((v, hasFocus) -> {
        if (hasFocus) {
            autoCompleteText_View.showDropDown(); // إظهار القائمة فوراً
        }
    });

                autoCompleteText_View.setOnFocusChangeListener((v, hasFocus) -> {
        if (hasFocus) {
            autoCompleteText_View.showDropDown();
        }
    });

    // التعامل مع تغيير النص
    autoCompleteText_View.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // A local variable, separate from the field of the same name.
            String inputValue  = s.toString().trim();

            // Empty text stops here. This also covers the second call caused by setText("") below.
            if (inputValue.isEmpty()) return;

            // البحث الدقيق
            boolean found = false;
            // A match needs the whole trimmed text to equal a trimmed stored name, ignoring case.
            // For example, "cafe" matches a stored " Cafe ", but a prefix such as "caf" never
            // matches.
            for (String value : existingValues) {
                if (value.trim().equalsIgnoreCase(inputValue)) {
                    found = true;
                    inputValue = value.trim(); // استخدام القيمة النظيفة
                    break;
                }
            }
            if (found) {
                // The excluded name is compared against the stored spelling after trimming.
                // Clearing the text blocks navigation for it, and the cleared text re-enters
                // onTextChanged as empty and returns early.
                if (inputValue.equals("مرافق رسمية")) {
                    Toast.makeText(Business_Type_Activity.this,
                            "هذا الخيار غير متاح من هذه القائمة",
                            Toast.LENGTH_SHORT).show();
                    autoCompleteText_View.setText(""); // مسح النص
                    return; // ⬅️ يمنع الانتقال
                }
                // a typed name may go on past a known one: only a name picked from the list opens it
                if (!autoCompleteText_View.isPerformingCompletion()) return;
                Toast.makeText(Business_Type_Activity.this, "جارٍ الانتقال التلقائي...", Toast.LENGTH_SHORT).show();

                // إذا وُجدت القيمة، انتقل إلى الـ Activity التالي
                Intent intent = new Intent(Business_Type_Activity.this, Business_View_Activity.class);
                // Both extras carry the category name itself in the stored spelling, not a numeric
                // id.
                intent.putExtra("Business_Type_ID", inputValue);
                intent.putExtra("businessId", inputValue);
                // Tells the next screen that it was opened from this category list.
                intent.putExtra("BusinessSRC","activity_business_type");

                startActivity(intent);
                // Finishing removes this screen, so going back from the next screen skips it.
                finish(); // إغلاق الـ Activity الحالي
            } else {
                Log.d("autoCompleteText_View", "القيمة غير موجودة: " + inputValue);
            }
            Log.d("TextChange", "النص تغير إلى: " + s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {}
    });

                addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-empty text goes to the add screen, including a name that already exists
                // in the loaded list.
                String inputValue  = autoCompleteText_View.getText().toString().trim();
                if (inputValue.isEmpty()) {
                    Toast.makeText(Business_Type_Activity.this,
                            "يرجى إدخال اسم التصنيف أولاً", Toast.LENGTH_SHORT).show();
                    return;
                }


                    Toast.makeText(Business_Type_Activity.this,
                            "هذا التصنيف غير مدرج، شكرًا للإضافة", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(Business_Type_Activity.this, Business_Type_Add_Activity.class);

                    // The typed category name travels under the same key the view screen uses.
                    intent.putExtra("Business_Type_ID", inputValue) ;
                    startActivity(intent);
                    finish();
                }

        });
        }
        }
