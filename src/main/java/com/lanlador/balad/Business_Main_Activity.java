/*
 * Shows a searchable list of businesses with an auto-scrolling ad banner above it. At start-up the
 * list is filled along two paths: loadBusinesses asks the repository for cached and remote
 * entities and converts them, while get_business fetches JSON through the shared Volley queue and
 * showJSON parses it into businessList and fullList. Both paths replace the adapter's contents, so
 * the list shown comes from whichever answer arrives last. Search text, whether typed or set by a
 * chip, is matched only against fullList. The banner is loaded by loadAds into imageUrls and moved
 * every four seconds by a Handler runnable, which onPause stops and onResume restarts.
 */
package com.lanlador.balad;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Business_Main_Activity  extends AppCompatActivity {
    private RecyclerView recyclerView;
    private Business_Adapter businessAdapter;
    private Toolbar toolbar;
    private SearchView searchView;
                            /**
                             * Scratch list that showJSON clears and refills while parsing; only
                             * after a complete parse is it copied into fullList and the adapter.
                             */
                            private List<Business> businessList = new ArrayList<>();
    /**
     * Source for both search filters. Only showJSON writes it, so repository results from
     * loadBusinesses are never searched, and before the first parsed response any search, even
     * clearing the query, shows an empty list.
     */
    private List<Business> fullList = new ArrayList<>();
    private List<Business> originalList = new ArrayList<>();
    /**
     * Registered in initActivityResult; its callback redraws the list and shows any message the
     * launched screen returns.
     */
    private ActivityResultLauncher<Intent> businessEditLauncher;

    private BusinessRepository repository;
    // ✅ بيانات المستخدم
    private int user_id;
    private String username;
    private ViewPager2 adsViewPager;
    private ProgressBar ProgressBar2;
    private LinearLayout adsViewPager_Layer;
    private AdsAdapter adsAdapter;
    /**
     * Created lazily in initAds and handed to the ad adapter as the same object, so loadAds and
     * showDefaultAds change it in place and then notify the adapter instead of replacing it.
     */
    private List<String> imageUrls;
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so
     * adsRunnable runs there and may touch the ViewPager2 directly.
     */
    private Handler adsHandler = new Handler();
    /**
     * Stays null until startAutoScrollAds first runs; onResume checks it so it only restarts a
     * loop that was already started.
     */
    private Runnable adsRunnable;
    /**
     * Used for every ad frame except the first; see the click listener in initAds.
     */
    private static final String WHATSAPP_NUMBER = "+15550100001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_business_main); // ✅ مهم

        // The order of these calls matters: every later step reads views found by initViews, the
        // adapter from initRecyclerView must exist before either load can update it, and
        // initRepository must precede loadBusinesses, which uses repository.
        initViews();
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        initSession();
        initRecyclerView();
        // registerForActivityResult must be called before the activity is started, which calling
        // it from onCreate satisfies.
        initActivityResult();
        initRepository();
        loadBusinesses();
            // Runs alongside loadBusinesses; both end in businessAdapter.updateList, so whichever
            // response arrives last decides the visible list.
            get_business();
            setupChips();
            // Needs adsViewPager and adsViewPager_Layer, which initViews has already found.
            initAds();

        }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        // searchView stays null until this runs; the chip listeners check for that, so a chip tap
        // before the menu exists does nothing.
        searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting runs the wider filterList over five fields; returning false leaves
                // the SearchView's own submit handling in place as well.
                filterList(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // 🔥 ابحث فقط بعد 3 حروف
                // A cleared query reaches filterListFast too, which restores the full list.
                if (newText.length() >= 3 || newText.isEmpty()) {
                    filterListFast(newText); // بحث محلي سريع (بدون سيرفر)
                }
                // One or two characters leave the list as the last filter left it: after "abc",
                // deleting back to "ab" still shows the "abc" matches.
                return true;
            }
        });

        return true;
    }

