/*
 * Shows the main feed screen: a scrollable post list, an ad carousel above it, a popup navigation
 * menu and a series of startup dialogs driven by server replies. onCreate wires the views,
 * session, toolbar, repository, list and ads in a fixed order, then loadInitialData starts
 * independent Volley requests whose callbacks update fields and show dialogs on the main thread.
 * Posts come from PostRepository callbacks, cached data first and then remote data, and the
 * isLoading flag stops overlapping page loads while the user scrolls. The role flags (isAdmin and
 * the two statistics flags) are filled in asynchronously by getAccountType and read later when the
 * menu opens. Two-day throttling of the invite dialog is kept in the "app_prefs" preferences,
 * while logout and account removal clear keys in "MyPrefs".
 */
package com.lanlador.balad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Posts_MainActivity extends AppCompatActivity {
    /**
     * Preferences file "MyPrefs", opened in onCreate; logout removes four of its keys and
     * checkAccountStatus clears all of it.
     */
    SharedPreferences prefs;
    AdsAdapter adsAdapter;
    ViewPager2 adsViewPager;
    private List<Business> businessList;
    PostAdapter postAdapter;
    RecyclerView postsRecyclerView;
    String user_partition;
    String username;
    int userId;
    /**
     * Role flags start false and are set only by the getAccountType response, so anything that
     * reads them before that reply arrives sees false.
     */
    Boolean isStatis = false;
    Boolean isAdmin = false;
    Boolean isFilter_Statis = false;
    /**
     * Ad image locations shared with AdsAdapter; loadAds and showDefaultAds change this same list
     * in place and then notify the adapter, so it must never be replaced by a new list.
     */
    private List<String> imageUrls;
    /**
     * Drives the ad auto-scroll loop; onDestroy removes every pending callback on it so the loop
     * stops with the activity.
     */
    private final Handler handler = new Handler();
    private List<Post> postList;
    /**
     * Queue owned by this activity, used only for view-count requests; the other requests use the
     * application queue or a fresh queue per call.
     */
    private RequestQueue queue;
    private PostRepository repository;
    /**
     * Guards paging: set before the first load and on each scroll trigger, and cleared only by the
     * repository callbacks, so a second load can't start while one is running.
     */
    private boolean isLoading = false;
    int currentVersion = 0;
    /**
     * Passed to checkAppVersion at startup; it stays false there, so the version dialog shows at
     * launch only for a forced update, and the menu sets it to true.
     */
    Boolean refresh = false;
    private static final long TWO_DAYS_MILLIS = 172800000L; // 2×24×60×60×1000
    /**
     * Post ids already counted as viewed during this activity's life, so each post sends at most
     * one view request per screen instance however often it scrolls past.
     */
    private Set<Integer> viewedPosts = new HashSet<>();

    /**
     * Order matters: views must be found before the RecyclerView and ads are set up, the
     * repository must exist before loadPosts runs, and the session must fill userId before
     * loadInitialData sends it to the server.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_posts_main);
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        businessList = new ArrayList<>();
        // Created before any scrolling can call registerView, which adds to this queue.
        queue = Volley.newRequestQueue(this);
        // init
        initViews();
        initSession();
        initToolbar();
        initRepository();
        initRecyclerView();
        adsViewPager = findViewById(R.id.adsViewPager);
        initAds();
        // load data
        loadInitialData();

    }

    // ---------------- VIEW INIT ----------------
    private void initViews() {
        // Both views are looked up here so later init steps can use them; onCreate looks up the ad
        // pager again before initAds.
        postsRecyclerView = findViewById(R.id.recyclerView_post);
        adsViewPager = findViewById(R.id.adsViewPager);
    }


    // ---------------- REPOSITORY ----------------
    private void initRepository() {
        // Built with the application context so the repository doesn't hold on to this activity.
        repository = new PostRepository(getApplicationContext());
    }

    /**
     * Reads the stored id and name, then starts two checks in parallel: account removal, only when
     * an id exists (-1 means none), and role lookup by username, which is always sent.
     */
    private void initSession() {
        SessionManager sessionManager = new SessionManager(this);
        userId = sessionManager.getUserId();
        username = sessionManager.getUsername();
        Log.d("SESSION", userId + " " + username);
        if (userId != -1) {
            checkAccountStatus(userId);
        }
        getAccountType(username);
    }

    private void initToolbar() {
        MaterialToolbar toolbar = findViewById(R.id.main_client_toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // The navigation icon opens the popup menu, anchored to the clicked view.
        toolbar.setNavigationOnClickListener(this::showPopupMenu);
    }

    private void initRecyclerView() {
        // This list is handed to the adapter; the scroll listener reads it by index to find the
        // posts on screen and to judge when the end is near.
        postList = new ArrayList<>();

        // Item clicks are handled with an empty listener, so taps on a post do nothing at this
        // level.
        postAdapter = new PostAdapter(this, postList, (view, post_id) -> {
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        postsRecyclerView.setLayoutManager(layoutManager);
        postsRecyclerView.setAdapter(postAdapter);
        postsRecyclerView.setHasFixedSize(true);

        postsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Both positions are -1 when nothing is laid out; the bounds check in the loop
                // then skips every index.
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();

                // Each visible post whose id hasn't been seen yet is recorded first and then
                // reported, so a post that stays on screen over many scroll events is sent only
                // once.
                for (int i = first; i <= last; i++) {
                    if (i >= 0 && i < postList.size()) {
                        Post post = postList.get(i);
                        if (!viewedPosts.contains(post.getId())) {
                            viewedPosts.add(post.getId());
                            registerView(post, i);
                        }
                    }
                }

                // Starts the next page when the last visible row is one of the last two; with 10
                // items, reaching index 8 triggers it. With an empty list, -1 >= -2 also triggers
                // a load.
                if (!isLoading && last >= postList.size() - 2) {
                    isLoading = true;
                    loadMorePosts();
                }
            }
        });
    }

    private void initAds() {
        imageUrls = new ArrayList<>();

        // The ad at position 0 opens a chat with one number and a fixed greeting; any other
        // position uses a second number and adds the frame index to the message, e.g. position 3
        // sends "... 3".
        adsAdapter = new AdsAdapter(this, imageUrls, position -> {
            if (position == 0) {
                openWhatsApp("+10000000001", "السلام عليكم");
            } else {
                openWhatsApp("+10000000002", "السلام عليكم ... الفريم رقم: " + position);
            }
        });

        adsViewPager.setAdapter(adsAdapter);
        // The scroll loop starts before any images arrive; it skips moving while the list is empty
        // but keeps rescheduling itself.
        startAutoScrollAds();
        loadAds();
    }

    /**
     * Builds a wa.me link with the URL-encoded text and limits the intent to the com.whatsapp
     * package, so it fails instead of opening another handler.
     */
    private void openWhatsApp(String number, String message) {
        try {
            String encodedMessage = Uri.encode(message);
            String url = "https://wa.me/" + number + "?text=" + encodedMessage;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            // Reached when starting the restricted intent throws, for example when no activity in
            // that package can handle it.
            Toast.makeText(this, "WhatsApp غير مثبت على الجهاز", Toast.LENGTH_SHORT).show();
        }
    }

    private void startAutoScrollAds() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!imageUrls.isEmpty()) {
                    // Wraps to the first ad after the last one: with 3 images and the current item
                    // at 2, (2 + 1) % 3 = 0.
                    int nextItem = (adsViewPager.getCurrentItem() + 1) % imageUrls.size();
                    adsViewPager.setCurrentItem(nextItem, true);
                }
                // Runs again 3000 ms after each step, so the carousel moves every 3 seconds until
                // onDestroy clears the handler.
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message on this handler, including the pending
        // self-posting scroll runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void loadAds() {
        String url = "https://service.example/portal/get_ads.php";

        // The reply is expected to be a JSON array of file names; each kept name becomes a full
        // image URL.
        JsonArrayRequest request =
                new JsonArrayRequest(
                        Request.Method.GET,
                        url,
                        null,
                        response -> {

                            Log.d("ADS_RESPONSE", response.toString());

                            try {
                                // Cleared first so a reload replaces the old ads instead of adding
                                // to them.
                                imageUrls.clear();

                                // One timestamp per load is appended as a query parameter, so the
                                // URLs differ between loads and an image cached under an old URL
                                // isn't reused.
                                long timestamp = System.currentTimeMillis();

                                for (int i = 0; i < response.length(); i++) {

                                    String imageName = response.getString(i);

                                    // Only names ending in these four lowercase extensions are
                                    // kept; "AD.JPG" or a name with no extension is skipped.
                                    if (imageName.endsWith(".jpg") || imageName.endsWith(".png") || imageName.endsWith(".jpeg") || imageName.endsWith(".webp")) {

                                        String imageUrl = "https://service.example/portal/ads/" + imageName + "?t=" + timestamp;

                                        imageUrls.add(imageUrl);
                                    }
                                }

                                // If every entry was filtered out, the carousel falls back to the
                                // bundled image instead of showing nothing.
                                if (!imageUrls.isEmpty()) {
                                    adsAdapter.notifyDataSetChanged();
                                } else {
                                    showDefaultAds();
                                }

                            } catch (JSONException e) {
                                Log.e("ADS_ERROR", "JSON Error: " + e.getMessage());
                                // A malformed entry drops the whole batch, including URLs already
                                // added in this loop, in favour of the defaults.
                                showDefaultAds();
                            }
                        },
                        error -> {
                            Log.e("ADS_ERROR", "Volley Error: " + error.toString());

                            // رسالة واضحة للمستخدم
                            if (!isNetworkAvailable()) {
                                Toast.makeText(this, "لا يوجد اتصال بالإنترنت", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, "فشل تحميل الإعلانات", Toast.LENGTH_SHORT).show();
                            }

                            showDefaultAds();
                        })
                {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // Adds a Cache-Control request header allowing a cached copy up to 600
                        // seconds old.
                        headers.put("Cache-Control", "public, max-age=600");
                        return headers;
                    }
                }
        ;
        // Sent through the application-wide queue instead of this activity's own queue.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void showDefaultAds() {
        imageUrls.clear();
        // Two entries pointing at the same bundled drawable through an android.resource URI, so
        // the carousel still has something to page through.
        imageUrls.add("android.resource://" + getPackageName() + "/" + R.drawable.add_chan_ic);
        imageUrls.add("android.resource://" + getPackageName() + "/" + R.drawable.add_chan_ic);

        adsAdapter.notifyDataSetChanged();
    }

    // ---------------- DATA LOADING ----------------
    private void loadInitialData() {
        // At startup refresh is false, so this call shows a dialog only for a forced update.
        checkAppVersion(refresh);
        // Posts, business lookup and dialog checks are all started here and run independently;
        // their replies can arrive in any order.
        loadPosts();
        get_business();
        handleDialogs();
    }

    private void handleDialogs() {
        // Both checks use the same two-day window; only the invite dialog buttons save a new
        // timestamp, so answering the quiz dialog doesn't delay either dialog.
        if (canShowInviteDialog()) {

            // The invite dialog itself appears only after the server reports at least one
            // business.
            get_count_business_by_client(String.valueOf(userId));
        }

        if (canShowInviteDialog()) {
            checkQuizPopup();
        }

    }

    private boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null &&
                activeNetwork.isConnected();
    }


    private void showPopupMenu(View btnMenu) {
        PopupMenu popupMenu = new PopupMenu(this, btnMenu);
        popupMenu.getMenuInflater().inflate(R.menu.navigation_menu, popupMenu.getMenu());
        // The admin item is shown only if the role reply has already set isAdmin; opening the menu
        // before that reply keeps it hidden.
        MenuItem adminItem = popupMenu.getMenu().findItem(R.id.nav_admin);
        adminItem.setVisible(isAdmin);
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.nav_business) {

                Intent businessMainActivity = new Intent(this, Business_Main_Activity.class);
                startActivity(businessMainActivity);
                return true;
            } else if (itemId == R.id.nav_profile) {
                Intent users_info = new Intent(this, Client_Add_Activity.class);
                // Profile opens the client form in edit mode with the current user's name and id.
                users_info.putExtra("username", username);
                Log.d("usernamehhh", username);
                Integer.parseInt(String.valueOf(userId));
                users_info.putExtra("userID", userId);
                users_info.putExtra("mode", "edit");
                startActivity(users_info);
                return true;
            } else if (itemId == R.id.nav_Add_Friend_Business) {
                Intent businessTypePicActivity = new Intent(this, BusinessType_Pic_Activity.class);
                startActivity(businessTypePicActivity);
                return true;

            } else if (itemId == R.id.nav_my_activities) {
                Intent myActivities = new Intent(this, MyBusiness_Activity.class);
                startActivity(myActivities);
                return true;
            } else if (itemId == R.id.nav_OR_Activity) {
                Intent qrActivity = new Intent(this, QR_Activity.class);
                startActivity(qrActivity);
                return true;

            } else if (itemId == R.id.nav_change_pass) {
                Intent passwdActivity = new Intent(this, ChangePasswordActivity.class);
                passwdActivity.putExtra("username", username);
                startActivity(passwdActivity);
                return true;

            } else if (itemId == R.id.nav_admin) {
                Intent adminActivity = new Intent(Posts_MainActivity.this, AdminMainActivity.class);
                adminActivity.putExtra("username", username);
                startActivity(adminActivity);
                return true;

            } else if (itemId == R.id.nav_Facebook) {
                // Tries a browsable VIEW intent first and falls back to a plain VIEW intent when
                // nothing resolves; any exception is shown as a toast.
                String pageUrl = "https://www.facebook.com/share/EXAMPLE/";
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(pageUrl));
                    // Starts the target in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        // إذا لم يكن هناك تطبيق فيسبوك، نفتح في المتصفح
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
                        startActivity(webIntent);
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "تعذر فتح الرابط: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return true;

            } else if (itemId == R.id.nav_download) {
                // Marks the request as user-initiated so the version dialog always appears, even
                // when no update exists.
                refresh = true;
                checkAppVersion(true);
                return true;

            } else if (itemId == R.id.nav_user_guide) {
                Intent user_guide = new Intent(Posts_MainActivity.this, User_Guide_Activity.class);
                startActivity(user_guide);
                return true;

            } else if (itemId == R.id.nav_logout) {
                // Logout asks for confirmation; the same string resource is used for both the
                // title and the message.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.confirm_logout);
                dialog.setMessage(R.string.confirm_logout);

                dialog.setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    Toast.makeText(this, R.string.you_are_logged_out, Toast.LENGTH_SHORT).show();

                    // Removes only the login, password, id and name keys; other keys in "MyPrefs"
                    // stay.
                    prefs.edit()
                            .remove("is_logged_in")
                            .remove("password")
                            .remove("userid")
                            .remove("username")
                            .apply();

                    // Opens the login screen and finishes this one so Back doesn't return to the
                    // feed.
                    Intent logoutIntent = new Intent(this, Login_Activity.class);
                    startActivity(logoutIntent);
                    finish();
                });

                dialog.setNegativeButton(R.string.no, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });

                dialog.show();
                return true;
            }
            return false;
        });
        popupMenu.show();
    }

    private void getAccountType(final String username) {
        String URL_ADMIN_TYPE_ACCOUNT = "https://service.example/portal/admin_vary_account_type.php";
        Log.d("URL_ADMIN_TYPE_ACCOUNT", URL_ADMIN_TYPE_ACCOUNT);
        // Posts the username and maps the returned account_type code to the three role flags.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL_ADMIN_TYPE_ACCOUNT, response -> {

            Log.d("URL_ADMIN_TYPE_ACCOUNT", response);
            try {
                JSONObject json = new JSONObject(response);
                // A reply that isn't valid JSON or lacks these keys lands in the JSONException
                // handler and leaves all flags false.
                boolean success = json.getBoolean("success");
                if (success) {
                    String accountType = json.getString("account_type");
                    Log.d("ACCOUNT_TYPE", "Account type: " + accountType);

                    // Set boolean values based on account type
                    switch (accountType) {
                        // Codes 3 to 7 only set flags to true, and each case sets a different mix:
                        // 5 means admin plus statistics, 7 sets all three.
                        case "3": // مدير
                            isAdmin = true;
                            break;
                        case "4": // مستعلم (إحصائي)
                            isStatis = true;
                            break;
                        case "5": // مدير ومستعلم
                            isAdmin = true;
                            isStatis = true;
                            break;
                        case "6": // مستعلم الفلتر
                            isFilter_Statis = true;
                            break;
                        case "7": // مدير ومستعلم ومستعلم الفلتر
                            isAdmin = true;
                            isStatis = true;
                            isFilter_Statis = true;
                            break;
                        // Any other code, including ones that aren't numbers, clears all three
                        // flags.
                        default: // مستخدم عادي أو غير معروف
                            isAdmin = false;
                            isStatis = false;
                            isFilter_Statis = false;
                            break;
                    }
                } else {
                    // On success=false the server's message is only logged; the flags keep their
                    // current values.
                    String message = json.getString("message");
                    Log.e("ACCOUNT_TYPE", "خطأ: " + message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.e("ACCOUNT_TYPE_ERROR", "Volley error", error);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The username comes from the session; the request body sends it as the "username"
                // form field.
                params.put("username", username);
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void checkAppVersion(boolean fromDownloadMenu) {
        String url = "https://service.example/portal/check_version.php";

        try {
            // جلب إصدار التطبيق الحالي
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The installed version code and name, shown in the dialog and compared with the
            // server's version_code.
            int currentVersionCode = pInfo.versionCode;
            String currentVersionName = pInfo.versionName;

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    response -> {
                        Log.d("checkAppVersion", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // A missing or false "success" shows the server message (or a default)
                            // and stops without a dialog.
                            if (!jsonObject.optBoolean("success", false)) {
                                Toast.makeText(this, jsonObject.optString("message", "فشل التحقق"), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            JSONObject data = jsonObject.getJSONObject("data");

                            // If version_code is absent it defaults to the installed code, so no
                            // update is reported.
                            int latestVersionCode = data.optInt("version_code", currentVersionCode);
                            String latestVersionName = data.optString("version_name", "");
                            String downloadUrl = data.optString("download_url", "");
                            String message = data.optString("message", "");

                            // 1 marks a forced update; any other value, including a missing key
                            // (0), means optional.
                            int forceUpdate = data.optInt("force_update", 0);

                            // Example: installed 12 and server 14 means an update is available;
                            // installed 14 and server 14 means none.
                            boolean updateAvailable = latestVersionCode > currentVersionCode;

                            // إظهار النافذة فقط في الحالات المطلوبة
                            boolean showDialog = false;

                            // From the menu the dialog always appears; at startup it appears only
                            // when an update exists and force_update is 1, so an optional update
                            // is reported only on request.
                            if (fromDownloadMenu) {
                                // إظهار دائماً عند الضغط على الزر
                                showDialog = true;
                            } else if (updateAvailable && forceUpdate == 1) {
                                // إظهار تحديث إجباري عند فتح الستارت هولك
                                showDialog = true;
                            }
                            // في الحالات الأخرى لا تظهر النافذة

                            if (!showDialog) return;

                            // The message lists the installed and latest name and code, then
                            // either the server's update text or an up-to-date note.
                            StringBuilder dialogMessage = new StringBuilder();
                            dialogMessage.append("إصدارك الحالي: ").append(currentVersionName)
                                    .append(" (").append(currentVersionCode).append(")\n\n");
                            dialogMessage.append("آخر إصدار متوفر: ").append(latestVersionName)
                                    .append(" (").append(latestVersionCode).append(")\n\n");

                            if (updateAvailable) {
                                dialogMessage.append("يوجد تحديث جديد للتطبيق.\n\n");
                                dialogMessage.append(message);
                            } else {
                                dialogMessage.append("✅ التطبيق لديك محدث.");
                            }

                            // A forced update makes the dialog non-cancelable, so Back and taps
                            // outside don't close it.
                            AlertDialog.Builder versionDialogBuilder = new AlertDialog.Builder(this)
                                    .setTitle("معلومات الإصدار")
                                    .setMessage(dialogMessage.toString())
                                    .setCancelable(forceUpdate == 0);

                            // With an update, the download button opens download_url in a VIEW
                            // intent; a forced update gets no "later" button, so that button is
                            // the only way out.
                            if (updateAvailable) {
                                versionDialogBuilder.setPositiveButton("تحميل التحديث", (dialog, which) -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                                    startActivity(intent);
                                });

                                if (forceUpdate == 0) {
                                    versionDialogBuilder.setNegativeButton("لاحقًا", (dialog, which) -> dialog.dismiss());
                                }
                            } else {
                                // نافذة مخصصة عند الضغط على الزر
                                // تظهر فقط إذا لم يتوفر تحديث
                                versionDialogBuilder.setPositiveButton("موافق", (dialog, which) -> dialog.dismiss());
                            }

                            versionDialogBuilder.show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(this, "خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show();
                        }
                    },
                    error -> Toast.makeText(this, "فشل التحقق من التحديث", Toast.LENGTH_SHORT).show()
            );

            // Uses a new queue created for this one request.
            Volley.newRequestQueue(this).add(stringRequest);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void get_business() {
        // The client id goes in the query string; before a session exists this is -1.
        String URL_SELECT_BUSINESS_BY_CLIENT = "https://service.example/portal/select_business_BYclient.php?client_id=" + userId;
        Log.d("URL_SELECT_BUSINESS_BY_CLIENT", URL_SELECT_BUSINESS_BY_CLIENT);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_SELECT_BUSINESS_BY_CLIENT, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("JSON_Response", response);
                // The raw reply is passed on to decide whether to suggest adding a business.
                promptAddBusinessIfNone(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // A new queue for this call only; network errors are ignored silently.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void promptAddBusinessIfNone(String response) {
        try {
            // businessList is cleared here but no items are added to it.
            businessList.clear();
            JSONObject jsonObject = new JSONObject(response);
            // Expects an object with a "data" array; a missing key or invalid JSON throws and
            // shows the exception message in a toast.
            JSONArray result = jsonObject.getJSONArray("data");

            // Only an empty array prompts the user; the dialog can't be dismissed without picking
            // a button.
            if (result.length() == 0) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle("النشاطات")
                        .setMessage("لا توجد لديك نشاطات مسجلة حالياً. هل ترغب بإضافة نشاطك المهني؟")
                        .setCancelable(false)
                        .setPositiveButton("إضافة", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Posts_MainActivity.this, BusinessType_Pic_Activity.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("ليس الآن", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "showJSON-catch: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadPosts() {

        // Uses the session's user id, loaded again here, not the field set in initSession.
        Log.d("POSTS_TEST", "loadPosts started");

        SessionManager session = new SessionManager(this);
        int userId = session.getUserId();

        Log.d("POSTS_DEBUG", "userId = " + userId);

        // Set before the request so scrolling during the first load doesn't start loadMorePosts.
        isLoading = true;
        // The repository may call onLocalData with cached posts and then onRemoteData with fresh
        // ones; both replace the adapter's list.
        repository.getPosts(userId, new PostRepository.Callback() {

            @Override
            public void onLocalData(List<PostEntity> posts) {
                // Empty or null cached data leaves the list as it is and doesn't clear isLoading;
                // only the remote or load-more callbacks clear it.
                if (posts != null && !posts.isEmpty()) {
                    List<Post> newPosts = new ArrayList<>();
                    for (PostEntity e : posts) {
                        newPosts.add(convertToPost(e));
                        Log.e("POSTS_DEBUG_size", "posts size = " + posts.size());
                    }
                    postAdapter.updateList(newPosts);
                }
            }

            @Override
            public void onRemoteData(List<PostEntity> posts) {
                if (posts != null && !posts.isEmpty()) {
                    List<Post> newPosts = new ArrayList<>();
                    for (PostEntity e : posts) {
                        newPosts.add(convertToPost(e));
                        Log.e("POSTS_DEBUG_size", "posts size = " + posts.size());
                    }
                    // Replaces the whole list rather than appending, because this is the first
                    // page.
                    postAdapter.updateList(newPosts);
                }
                isLoading = false; // ✅ مهم
            }

            @Override
            public void onLoadMoreComplete() {
                // Clears the flag when the repository reports completion through this callback
                // instead of onRemoteData.
                isLoading = false;
            }
        });

    }

    /**
     * Copies each field from the stored entity into the model the adapter shows; new entity fields
     * must be added here or they never reach the list.
     */
    private Post convertToPost(PostEntity e) {
        Post p = new Post();
        p.setId(e.id);
        p.setBusiness_id(e.business_id);
        p.setTitle(e.title);
        p.setPostText(e.postText);
        p.setPostDate(e.post_date);
        p.setImgSrc(e.img_scr);
        p.setLikesCount(e.likes_count);
        p.setTrade_name(e.trade_name);
        p.setClassification(e.classification);
        p.setOpenBusinessPage_Count(e.open_business_count);
        p.setLikedByUser(e.isLikedByUser);
        return p;
    }

    private void checkQuizPopup() {
        // Uses its own preferences file, separate from the invite throttle in "app_prefs".
        SharedPreferences prefs = getSharedPreferences("quiz_prefs", MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user has to tap one of the two buttons.
        builder.setCancelable(false);
        builder.setTitle("🎯 مسابقة اليوم");
        builder.setMessage("هل ترغب بالمشاركة في مسابقة اليوم والإجابة على سؤال؟");

        // Both buttons record quiz_shown; only the positive one opens the quiz screen.
        builder.setPositiveButton("مشاركة", (dialog, which) -> {
            prefs.edit().putBoolean("quiz_shown", true).apply();
            Intent intent = new Intent(this, QuizActivity.class);
            startActivity(intent);
        });
        builder.setNegativeButton("لاحقًا", (dialog, which) -> {
            prefs.edit().putBoolean("quiz_shown", true).apply();
            dialog.dismiss();
        });
        builder.show();
    }

    private void showInviteBusinessDialog(int businessCount) {

        String message;

        // Non-zero multiples of 50 get the congratulations text: 50 or 100 does, 51 doesn't. Zero
        // is excluded, though callers only pass counts of at least 1.
        if (businessCount > 0 && businessCount % 50 == 0) {

            message = "🎉 تهانينا!\n\n" +
                    "لقد شاركت في تسجيل " + businessCount + " نشاطًا.\n\n" +
                    "🎁 أنت الآن داخل سحب خاص لكسب امتيازات داخل تطبيق نافذة البلد.\n\n" +
                    "هل ترغب بإضافة نشاط جديد لك أو لصديقك؟";

        } else {

            message =
                    "لديك " + businessCount + " نشاطات مسجلة باسمك.\n\n" +
                            "هل ترغب بإضافة نشاط جديد لك أو لصديقك؟\n\n" +
                            "عند الإضافة ستدخل تلقائيًا في سحب لكسب امتيازات داخل تطبيق نافذة البلد 🎁";

        }

        // Not cancelable, so the timestamp is always saved through one of the two buttons, which
        // starts the next two-day wait.
        new AlertDialog.Builder(this)
                .setTitle("مشاركة النشاطات")
                .setMessage(message)
                .setCancelable(false)

                .setPositiveButton("إضافة نشاط جديد", (dialog, which) -> {
                    saveInviteDialogShownTime();

                    Intent intent = new Intent(this, BusinessType_Pic_Activity.class);
                    // The flag tells the business type screen that it was opened from this
                    // invitation.
                    intent.putExtra("is_invite_mode", true);
                    startActivity(intent);
                })

                .setNegativeButton("لاحقًا", (dialog, which) -> {
                    saveInviteDialogShownTime();
                    dialog.dismiss();
                })

                .show();
    }

    private void get_count_business_by_client(String Reg_clientId) {

        // Posts the client id and reads back success and count.
        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://service.example/portal/count_business_by_client.php",
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);

                        // Any parsing problem, including a missing "count", is caught by the broad
                        // handler and neither saves nor shows anything.
                        if (obj.getBoolean("success")) {
                            int count = obj.getInt("count");
                            Log.d("saveBusinessCount", "" + count);
                            // The count is saved even when it is 0, but only counts of 1 or more
                            // lead to the invite dialog.
                            saveBusinessCount(count);
                            if (count >= 1) {
                                showInviteBusinessDialog(count);
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> error.printStackTrace()
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> p = new HashMap<>();
                // The id arrives as a string already; it is sent as the reg_clientID form field.
                p.put("reg_clientID", String.valueOf(Reg_clientId));
                return p;
            }
        };

        // Uses a new queue created for this one request.
        Volley.newRequestQueue(this).add(request);
    }


    private boolean canShowInviteDialog() {
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        // A missing value reads as 0, so on first run the elapsed time is the full clock value and
        // the dialog is allowed.
        long lastShownTime = prefs.getLong("invite_dialog_last_shown", 0);
        long currentTime = System.currentTimeMillis();

        // True once at least 48 hours have passed since the last saved time; a clock set back
        // makes the difference negative and blocks the dialog.
        return (currentTime - lastShownTime) >= TWO_DAYS_MILLIS;
    }


    private void saveInviteDialogShownTime() {
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        // Stores the current time as the start of the next two-day window.
        prefs.edit().putLong("invite_dialog_last_shown", System.currentTimeMillis()).apply();
    }

    private void saveBusinessCount(int count) {
        SessionManager session = new SessionManager(this);
        // Stores the latest count through the session helper.
        session.setBusinessCount(count);
    }

    private void registerView(Post post, int position) {

        // Sends the post id and, on success, writes the returned count into that post and redraws
        // it.
        String url = "https://service.example/portal/increment_open_count3.php";

        StringRequest request = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.getBoolean("success")) {
                            // new_count replaces the local value instead of adding to it, so the
                            // server stays the source of the number.
                            int newCount = json.getInt("new_count");

                            // تحديث واجهة المستخدم عند هذا العنصر فقط
                            post.setOpenBusinessPage_Count(newCount);
                            // Uses the position captured when the post was first seen; if the list
                            // has changed since then, a different row may be redrawn.
                            postAdapter.notifyItemChanged(position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Log.e("VIEW_ERROR", error.toString())
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                // The post id is read when the request body is built and sent as the post_id form
                // field.
                map.put("post_id", String.valueOf(post.getId()));
                return map;
            }
        };

        // Goes on this activity's own queue, created in onCreate.
        queue.add(request);
    }

    private void loadMorePosts() {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Reads the id from the "userid" key in "MyPrefs", -1 if missing, instead of from
        // SessionManager as loadPosts does.
        int userId = sharedPreferences.getInt("userid", -1);

        repository.loadMorePosts(userId, new PostRepository.Callback() {
            @Override
            public void onLocalData(List<PostEntity> posts) {
                // هذا من الكاش (معمول في loadPosts فقط)
            }

            @Override
            public void onRemoteData(List<PostEntity> posts) {
                if (posts != null && !posts.isEmpty()) {
                    List<Post> newPosts = new ArrayList<>();
                    for (PostEntity e : posts) {
                        newPosts.add(convertToPost(e));
                    }
                    // Appends the page to the adapter, unlike the first load, which replaces the
                    // list.
                    postAdapter.addMorePosts(newPosts);
                }
                // Cleared even when the page is empty, so a later scroll can ask again.
                isLoading = false;
            }

            @Override
            public void onLoadMoreComplete() {
                isLoading = false;
            }
        });
    }

    private void checkAccountStatus(int userId) {
        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://service.example/portal/check_account_status.php",
                response -> {
                    Log.d("URL_CHECK_ACCOUNT_response", response);
                    try {
                        JSONObject json = new JSONObject(response);
                        // A missing "deleted" key counts as false; only an explicit true signs the
                        // user out.
                        boolean deleted = json.optBoolean("deleted", false);

                        // Clears every key in "MyPrefs", more than logout removes, then opens
                        // login and finishes this screen.
                        if (deleted) {
                            Toast.makeText(this, "تم تعطيل حسابك", Toast.LENGTH_LONG).show();

                            // مسح الجلسة
                            prefs.edit().clear().apply();

                            // إعادة التوجيه لصفحة تسجيل الدخول
                            Intent intent = new Intent(this, Login_Activity.class);
                            startActivity(intent);
                            finish();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    Log.e("CHECK_ACCOUNT_ERROR", error.toString());
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The id is sent as the "id" form field; the caller only sends it when the stored
                // id isn't -1.
                params.put("id", String.valueOf(userId));
                return params;
            }
        };

        Volley.newRequestQueue(this).add(request);
    }
}
