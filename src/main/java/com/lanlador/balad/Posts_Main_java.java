/*
 * Runs the main screen of the app: a scrolling feed of posts, an auto-rotating ad carousel, a
 * navigation popup menu, and a set of server checks made with Volley when the screen opens.
 * onCreate reads the session, sends the account-status and role requests, wires the toolbar, list
 * and carousel, then decides once whether the two-day window stored in "app_prefs" is open. If it
 * is, onCreate fires the business-count invite and, unless the caller already offered it, the quiz
 * prompt. Posts come from PostRepository through callbacks that feed the adapter. The scroll
 * listener reports each newly visible post to the server and asks for more posts, guarded by the
 * shared isLoading flag. Role flags filled in by the asynchronous role response are read when the
 * popup menu is built.
 */
package com.lanlador.balad;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Posts_Main_java extends AppCompatActivity
{
    // ----------منشورات ----------
    RecyclerView postsRecyclerView;
    /**
     * Receives whole lists from the repository callbacks in loadPosts and appended pages from
     * loadMorePosts; registerView refreshes single rows of it through notifyItemChanged.
     */
    PostAdapter postAdapter;
    /**
     * Shared request queue, used in the shown code only by registerView; every other request here
     * builds its own queue with Volley.newRequestQueue.
     */
    private RequestQueue queue;//للعداد
    private PostRepository repository;
    /**
     * Set to true by the scroll listener just before loadMorePosts, and set back to false by the
     * repository callbacks. While it is true, further scroll-to-end events do not start another
     * load.
     */
    private boolean isLoading = false;
    /**
     * Post ids already reported as viewed by this activity instance, so each post is sent to the
     * server at most once per instance even when it is scrolled past again. A recreated activity
     * starts with an empty set.
     */
    private Set<Integer> viewedPosts = new HashSet<>();

     //----------- سلايد بار  ----------
    private List<String> imageUrls;
    /**
     * Created with the no-argument constructor, so it is bound to the thread that builds the
     * activity. It drives the carousel auto-advance, and onDestroy removes everything posted to
     * it.
     */
    private final Handler handler = new Handler();
    ViewPager2 adsViewPager;
    AdsAdapter adsAdapter;

    // ---------shared-------
    int userId ;
    /**
     * Taken from SessionManager in onCreate; sent to the role lookup and passed as an extra to the
     * profile, password and admin screens.
     */
    String username;
    /**
     * Assigned only in the success branch of getUserDetailsByClientId.
     */
    String user_partition;
    //---------------------------------------------------------------
    SharedPreferences prefs;
    //---------------------------------------------------------------
    int currentVersion=0;
    //---------------------------------------------------------------
    Boolean refresh=false;

    //---------------------------------------------------------------
    private List<Business> businessList;
    private List<Post> postList;
    /**
     * These three flags start false and are set from the account_type code returned by
     * getAccountType. isAdmin decides whether the admin entry is visible each time the popup menu
     * is built.
     */
    Boolean isStatis = false;
    Boolean isAdmin=false;
    Boolean isFilter_Statis=false;
    //---------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posts_main);
        // Same "MyPrefs" file that loadPosts and loadMorePosts read "userid" from, and that logout
        // and checkAccountStatus clear.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Defaults to false when the extra is absent, so the quiz prompt is considered unless the
        // starting intent explicitly passes true.
        boolean quizHasOffered = getIntent().getBooleanExtra("quizHasOffered", false);

        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Session
        SessionManager sessionManager = new SessionManager(this);
        // SessionManager returns -1 when there is no stored session, as the check below relies on.
        userId = sessionManager.getUserId();
        username = sessionManager.getUsername();
        Log.d("SESSION111", "userId = " + userId);
        Log.d("SESSION111", "username = " + username);
        // The account-status request is only sent for a real session id, never for the -1
        // sentinel.
        if(userId !=-1)
            checkAccountStatus(userId);

        // Role
        getAccountType(username);

        // Toolbar
        MaterialToolbar toolbar = findViewById(R.id.main_client_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // The navigation icon opens the popup menu anchored to the clicked view rather than a
        // drawer.
        toolbar.setNavigationOnClickListener(this::showPopupMenu);

        // Version code
        try {
            PackageManager packageManager = this.getPackageManager();
            // Looks up this app's own package with flags 0; a NameNotFoundException is caught and
            // leaves currentVersion at 0.
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            currentVersion = packageInfo.versionCode;
            Log.d("currentVersion", "currentVersion= " + currentVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Network & lists
        queue = Volley.newRequestQueue(this);
        businessList = new ArrayList<>();
        postList = new ArrayList<>();
        imageUrls = new ArrayList<>();

        // Repository
        repository = new PostRepository(getApplicationContext());

        // Posts list
        postsRecyclerView = findViewById(R.id.recyclerView_post);
        postAdapter = new PostAdapter(this, postList, new onRecyclerItemViewClickListener_Post() {
            @Override
            public void onClickItem(View v, int postId) { }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        postsRecyclerView.setLayoutManager(layoutManager);
        postsRecyclerView.setAdapter(postAdapter);

        // Runs on every scroll step. It reports newly visible posts, then checks whether the end
        // of the list has been reached.
        postsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();

                // Walks every visible adapter position and indexes postList with it. For example,
                // if rows 3 to 6 are on screen, posts 3, 4, 5 and 6 are checked.
                for (int i = first; i <= last; i++) {
                    Post post = postList.get(i);
                    int postId = post.getId();

                    // The contains check before add keeps a single registerView request per post
                    // id. A post seen again after scrolling back is skipped.
                    if (!viewedPosts.contains(postId)) {
                        viewedPosts.add(postId);
                        registerView(post, i);   // <-- تسجيل المشاهدة على السيرفر
                    }
                }

                // Infinite scroll
                if (!isLoading && last >= totalItemCount - 1) {
                    isLoading = true;
                    loadMorePosts();
                }
            }
        });

        // Ads ViewPager
        adsViewPager = findViewById(R.id.adsViewPager);
        // Attaches the carousel adapter and starts the three-second auto-advance.
        initAdsViewPager();

        // Evaluated once, before the timestamp writes below, so both the invite branch and the
        // quiz branch use the same decision even though the first branch already stores a new
        // time.
        boolean canShowDialogs = canShowInviteDialog();
        if (canShowDialogs)
        {
            // The count arrives asynchronously; the invite dialog is shown only from the response
            // handler in get_count_business_by_client.
            get_count_business_by_client(String.valueOf(userId));
            // تحديث وقت آخر ظهور
            SharedPreferences.Editor editor = getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit();
            // Storing the current time restarts the two-day wait checked by canShowInviteDialog.
            editor.putLong("invite_dialog_last_shown", System.currentTimeMillis());
            editor.apply();
        }

        // refresh is still false here, so at startup the version dialog appears only for a newer
        // version marked as forced.
        checkAppVersion(refresh);
        // Posts load through the repository; get_business then checks whether the user has any
        // registered business and may prompt to add one.
        loadPosts();
        get_business();

        // The quiz prompt needs both conditions: the caller has not marked it offered, and the
        // two-day window computed above was open.
        if (quizHasOffered==false && canShowDialogs) {
            checkQuizPopup();
            // تحديث وقت آخر ظهور
            SharedPreferences.Editor editor = getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit();
            editor.putLong("invite_dialog_last_shown", System.currentTimeMillis());
            editor.apply();
        }
    }


    /**
     * Builds a chat link from the phone number and the URI-encoded message (a space becomes %20)
     * and restricts the intent to a single package. If that package is not installed,
     * startActivity throws, and the catch shows a toast instead.
     */
    private void openWhatsApp(String phone, String message) {
        try {
            String encodedMsg = Uri.encode(message);
            String url = "https://wa.me/" + phone + "?text=" + encodedMsg;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp غير مثبت على الجهاز", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The menu is inflated again on every tap, so the admin entry's visibility reflects isAdmin at
     * the moment the menu opens.
     */
    private void showPopupMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.navigation_menu, popupMenu.getMenu());

        // إظهار العنصر "الإدارة" فقط للمشرف
        MenuItem adminItem = popupMenu.getMenu().findItem(R.id.nav_admin);
        adminItem.setVisible(isAdmin);

        // Returns true for each handled item id and false for anything else, so unknown items are
        // left to the default handling.
        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.nav_business) {
                startActivity(new Intent(this, Business_Main_Activity.class));
                return true;

            } else if (id == R.id.nav_profile) {
                // Opens the client form in edit mode, passing the session username and the integer
                // user id as extras.
                Intent intent = new Intent(this, Client_Add_Activity.class);
                intent.putExtra("username", username);
                Log.d("usernamehhh", username);

                Integer.parseInt(String.valueOf(userId));
                intent.putExtra("userID", userId);
                intent.putExtra("mode", "edit"); // لأن هذا يعني أنه يريد تعديل بياناته

                startActivity(intent);

                return true;

            } else if (id == R.id.nav_Add_Friend_Business) {
                Intent intent;
                intent = new Intent(this, BusinessType_Pic_Activity.class);

                startActivity(intent);
                return true;

            } else if (id == R.id.nav_my_activities) {
                startActivity(new Intent(this, MyBusiness_Activity.class));
                return true;

            } else if (id == R.id.nav_OR_Activity) {
                startActivity(new Intent(this, QR_Activity.class));
                return true;

            } else if (id == R.id.nav_change_pass) {
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                intent.putExtra("username", username);
                startActivity(intent);
                return true;

            } else if (id == R.id.nav_admin) {
                Intent intent = new Intent(this, AdminMainActivity.class);
                intent.putExtra("username", username);
                startActivity(intent);
                return true;

            } else if (id == R.id.nav_Facebook) {
                // First tries a view intent marked browsable in a new task. If no activity
                // resolves it, a plain view intent for the same URL is used instead. Any exception
                // is shown to the user as a toast that includes its message.
                String url = "https://www.facebook.com/share/example/";
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(browserIntent);
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "تعذر فتح الرابط: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return true;

            } else if (id == R.id.nav_download) {
                // From the menu the version dialog is always shown, even when the installed
                // version is already current.
                refresh = true;
                checkAppVersion(true);
                return true;

            } else if (id == R.id.nav_user_guide) {
                Intent i = new Intent(this, User_Guide_Activity.class);
                startActivity(i);
                return true;

            } else if (id == R.id.nav_logout) {
                // Title and message use the same string resource.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(R.string.confirm_logout);
                alertDialog.setMessage(R.string.confirm_logout);

                alertDialog.setPositiveButton(R.string.yes, (dialog, which) -> {
                    Toast.makeText(this, R.string.you_are_logged_out, Toast.LENGTH_SHORT).show();
                    // Removes only the login-related keys from "MyPrefs", then opens the login
                    // screen and finishes this activity so Back does not return to the feed.
                    prefs.edit()
                            .remove("is_logged_in")
                            .remove("password")
                            .remove("userid")
                            .remove("username")
                            .apply();

                    Intent intent = new Intent(this, Login_Activity.class);
                    startActivity(intent);
                    finish();
                });

                alertDialog.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
                alertDialog.show();
                return true;

            } else {
                return false;
            }
        });

        popupMenu.show();
    }

    // =================== ViewPager2 (إعلانات) ===================
    private void initAdsViewPager() {
        // The click handler reads the URL list by position. Position 0 opens a chat with one
        // number and a short greeting. Every other position opens a chat with a second number, and
        // the message includes the frame number; for example, tapping position 2 sends a request
        // about frame 2.
        adsAdapter = new AdsAdapter(this, imageUrls, position -> {
            String imageUrl = imageUrls.get(position);

            if (position == 0) {
                Toast.makeText(this, "تواصل مع المعلن", Toast.LENGTH_SHORT).show();
                String phoneNumber = "+10000000001";
                String message = "السلام عليكم ";
                openWhatsApp(phoneNumber, message);
            } else {

                String phoneNumber = "+10000000002";
                String message = "السلام عليكم ورحمة الله ،سوف أقوم بإرسال الصورة المطلوبة لحجز الفريم رقم :" + position;
                openWhatsApp(phoneNumber, message);
                Toast.makeText(this, "شكرا لطلبك الإعلان معنا، نرجو تزويدنا بالصورة للفريم: " + position, Toast.LENGTH_SHORT).show();
            }
        });

        adsViewPager.setAdapter(adsAdapter);

        // On each tick the carousel moves to the next page and wraps around with the modulo. For
        // example, with 3 images, index 2 gives (2 + 1) % 3 = 0. The runnable re-posts itself
        // every 3000 ms even when the list is empty, so the loop ends only when onDestroy clears
        // the handler.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (imageUrls != null && !imageUrls.isEmpty()) {
                    int currentItem = adsViewPager.getCurrentItem();
                    int nextItem = (currentItem + 1) % imageUrls.size();
                    adsViewPager.setCurrentItem(nextItem, true);
                }
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(runnable, 3000);

        // position is the page offset from the centre: 0 is centred, and -1 or 1 is one page to
        // the side. Pages beyond one page are hidden. Pages in between shrink to no less than 0.85
        // and fade to no less than 0.5 opacity. For example, at position 0.1 the scale is 0.9 and
        // the opacity is 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67. At 0.5 and beyond, both stay at their
        // minimums.
        adsViewPager.setPageTransformer((page, position) -> {
            final float MIN_SCALE = 0.85f;
            final float MIN_ALPHA = 0.5f;

            if (position < -1) {
                page.setAlpha(0f);
            } else if (position <= 1) {
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                float vertMargin = page.getHeight() * (1 - scaleFactor) / 2;
                float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;
                // Shifts shrunken side pages back toward the centre. For example, a 1000 × 600
                // page at scale 0.9 has horzMargin 50 and vertMargin 30, giving a shift of 35
                // pixels to the right when left of centre and 35 to the left when right of centre.
                if (position < 0) {
                    page.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    page.setTranslationX(-horzMargin + vertMargin / 2);
                }
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                        (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            } else {
                page.setAlpha(0f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending callback and message, which stops the
        // self-reposting carousel runnable after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showDefaultAds() {
        // قائمة بالمعرفات من drawable
        List<Integer> defaultAds = Arrays.asList(
                R.drawable.check,
                R.drawable.check,
                R.drawable.check
        );

        // تحويل المعرفات إلى Strings
        List<String> imageUrls = new ArrayList<>();
        for (Integer drawableId : defaultAds) {
            imageUrls.add("android.resource://" + getPackageName() + "/" + drawableId);
        }

        setupViewPager(imageUrls);
    }

    /**
     * Replaces whatever adapter the carousel had. In this adapter every ad, whatever its position,
     * opens a chat with the same number and a fixed greeting.
     */
    private void setupViewPager(List<String> imageUrls) {
        AdsAdapter adapter = new AdsAdapter(this, imageUrls, new AdsAdapter.OnAdClickListener() {
            @Override
            public void onAdClick(int position) {
                String whatsappNumber = "+10000000002"; // رقم صاحب الواتساب
                openWhatsApp(whatsappNumber, "مرحبا");
            }
        });
        adsViewPager.setAdapter(adapter);
    }

    /**
     * فحص اتصال الإنترنت
     */
    private boolean isNetworkAvailable() {
        // True only when there is an active network and it reports a connected state; no active
        // network gives false.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    /**
     * Shows the error text, then looks in a new queue's cache for a stored ads response. If there
     * is no entry, or its bytes do not parse as a JSON array, the default ads are shown. A
     * successful parse leads to no further action here.
     */
    private void handleError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();

        // محاولة تحميل البيانات المحفوظة محلياً
        Cache cache = Volley.newRequestQueue(this).getCache();
        Cache.Entry entry = cache.get("https://server.example/app/get_ads.php");

        if (entry != null) {
            try {
                // Decodes the cached bytes with the platform default charset before trying to
                // parse them.
                String cachedData = new String(entry.data);
                new JSONArray(cachedData);
            } catch (Exception e) {
                showDefaultAds(); // عرض إعلانات افتراضية
            }
        } else {
            showDefaultAds(); // عرض إعلانات افتراضية
        }
    }
     //---------------------------------------------------------------
    private void getAccountType(final String username) {
        // Posts the username and maps the returned account_type code onto the role flags. A failed
        // request is only logged, so the flags keep their earlier values.
        String url = "https://server.example/app/admin_vary_account_type.php";
        Log.d("URL_ADMIN_TYPE_ACCOUNT", url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.d("URL_ADMIN_TYPE_ACCOUNT", response);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);

                        // getBoolean throws when "success" is missing or not a boolean; the catch
                        // below only prints the trace.
                        if (jsonResponse.getBoolean("success")) {
                            String accountType = jsonResponse.getString("account_type");
                            Log.d("ACCOUNT_TYPE", "Account type: " + accountType);

                            // Map codes:
                            // 3: MOD,
                            // 4: Statistics,
                            // 5: المدراء (MOD + Statistics),
                            // 6: Filter + Statistics,
                            // 7: Admin + Filter + Statistics (All Access)
                            // other: User
                            switch (accountType) {
                                case "3": // MOD
                                    isAdmin = true;
                                    break;
                                case "4": // Statistics
                                    isStatis = true;
                                    break;
                                case "5": // المدراء: MOD + Statistics
                                    isAdmin = true;
                                    isStatis = true;
                                    break;
                                case "6": // Filter + Statistics
                                    isFilter_Statis = true;
                                    break;
                                case "7": // Admin + Filter + Statistics
                                    isAdmin = true;
                                    isStatis = true;
                                    isFilter_Statis = true;
                                    break;
                                default: // User
                                    isAdmin = false;
                                    isStatis = false;
                                    isFilter_Statis = false;
                                    break;
                            }

                        } else {
                            Log.e("ACCOUNT_TYPE", "خطأ: " + jsonResponse.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Log.e("ACCOUNT_TYPE_ERROR", "Volley error", error)
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                return params;
            }
        };

        // A new request queue is built for this single request.
        Volley.newRequestQueue(this).add(stringRequest);
    }

 //---------------------------------------------------------------
    // Select_user_details
    private void getUserDetailsByClientId(String clientId) {
        // Posts client_id and stores user_partition from the "data" object on success. A missing
        // key throws JSONException, which leaves user_partition unchanged.
        String urlDetails = "https://server.example/app/select_user_details.php";

        StringRequest requestDetails = new StringRequest(
                Request.Method.POST,
                urlDetails,
                detailsResponse -> {
                    Log.d("USER_DETAILS", detailsResponse);
                    try {
                        JSONObject obj = new JSONObject(detailsResponse);
                        if (obj.getBoolean("success")) {
                            JSONObject data = obj.getJSONObject("data");
                            data.getString("username");
                            user_partition = data.getString("user_partition");

                        } else {
                            Log.e("USER_DETAILS", obj.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Log.e("USER_DETAILS_ERROR", error.toString())
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("client_id", clientId);
                return params;
            }
        };

        Volley.newRequestQueue(getApplicationContext()).add(requestDetails);
    }
    //---------------------------------------------------------------
    private void checkAppVersion(boolean fromDownloadMenu) {
        // Fetches the latest version data and compares it with the installed version code.
        // fromDownloadMenu decides whether a dialog appears even when no update is available.
        String url = "https://server.example/app/check_version.php";

        try {
            // الحصول على معلومات الإصدار الحالي
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            int currentVersionCode = packageInfo.versionCode;
            String currentVersionName = packageInfo.versionName;

            StringRequest stringRequest = new StringRequest(
                    Request.Method.GET,
                    url,
                    response -> {
                        Log.d("checkAppVersion", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing "success" counts as failure. The server message, or a
                            // default text, is shown as a toast and nothing more happens.
                            if (!jsonObject.optBoolean("success", false)) {
                                String msg = jsonObject.optString("message", "فشل التحقق");
                                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            JSONObject data = jsonObject.getJSONObject("data");
                            // When version_code is missing, it defaults to the installed code,
                            // which makes hasUpdate false.
                            int latestVersionCode = data.optInt("version_code", currentVersionCode);
                            String latestVersionName = data.optString("version_name", "");
                            String downloadUrl = data.optString("download_url", "");
                            String message = data.optString("message", "");
                            int forceUpdate = data.optInt("force_update", 0);

                            // For example, installed 12 and latest 14 give hasUpdate true;
                            // installed 14 and latest 14 give false.
                            boolean hasUpdate = latestVersionCode > currentVersionCode;

                            // هل عرض الداتلوج؟
                            boolean showDialog = fromDownloadMenu || (hasUpdate && forceUpdate == 1);
                            if (!showDialog) return;

                            // نص الرسالة
                            StringBuilder dialogMessage = new StringBuilder();
                            dialogMessage.append("إصدارك الحالي: ")
                                    .append(currentVersionName)
                                    .append(" (").append(currentVersionCode).append(")\n\n");
                            dialogMessage.append("آخر إصدار متوفر: ")
                                    .append(latestVersionName)
                                    .append(" (").append(latestVersionCode).append(")\n\n");

                            if (hasUpdate) {
                                dialogMessage.append("يوجد تحديث جديد للتطبيق.\n\n")
                                        .append(message);
                            } else {
                                dialogMessage.append("✅ التطبيق لديك محدث.");
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                                    .setTitle("معلومات الإصدار")
                                    .setMessage(dialogMessage.toString())
                                    .setCancelable(forceUpdate == 0);

                            // With an update, the download button opens download_url in a viewer.
                            // The "later" button is added only when the update is not forced.
                            // Without an update, there is a single OK button.
                            if (hasUpdate) {
                                builder.setPositiveButton("تحميل التحديث", (dialog, which) -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                                    startActivity(intent);
                                });

                                if (forceUpdate == 0) {
                                    builder.setNegativeButton("لاحقًا", (dialog, which) -> dialog.dismiss());
                                }
                            } else {
                                builder.setPositiveButton("موافق", (dialog, which) -> dialog.dismiss());
                            }

                            builder.show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(this, "خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show();
                        }
                    },
                    error -> Toast.makeText(this, "فشل التحقق من التحديث", Toast.LENGTH_SHORT).show()
            );

            Volley.newRequestQueue(this).add(stringRequest);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    //---------------------------------------------------------------
        @Override
        protected void onStart() {
            super.onStart();
        }
    //---------------------------------------------------------------
    private void get_business() {
        // رابط السكريبت الذي يجلب العميل والأنشطة
        String url_Select_Business_By_Client =
                "https://server.example/app/select_business_BYclient.php"+ "?client_id=" + userId;
        Log.d("URL_SELECT_BUSINESS_BY_CLIENT", url_Select_Business_By_Client);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url_Select_Business_By_Client,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("JSON_Response", response);
                        promptAddBusinessIfNone(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );

        RequestQueue requestQueue = Volley.newRequestQueue(Posts_Main_java.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Clears businessList and reads the "data" array. The add-business prompt appears only when
     * that array is empty. A response without "data" or one that is not JSON ends in the catch,
     * which shows the exception message as a toast.
     */
    private void promptAddBusinessIfNone(String response) {
        try {
            businessList.clear();
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("data");

            // إذا لم يكن هناك أي نشاط
            if (result.length() == 0) {
                // Uses the framework AlertDialog. The dialog is not cancelable, so the user must
                // pick one of the two buttons.
                new android.app.AlertDialog.Builder(this)
                        .setTitle("النشاطات")
                        .setMessage("لا توجد لديك نشاطات مسجلة حالياً. هل ترغب بإضافة نشاطك المهني؟")
                        .setCancelable(false)
                        .setPositiveButton("إضافة", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // يفتح شاشة إضافة نشاط
                                Intent intent = new Intent(Posts_Main_java.this, BusinessType_Pic_Activity.class);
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
    //---------------------------------------------------------------

    private void loadPosts() {
        // جلب userId من SharedPreferences
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // The user id here comes from the "userid" key in "MyPrefs", not from the session field
        // set in onCreate; it is -1 when the key is absent.
        int userId = prefs.getInt("userid", -1);

        // استدعاء repository
        repository.getPosts(userId, new PostRepository.Callback() {
            @Override
            public void onLocalData(List<PostEntity> posts) {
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
                    postAdapter.updateList(newPosts);
                }
                isLoading = false;
            }

            @Override
            public void onLoadMoreComplete() {
            }
        });
    }
    // دالة مساعدة لتحويل PostEntity → Post
    private Post convertToPost(PostEntity e) {
        // Copies each entity field onto a new Post. The liked flag must be carried over so the
        // like state appears correctly in the feed.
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

        p.setLikedByUser(e.isLikedByUser); // ✅ مهم جداً

        return p;
    }

    /**
     * Shows a non-cancelable quiz invitation. Both buttons store quiz_shown = true in
     * "quiz_prefs"; only the accept button opens QuizActivity.
     */
    private void checkQuizPopup() {
        SharedPreferences prefs = getSharedPreferences("quiz_prefs", MODE_PRIVATE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false); // ❌ منع الإغلاق الفوري

        builder.setTitle("🎯 مسابقة اليوم");
        builder.setMessage("هل ترغب بالمشاركة في مسابقة اليوم والإجابة على سؤال؟");

        // ======================
        // ✅ زر المشاركة
        // ======================
        builder.setPositiveButton("مشاركة", (dialog, which) -> {

            prefs.edit().putBoolean("quiz_shown", true).apply();

            Intent intent = new Intent(Posts_Main_java.this, QuizActivity.class);
            startActivity(intent);
        });

        // ======================
        // ⏭ زر لاحقًا
        // ======================
        builder.setNegativeButton("لاحقًا", (dialog, which) -> {
            prefs.edit().putBoolean("quiz_shown", true).apply();
            dialog.dismiss();
        });

        builder.show();
    }

    /**
     * Picks the milestone text when the count is a positive multiple of 50, and the regular text
     * otherwise. For example, 100 gives the milestone text and 51 the regular one. Both buttons
     * store the current time as the last-shown timestamp.
     */
    private void showInviteBusinessDialog(int BusinessCount) {
        String message = "";
        if (BusinessCount > 0 && BusinessCount % 50 == 0) {
            message =
                    "🎉 تهانينا!\n\n" +
                            "لقد شاركت في تسجيل " + BusinessCount + " نشاطًا.\n\n" +
                            "🎁 أنت الآن داخل سحب خاص لكسب امتيازات داخل تطبيق نافذة البلد.\n\n" +
                            "هل ترغب بإضافة نشاط جديد لك أو لصديقك؟";
        } else {
            message =
                    "لديك " + BusinessCount + " نشاطات مسجلة باسمك.\n\n" +
                            "هل ترغب بإضافة نشاط جديد لك أو لصديقك؟\n\n" +
                            "عند الإضافة ستدخل تلقائيًا في سحب لكسب امتيازات داخل تطبيق نافذة البلد 🎁";
        }
        new AlertDialog.Builder(this)
                .setTitle("مشاركة النشاطات")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("إضافة نشاط جديد", (dialog, which) -> {
                    // تحديث وقت آخر ظهور
                    saveInviteDialogShownTime();
                    Intent intent = new Intent(Posts_Main_java.this, BusinessType_Pic_Activity.class);
                    // Marks the business form as opened from the invite, as opposed to the plain
                    // menu entry.
                    intent.putExtra("is_invite_mode", true);
                    startActivity(intent);
                })
                .setNegativeButton("لاحقًا", (dialog, which) -> {
                    // تحديث وقت آخر ظهور
                    saveInviteDialogShownTime();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Posts the client id. On success it saves the count to the session and shows the invite only
     * when the count is at least 1, so a count of 0 is saved without a dialog. Parse errors and
     * network errors are only printed.
     */
    private void get_count_business_by_client(String Reg_clientId) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://server.example/app/count_business_by_client.php",
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            int count = obj.getInt("count");
                            Log.d("saveBusinessCount", "" + count);
                            saveBusinessCount(count); // حفظه في SessionManager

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
                Map<String, String> params = new HashMap<>();
                params.put("reg_clientID", String.valueOf(Reg_clientId));
                return params;
            }
        };

        Volley.newRequestQueue(this).add(request);
    }

    /**
     * With no stored time, the default of 0 makes the difference huge, so the first run always
     * passes. If the device clock is set back before the stored time, the difference is negative
     * and the check fails until two days after that stored time.
     */
    private boolean canShowInviteDialog() {
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        long lastShownTime = prefs.getLong("invite_dialog_last_shown", 0);
        long currentTime = System.currentTimeMillis();

        // التحقق إذا مر 2 يوم (172,800,000 مللي ثانية) على آخر إظهار للرسالة
        return (currentTime - lastShownTime) >= TWO_DAYS_MS;
    }

    // دالة لحفظ وقت آخر ظهور للرسالة
    private void saveInviteDialogShownTime() {
        // Writes the same key that onCreate sets and that canShowInviteDialog reads.
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        prefs.edit().putLong("invite_dialog_last_shown", System.currentTimeMillis()).apply();
    }

    private static final long TWO_DAYS_MS = 2L * 24 * 60 * 60 * 1000; // 172,800,000 ms

    private void saveBusinessCount(int businessCount) {
        // A new SessionManager is created on each call just to store the count.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.setBusinessCount(businessCount);
    }

    /**
     * Posts the post id and, on success, writes the returned new_count into the Post object. It
     * then redraws only the row at the position captured when the post became visible. A failed
     * request is logged, and the id stays in viewedPosts.
     */
    private void registerView(Post post, int position) {
        String url = "https://server.example/app/increment_open_count3.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.getBoolean("success")) {
                            int newCount = json.getInt("new_count");

                            // تحديث البيانات محليًا
                            post.setOpenBusinessPage_Count(newCount);

                            // إشعار الريسيكلر بتعديل هذا العنصر فقط
                            postAdapter.notifyItemChanged(position);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Log.e("VIEW_ERROR", error.toString())) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("post_id", String.valueOf(post.getId()));
                return params;
            }
        };

        queue.add(request);
    }

    /**
     * Appends the next page from the repository. Local data is ignored here. Both the remote
     * callback and onLoadMoreComplete clear isLoading, so an empty or missing page still lets the
     * next scroll to the end try again.
     */
    private void loadMorePosts() {
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int userId = prefs.getInt("userid", -1);

        repository.loadMorePosts(userId, new PostRepository.Callback() {
            @Override
            public void onLocalData(List<PostEntity> posts) {}

            @Override
            public void onRemoteData(List<PostEntity> posts) {
                if (posts != null && !posts.isEmpty()) {
                    List<Post> newPosts = new ArrayList<>();
                    for (PostEntity e : posts) {
                        newPosts.add(convertToPost(e));
                    }
                    postAdapter.addMorePosts(newPosts); // دالة تنضاف لإضافة للنهاية
                }
                isLoading = false; // ✅ ترجع false بعد تحميل المزيد
            }

            @Override
            public void onLoadMoreComplete() {
                isLoading = false; // ✅ حتى لو ما رجع شي
            }
        });
    }

    /**
     * Posts the user id. A missing "deleted" flag counts as false. When it is true, all of
     * "MyPrefs" is cleared, while "app_prefs" and "quiz_prefs" are left as they are, and the user
     * is sent to login with this activity finished.
     */
    private void checkAccountStatus(int id) {
        String url = "https://server.example/app/check_account_status.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                Log.d("URL_CHECK_ACCOUNT_response", response);
                try {
                    JSONObject json = new JSONObject(response);
                    // optBoolean never throws for a missing key, so only a response that is not
                    // JSON reaches the catch.
                    boolean deleted = json.optBoolean("deleted", false);

                    if (deleted) {
                        Toast.makeText(this, "تم تعطيل حسابك", Toast.LENGTH_LONG).show();

                        prefs.edit().clear().apply();
                        Intent intent = new Intent(this, Login_Activity.class);
                        startActivity(intent);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            },
            error -> Log.e("CHECK_ACCOUNT_ERROR", error.toString())){
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("id", String.valueOf(id));
                        return params;
                    }
                };

        Volley.newRequestQueue(this).add(request);
    }
}
