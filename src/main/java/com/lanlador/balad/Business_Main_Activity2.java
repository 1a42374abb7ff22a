/*
 * Shows a single-column list of businesses, filled from two sources. The first is a repository
 * built on the app database, whose callback hands over local and remote entities that are
 * converted and pushed into an adapter. The second is a Volley GET whose JSON "data" array is
 * parsed into the shared businessList that search and the category chips filter. Above the list, a
 * ViewPager2 shows ad images fetched from the server, auto-rotates them every three seconds and
 * opens a WhatsApp chat on tap, falling back to bundled drawables when no usable images arrive.
 * Tapping a business opens its detail screen through an activity-result launcher registered in
 * onCreate.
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
import android.widget.ProgressBar;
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

/**
 * Owns the list, search, chip, ad-pager and launcher state for one screen; every callback here
 * runs against these fields, so they live as long as the activity.
 */
public class Business_Main_Activity2 extends AppCompatActivity {

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private SearchView searchView;
    private Business_Adapter mainBusinessAdapter, ownerBusinessAdapter;
    /**
     * Rows parsed by showJSON; filterList searches only this list, so entries that reach an
     * adapter through loadBusinesses alone are not searchable.
     */
    private List<Business> businessList = new ArrayList<>();
    /**
     * Taken from the "isOwnerScreen" intent extra; loadBusinesses uses it to choose which adapter
     * receives repository data.
     */
    private boolean isOwnerScreen = false;
    private ActivityResultLauncher<Intent> businessEditLauncher ;
    private ProgressBar ProgressBar2;
    private  int saved_client_id ;
    SharedPreferences prefs;
    private ActivityResultLauncher<Intent> launcherAdd;
    ViewPager2 adsViewPager;

    private BusinessRepository repository;
    /**
     * Shared in place between loadAdsFromServer, which clears and refills it, and the AdsAdapter
     * built in setupAdsViewPager, so it must be the same instance for notifyDataSetChanged to show
     * new images.
     */
    private List<String> imageUrls ;
    AdsAdapter adsAdapter;
    /**
     * Chat target for ad pages other than the first, and for every tap on the fallback ads.
     */
    private static final String WHATSAPP_NUMBER = "+15550100001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_main);

        // Runs before anything below because later steps use recyclerView, toolbar and
        // adsViewPager found here.
        initViews(); // تهيئة العناصر
        SessionManager sessionManager = new SessionManager(this);
        saved_client_id = sessionManager.getUserId();


        Log.d("saved_client_id",""+saved_client_id);
        setSupportActionBar(toolbar);


        ProgressBar2 = findViewById(R.id.ProgressBar2);
        // Defaults to false when the extra is absent, so the screen behaves as the main list
        // unless told otherwise.
        isOwnerScreen = getIntent().getBooleanExtra("isOwnerScreen", false);

        // إعداد RecyclerView
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // A span count of 1 gives one row per item.
        recyclerView.setLayoutManager(gridLayoutManager);
        // This list instance is the one handed to mainBusinessAdapter below and later refilled by
        // showJSON.
        businessList = new ArrayList<>();


        recyclerView.setAdapter(mainBusinessAdapter);
        recyclerView.setAdapter(ownerBusinessAdapter);
        // Created before setupAdsViewPager so the ads adapter is built over this same list.
        imageUrls = new ArrayList<>();
        // The click listener sends the business id, its type id and a source tag to the view
        // screen; businessEditLauncher is assigned a few lines later, which is in time because
        // taps only arrive after onCreate returns.
        mainBusinessAdapter = new Business_Adapter(this, businessList, new onRecyclerItemViewClickListener_Business() {
            @Override
            public void onClickItem(int businessId,  String businessTypeId) {
                Intent editIntent = new Intent(Business_Main_Activity2.this, Business_View_Activity.class);
                editIntent.putExtra("business_id", businessId); // المعرف التجاري
                editIntent.putExtra("Business_Type_ID", businessTypeId);
                editIntent.putExtra("BusinessSRC", "Main_Business_Activity");


                // تشغيل شاشة عرض النشاط
                businessEditLauncher.launch(editIntent);
            }
        },"main");

         recyclerView.setAdapter(mainBusinessAdapter);


        // Activity-result launchers have to be registered before the activity reaches STARTED,
        // which is why this happens in onCreate.
        businessEditLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        // Only rebinds the rows already held by the adapter; no data is fetched
                        // again here.
                        mainBusinessAdapter.notifyDataSetChanged();

