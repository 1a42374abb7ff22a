/*
 * Runs a visitor screen with an auto-paging ads carousel above a searchable list of businesses.
 * get_business fetches the business JSON, and showJSON turns it into Business objects in
 * businessList and copies them to fullList. filterList rebuilds the adapter's list from fullList
 * whenever the SearchView text changes, and the category chips drive that same path by setting the
 * query. The ads request fills imageUrls in place for the shared AdsAdapter and paging runnable,
 * while an empty or failed load falls back to showDefaultAds through handleError. Chip taps only
 * work once onCreateOptionsMenu has set searchView.
 */
package com.lanlador.balad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Business_Main_Visitor_Activity extends AppCompatActivity {

    /**
     * Receives the ad-slot booking messages and the taps on default ads; the carousel page at
     * position 0 uses a different number written inline.
     */
    private static final String WHATSAPP_NUMBER = "+15550000001";

    SharedPreferences sharedPreferences;

    private String saved_client_id;
    private Toolbar toolbar;
    /**
     * Handed to each Business_Adapter built in onCreate; showJSON clears and refills this same
     * list object rather than assigning a new one.
     */
    private List<Business> businessList = new ArrayList<>();
    /**
     * Unfiltered copy taken after each successful parse, and the only source filterList reads; it
     * stays empty until the first business response arrives.
     */
    private List<Business> fullList = new ArrayList<>();
    private RecyclerView recycler_View;
    ViewPager2 adsViewPager;
    /**
     * Shared by adsAdapter and the paging runnable; the ads response clears and refills it in
     * place so both keep seeing the same object.
     */
    private List<String> imageUrls;

    /**
     * Registered in onCreate and launched only from the click handler of the adapter created
     * third.
     */
    private ActivityResultLauncher<Intent> businessEditLauncher;

    private Business_Adapter businessAdapter;

    private ActivityResultLauncher<Intent> launcherAdd;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why every chip listener checks it first.
     */
    private SearchView searchView;

    AdsAdapter adsAdapter;

    /**
     * Null when the starting Intent has no "saved_username" extra.
     */
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_business_main_visitor);
        toolbar = findViewById(R.id.main_client_toolbar);
        setSupportActionBar(toolbar);

        adsViewPager = findViewById(R.id.adsViewPager);

        recycler_View = findViewById(R.id.recyclerView_client);
        // A span count of 1 lays the businesses out in a single column.
        RecyclerView.LayoutManager lm = new GridLayoutManager(this, 1);
        recycler_View.setLayoutManager(lm);
        businessList = new ArrayList<>();
        imageUrls = new ArrayList<>();
        username = getIntent().getStringExtra("saved_username");

        businessAdapter = new Business_Adapter(this, businessList, new onRecyclerItemViewClickListener_Business() {
            @Override
            public void onClickItem(int businessId, String businessTypeId) {

                Intent edit_Intent = new Intent(Business_Main_Visitor_Activity.this, Business_View_Activity.class);
                edit_Intent.putExtra("BusinessID", businessId); // id
                edit_Intent.putExtra("Business_Type_ID", businessTypeId); //  type
                edit_Intent.putExtra("BusinessSRC", "Main_Business_Activity");

            }
        }, "main");
        recycler_View.setAdapter(businessAdapter);
        businessAdapter = new Business_Adapter(this, businessList, new onRecyclerItemViewClickListener_Business() {
            @Override
            public void onClickItem(int businessId, String businessTypeId) {
                Intent edit_Intent = new Intent(Business_Main_Visitor_Activity.this, Business_View_Activity.class);
                edit_Intent.putExtra("BusinessID", businessId); // id
                edit_Intent.putExtra("Business_Type_ID", businessTypeId); //  type
                edit_Intent.putExtra("BusinessSRC", "Main_Business_Activity");
            }
        }, "view");
        recycler_View.setAdapter(businessAdapter);

        adsViewPager = findViewById(R.id.adsViewPager);

        // A tap on position 0 opens a chat with a fixed greeting. Any other position opens a chat
        // to WHATSAPP_NUMBER whose text ends with the slot index, e.g. tapping the third page
        // sends a message ending in 2.
        adsAdapter = new AdsAdapter(this, imageUrls, new AdsAdapter.OnAdClickListener() {
            @Override
            public void onAdClick(int position) {
                String urlImage = imageUrls.get(position);

                if (position == 0) {
                    Toast.makeText(Business_Main_Visitor_Activity.this, "تواصل مع المعلن  ", Toast.LENGTH_SHORT).show();
                    openWhatsApp("+15550000002", "السلام عليكم ");
                } else {
                    openWhatsApp(WHATSAPP_NUMBER, "السلام عليكم ورحمة الله ،سوف أقوم بإرسال الصورة المطلوبة لحجز الفريم رقم :" + position);
                    Toast.makeText(Business_Main_Visitor_Activity.this, "\"السلام عليكم ورخمة الله شكرا لطلبك الاعلان معنا ، نرجو تزويدنا بصورة الاعلان الذي نود المشاركة به على الفريم : " + position, Toast.LENGTH_SHORT).show();
                }

            }
        });

        adsViewPager.setAdapter(adsAdapter);

