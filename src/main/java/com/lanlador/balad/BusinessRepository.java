/*
 * Serves business lists cached copy first, then fresh from the server. Each public getter reads up
 * to CACHE_LIMIT rows through BusinessDao on a one-off background thread, posts them to the
 * callback on the main thread, and from there starts a Volley GET through the application's
 * request queue. fetchFromServer parses the JSON reply into entities, replaces the matching cache
 * rows on another one-off thread, and posts the list to onRemoteData; a failed flag, a JSON error
 * or a network error goes to onError instead.
 */
package com.lanlador.balad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessRepository {

    /**
     * Caps only the cache reads; the server list is stored whole, so the table can hold more rows
     * than this while reads still return the 20 highest ids.
     */
    private static final int CACHE_LIMIT = 20;

    private final BusinessDao businessDao;
    private final Context context;

    public BusinessRepository(Context context, BusinessDao dao) {
        this.context = context;
        this.businessDao = dao;
    }

    /**
     * Each public call reports onLocalData once and then, in the shown paths, onRemoteData on
     * success or onError otherwise; with Volley's default main-thread delivery all three run on
     * the main thread.
     */
    public interface Callback {
        /** onLocalData comes first: the request starts once the cached copy is delivered. */
        void onLocalData(List<BusinessEntity> businesses);
        void onRemoteData(List<BusinessEntity> businesses);
        void onError(String message);
    }

    /* =========================================================
       Public businesses: cached copy first, then the server
       ========================================================= */
    public void getPublicBusinesses(Callback callback) {

        // The cache read runs off the main thread because the DAO calls block. Its result is
        // posted back to the main looper. The executor ends once that read is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            List<BusinessEntity> local =
                    businessDao.getLatestBusinesses(CACHE_LIMIT);

            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onLocalData(local);
                // With isOwner false, the later rewrite clears all rows, so the 0 clientId is
                // unused.
                fetchFromServer(
                        callback,
                        "https://backend.example/api/select_business.php?id=",
                        false,
                        0
                );
            });
        });
        executor.shutdown();
    }

    /* =========================================================
       Businesses of one client: cached copy first, then the server
       ========================================================= */
    public void getOwnerBusinesses(Callback callback, int clientId) {

        // The same flow as getPublicBusinesses, but both the cache read and the server request are
        // limited to one client.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            List<BusinessEntity> local =
                    businessDao.getOwnerBusinesses(clientId, CACHE_LIMIT);

            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onLocalData(local);
                // clientId is appended to the query string in decimal, so client 7 gives a request
                // ending in "client_id=7".
                String url =
                        "https://backend.example/api/select_business_BYclient.php?client_id="
                                + clientId;

                // isOwner true makes the later rewrite delete only this client's rows before the
                // insert.
                fetchFromServer(callback, url, true, clientId);
            });
        });
        executor.shutdown();
    }

    /* =========================================================
       Fetch from the server and replace the matching cache rows
       ========================================================= */
    private void fetchFromServer(
            Callback callback,
            String url,
            boolean isOwner,
            int clientId
    ) {

        StringRequest request = new StringRequest(Request.Method.GET,
                url,
                response -> {

                    try {
                        // A reply that is not a JSON object throws JSONException here and ends in
                        // the catch below, with the cache left as it was.
                        JSONObject res = new JSONObject(response);

                        // A missing "success" key counts as false, so anything but an explicit
                        // true reports an error and leaves the cache unchanged.
                        if (!res.optBoolean("success", false)) {
                            callback.onError("فشل تحميل البيانات");
                            return;
                        }

                        // getJSONArray throws when "data" is missing or is not an array, which is
                        // also reported through the catch.
                        JSONArray arr = res.getJSONArray("data");
                        List<BusinessEntity> serverList = new ArrayList<>();

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.getJSONObject(i);

                            BusinessEntity b = new BusinessEntity();
                            // optInt and optString never throw: a missing id or client_id becomes
                            // 0 and a missing text field becomes an empty string, so the cache
                            // stores "" rather than NULL for those columns.
                            b.id = o.optInt("id");
                            b.trade_name = o.optString("trade_name");
                            b.client_id  = o.optInt("client_id");
                            b.businessTypeId = o.optString("business_type_ID");
                            b.business_address = o.optString("business_address");
                            b.description = o.optString("description");
                            b.mob  = o.optString("mob");
                            b.tel  = o.optString("tel");
                            b.email= o.optString("email");
                            b.boss_name = o.optString("boss_name");

                            // Missing counters and flags default to 0, so these boxed fields are
                            // never null for rows that come from the server.
                            b.views_count = o.optInt("views_count", 0);
                            b.average_rating = o.optDouble("average_rating", 0);
                            b.delivery_available = o.optInt("delivery_available", 0);
                            b.cover = o.optString("cover");

                            b.is_owned = o.optInt("is_owned", 0);
                            b.owner_code = o.optInt("owner_code", 0);

                            serverList.add(b);
                        }

                        // Replace the cache in the background
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() -> {

                            // The delete and the insert are separate DAO calls, each in its own
                            // transaction; for a public fetch every row is dropped, for an owner
                            // fetch only the rows of clientId.
                            if (isOwner) {
                                businessDao.clearOwnerBusinesses(clientId);
                            } else {
                                businessDao.clearAll();
                            }

                            // Insertion is INSERT OR REPLACE, so a server row whose id matches a
                            // row that survived the delete overwrites it.
                            businessDao.insertAll(serverList);
                        });
                        executor.shutdown();

                        // Deliver to the UI thread
                        new Handler(Looper.getMainLooper())
                                .post(() -> callback.onRemoteData(serverList));

                    } catch (JSONException e) {
                        // The parse error is printed and reported through onError; no cache rows
                        // are changed on this path.
                        e.printStackTrace();
                        callback.onError("خطأ في قراءة البيانات");
                    }
                },
                error -> callback.onError("لا يوجد اتصال بالإنترنت")
        );

        // Queuing returns at once; the success and error lambdas above run later, and every Volley
        // failure, whatever its cause, reaches onError with the same fixed message.
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
