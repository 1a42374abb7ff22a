/*
 * Shows the signed-in user's businesses in a searchable RecyclerView and routes taps to the detail
 * and add screens. The list is filled from two paths. loadBusinesses reads through
 * BusinessRepository, whose cached and remote entities are converted and pushed with updateList.
 * get_business fetches the server list with Volley, and showJSON parses it into businessList in
 * place and copies it into fullList for filterList. A row tap posts the business id to look up its
 * trade name, then starts Business_View_Activity through businessEditLauncher, whose RESULT_OK
 * reply redraws the list and toasts any MESSAGE extra.
 */
package com.lanlador.balad;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBusiness_Activity extends AppCompatActivity {
    private RecyclerView recycler_View;
    private Business_Adapter businessAdapter;
    /**
     * The same list object handed to Business_Adapter at construction; showJSON clears and refills
     * it in place and then notifies the adapter.
     */
    private List<Business> businessList;
    /**
     * Snapshot of the last fully parsed server response, which filterList searches. Only showJSON
     * replaces it, so entities delivered by loadBusinesses are not part of the search source.
     */
    private List<Business> fullList = new ArrayList<>();
    private FloatingActionButton addNewBusiness_fab_btn;
    /**
     * Id of the signed-in user from SessionManager, used both in the GET query string and in the
     * repository call.
     */
    private int client_id;
    private SearchView searchView;
    private Toolbar toolbar;
    private ActivityResultLauncher<Intent> businessEditLauncher;
    private BusinessRepository repository;
    /**
     * Read from the "isOwnerScreen" extra; when true, remote data from the repository is logged
     * but not shown.
     */
    private boolean isOwnerScreen = false;
    int selectedBusinessId=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_business);
        businessList = new ArrayList<>();
        // The repository must exist before loadBusinesses runs at the end of onCreate.
        AppDatabase db = AppDatabase.getInstance(this);
        repository = new BusinessRepository(this, db.businessDao());
        SessionManager session = new SessionManager(this);
        client_id = session.getUserId();
        isOwnerScreen = getIntent().getBooleanExtra(
                "isOwnerScreen", false
        );
        addNewBusiness_fab_btn = findViewById(R.id.addNewBusiness_fab_btn);

        // ابحث عن الـ Toolbar
        toolbar = findViewById(R.id.main_client_toolbar);

        // تعيين الـ Toolbar كـ ActionBar
        setSupportActionBar(toolbar);

        // إضافة سهم الرجوع
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        recycler_View = findViewById(R.id.recyclerView_client);
        recycler_View.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same businessList instance, which is why showJSON only needs
        // notifyDataSetChanged after refilling it; the "view" argument is passed through
        // unchanged.
        businessAdapter = new Business_Adapter(
                this, businessList, new onRecyclerItemViewClickListener_Business() {
            @Override
            public void onClickItem(int businessId, String businessTypeId) {
                // A row click first asks the server for the trade name by posting businessId. Only
                // a response whose "error" is false opens the view screen; otherwise the server's
                // "message" is toasted. A body that isn't JSON or lacks these keys ends in the
                // JSONException branch.
                String url = "https://app-backend.example/api/get_trade_name.php";
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    if (!obj.getBoolean("error")) {
                                        String tradename = obj.getString("trade_name");
                                        // فتح صفحة النشاط وانتظار النتيجة
                                        Intent editIntent = new Intent(MyBusiness_Activity.this, Business_View_Activity.class);
                                        editIntent.putExtra("business_id", businessId);
                                        editIntent.putExtra("trade_name", tradename);
                                        editIntent.putExtra("Business_Type_ID", businessTypeId);
                                        editIntent.putExtra("BusinessSRC", "ViewYourBusiness_Activity");
                                        // تشغيل Activity انتظار النتيجة
                                        businessEditLauncher.launch(editIntent);
                                    } else {
                                        Toast.makeText(getBaseContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getBaseContext(), "JSON Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                    Log.d("JSON Error: ", e.getMessage());
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getBaseContext(), "Request error", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("businessId", String.valueOf(businessId));
                        return params;
                    }
                };

                // Each click creates a fresh request queue for this one request, whereas
                // get_business uses the shared queue from MyApplication.
                Volley.newRequestQueue(MyBusiness_Activity.this).add(stringRequest);
            }
        }, "view"
        );
        recycler_View.setAdapter(businessAdapter);

        // Registered during onCreate because an activity-result launcher must be registered before
        // the activity is started; the click listener above only uses it later, after the network
        // round trip.
        businessEditLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK redraws, and it redraws from the adapter's current data
                    // without re-fetching; the fresh server list comes from onResume when this
                    // screen returns.
                    if (result.getResultCode() == RESULT_OK) {
                        // 1. تحديث البيانات بدون إعادة إنشاء الـ Activity
                        businessAdapter.notifyDataSetChanged();

                        // 2. عرض رسالة من الـ Activity الثانية
                        if (result.getData() != null) {
                            String message = result.getData().getStringExtra("MESSAGE");
                            if (message != null) {
                                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

        addNewBusiness_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts the add flow with selectedBusinessId as the BusinessID extra and without
                // a result callback; the list refresh relies on onResume.
                Intent intent = new Intent(MyBusiness_Activity.this, BusinessType_Pic_Activity.class);
                Log.d("selectedBusinessId",String.valueOf(selectedBusinessId));
                intent.putExtra("BusinessID",selectedBusinessId);
                startActivity(intent);
            }
        });
        // Cached data is requested first, then the server list. On the first start onResume runs
        // right after onCreate, so get_business is issued once more there.
        loadBusinesses();
        get_business();
    }