                        if (result.getData() != null) {
                            String message = result.getData().getStringExtra("MESSAGE");
                            if (message != null) {
                                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
        );

        AppDatabase db = AppDatabase.getInstance(this);
        // The repository gets this activity plus the DAO from the database singleton returned by
        // getInstance.
        repository = new BusinessRepository(this, db.businessDao());

        // تحميل البيانات عند فتح التطبيق
        loadBusinesses();
        get_business();
        setupChips();
        setupAdsViewPager();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu );
        MenuItem searchItem = menu.findItem(R.id.search);
        // searchView is only set once the menu is inflated; setupChips checks it for null because
        // a chip can be tapped before this runs.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterList(query);
                // Returning false leaves the SearchView free to run its default submit handling
                // after the list is filtered.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Re-filters on every keystroke, so the list tracks the query as it is typed.
                filterList(newText);
                return true;
            }
        });
        return true;
    }
    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        adsViewPager = findViewById(R.id.adsViewPager);




    }
    /**
     * Queues a GET on the application-wide request queue; a successful body goes to showJSON,
     * while a failure only shows a toast with the Volley message.
     */
    private void get_business() {
        String url = "https://api-host.example/balad/select_business.php?id=";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("JSON_Response", response); // أضف هذا للتنقيح
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Business_Main_Activity2.this,
                                        "get_clients-onErrorResponse: " + error.getMessage(),
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                });
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Expects an object whose "data" array holds one object per business. "id", "client_id" and
     * "trade_name" are read strictly and every other field falls back to a default. A strict read
     * that fails throws JSONException after the list was cleared, so only the rows before the bad
     * one remain. For example, if the third row lacks "id", two businesses stay and the error
     * toast appears.
     */
    private void showJSON(String response) {
        try {
            // مسح البيانات القديمة
            businessList.clear();

            // تحليل JSON
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("data");

            for (int i = 0; i < result.length(); i++) {
                JSONObject businessData = result.getJSONObject(i);

                // استخراج البيانات مع معالجة القيم الفارغة
                int business_id = businessData.getInt("id");
                int client_id = businessData.getInt("client_id");
                String str_trade_name = businessData.getString("trade_name");
                // The type id is kept as a string, with "0" when absent, because filterList
                // matches against it as text.
                String str_business_type = businessData.optString("business_type_ID", "0");
                String str_payment = businessData.optString("payment", "");
                String str_business_address = businessData.optString("business_address", "");

                // معالجة الإحداثيات
                double double_longitude = businessData.optDouble("longitude", 0.0);
                double double_latitude = businessData.optDouble("latitude", 0.0);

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

                // Flags arrive as ints and become booleans in the constructor call through == 1,
                // so any other value such as 2 counts as false.
                int accepts_appointments = businessData.optInt("accepts_appointments", 0);
                int views_count = businessData.optInt("views_count", 0);
                int details_view = businessData.optInt("details_view", 0);
                double average_rating = 0;

                try {
                    // Reading the rating as a string and parsing it accepts both a JSON number and
                    // a quoted number such as "4.5"; unparseable text leaves the rating at 0.
                    average_rating = Double.parseDouble(businessData.optString("average_rating", "0"));
                } catch (NumberFormatException e) {
                    // إذا فشل التحويل، سيبقى القيمة الافتراضية 0
                    Log.e("ParseError", "average_rating غير صالح: " + businessData.optString("average_rating"));
                }
                int delivery_available = businessData.optInt("delivery_available", 0);
                int is_verified = businessData.optInt("is_verified", 0);

                // معلومات إضافية
                String str_business_location = businessData.optString("business_location", "");
                String delivery_radius = businessData.optString("delivery_radius", "");
                String str_cover = businessData.optString("cover", "");

                Log.d("Business_cover", "cover = " + str_cover);  // طباعة المسار الصحيح

                // تاريخ آخر تحديث هو وقت التحميل الحالي
                Date last_updated = new Date();
                int is_owned = businessData.optInt("is_owned", 0);

                Business   business = new Business(
                        business_id, client_id, str_trade_name, str_business_type, str_payment,
                        str_business_address, double_longitude, double_latitude, str_description,
                        str_mob, str_tel, str_email, str_boss_name, saturday_hours, sunday_hours,
                        monday_hours, tuesday_hours, wednesday_hours, thursday_hours, friday_hours,
                        accepts_appointments == 1,  views_count, details_view, average_rating,
                        str_business_location, delivery_available == 1, delivery_radius, last_updated,
                        is_verified == 1,is_owned,new Date(),str_cover
                );

                // إضافة النشاط إلى القائمة
                businessList.add(business);
            }

            // تحديث الـ Adapter
            recyclerView.setAdapter(mainBusinessAdapter) ;

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "showJSON-catch: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so a fresh server fetch is queued at that point.
        get_business();
    }
    /**
     * Case-insensitive substring match over trade name, description, address, type id and boss
     * name. An empty query matches every row because contains("") is true. businessList itself is
     * never changed, so clearing the query restores the full set.
     */
    private void filterList(String text) {
        List<Business> filteredList = new ArrayList<>();

        for (Business item : businessList) {
            if (item.getTrade_name().toLowerCase().contains(text.toLowerCase()) ||
                    item.getDescription().toLowerCase().contains(text.toLowerCase()) ||
                    item.getBusinessAddress().toLowerCase().contains(text.toLowerCase()) ||
                    item.getBusinessTypeId().toLowerCase().contains(text.toLowerCase()) ||
                    item.getBossName().toLowerCase().contains(text.toLowerCase())) {

                filteredList.add(item);
            }
        }

        // Only the adapter receives the subset; the main list stays intact for the next query.
        mainBusinessAdapter.updateList(filteredList);
    }
    /**
     * Puts a new AdsAdapter on the pager whose taps all open the default chat with the same
     * greeting, whatever the page.
     */
    private void setupViewPager(List<String> imageUrls) {
        AdsAdapter adapter = new AdsAdapter(this, imageUrls, new AdsAdapter.OnAdClickListener() {
            @Override
            public void onAdClick(int position) {
                openWhatsApp(WHATSAPP_NUMBER, "مرحبا");
            }
        });
        adsViewPager.setAdapter(adapter);
    }
    /**
     * Builds a wa.me link with the URI-encoded message as the text parameter. setPackage limits
     * the intent to the WhatsApp app, so without that app startActivity throws. That exception
     * lands in the catch, which shows a toast instead of crashing.
     */
    private void openWhatsApp(String number, String message) {
        try {
            String encodedMessage = Uri.encode(message);
            String url = "https://wa.me/" + number + "?text=" + encodedMessage;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp غير مثبت على الجهاز", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Fallback when the server gives no usable ad images.
     */
    private void showDefaultAds() {
        List<Integer> defaultAds = Arrays.asList(
                R.drawable.check,
                R.drawable.check,
                R.drawable.check
        );

        List<String> imageUrls = new ArrayList<>();
        for (Integer drawableId : defaultAds) {
            imageUrls.add("android.resource://" + getPackageName() + "/" + drawableId);
        }

        setupViewPager(imageUrls);
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Returns false both when there is no active network and when the active one is not yet
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
    /**
     * Shows the message, then looks for a cached response for the ads URL in the Volley cache.
     * When no entry exists, or its bytes do not parse as a JSON array, the bundled default ads are
     * shown. When the cached data does parse, nothing more happens and the pager keeps whatever it
     * already shows.
     */
    private void handleError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        // تحقق من وجود بيانات في الكاش
        Cache cache = Volley.newRequestQueue(this).getCache();
        Cache.Entry entry = cache.get("https://api-host.example/balad/get_ads.php");

        if (entry != null) {
            try {
                String cachedData = new String(entry.data);
                // التحقق فقط من صلاحية بيانات الكاش؛ عند فشل التحليل تُعرض الإعلانات الافتراضية
                new JSONArray(cachedData);
            } catch (Exception e) {
                showDefaultAds();
            }
        } else {
            showDefaultAds();
        }
    }
    /**
     * Expects an object with a "result" array whose items carry "trade_name" and "address". A
     * missing "result" key shows a no-results toast and returns. A missing field in any item
     * throws, so items before it are logged and the parse-error toast replaces the count toast.
     */
    private void handleBusinessResults(String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);

            if (!jsonObject.has("result")) {
                Toast.makeText(this, "لا توجد نتائج", Toast.LENGTH_SHORT).show();
                return;
            }

            JSONArray resultArray = jsonObject.getJSONArray("result");

            // معالجة النتائج (مثال على عرض البيانات)
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject business = resultArray.getJSONObject(i);

                // استخراج الحقول المطلوبة
                String name = business.getString("trade_name");
                String address = business.getString("address");

                // عرض البيانات في LogCat
                Log.d("BUSINESS_RESULT", name + " - " + address);
            }

            Toast.makeText(this,
                    "تم العثور على " + resultArray.length() + " نتيجة",
                    Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "خطأ في تحليل البيانات", Toast.LENGTH_SHORT).show();
        }
    }
    private void loadBusinesses() {
        // The callback can arrive off the main thread, which is why both data paths hop to
        // runOnUiThread before touching an adapter.
        repository.getPublicBusinesses(new BusinessRepository.Callback() {
            @Override
            public void onLocalData(List<BusinessEntity> localData) {
                List<Business> converted = convertToBusinessList(localData);
                runOnUiThread(() -> {
                    // Local and remote data take the same branch, so remote data simply replaces
                    // whatever local data was shown.
                    if (isOwnerScreen) {
                         ownerBusinessAdapter.updateList(converted);
                        Log.d("CACHE_SIZE"," ownerBusinessAdapter size = " + converted.size());
                    } else {
                        mainBusinessAdapter.updateList(converted);
                        Log.d("CACHE_SIZE", "size = " + converted.size());
                    }
                });
            }

            @Override
            public void onRemoteData(List<BusinessEntity> remoteData) {
                List<Business> converted = convertToBusinessList(remoteData);
                runOnUiThread(() -> {
                    if (isOwnerScreen) {
                        ownerBusinessAdapter.updateList(converted);
                        Log.d("CACHE_SIZE"," ownerBusinessAdapter size = " + converted.size());
                    } else {
                        mainBusinessAdapter.updateList(converted);
                        Log.d("CACHE_SIZE", "size = " + converted.size());
                    }
                });
            }

            @Override
            public void onError(String error) {
            }
        });
    }
    /**
     * The local variable shadows the businessList field, so converting repository data never
     * touches the list that filterList searches.
     */
    private List<Business> convertToBusinessList(List<BusinessEntity> entityList) {
        List<Business> businessList = new ArrayList<>();
        for (BusinessEntity entity : entityList) {
            // Fields the entity does not carry are filled with empty strings, zeros or false.
            // Nullable counts fall back to 0, and delivery is true only when the stored value is
            // non-null and exactly 1.
            Business business = new Business(
                    entity.id,
                    entity.client_id,
                    entity.trade_name,
                    entity.businessTypeId,
                    "",  // payment
                    "",  // business_address
                    0,   // longitude
                    0,   // latitude
                    entity.description,
                    entity.mob,
                    entity.tel,
                    entity.email,
                    entity.boss_name,
                    "", "", "", "", "", "", "",  // working hours
                    false,  // accepts_appointments
                    entity.views_count != null ? entity.views_count : 0,  // views_count
                    0,  // details_view
                    entity.average_rating, // average_rating
                    "",  // business_location
                    entity.delivery_available != null && entity.delivery_available == 1,
                    "",  // delivery_radius
                    new Date(),  // last_updated
                    false,  // is_verified
                    entity.is_owned != null ? entity.is_owned : 0,
                    new Date(),
                    entity.cover
            );
            businessList.add(business);
        }
        return businessList;
    }
    // تهيئة الـ ViewPager
    private void setupAdsViewPager() {
        // 1. إعداد الـ Adapter
         adsAdapter = new AdsAdapter(this, imageUrls, position -> {
            String imageUrl = imageUrls.get(position);

            // The first page opens a chat with its own number and greeting. Any other page sends
            // the default number a request that includes its position, so tapping page 2 sends the
            // message ending in ": 2".
            if (position == 0) {
                Toast.makeText(this, "تواصل مع المعلن", Toast.LENGTH_SHORT).show();
                openWhatsApp("+15550100002", "السلام عليكم");
            } else {
                openWhatsApp(WHATSAPP_NUMBER,
                        "السلام عليكم، طلب الإعلان رقم: " + position);
                Toast.makeText(this,
                        "شكراً لطلبك الإعلان، الرجاء إرسال صورة للإعلان على الفريم: " + position,
                        Toast.LENGTH_SHORT).show();
            }
        });
        adsViewPager.setAdapter(adsAdapter);

// 2. إعداد التمرير التلقائي
        final Handler handler = new Handler();
        final Runnable autoScroll = new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return; // a closed screen stops rotating and is let go
                int itemCount = adsAdapter.getItemCount();
                if (itemCount > 0) {
                    int currentPosition = adsViewPager.getCurrentItem();
                    // Modulo wraps the last page back to the first: with 3 items, page 2 moves to
                    // page 0.
                    final int nextItem = (currentPosition + 1) % itemCount;
                    adsViewPager.setCurrentItem(nextItem, true);
                }
                // The runnable reposts itself every 3000 ms whether or not it moved the page, until
                // the screen is destroyed. Ads that arrive later are picked up because the count is
                // read again on each tick.
                handler.postDelayed(this, 3000);
            }
        };
        // The first move happens 3000 ms after setup; each tick after that schedules the next one.
        handler.postDelayed(autoScroll, 3000);

        // position is the page's offset from the centre: 0 is centred, -1 is one page to the left
        // and 1 is one page to the right. Pages beyond one page away are made fully transparent.
        adsViewPager.setPageTransformer((page, position) -> {
            final float MIN_SCALE = 0.85f;
            final float MIN_ALPHA = 0.5f;

            if (position < -1) { // [-Infinity,-1)
                page.setAlpha(0f);
            } else if (position <= 1) { // [-1,1]
                // تطبيق التأثيرات
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Margins are half the space freed by shrinking. For a 1000×400 page at scale 0.9
                // that gives horzMargin 50 and vertMargin 20, so the page shifts 40 px toward the
                // centre.
                float vertMargin = page.getHeight() * (1 - scaleFactor) / 2;
                float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;

                if (position < 0) {
                    page.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    page.setTranslationX(-horzMargin + vertMargin / 2);
                }

                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Maps scale 0.85..1 onto alpha 0.5..1. For example, scale 0.9 gives 0.5 + (0.05 /
                // 0.15) × 0.5 ≈ 0.67.
                page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            } else { // (1,+Infinity]
                page.setAlpha(0f);
            }
        });
        loadAdsFromServer();
    }
    // دالة تحميل الصور من الخادم
    private void loadAdsFromServer() {
        String url = "https://api-host.example/balad/get_ads.php";

        JsonArrayRequest request = new JsonArrayRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    try {
                        imageUrls.clear();
                        String baseUrl = "https://api-host.example/balad/ads/";

                        // إضافة طابع زمني لتجاوز الكاش
                        long timeStamp = System.currentTimeMillis();

                        for (int i = 0; i < response.length(); i++) {
                            String imageName = response.getString(i);
                            // The extension check is case-sensitive, so a name such as "a.JPG" is
                            // skipped.
                            if (imageName.endsWith(".jpg") || imageName.endsWith(".png") ||
                                    imageName.endsWith(".jpeg") || imageName.endsWith(".webp")) {
                                // For example, "a.png" becomes baseUrl + "a.png?t=" followed by
                                // the millisecond timestamp.
                                String fullUrl = baseUrl + imageName + "?t=" + timeStamp;
                                imageUrls.add(fullUrl);
                            }
                        }

                        if (!imageUrls.isEmpty()) {
                            // The list was changed in place, so notifying the existing adapter is
                            // enough to show the new images.
                            adsAdapter.notifyDataSetChanged();
                        } else {
                            // If no name passed the filter, the pager gets the bundled ads through
                            // a new adapter instead.
                            showDefaultAds();
                        }
                    } catch (JSONException e) {
                        handleError("تنسيق بيانات غير صحيح");
                    }
                },
                error -> {
                    // The network check only chooses the wording of the message; both cases go
                    // through handleError and its cache fallback.
                    if (!isNetworkAvailable()) {
                        handleError("لا يوجد اتصال بالإنترنت");
                    } else {
                        handleError("فشل تحميل البيانات");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Sends a Cache-Control header with max-age 600, which is ten minutes in seconds.
                headers.put("Cache-Control", "public, max-age=600"); // 10 دقائق
                return headers;
            }
        };

        MyApplication.getInstance().addToRequestQueue(request);
    }
    private void setupChips() {
        // البحث عن العناصر في Layout
        int[] chipIds = {
                R.id.chip_option1,
                R.id.chip_option29,
                R.id.chip_option2,
                R.id.chip_option3,
                R.id.chip_option4,
                R.id.chip_option5,
                R.id.chip_option6,
                R.id.chip_option7,
                R.id.chip_option8,
                R.id.chip_option9,
                R.id.chip_option10,
                R.id.chip_option11,
                R.id.chip_option12
        };

        // Paired with chipIds by index, and both arrays hold 13 entries. A chip added to one array
        // needs its keyword at the same index in the other, or the loop below reads past the end
        // of keywords.
        String[] keywords = {
                "مرافق رسمية",
                "مرافق محلية",
                "البسة",
                "هدايا",
                "منظفات",
                "أحذية",
                "مطعم",
                "اراكيل",
                "بقالية",
                "حوالات",
                "لابتوب",
                "جوالات",
                "طب"
        };

        // استعادة الـ Chips وإضافة الـ Listeners
        for (int i = 0; i < chipIds.length; i++) {
            Chip chip = findViewById(chipIds[i]);
            final String keyword = keywords[i];

            // Each chip fills the search box with its keyword; taps are ignored until the options
            // menu has created searchView.
            chip.setOnClickListener(v -> {
                if (searchView != null) {
                    // Expanding the search view first makes the query visible in the toolbar.
                    searchView.setIconified(false);
                    // Passing true submits the query, which reaches onQueryTextSubmit and filters
                    // the list by the keyword.
                    searchView.setQuery(keyword, true);
                }
            });
        }
    }
}