// بدء التبديل التلقائي بين الصفحات
        // The list is still empty here and fills later from the network, so each tick checks it.
        if (imageUrls != null) { // تأكد من أن القائمة ليست null
            // The no-argument Handler binds to the current thread's looper, here the main thread,
            // so run can safely move adsViewPager.
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) return; // a closed screen stops paging and is let go
                    if (!imageUrls.isEmpty()) {
                        int currentItem = adsViewPager.getCurrentItem();
                        // The modulo wraps the last page back to the first, e.g. with 4 images page 3
                        // goes to (3 + 1) % 4 = 0; it needs a non-empty list, hence the check above.
                        int nextItem = (currentItem + 1) % imageUrls.size(); // التبديل إلى الصفحة التالية أو العودة إلى البداية
                        adsViewPager.setCurrentItem(nextItem, true); // الانتقال إلى الصفحة التالية بتأثير
                    }
                    // The runnable re-posts itself each time, so paging repeats every 3000 ms
                    // until the screen is destroyed.
                    handler.postDelayed(this, 3000); // تكرار الانتقال كل 3 ثوانٍ
                }
            };

// بدء التبديل التلقائي
            handler.postDelayed(runnable, 3000); // بدء التبديل بعد 3 ثوانٍ
        } 

        // position is the page's offset from the centre in page widths: 0 is centred, -1 is one
        // page to the left, 1 is one page to the right.
        adsViewPager.setPageTransformer(new ViewPager2.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                final float MIN_SCALE = 0.85f;
                final float MIN_ALPHA = 0.5f;

                // Pages more than one width to the left are hidden entirely.
                if (position < -1) {
                    page.setAlpha(0f);

                } else if (position <= 1) { // [-1,1]

                    // Example: position 0.1 gives 0.9, while position 0.5 gives 0.5, which is
                    // clamped to 0.85. The alpha below maps scale 0.85 to 0.5 and scale 1 to 1, so
                    // scale 0.9 gives 0.5 + (0.05 / 0.15) * 0.5, about 0.67.
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position)); // [MIN_SCALE,1]

                    // Each margin is half of the height or width lost to scaling, e.g. a
                    // 1000-pixel page at scale 0.9 loses 100, giving a margin of 50.
                    float vertMargin = page.getHeight() * (1 - scaleFactor) / 2;
                    float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;

                    // A left page moves right and a right page moves left. With both margins at
                    // 50, the shift is 50 - 25 = 25 pixels toward the centre.
                    if (position < 0) {
                        page.setTranslationX(horzMargin - vertMargin / 2);

                    } else {
                        page.setTranslationX(-horzMargin + vertMargin / 2);
                    }

                    // Scale the page down (between MIN_SCALE and 1)
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);

                    // Fade the page relative to its size.
                    page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    page.setAlpha(0f);
                }
            }
        });
        
        // The endpoint is expected to return a JSON array of image file names.
        String url = "https://service.example/app/get_ads.php";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        // Clearing in place, rather than assigning a new list, keeps the adapter
                        // and the paging runnable pointed at the data they already hold.
                        imageUrls.clear();
                        // One timestamp per response goes on every URL, e.g. "a.png" becomes
                        // ".../ads/a.png?t=<millis>", so each load's URLs differ from those of
                        // earlier loads.
                        long t = System.currentTimeMillis();

                        for (int i = 0; i < response.length(); i++) {
                            String imageName = response.getString(i);
                            // The suffix check is case-sensitive, so "A.JPG" or a name with no
                            // image extension is skipped.
                            if (imageName.endsWith(".jpg") || imageName.endsWith(".png") || imageName.endsWith(".jpeg") || imageName.endsWith(".webp")) {
                                // بناء رابط كامل للصورة
                                String imageUrl = "https://service.example/app/ads/" + imageName + "?t=" + t;
                                imageUrls.add(imageUrl);
                            }
                        }

                        // تحديث الواجهة
                        if (!imageUrls.isEmpty()) {
                            adsAdapter.notifyDataSetChanged();
                        } else {
                            // Reached when the array is empty or no name has an accepted
                            // extension.
                            showDefaultAds();
                        }
                    } catch (JSONException e) {
                        // A non-string or unreadable array element ends the loop here, and any
                        // URLs added before it stay in imageUrls.
                        handleError("تنسيق بيانات غير صحيح");
                    }
                },
                error -> {
                    // The toast message depends on connectivity, but both branches end in the same
                    // fallback handling.
                    if (isNetworkAvailable()) {
                        handleError("فشل تحميل البيانات");
                    } else {
                        handleError("لا يوجد اتصال بالإنترنت");
                    }
                }) {

            // Adds this Cache-Control header to every attempt of the request.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Cache-Control", "public, max-age=600");
                return headers;
            }
        };

        // Queued through the MyApplication singleton; Volley delivers the listener on the main
        // thread after onCreate has returned.
        MyApplication.getInstance().addToRequestQueue(jsonArrayRequest);

        // Replaces the field again. Because showJSON re-attaches whatever the field holds when its
        // response arrives, this "main"-mode adapter is the one finally shown, and its clicks
        // start Business_View_Activity through businessEditLauncher.
        businessAdapter = new Business_Adapter(this, businessList, new onRecyclerItemViewClickListener_Business() {
            @Override
            public void onClickItem(int businessId, String businessTypeId) {
                Intent edit_Intent = new Intent(Business_Main_Visitor_Activity.this, Business_View_Activity.class);
                edit_Intent.putExtra("business_id", businessId); // id
                edit_Intent.putExtra("Business_Type_ID", businessTypeId); // نوع النشاط
                edit_Intent.putExtra("BusinessSRC", "Main_Business_Activity");
                businessEditLauncher.launch(edit_Intent);
            }
        }, "main");  // تحديد النسخة "main"

        // registerForActivityResult has to run before the activity starts, so it stays in
        // onCreate. Registering after the adapter is fine because the launcher is only used on a
        // later click.
        businessEditLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled or failed result changes nothing, and RESULT_OK only redraws the
                    // current list without fetching it again.
                    if (result.getResultCode() == RESULT_OK) {
                        // تحديث البيانات عند العودة بنجاح
                        businessAdapter.notifyDataSetChanged();

                        // عرض رسالة تأكيد إذا كانت متاحة
                        if (result.getData() != null) {
                            // The "MESSAGE" extra is optional, and a toast is shown only when the
                            // returned Intent carries it.
                            String message = result.getData().getStringExtra("MESSAGE");
                            if (message != null) {
                                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
        );

        // Set custom icon for the navigation
        toolbar.setNavigationIcon(R.drawable.ic_menu);

        // Runs after the adapters and the result launcher exist, so the response finds everything
        // in place.
        get_business();


        // Each chip expands the SearchView and sets its query with submit set to true. This fires
        // both onQueryTextChange and onQueryTextSubmit, so filterList runs with the chip's
        // keyword, while a tap that comes before the menu exists is ignored.
        Chip chipOption1 = findViewById(R.id.chip_option1);
        chipOption1.setOnClickListener(v -> {
            String keyword = "مرافق رسمية";
            if (searchView != null) {
                // تعيين الاستعلام في SearchView
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption2 = findViewById(R.id.chip_option2);
        chipOption2.setOnClickListener(v -> {
            String keyword = "البسة";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption3 = findViewById(R.id.chip_option3);
        chipOption3.setOnClickListener(v -> {
            String keyword = "هدايا";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption4 = findViewById(R.id.chip_option4);
        chipOption4.setOnClickListener(v -> {
            String keyword = "منظفات";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption5 = findViewById(R.id.chip_option5);
        chipOption5.setOnClickListener(v -> {
            String keyword = "أحذية";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption6 = findViewById(R.id.chip_option6);
        chipOption6.setOnClickListener(v -> {
            String keyword = "مطعم";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption7 = findViewById(R.id.chip_option7);
        chipOption7.setOnClickListener(v -> {
            String keyword = "اراكيل";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption8 = findViewById(R.id.chip_option8);
        chipOption8.setOnClickListener(v -> {
            String keyword = "بقالية";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption9 = findViewById(R.id.chip_option9);
        chipOption9.setOnClickListener(v -> {
            String keyword = "حوالات";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption10 = findViewById(R.id.chip_option10);
        chipOption10.setOnClickListener(v -> {
            String keyword = "لابتوب";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption11 = findViewById(R.id.chip_option11);
        chipOption11.setOnClickListener(v -> {
            String keyword = "جوالات";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });

        Chip chipOption12 = findViewById(R.id.chip_option12);
        chipOption12.setOnClickListener(v -> {
            String keyword = "طب";
            if (searchView != null) {
                searchView.setIconified(false);
                searchView.setQuery(keyword, true);
            }
        });
    }


    // search_Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        // The cast requires the menu item's action view to be the androidx SearchView, or it
        // throws ClassCastException.
        searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Handle search
                filterList(s);
                // Returning false leaves the SearchView to do its default submit action after
                // filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filterList(s);
                // Every keystroke refilters, so the list follows the text as it is typed.
                return true;
            }
        });
        return true;
    }

    private void get_business() {
        String url = "https://service.example/app/select_business.php?id=";
        // The response string goes straight to showJSON, and a failure shows the Volley error
        // message, which prints as "null" when the error has none.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("JSON_Response", response);
                showJSON(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Business_Main_Visitor_Activity.this, "get_clients-onErrorResponse: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Expects an object with a "data" array. id, client_id and trade_name are required, so a
     * missing one throws and ends the parse, leaving businessList with only the rows read so far
     * while fullList keeps its previous copy.
     */
    private void showJSON(String response) {

        try {
            businessList.clear();
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("data");
            for (int i = 0; i < result.length(); i++) {

                JSONObject businessData = result.getJSONObject(i);
                // الحقول الأساسية
                int business_id = businessData.getInt("id");
                int client_id = businessData.getInt("client_id");
                String str_trade_name = businessData.getString("trade_name");

                // الحقول التي يمكن أن تكون null
                String str_business_type = businessData.optString("business_type_ID", "0");
                String str_payment = businessData.optString("payment", "");
                String str_business_address = businessData.optString("business_address", "");
                // optDouble returns 0.0 when the key is missing or the value is not numeric.
                double double_longitude = businessData.optDouble("longitude", 0.0);
                double double_latitude = businessData.optDouble("latitude", 0.0);
                String str_description = businessData.optString("description", "");
                String str_mob = businessData.optString("mob", "");
                String str_tel = businessData.optString("tel", "");
                String str_email = businessData.optString("email", "");
                String str_boss_name = businessData.optString("boss_name", "");

                // حقول ساعات العمل
                String saturday_hours = businessData.optString("saturday_hours", "");
                String sunday_hours = businessData.optString("sunday_hours", "");
                String monday_hours = businessData.optString("monday_hours", "");
                String tuesday_hours = businessData.optString("tuesday_hours", "");
                String wednesday_hours = businessData.optString("wednesday_hours", "");
                String thursday_hours = businessData.optString("thursday", "");
                String friday_hours = businessData.optString("friday_hours", "");

                // حقول رقمية
                int accepts_appointments = businessData.optInt("accepts_appointments", 0);
                int views_count = businessData.optInt("views_count", 0);
                int details_view = businessData.optInt("details_view", 0);

                double average_rating = 0.0;
                try {
                    // Read as a string and then parsed, so both 4.5 and "4.5" work. An unparseable
                    // value such as "abc" or "" is logged, and the rating stays 0.0.
                    average_rating = Double.parseDouble(businessData.optString("average_rating", "0"));
                } catch (NumberFormatException e) {
                    Log.e("ParseError", "average_rating غير صالح: " + businessData.optString("average_rating"));
                }

                int delivery_available = businessData.optInt("delivery_available", 0);
                int is_verified = businessData.optInt("is_verified", 0);
                // Passed on as a raw int, unlike the other flags.
                int is_owned = businessData.optInt("is_owned", 0);

                String str_business_location = businessData.optString("business_location", "");
                String delivery_radius = businessData.optString("delivery_radius", "");

                // حقول الصور
                String str_cover = businessData.optString("cover", "");
                Log.d("Business_cover", "cover = " + str_cover);

                // الحقول الزمنية
                Date last_updated = new Date(); // القيمة الافتراضية

                // The arguments must follow the Business constructor's order. Both Date arguments
                // are the device's current time rather than values from the server.
                businessList.add(new Business(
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

                ));
            }
            // A separate copy, so changes that filtering makes to the adapter's list never reach
            // the source used by later searches.
            fullList = new ArrayList<>(businessList);
            // Setting the adapter again, rather than notifying it, makes the RecyclerView rebind
            // its rows from businessList.
            recycler_View.setAdapter(businessAdapter);

        } catch (JSONException e) {
            // A parse failure is reported with a toast, and the adapter is not attached again.
            e.printStackTrace();
            // كتابة رسالة الخطأ في Toast
            Toast.makeText(this, "showJSON-catch: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // reload the business list when going back
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        get_business();


    }

    /**
     * Matches case-insensitively, using the default locale, on trade name, description, address,
     * type id and boss name. Empty text matches every item because contains("") is true, so
     * clearing the search brings back the full list.
     */
    private void filterList(String text) {
        List<Business> filteredList = new ArrayList<>();
        for (Business item : fullList) {
            if (item.getTrade_name().toLowerCase().contains(text.toLowerCase()) ||
                    item.getDescription().toLowerCase().contains(text.toLowerCase()) ||
                    item.getBusinessAddress().toLowerCase().contains(text.toLowerCase()) ||
                    item.getBusinessTypeId().toLowerCase().contains(text.toLowerCase()) ||
                    item.getBossName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // Filtering always starts from fullList, the last server list; only the adapter's list
        // (businessList) is replaced.
        businessAdapter.updateList(filteredList);
    }


    /**
     * Installs a new AdsAdapter on the given list, and each tap sends the same greeting whatever
     * the position. The adsAdapter and imageUrls fields are left unchanged.
     */
    private void setupViewPager(List<String> imageUrls) {
        // 1. تهيئة الـ Adapter
        AdsAdapter adapter = new AdsAdapter(this, imageUrls, new AdsAdapter.OnAdClickListener() {

            @Override
            public void onAdClick(int position) {
                openWhatsApp(WHATSAPP_NUMBER, "مرحبا");
            }
        });

        // 2. ربط الـ Adapter بالـ ViewPager2
        adsViewPager.setAdapter(adapter);
    }

    private void openWhatsApp(String number, String message) {
        try {
            // Uri.encode percent-encodes the message, e.g. a space becomes %20 and non-ASCII text
            // becomes UTF-8 escapes, so the text survives inside the query string.
            String encodedMessage = Uri.encode(message);
            String url = "https://wa.me/" + number + "?text=" + encodedMessage;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Limiting the Intent to the WhatsApp package makes startActivity throw
            // ActivityNotFoundException when the app is missing. The broad catch turns that, and
            // any other failure, into the same toast.
            intent.setPackage("com.whatsapp");
            startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp غير مثبت على الجهاز", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDefaultAds() {
        // Three copies of the same drawable, so the carousel still has several pages with no
        // network.
        List<Integer> defaultAds = Arrays.asList(
                R.drawable.check,
                R.drawable.check,
                R.drawable.check
        );

        // تحويل القائمة إلى عناوين URL مؤقتة
        List<String> imageUrls = new ArrayList<>();
        for (int drawableId : defaultAds) {
            imageUrls.add("android.resource://" + getPackageName() + "/" + drawableId);
        }

        // إعداد الصور في ViewPager2
        setupViewPager(imageUrls);
    }

    // التحقق من الاتصال بالإنترنت
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // معالجة الأخطاء
    private void handleError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();

        // استخدام البيانات من الكاش إذا متاحة
        Cache cache = Volley.newRequestQueue(this).getCache();
        Cache.Entry entry = cache.get("https://service.example/app/get_ads.php");

        // Default ads are shown when there is no cached entry or the cached bytes do not parse as
        // a JSON array; a parseable entry leaves the carousel as it is.
        if (entry != null) {
            try {
                String data = new String(entry.data);
                new JSONArray(data);
            } catch (Exception e) {
                showDefaultAds();
            }
        } else {
            showDefaultAds();
        }
    }

    /**
     * Expects a root object with a "result" array, and answers a missing key with a "no results"
     * toast. Each element must have trade_name and address, and a missing one jumps to the
     * parse-error toast after some entries may already have been logged.
     */
    private void handleBusinessResults(String jsonResponse) {
        try {
            JSONObject root = new JSONObject(jsonResponse);

            // تحقق مما إذا كان هناك نتائج
            if (!root.has("result")) {
                Toast.makeText(this, "لا توجد نتائج", Toast.LENGTH_SHORT).show();
                return;
            }

            JSONArray resultsArray = root.getJSONArray("result");

            // معالجة البيانات
            for (int i = 0; i < resultsArray.length(); i++) {
                JSONObject business = resultsArray.getJSONObject(i);

                String tradeName = business.getString("trade_name");
                String address = business.getString("address");

                Log.d("BUSINESS_RESULT", tradeName + " - " + address);
            }

            // The count in the toast is the array length, e.g. 3 elements give a message that
            // reports 3 results.
            Toast.makeText(this, "تم العثور على " + resultsArray.length() + " نتيجة",
                    Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "خطأ في تحليل البيانات", Toast.LENGTH_SHORT).show();
        }
    }
 }
