/*
 * Shows the posts of one trade name, which arrives with the client id as intent extras, in a
 * single-column RecyclerView. select_posts sends a GET through the app-wide Volley queue. showJSON
 * rebuilds postList, the list that PostAdapter holds by reference, from the "result" array and
 * then notifies the adapter. Tapping a post opens Post_Add_View_Activity and passes on the post
 * id, client id and trade name. Both onCreate and onResume call select_posts, so the list reloads
 * every time the screen returns to the foreground.
 */
package com.lanlador.balad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPostsActivity extends AppCompatActivity {
    FloatingActionButton addNewPost_fab;
    RecyclerView postsRecyclerView;
    PostAdapter postAdapter;
    List<Post> postList;
    PopupMenu popupMenu;

    String client_id;
    String post_id;
    /**
     * These two values come from the launching intent and are forwarded unchanged to the detail
     * screen on each item tap.
     */
    String ClientID_str;
    String trade_name_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_my_posts);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Intent intent = getIntent();
        trade_name_str = intent.getStringExtra("trade_name");
        Log.d("trade_name_str", trade_name_str);
        ClientID_str = intent.getStringExtra("ClientID");

        postList =new ArrayList<>();

      // The adapter keeps this same list instance, so showJSON changes postList in place rather
      // than replacing it, and then calls notifyDataSetChanged.
      postAdapter=new PostAdapter(this, postList, new onRecyclerItemViewClickListener_Post() {
        @Override
        public void onClickItem(View v, int post_id) {
            Intent intent = new Intent(MyPostsActivity.this, Post_Add_View_Activity.class);
            intent.putExtra("post_id", post_id);
            intent.putExtra("client_id", ClientID_str);
            intent.putExtra("trade_name", trade_name_str);
            startActivity(intent);
        }
    });




        postsRecyclerView = findViewById(R.id.recyclerView_post);
        // A span count of 1 makes the grid a plain vertical one-column list.
        RecyclerView.LayoutManager lm= new GridLayoutManager(getBaseContext(),1);
        postsRecyclerView.setLayoutManager(lm);
        postsRecyclerView.setAdapter(postAdapter);


        Toolbar toolbar = findViewById(R.id.main_chan_toolbar);
        addNewPost_fab = findViewById(R.id.addNewPost_fab_btn);
        setSupportActionBar(toolbar);

        addNewPost_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        select_posts();
    }

    /**
     * Expects the server's "yyyy-MM-dd HH:mm:ss" text. The ENGLISH locale keeps parsing
     * independent of the device language. A new formatter is built on each call, and any parse
     * failure returns null instead of throwing.
     */
    private Date parseDate(String dateString) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            return inputDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }



private void select_posts() {
    // Uri.encode percent-encodes the trade name, so spaces and non-ASCII letters survive in the
    // query string.
    String  url = "https://backend.example/app/select_posts_by_TradeName.php?trade_name=" + Uri.encode(trade_name_str);
    Log.d("URL_SELECT_POST_BY_TRADE_NAME", url);
    StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("response_raw", response);
                    showJSON(response);
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    Toast.makeText(MyPostsActivity.this,
                            "خطأ في تحميل البيانات: " + error.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            });

    // Volley delivers the response on the main thread, which is why showJSON can change the
    // adapter's list directly.
    MyApplication.getInstance().addToRequestQueue(stringRequest);
}



    /**
     * Each element of "result" must contain every key read below. A missing key or a non-numeric
     * int field throws JSONException, which ends the loop and skips the adapter refresh; the error
     * message is then shown in a toast.
     */
    private void showJSON(String response) {
        try {
            postList.clear(); // تفريغ القائمة قبل إضافة البيانات الجديدة

            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");

            for (int i = 0; i < result.length(); i++) {
                JSONObject chanData = result.getJSONObject(i);

                String id_str = chanData.getString("id");
                // The id arrives as a string and is converted with parseInt. The other numeric
                // fields use getInt, which also accepts numeric strings.
                int id=Integer.parseInt(id_str);
                String title_str = chanData.getString("title");
                String post_text_str = chanData.getString("post_text");
                String post_date_string = chanData.getString("post_date");
                int open_business_count=chanData.getInt("open_business_count");

                Date create_post_date = parseDate(post_date_string);
                String formattedDate;




                // Only the date part is kept for display, so the time of day is dropped. A value
                // that cannot be parsed is replaced by the fallback text and logged with the raw
                // string.
                if (create_post_date != null) {
                    SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                     formattedDate = outputDateFormat.format(create_post_date);

                } else {
                     formattedDate = "غير معروف"; // تعيين قيمة افتراضية
                    Log.e("DateParseError", "فشل في تحويل التاريخ: " + post_date_string);
                }






                String img_scr_str = chanData.getString("img_scr");
                String business_trade_name = chanData.getString("trade_name");
                String classification_str = chanData.getString("classification");

                // The key is read with exactly this capitalisation.
                int likes_count = chanData.getInt("likes_Count");
                // visible and lock_post become true only when they equal 1, so 0 or any other
                // number, such as 2, maps to false.
                int visible = chanData.getInt("visible");
                int importance_level = chanData.getInt("importance_level");
                int lock_post = chanData.getInt("lock_post");
                int business_id = chanData.getInt("business_id");

                // إنشاء كائن جديد وإضافته إلى القائمة
                Post post = new Post(id, title_str, classification_str, post_text_str,
                        formattedDate, img_scr_str,
                        open_business_count, likes_count, visible == 1,
                        importance_level, business_id, lock_post == 1,business_trade_name);
                postList.add(post);
            }

            // تحديث المحول (Adapter) ليعرض البيانات الجديدة
            postsRecyclerView.setAdapter(postAdapter);
            postAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            Toast.makeText(this, "showJSON-catch: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * On first launch onResume runs right after onCreate, so two requests go out. Each response
     * clears postList before filling it, so entries are not duplicated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        select_posts();
    }
}