@Override
public boolean onCreateOptionsMenu(Menu menu){
    // استرجاع العنصر المناسب
    getMenuInflater().inflate(R.menu.search_menu, menu);

    MenuItem search = menu.findItem(R.id.search);

    searchView = (SearchView) search.getActionView();

    // فلترة القائمة عند البحث
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
            filterList(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            filterList(newText);
            return true;
        }
    });

    return true;
}

        // جلب الأنشطة التجارية
        private void get_business(){
        // GET with the user's id in the query string; Volley delivers the listener call on the
        // main thread, where showJSON can touch the adapter directly.
        String URL_SELECT_BUSINESS_BY_CLIENT = "https://app-backend.example/api/select_business_BYclient.php?client_id="+client_id;
        Log.d("URL_SELECT_BUSINESS_BY_CLIENT", URL_SELECT_BUSINESS_BY_CLIENT);

        // StringRequest object
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_SELECT_BUSINESS_BY_CLIENT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("JSON_Response", response);
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP errors only show a toast and leave the current list as
                        // it is.
                        Toast.makeText(MyBusiness_Activity.this,"get_clients-onErrorResponse: "+error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // قائمة الطلبات المشتركة
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    // عرض البيانات من JSON
    private void showJSON(String response) {
        // The list is cleared before parsing, so a response that fails part-way leaves only the
        // entries added before the failure, and fullList keeps its previous copy. "data" must be
        // an array, or the whole parse ends in the catch.
        try {
            businessList.clear();
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("data");
            // إذا كانت النتيجة فارغة
            if (result.length() == 0) {
                new AlertDialog.Builder(MyBusiness_Activity.this)
                        .setTitle("لا توجد نشاطات")
                        .setMessage("لا توجد نشاطات مسجلة حالياً. هل ترغب بإضافة نشاطك المهني؟")
                        .setCancelable(false) // يمنع إغلاقه بالضغط خارج الصندوق
                        .setPositiveButton("إضافة", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // انتقل إلى شاشة إضافة نشاط تجاري
                                Intent intent = new Intent(MyBusiness_Activity.this, BusinessType_Pic_Activity.class);
                                Log.d("selectedBusinessId",String.valueOf(selectedBusinessId));
                                intent.putExtra("BusinessID",selectedBusinessId);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("ليس الآن", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); // يغلق النافذة
                            }
                        })
                        .show();

                // إخبار Adapter أن القائمة فارغة الآن
                businessAdapter.notifyDataSetChanged();
                return;
            }
            // إذا كانت البيانات غير فارغة، بدء معالجة JSON
            for (int i = 0; i < result.length(); i++) {
                JSONObject businessData = result.getJSONObject(i);
                // id, client_id and trade_name are required: a missing key throws JSONException
                // and stops the rest of the array. The local client_id here is the row's owner and
                // hides the field of the same name.
                int business_id = businessData.getInt("id");
                int client_id = businessData.getInt("client_id");
                String str_trade_name = businessData.getString("trade_name");

                // تجنب أخطاء JSON في الحقول الفارغة
                String str_business_type = businessData.optString("business_type_ID", "0");  // افتراضي إذا لم يوجد
                String str_payment = businessData.optString("payment", "");
                String str_business_address = businessData.optString("business_address", "");
                double double_longitude = businessData.optDouble("longitude", 0.0);
                double double_latitude = businessData.optDouble("latitude", 0.0);

                String str_description = businessData.optString("description", "");
                String str_mob = businessData.optString("mob", "");
                String str_tel = businessData.optString("tel", "");
                String str_email = businessData.optString("email", "");
                String str_boss_name = businessData.optString("boss_name", "");

                // أوقات عمل الأسبوع
                String saturday_hours = businessData.optString("saturday_hours", "");
                String sunday_hours = businessData.optString("sunday_hours", "");
                String monday_hours = businessData.optString("monday_hours", "");
                String tuesday_hours = businessData.optString("tuesday_hours", "");
                String wednesday_hours = businessData.optString("wednesday_hours", "");
                String thursday_hours = businessData.optString("thursday", "");
                String friday_hours = businessData.optString("friday_hours", "");

                // تحويل الحقول الأخرى
                int accepts_appointments = businessData.optInt("accepts_appointments", 0); // افتراضي 0 (غير مفعل)
                int views_count = businessData.optInt("views_count", 0);
                int details_view = businessData.optInt("details_view", 0);
                // معالجة تقييم average_rating باستخدام double
                // جرب تحويل String إلى double
                double average_rating = 0.0;
                try {
                    // Reading the rating as a string accepts both a JSON number and a quoted one:
                    // 4.5 or "4.5" both give 4.5. A missing key gives "0" and so 0.0, and text
                    // such as "" or "n/a" throws NumberFormatException and falls back to 0.0.
                    average_rating = Double.parseDouble(businessData.optString("average_rating", "0"));
                } catch (NumberFormatException e) {
                    Log.e("ParseError", "average_rating غير صالح: " + businessData.optString("average_rating"));
                    average_rating = 0.0; // قيمة افتراضية
                }

                int delivery_available = businessData.optInt("delivery_available", 0);
                int is_verified = businessData.optInt("is_verified", 0); // قد يكون الحقل غير موجود في JSON، استخدم قيمة افتراضية 0
                int is_owned = businessData.optInt("is_owned", 0); // قد يكون الحقل غير موجود في JSON، استخدم قيمة افتراضية 0

                String str_business_location = businessData.optString("business_location", "");
                String delivery_radius = businessData.optString("delivery_radius", "");
                String str_cover = businessData.optString("cover", "");

                // Both the last-updated and created dates are the parse time on this device, not
                // values from the server.
                Date last_updated = new Date();

                Business business = new Business(
                        business_id,              // Business ID
                        client_id,                // Client ID
                        str_trade_name,           // Trade Name
                        str_business_type,        // Business Type ID
                        str_payment,              // Payment Information
                        str_business_address,     // Business Address
                        double_longitude,         // Longitude
                        double_latitude,          // Latitude
                        str_description,          // Description
                        str_mob,                  // Mobile Number
                        str_tel,                  // Telephone Number
                        str_email,                // Email
                        str_boss_name,            // Boss Name
                        saturday_hours,           // Saturday Hours
                        sunday_hours,             // Sunday Hours
                        monday_hours,             // Monday Hours
                        tuesday_hours,            // Tuesday Hours
                        wednesday_hours,          // Wednesday Hours
                        thursday_hours,           // Thursday Hours
                        friday_hours,             // Friday Hours
                        accepts_appointments == 1, // Boolean for appointments
                        views_count,              // Views Count
                        details_view,             // Details View Count
                        average_rating,           // Average Rating
                        str_business_location,    // Business Location
                        delivery_available == 1,  // Boolean for delivery availability
                        delivery_radius,          // Delivery Radius
                        last_updated,             // Last Updated
                        is_verified == 1,         // Verification Status (تحويل إلى boolean)
                        is_owned,                 // Ownership Status
                        new Date(),               // Created At (تأريخ الإنشاء)
                        str_cover                 // Cover Image
                );
                businessList.add(business);
            }
            // A separate copy, so clearing businessList at the start of the next response does not
            // empty the search source until a new copy replaces it.
            fullList = new ArrayList<>(businessList);
            businessAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "showJSON-catch: "+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // فلترة القائمة بناءً على النص المدخل
    private void filterList(String text) {
        // Case-insensitive substring match over trade name, description, address, type id and boss
        // name, where an empty query matches every entry. For example, "caf" keeps an entry whose
        // trade name is "Blue Cafe". The result goes to updateList while fullList stays unchanged.
        List<Business> filteredList = new ArrayList<>();
        for (Business item : fullList) {
            if (item.getTrade_name().toLowerCase().contains(text.toLowerCase()) ||
                    item.getDescription().toLowerCase().contains(text.toLowerCase()) ||
                    item.getBusinessAddress().toLowerCase().contains(text.toLowerCase())||
                    item.getBusinessTypeId().toLowerCase().contains(text.toLowerCase()) ||
                    item.getBossName().toLowerCase().contains(text.toLowerCase())
            ) {
                filteredList.add(item);
            }
        }

        // تحديث قائمة Adapter
        businessAdapter.updateList(filteredList);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through the same back handling as the system back button.
        onBackPressed(); // العودة إلى الأنشطة السابقة
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching here refreshes the list whenever the user returns, for example from
        // BusinessType_Pic_Activity, which is started without a result callback.
        get_business();

    }
    // دوال للتعامل مع Room
    private void loadBusinesses() {
        // Repository callbacks may arrive off the main thread, so every adapter change is posted
        // with runOnUiThread. Local data is always shown, remote data only when isOwnerScreen is
        // false, and errors are only logged.
        repository.getOwnerBusinesses(new BusinessRepository.Callback() {

            @Override
            public void onLocalData(List<BusinessEntity> entities) {

                List<Business> businesses =
                        convertToBusinessList(entities);

                runOnUiThread(() -> {
                    businessAdapter.updateList(businesses);
                    Log.d("CACHE_SIZE",
                            "size = " + businesses.size());
                });
            }

            @Override
            public void onRemoteData(List<BusinessEntity> entities) {

                List<Business> businesses =
                        convertToBusinessList(entities);

                runOnUiThread(() -> {
                    if (isOwnerScreen) {
                        // لا يتم تحديث القائمة هنا
                        Log.d("CACHE_SIZE", "ownerBusinessAdapter size = " + businesses.size());
                    } else {
                        businessAdapter.updateList(businesses);
                        Log.d("CACHE_SIZE", "size = " + businesses.size());
                    }
                });
            }

            @Override
            public void onError(String message) {
                Log.e("LOAD_ERROR", message);
            }
        }, client_id);
    }


    /**
     * Maps each cached entity into the full Business constructor, filling fields the entity
     * doesn't carry with "", 0.0, 0, false or the current time. Nullable Integer columns get
     * defaults: a null views_count gives 0, and delivery_available gives true only when it equals
     * 1.
     */
    private List<Business> convertToBusinessList(List<BusinessEntity> entities) {
        List<Business> businesses = new ArrayList<>();
        for (BusinessEntity e : entities) {
            Business b = new Business(
                    e.id,
                    e.client_id,
                    e.trade_name,
                    e.businessTypeId,
                    "", "", 0.0, 0.0,
                    e.description, e.mob, e.tel, e.email, e.boss_name,
                    "", "", "", "", "", "", "",
                    false,
                    e.views_count != null ? e.views_count : 0,
                    0,
                    e.average_rating,
                    "",
                    e.delivery_available != null && e.delivery_available == 1,
                    "",
                    new Date(),
                    false,
                    e.is_owned != null ? e.is_owned : 0,
                    new Date(),
                    e.cover
            );
            businesses.add(b);
        }
        return businesses;
    }
}
