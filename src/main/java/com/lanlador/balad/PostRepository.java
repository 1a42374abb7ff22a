package com.lanlador.balad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the posts feed from the Room cache first, then from the server, page by page, and
 * rewrites the cache with the server's first page.
 * <p>
 * Server: GET get_posts.php?user_id=&lt;id&gt;&amp;offset=&lt;n&gt;&amp;limit=&lt;n&gt; answers
 * {"success":true,"data":[{id, business_id, title, post_text, post_date, img_scr, likes_Count,
 * trade_name, classification, open_business_count, is_liked}]}; is_liked tells whether user_id
 * likes the post (-1, a guest, likes none).
 */
public class PostRepository {

    private static final int PAGE_SIZE = 10;

    private final PostDao postDao;
    private final Context context;

    /** Offset of the next page to ask the server for. */
    private int nextOffset = 0;

    public PostRepository(Context context) {
        this.context = context;
        this.postDao = AppDatabase.getInstance(context).postDao();
    }

    /* ================= CALLBACK ================= */
    public interface Callback {
        void onLocalData(List<PostEntity> posts);
        void onRemoteData(List<PostEntity> posts);
        /** The server brought no further page (none left, or an error). */
        void onLoadMoreComplete();
    }

    /* =========================================================
       First page: cached copy first, then the server
       ========================================================= */
    public void getPosts(int userId, Callback callback) {

        nextOffset = 0;
        // The DAO calls block, so the cache read runs off the main thread; the server is asked
        // once the cached copy is shown, so its answer always comes after it.
        Executors.newSingleThreadExecutor().execute(() -> {
            List<PostEntity> local = postDao.getPostsPaged(0, PAGE_SIZE);

            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onLocalData(local);
                fetchFromServer(userId, 0, callback);
            });
        });
    }

    /* =========================================================
       Next page from the server
       ========================================================= */
    public void loadMorePosts(int userId, Callback callback) {
        fetchFromServer(userId, nextOffset, callback);
    }

    private void fetchFromServer(int userId, int offset, Callback callback) {

        String url = Config.URL_GET_POST_FOR_CACHE + "?user_id=" + userId
                + "&offset=" + offset + "&limit=" + PAGE_SIZE;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        JSONObject res = new JSONObject(response);

                        if (!res.optBoolean("success", false)) {
                            callback.onLoadMoreComplete();
                            return;
                        }

                        JSONArray arr = res.getJSONArray("data");
                        List<PostEntity> serverList = new ArrayList<>();

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.getJSONObject(i);

                            PostEntity p = new PostEntity();
                            p.id = o.optInt("id");
                            p.business_id = o.optInt(Config.KEY_POST_BUSINESS_ID);
                            p.title = o.optString(Config.KEY_POST_TITLE_JOIN);
                            p.postText = o.optString(Config.KEY_POST_TEXT_JOIN);
                            p.post_date = o.optString(Config.KEY_POST_CREATE_DATE_JOIN);
                            p.img_scr = o.optString(Config.KEY_POST_IMG_JOIN);
                            p.likes_count = o.optInt(Config.KEY_POST_LIKE_COUNT, 0);
                            p.trade_name = o.optString("trade_name");
                            p.classification = o.optString(Config.KEY_POST_CLASSIFICATION);
                            p.open_business_count = o.optInt(Config.KEY_BUSINESS_OPEN_COUNT, 0);
                            p.isLikedByUser = o.optBoolean("is_liked", false);

                            serverList.add(p);
                        }

                        nextOffset = offset + serverList.size();

                        if (offset == 0) {
                            // The first page replaces the cache, in the background.
                            Executors.newSingleThreadExecutor().execute(() -> {
                                postDao.deleteAllPosts();
                                postDao.insertPosts(serverList);
                            });
                        } else if (serverList.isEmpty()) {
                            callback.onLoadMoreComplete();
                            return;
                        }

                        // Volley delivers on the main thread.
                        callback.onRemoteData(serverList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onLoadMoreComplete();
                    }
                },
                error -> {
                    Log.e("PostRepository", "get_posts: " + error);
                    callback.onLoadMoreComplete();
                }
        );

        Volley.newRequestQueue(context).add(request);
    }
}