// تمكين زر BACK
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // The up arrow enabled in onCreate is handled like the back button, so it also goes
            // through the onBackPressed override below.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

    private void filterList(String query) {
        // Both the query and, through safe(), every field are lower-cased, so matching ignores
        // case: "  Cafe " becomes "cafe" and matches a trade name "Blue CAFE".
        String q = query == null ? "" : query.toLowerCase().trim();

        if (q.isEmpty()) {
            // A copy is passed so that the adapter does not hold fullList itself.
            businessAdapter.updateList(new ArrayList<>(fullList));
            return;
        }

        List<Business> filtered = new ArrayList<>();

        for (Business b : fullList) {

            String name = safe(b.getTrade_name());
            String desc = safe(b.getDescription());
            String address = safe(b.getBusinessAddress());
            // The type id is compared as text, so the query "12" also matches a type id such as
            // "112".
            String type = safe(b.getBusinessTypeId());
            String owner = safe(b.getBossName());

            if (
                    name.contains(q) ||
                            desc.contains(q) ||
                            address.contains(q) ||
                            type.contains(q) ||
                            owner.contains(q)
            ) {
                filtered.add(b);
            }
        }

        Log.d("FILTER", "query=" + q + " result=" + filtered.size());
        businessAdapter.updateList(filtered);
    }

    private void filterListFast(String query) {

        // Whitespace-only input counts as empty here and brings back the whole of fullList.
        if (query == null || query.trim().isEmpty()) {
            businessAdapter.updateList(fullList);
            return;
        }

        List<Business> filtered = new ArrayList<>();
        // Unlike filterList, the query is lower-cased but not trimmed, so "cafe " with a trailing
        // space matches only names or type ids that contain that space.
        String q = query.toLowerCase();

        for (Business b : fullList) {
            // 🔥 تحقق سريع: اسم النشاط أو نوعه
            String name = b.getTrade_name() != null ? b.getTrade_name() : "";
            String type = b.getBusinessTypeId() != null ? b.getBusinessTypeId() : "";

            if (name.toLowerCase().contains(q) ||
                    type.toLowerCase().contains(q)) {

                filtered.add(b);
            }
        }

        businessAdapter.updateList(filtered);
    }
    /**
     * Turns null into "" and lower-cases everything else; a null field therefore matches no
     * non-empty query.
     */
    private String safe(String s) {
            return s == null ? "" : s.toLowerCase();
        }
    // إنتهاء عمل فلتر {البحث}

    // نتيجة شاشة تعديل النشاط
        private void initActivityResult() {
            businessEditLauncher =
                    registerForActivityResult(
                            new ActivityResultContracts.StartActivityForResult(),
                            result -> {
                                // Only RESULT_OK triggers a refresh; a cancelled screen leaves the
                                // list unchanged. notifyDataSetChanged redraws the current items
                                // without fetching anything.
                                if (result.getResultCode() == RESULT_OK) {
                                    businessAdapter.notifyDataSetChanged();
                                    if (result.getData() != null) {
                                        // The returned intent may carry an optional "MESSAGE"
                                        // extra, which is shown as a short toast.
                                        String message = result.getData()
                                                .getStringExtra("MESSAGE");
                                        if (message != null) {
                                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                    );

        }

        // إعداد الـ Repository
        private void initRepository() {
            // The repository receives this activity as context together with the business DAO from
            // the database instance.
            AppDatabase db = AppDatabase.getInstance(this);
            repository = new BusinessRepository(this, db.businessDao());
        }

        // إعداد الـ RecyclerView
        private void initRecyclerView() {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Tells RecyclerView that item changes never alter its own size, so it can skip some
            // layout passes.
            recyclerView.setHasFixedSize(true);

            // The adapter starts empty; the lambda forwards row taps with their id and type id to
            // openBusinessDetails, and "main" is passed to the adapter as given.
            businessAdapter = new Business_Adapter(
                    this,
                    new ArrayList<>(),
                    (businessId, businessTypeId) ->
                            openBusinessDetails(businessId, businessTypeId),
                    "main"
            );

            recyclerView.setAdapter(businessAdapter);
        }

        // تفاصيل عرض النشاط
        private void openBusinessDetails(int businessId, String businessTypeId) {
            Intent intent = new Intent(this, Business_View_Activity.class);
            // Extras are keyed by these exact strings, so whatever reads them must use the same
            // spelling.
            intent.putExtra("business_id", businessId);
            intent.putExtra("Business_Type_ID", businessTypeId);
            intent.putExtra("BusinessSRC", "Main_Business_Activity");
            startActivity(intent);
        }


        // جلب بيانات المستخدم من الجلسة

        private void initSession() {
            SessionManager sessionManager = new SessionManager(this);
            // The session values are read once here, so a later change in the session is not seen
            // by this activity instance.
            user_id = sessionManager.getUserId();
            username = sessionManager.getUsername();

            Log.d("SESSION", user_id + " " + username);
        }

    // ربط العناصر
    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        adsViewPager = findViewById(R.id.adsViewPager);
        ProgressBar2 = findViewById(R.id.ProgressBar2);
        adsViewPager_Layer=findViewById(R.id.adsViewPager_Layer);
        // The ad area starts hidden; loadAds shows it only when it has images or falls back to the
        // default ones.
        adsViewPager_Layer.setVisibility(View.GONE);

    }

    // جلب بيانات النشاطات مرة أخرى
    private void get_business() {
            String URLstring = "https://server.example/app/select_business.php?id=";
            // A GET with no body; Volley delivers the listener callbacks on the main thread, so
            // showJSON can update the adapter directly.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("JSON_Response", response);
                            showJSON(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request only produces a toast; fullList and the adapter keep what
                    // they held.
                    Toast.makeText(Business_Main_Activity.this, "get_clients-onErrorResponse: " + error.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
            MyApplication.getInstance().addToRequestQueue(stringRequest);
        }
    // دالة showJSON
    private void showJSON(String response) {
        try {
            // businessList is reset before parsing, but fullList and the adapter change only after
            // the whole array parses; if a row throws partway, they keep the previous list while
            // businessList holds the rows parsed so far.
            businessList.clear();

            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("data");

            for (int i = 0; i < result.length(); i++) {

                JSONObject businessData = result.getJSONObject(i);

                // getInt and getString throw JSONException when id, client_id or trade_name is
                // missing or not convertible, which ends the whole parse in the catch below; the
                // other fields use opt methods with defaults.
                int business_id = businessData.getInt("id");
                int client_id = businessData.getInt("client_id");

                String str_trade_name = businessData.getString("trade_name");
                String str_business_type = businessData.optString("business_type_ID", "0");
                String str_payment = businessData.optString("payment", "");
                String str_business_address = businessData.optString("business_address", "");
                // Missing coordinates default to 0 for both longitude and latitude.
                double double_longitude = businessData.optDouble("longitude", 0);
                double double_latitude = businessData.optDouble("latitude", 0);

                String str_description = businessData.optString("description", "");
                String str_mob = businessData.optString("mob", "");
                String str_tel = businessData.optString("tel", "");
                String str_email = businessData.optString("email", "");
                String str_boss_name = businessData.optString("boss_name", "");

                String saturday_hours = businessData.optString("saturday_hours", "");
                String sunday_hours = businessData.optString("sunday_hours", "");
                String monday_hours = businessData.optString("monday_hours", "");
                String tuesday_hours = businessData.optString("tuesday_hours", "");
                String wednesday_hours = businessData.optString("wednesday_hours", "");
                String thursday_hours = businessData.optString("thursday", "");
                String friday_hours = businessData.optString("friday_hours", "");

                int accepts_appointments = businessData.optInt("accepts_appointments", 0);
                int views_count = businessData.optInt("views_count", 0);
                int details_view = businessData.optInt("details_view", 0);

                // ✅ average_rating بأمان أكثر
                double average_rating = 0.0;
                try {
                    // The value is read as a string and then parsed, so both 4.5 and "4.5" in the
                    // JSON give 4.5; an unparsable value such as "n/a" leaves 0.0 and is only
                    // logged.
                    average_rating = Double.parseDouble(businessData.optString("average_rating", "0"));
                } catch (NumberFormatException e) {
                    Log.e("ParseError", "average_rating غير صالح");
                }

                int delivery_available = businessData.optInt("delivery_available", 0);
                int is_verified = businessData.optInt("is_verified", 0);

                String str_business_location = businessData.optString("business_location", "");
                String delivery_radius = businessData.optString("delivery_radius", "");
                String str_cover = businessData.optString("cover", "");

                int is_owned = businessData.optInt("is_owned", 0);

                // last_updated is the time of parsing, not a value from the response; the later
                // new Date() argument is likewise the current time.
                Date last_updated = new Date();

                // ✅ اللوج
                Log.d("DEBUG_LIST", "businessList size = " + businessList.size());
                Log.d("DEBUG_LIST", "fullList size = " + fullList.size());

                // ✅ إضافة للقائمة
                businessList.add(
                        new Business(
                                business_id,
                                client_id,
                                str_trade_name,
                                str_business_type,
                                str_payment,
                                str_business_address,
                                double_longitude,
                                double_latitude,
                                str_description,
                                str_mob,
                                str_tel,
                                str_email,
                                str_boss_name,
                                saturday_hours,
                                sunday_hours,
                                monday_hours,
                                tuesday_hours,
                                wednesday_hours,
                                thursday_hours,
                                friday_hours,
                                accepts_appointments == 1,
                                views_count,
                                details_view,
                                average_rating,
                                str_business_location,
                                delivery_available == 1,
                                delivery_radius,
                                last_updated,
                                is_verified == 1,
                                is_owned,
                                new Date(),
                                str_cover
                        )
                );
            }

            // ✅ تحديث الأدابتر
            fullList.clear();
            // fullList and the adapter each get their own copy, so the next showJSON clearing
            // businessList cannot empty what is shown or searched.
            fullList.addAll(businessList);
            businessAdapter.updateList(new ArrayList<>(businessList));

            Log.d("DEBUG_LIST", "businessList size = " + businessList.size());
            Log.d("DEBUG_LIST", "fullList size = " + fullList.size());

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "showJSON error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

        /**
         * Returns true only when an active network exists and reports itself connected; with no
         * active network getActiveNetworkInfo returns null and the result is false.
         */
        private boolean isNetworkAvailable() {
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }


        private void loadBusinesses() {

            // Conversion happens on whatever thread calls back; only the adapter update is moved
            // to the UI thread with runOnUiThread.
            repository.getPublicBusinesses(new BusinessRepository.Callback() {

                @Override
                public void onLocalData(List<BusinessEntity> data) {

                    // 🔥 نحول هنا
                    List<Business> businesses = convertToBusinessList(data);

                    runOnUiThread(() -> {
                        businessAdapter.updateList(businesses);
                        Log.d("CACHE_SIZE", "size = " + businesses.size());
                    });
                }

                @Override
                public void onRemoteData(List<BusinessEntity> data) {

                    List<Business> businesses = convertToBusinessList(data);

                    runOnUiThread(() -> {
                        businessAdapter.updateList(businesses);
                        Log.d("CACHE_SIZE", "size = " + businesses.size());
                    });
                }

        // Repository errors are ignored here; get_business still loads the list on its own path.
        @Override
        public void onError(String message) {}
    });
    }

        /**
         * Fields that BusinessEntity does not supply get fixed defaults: empty strings for
         * payment, hours, location and delivery radius, 0 for the coordinates and details_view,
         * and false for appointments and verification. Nullable counters fall back to 0, so an
         * entity with a null views_count shows 0 views, and delivery counts as available only when
         * delivery_available equals 1.
         */
        private List<Business> convertToBusinessList(List<BusinessEntity> entities) {

            List<Business> list = new ArrayList<>();

            for (BusinessEntity e : entities) {
                list.add(new Business(
                        e.id,                                   // business_id
                        e.client_id,                           // client_id
                        e.trade_name,                          // trade_name
                        e.businessTypeId,                      // business_type_id
                        "",                                    // payment
                        e.business_address,                    // business_address
                        0,                                     // longitude
                        0,                                     // latitude
                        e.description,                         // description
                        e.mob,                                 // mob
                        e.tel,                                 // tel
                        e.email,                               // email
                        e.boss_name,                           // boss_name
                        "",                                    // saturday
                        "",                                    // sunday
                        "",                                    // monday
                        "",                                    // tuesday
                        "",                                    // wednesday
                        "",                                    // thursday
                        "",                                    // friday
                        false,                                 // accepts_appointments
                        e.views_count != null ? e.views_count : 0,
                        0,                                     // details_view
                        e.average_rating,
                        "",                                    // business_location
                        e.delivery_available != null && e.delivery_available == 1,
                        "",                                    // delivery_radius
                        new Date(),                            // last_updated
                        false,                                 // is_verified
                        e.is_owned != null ? e.is_owned : 0,
                        new Date(),
                        e.cover
                ));
            }

            return list;
        }



        @Override
        public void onBackPressed() {
            // After the default back handling, another get_business request is queued.
            super.onBackPressed();
            get_business();


        }

    // shortcut تحت الفلتر


    private void setupChips() {
        // chipIds and keywords are paired by index, 13 entries each; the loop runs over
        // chipIds.length, so an id added without a matching keyword would throw
        // ArrayIndexOutOfBoundsException.
        int[] chipIds = {
                R.id.chip_option1, R.id.chip_option29, R.id.chip_option2,
                R.id.chip_option3, R.id.chip_option4, R.id.chip_option5,
                R.id.chip_option6, R.id.chip_option7, R.id.chip_option8,
                R.id.chip_option9, R.id.chip_option10, R.id.chip_option11,
                R.id.chip_option12
        };

        String[] keywords = new String[]{
                "مرافق رسمية", "مرافق محلية", "البسة",
                "هدايا", "منظفات", "أحذية", "مطعم",
                "اراكيل", "بقالية", "حوالات", "لابتوب", "جوالات", "طب"
        };

        for (int i = 0; i < chipIds.length; i++) {
            Chip chip = findViewById(chipIds[i]);
            String keyword = keywords[i];

            // setIconified(false) expands the search field; setQuery with submit set to true then
            // fires onQueryTextChange and onQueryTextSubmit, so a chip ends in the full five-field
            // filterList search.
            chip.setOnClickListener(v -> {
                if (searchView != null) {
                    searchView.setIconified(false);
                    searchView.setQuery(keyword, true);
                }
            });
        }
    }
    private void initAds() {

        // The list and the adapter are created only when absent, so calling initAds again does not
        // create duplicates.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }

        if (adsAdapter == null) {
            // The listener receives the pager position: position 0 opens a chat with its own
            // number, while any other position uses WHATSAPP_NUMBER and appends the position to
            // the greeting, so frame 3 sends the greeting followed by 3.
            adsAdapter = new AdsAdapter(this, imageUrls, position -> {

                if (position == 0) {

                    // 🔥 لو أول صورة
                    openWhatsApp("+15550100002", "السلام عليكم");

                } else {

                    // 🔥 باقي الصور
                    openWhatsApp(WHATSAPP_NUMBER, "السلام عليكم ... الفريم رقم: " + position);
                }
            });

            adsViewPager.setAdapter(adsAdapter);
        }

        loadAds(); // جلب الإعلانات من السيرفر
    }
    private void startAutoScrollAds() {
        // Without this guard every successful loadAds would post another 4-second loop, and the
        // pager would advance several times per interval.
        if (adsRunnable != null) return; // لا يعيد الإنشاء

        adsRunnable = new Runnable() {
            @Override
            public void run() {
                if (!imageUrls.isEmpty()) {
                    // Wraps to the first page: with 3 images and current item 2, (2 + 1) % 3 = 0;
                    // the isEmpty check keeps the modulo from dividing by zero.
                    int nextItem = (adsViewPager.getCurrentItem() + 1) % imageUrls.size();
                    adsViewPager.setCurrentItem(nextItem, true);
                }
                // The runnable re-posts itself every 4 seconds even when the list is empty, so it
                // keeps running until onPause removes it; onResume posts it again.
                adsHandler.postDelayed(this, 4000);
            }
        };
        adsHandler.postDelayed(adsRunnable, 4000);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the loop while the activity is paused; the runnable object is kept so onResume can
        // post it again.
        if (adsHandler != null && adsRunnable != null) {
            adsHandler.removeCallbacks(adsRunnable);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (adsRunnable != null) {
            // Removing before posting keeps a single pending copy even if a post is still queued.
            adsHandler.removeCallbacks(adsRunnable);
            adsHandler.postDelayed(adsRunnable, 4000);
        }
    }
    private void loadAds() {

        String url = "https://server.example/app/get_ads.php"; // رابط ملف PHP الذي يرجع أسماء الصور

        JsonArrayRequest request = new JsonArrayRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    try {
                        // The list is cleared in place because the ad adapter holds this same
                        // object.
                        imageUrls.clear(); // تنظيف الروابط القديمة

                        // Only names ending in the listed extensions are kept, and the check is
                        // case-sensitive: for ["a.jpg", "b.txt", "c.PNG"] only one URL is added.
                        for (int i = 0; i < response.length(); i++) {

                            // السيرفر يرجع أسماء فقط (string)
                            String imageName = response.getString(i);

                            // 🔥 فلترة الصور (أمان إضافي)
                            if (imageName.endsWith(".jpg") ||
                                    imageName.endsWith(".png") ||
                                    imageName.endsWith(".jpeg") ||
                                    imageName.endsWith(".webp")) {

                                // تكوين الرابط الكامل
                                String imageUrl = "https://server.example/app/ads/" + imageName;
                                imageUrls.add(imageUrl);
                            }
                        }

                        // 🔥 التحكم بظهور المكان
                        if (!imageUrls.isEmpty()) {

                            // The banner appears and auto-scroll starts only when at least one
                            // image URL survived the filter.
                            adsViewPager_Layer.setVisibility(View.VISIBLE);
                            adsAdapter.notifyDataSetChanged();
                            startAutoScrollAds();

                        } else {

                            // An empty or fully filtered response hides the banner; a loop that is
                            // already running keeps posting but skips paging because the list is
                            // empty.
                            adsViewPager_Layer.setVisibility(View.GONE);

                        }

                    } catch (JSONException e) {

                            // On malformed JSON, two local drawable URIs fill the list in place of
                            // server images, and are shown and scrolled like them.
                            showDefaultAds();
                            adsViewPager_Layer.setVisibility(View.VISIBLE);
                            startAutoScrollAds();

                    }
                },
                error -> {
                    // A request failure hides the banner, and imageUrls keeps its previous
                    // contents.
                    adsViewPager_Layer.setVisibility(View.GONE);

                }
        );

        // Like get_business, this request goes through the application-wide queue.
        MyApplication.getInstance().addToRequestQueue(request);
    }
    /**
     * Builds a chat URL from the number and the message; Uri.encode escapes characters such as
     * spaces (a space becomes %20), and setPackage limits the view intent to the com.whatsapp
     * package.
     */
    private void openWhatsApp(String number, String message) {
        try {
            //  لمنع مشاكل الرموز
            String encodedMessage = Uri.encode(message);

            //  رابط واتساب
            String url = "https://wa.me/" + number + "?text=" + encodedMessage;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            //  (اختياري) نفتح WhatsApp مباشرة
            intent.setPackage("com.whatsapp");

            // If that package is not installed, startActivity throws ActivityNotFoundException,
            // which the catch turns into a toast.
            startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp غير مثبت على الجهاز", Toast.LENGTH_SHORT).show();
        }
    }
    private void showDefaultAds() {
        // Replaces any server URLs in place with two identical android.resource URIs built from
        // the package name and the drawable id, so the pager shows the same local image twice.
        imageUrls.clear();

        imageUrls.add("android.resource://" + getPackageName() + "/" + R.drawable.add_chan_ic);
        imageUrls.add("android.resource://" + getPackageName() + "/" + R.drawable.add_chan_ic);

        adsAdapter.notifyDataSetChanged();
    }
}
