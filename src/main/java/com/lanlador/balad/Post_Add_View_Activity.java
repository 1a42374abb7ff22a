/*
 * Backs one screen that creates a business post, edits an existing one, or shows a post read-only
 * when opened from a link. onCreate reads the intent extras and data URI and sets the flags
 * isEdited and isFromShare, which later decide which menu items are shown, which fields are
 * editable and whether saving inserts or updates. Existing posts are fetched with select_post_id,
 * whose response get_Post(String) copies into the views. Every network call is a Volley request
 * added to the queue obtained from MyApplication.getInstance(). Replies arrive in callbacks, so
 * views fill in after onCreate returns.
 */
package com.lanlador.balad;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Post_Add_View_Activity extends AppCompatActivity {
    AutoCompleteTextView autoCompleteText_View;
    /**
     * selectedItem is the last suggestion picked from the dropdown. newText is written by the
     * watchers of both classification fields, so whichever field changed last wins, and insertPost
     * sends it as the classification. input_classification is set only by get_Post(int).
     */
    String selectedItem, Business_Type_ID, input_classification, newText;
    /**
     * post_img_scr receives the stored image file name from get_Post(String); none of the requests
     * below read it back.
     */
    private TextInputEditText post_title, post_text, post_img_scr, selectedValue_et;
    private Spinner sp_post_classification;
    ImageView post_img;
    private Button back_btn ;
    /**
     * isFromShare becomes true whenever the intent carries a data URI. isEdited becomes true only
     * when a post_id extra exists and the screen was not opened from a link. onPrepareOptionsMenu
     * and the save branch both depend on these two flags.
     */
    boolean isEdited = false, isFromShare = false;

    /**
     * Trimmed copy of selectedValue_et, refreshed on every change to that field.
     */
    String inputValue;

    /**
     * Both default to -1 when the extra is missing. That -1 is what the edit-mode check compares
     * against.
     */
    int businessId, postId;
    String trade_name_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_post_add_view);

        Toolbar toolbar = findViewById(R.id.add_toolbar);
        setSupportActionBar(toolbar);

        autoCompleteText_View = findViewById(R.id.autoCompleteTextView);
        post_img = findViewById(R.id.post_img);

        post_title = findViewById(R.id.et_post_title);
        post_text = findViewById(R.id.et_post_text);
        post_img_scr = findViewById(R.id.et_post_img_scr);
        selectedValue_et = findViewById(R.id.selectedValue_et);
        back_btn = findViewById(R.id.back_btn);
        Intent intent = getIntent();
        businessId = intent.getIntExtra("BusinessID", -1);
        trade_name_str= getIntent().getStringExtra("trade_name");
        postId = intent.getIntExtra("post_id", -1);
        // A non-null URI means the activity was started by a VIEW intent for a link rather than
        // from inside the app.
        Uri data = intent.getData();
        if (data != null) {
            String scheme = data.getScheme();
            String host = data.getHost();
            // Read-only mode is chosen for any URI, including one that matches neither pattern
            // below; in that case nothing is loaded and the fields stay empty.
            isFromShare = true;
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("عرض المنشور");

            // لوغ للتتبع والتأكد من البيانات الواردة
            Log.d("DEEPLINK_TEST", "Uri: " + data.toString());

            // Stays null unless one of the two scheme and host pairs below matches, and then no
            // request is sent.
            String idStr = null;

            // الحالة 1: (baladapp://post/123)
            if ("baladapp".equals(scheme) && "post".equals(host)) {
                idStr = data.getLastPathSegment(); // سيجلب "123"
            }

            // الحالة 2: رابط https يحمل المعرّف في معامل id
            if ("https".equals(scheme) && "posts-api.example".equals(host)) {
                // For a link whose query is ?id=45 this yields "45". A link without an id
                // parameter yields null, so nothing is loaded.
                idStr = data.getQueryParameter("id"); // سيجلب معامل id
            }

            // إذا وجد المعرّف، نفتح المنشور
            if (idStr != null) {
                // A non-numeric id such as "abc" throws here. The exception is only logged, so the
                // screen stays empty.
                try {
                    int postId = Integer.parseInt(idStr);
                    Log.d("DEEPLINK_TEST", "فتح البوست برقم: " + postId);
                    select_post_id(postId);
                } catch (NumberFormatException e) {
                    Log.e("DEEPLINK_TEST", "Post ID غير صالح: " + idStr);
                }
            }
        }
        // Edit mode needs a real post_id extra and no link. A link intent that also carries
        // post_id stays read-only.
        if (postId != -1 && !isFromShare) {
            select_post_id(postId);
            isEdited = true;
            post_img.setVisibility(View.VISIBLE);
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("تعديل المنشور");

            // Tapping the image first queues update_Post_forImage, so the current title and text
            // are posted. It then opens the photo upload screen with the same post id and trade
            // name, and closes this screen.
            post_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    update_Post_forImage(postId);
                    Intent intent = new Intent(Post_Add_View_Activity.this, Photos_Posts_Upload_Img_Activity.class);
                    intent.putExtra("post_id", postId);
                    intent.putExtra("src", "Add_Post_Activity");
                    intent.putExtra("trade_name", trade_name_str);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // In new-post mode the image view is hidden, because no post id exists yet to attach
            // photos to.
            isEdited = false;
            post_img.setVisibility(View.GONE);
        }
        Log.d("businessIduuuuu", String.valueOf(businessId));
        Log.d("BusinessID", String.valueOf(businessId));
        Business_Type_ID = getIntent().getStringExtra("Business_Type_ID");

        // Fixed suggestions for the classification field. Some entries carry leading or trailing
        // spaces: update_Post trims the value before sending, but insertPost sends newText
        // untrimmed.
        List<String> existingValues = Arrays.asList(" فرصة عمل", " عروض ", " طلب عمل", "عرض خاص", "جديدنـا ", " نخفيضات",
                "  خصم خـاص", " للبيــع", "مطلوب للشراء", "         ");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
                android.R.layout.simple_dropdown_item_1line, existingValues);

        autoCompleteText_View.setAdapter(adapter);

        // فتح القائمة عند التركيز
        autoCompleteText_View.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                autoCompleteText_View.showDropDown();
            }
        });
        // ضبط إعدادات AutoComplete
        autoCompleteText_View.setThreshold(1); // يعرض الاقتراحات بعد حرف واحد

        // مستمع للتغييرات النصية
        selectedValue_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // inputValue is trimmed, while newText keeps the full untrimmed text of this
                // field.
                inputValue = selectedValue_et.getText().toString().trim();
                newText = s.toString(); // يحتوي النص الكامل بعد التغيير
                Log.d("TextChange", "النص تغير إلى: " + newText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        autoCompleteText_View.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typing in the classification box replaces newText, even text that matches no
                // suggestion.
                newText = s.toString(); // التصنيف المكتوب يدويًا دون اختيار من القائمة
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        autoCompleteText_View.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copying the choice into selectedValue_et fires that field's watcher, which
                // refreshes inputValue and newText as well.
                selectedItem = parent.getItemAtPosition(position).toString();
                selectedValue_et.setText(selectedItem);
            }
        });
        // The cover_url extra is shown right away. If a post is loaded later, get_Post(String) may
        // replace this image when its response arrives.
        String imgPath = getIntent().getStringExtra("cover_url");
        if (imgPath != null && !imgPath.isEmpty()) {
            Glide.with(this)
                    .load(imgPath)
                    .placeholder(R.color.button_blue)
                    .into(post_img);
        }

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts_MainActivity is started without finish(), so this screen stays on the back
                // stack beneath it.
                Intent intent = new Intent(Post_Add_View_Activity.this, Posts_MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_section_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each lookup may return null if the inflated menu lacks that id, so every use below is
        // null-checked.
        MenuItem deleteItem = menu.findItem(R.id.delete);
        MenuItem addPhotoItem = menu.findItem(R.id.add_photos);
        MenuItem saveItem = menu.findItem(R.id.save);

        // Read-only mode hides save and disables the title, text and classification inputs;
        // selectedValue_et stays enabled.
        if (isFromShare) {
            if(saveItem != null) saveItem.setVisible(false);
            post_title.setEnabled(false);
            post_text.setEnabled(false);
            autoCompleteText_View.setEnabled(false);
        } else {
            if(saveItem != null) saveItem.setVisible(true);
        }

        // The resulting states: new post shows save only; edit shows save, delete and add photos;
        // a link shows nothing, since isEdited is false there and save is hidden by isFromShare.
        if (!isEdited) {
            if (deleteItem != null)
                deleteItem.setVisible(false);
            if (addPhotoItem != null)
                addPhotoItem.setVisible(false);
            if (saveItem != null) {
                saveItem.setVisible(!isFromShare);}
        } else {
            if (deleteItem != null)
                deleteItem.setVisible(true);
            if (addPhotoItem != null)
                addPhotoItem.setVisible(true);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            // The post is deleted only after "Yes". finish() runs right after the request is
            // queued, without waiting for the server's reply.
            new AlertDialog.Builder(this)
                    .setTitle("Delete Conformation")
                    .setMessage("WARNING")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d("DialogInterface", "=" + postId);
                            delete_post(postId);
                            finish();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();

        } else if (item.getItemId() == R.id.save) {
            // Update or insert is chosen only by isEdited, which onCreate fixed from the intent.
            if (isEdited) {
                Log.d("postId", "" + postId);
                update_Post(postId);
            } else {
                insertPost();
            }

        } else if (item.getItemId() == R.id.add_photos) {
            // Same sequence as tapping the image: post the current title and text, open the upload
            // screen, then close this one.
            update_Post_forImage(postId);
            Intent uploadintent = new Intent(Post_Add_View_Activity.this, Photos_Posts_Upload_Img_Activity.class);
            uploadintent.putExtra("post_id", postId); // تمرير ID المنشور
            uploadintent.putExtra("src", "Add_Post_Activity");
            uploadintent.putExtra("trade_name", trade_name_str);
            startActivity(uploadintent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a GET with the id in the query string and passes the raw response text to
     * get_Post(String) for parsing.
     */
    private    void select_post_id(int id) {
        String URL_SELECT_POST_ID = "https://posts-api.example/service/select_post_ID.php?id=" + id;
        Log.d("URL_SELECT_POST_ID", URL_SELECT_POST_ID);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_SELECT_POST_ID,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        get_Post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The message is chosen in order: server status and body, then the
                        // underlying cause, then Volley's own message. For example, a 500 reply
                        // gives "Status Code: 500 | Response: " followed by the body.
                        String msg = "خطأ غير معروف"; // رسالة افتراضية في حال فشل كل شيء

                        // الحالة 1: الخادم استجاب برد (مثل تفاصيل الخطأ من PHP)
                        if (error.networkResponse != null) {
                            msg = "Status Code: " + error.networkResponse.statusCode +
                                    " | Response: " + new String(error.networkResponse.data);
                        }
                        // الحالة 2: لم يتمكن التطبيق من الاتصال أصلاً (خطأ شبكة/تايم أوت)
                        else if (error.getCause() != null) {
                            msg = error.getCause().toString();
                        }
                        // الحالة 3: استخدام رسالة الخطأ نفسها
                        else if (error.getMessage() != null) {
                            msg = error.getMessage();
                        }

                        Toast.makeText(Post_Add_View_Activity.this, "Volley Error: " + msg, Toast.LENGTH_LONG).show();
                        Log.e("VOLLEY_ERROR", msg); // إضافة سطر لتسجيل الخطأ في Logcat
                    }
                });

        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }



    /**
     * Posts id, title, post_text and classification as JSON. On any successful reply it opens
     * MyPostsActivity and finishes. On failure it only logs the error body, so the user stays on
     * this screen with no message.
     */
    private    void update_Post(int postId) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("id", postId);
            jsonBody.put("title",  post_title.getText().toString().trim());
            jsonBody.put("post_text", post_text.getText().toString().trim());
            // --- أدرج الـ classification من الـ AutoCompleteTextView ---
            String classificationValue = autoCompleteText_View.getText().toString().trim();
            jsonBody.put("classification", classificationValue);

            Log.d("UpdatePayload", jsonBody.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://posts-api.example/service/update_post2.php", jsonBody,
                response -> {
                    // The reply's contents are not inspected; any JSON reply counts as success.
                    Log.d("ServerResponse", response.toString());
                    Intent intent = new Intent(Post_Add_View_Activity.this, MyPostsActivity.class);
                    intent.putExtra("trade_name", trade_name_str);
                    startActivity(intent);
                    finish();
                }, error -> {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                String errorResponse = new String(error.networkResponse.data);
                Log.e("VolleyError", "Response Error: " + errorResponse);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Uses the same endpoint as update_Post but sends only id, title and post_text, so the stored
     * classification is not part of this payload. The success reply is ignored.
     */
    private    void update_Post_forImage(int postId) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("id", postId);
            jsonBody.put("title",  post_title.getText().toString().trim());
            jsonBody.put("post_text", post_text.getText().toString().trim());

            Log.d("UpdatePayload", jsonBody.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://posts-api.example/service/update_post2.php", jsonBody,
                response -> {
                }, error -> {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                String errorResponse = new String(error.networkResponse.data);
                Log.e("VolleyError", "Response Error: " + errorResponse);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sends a GET with the id in the query string and shows a toast for success or failure.
     * Callers may finish the activity before this reply arrives.
     */
    private    void delete_post(int post_id) {
        String URL_DELETE_POST = "https://posts-api.example/service/delete_post.php?id=" + post_id ;

        Log.d("URL_DELETE_POST", URL_DELETE_POST);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_DELETE_POST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String msg = Post_Add_View_Activity.this.getResources().getString(R.string.deleted_successfully);
                        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Post_Add_View_Activity.this, "Delete Post Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Expects a JSON object with a "result" array and uses only its first element; an empty array
     * leaves every field unchanged. A missing key throws, so fields set before that key keep their
     * new values and only the toast reports the failure.
     */
    private void get_Post(String Data) {
        try {
            JSONObject jo = new JSONObject(Data);
            JSONArray result = jo.getJSONArray("result");

            if (result.length() > 0) {
                JSONObject postData = result.getJSONObject(0);

                // جلب البيانات الأساسية من JSON وتعيينها للمكونات (Views)
                String title = postData.getString("title");
                post_title.setText(title);
                String postText = postData.getString("post_text");
                post_text.setText(postText);
                String imgSrc = postData.getString("img_scr");
                post_img_scr.setText(imgSrc);
                String classification = postData.getString("classification");
                autoCompleteText_View.setText(classification);

                // قيم إضافية تُقرأ فقط ولا تظهر في هذه الشاشة
                int likesCount = postData.getInt("likes_Count");
                int visible = postData.getInt("visible");
                int importanceLevel = postData.getInt("importance_level");
                int lockPost = postData.getInt("lock_post");

                // تحميل الصورة باستخدام Glide
                String UploadImgUrl = "https://posts-api.example/service/post_upload/";
                String imgPath = postData.getString("img_scr");

                if (imgPath != null && !imgPath.isEmpty()) {
                    String finalImgPath = UploadImgUrl + imgPath;

                    // Appending "?ts=" and the current milliseconds makes each load a different
                    // URL, so Glide fetches the image again instead of reusing its cache, and a
                    // newly uploaded image shows.
                    String imageUrlWithTimestamp = finalImgPath + "?ts=" + System.currentTimeMillis();

                    Glide.with(this)
                            .load(imageUrlWithTimestamp)
                            .placeholder(R.color.button_blue)

                            .error(R.drawable.balad_main_ic)
                            .into(post_img);
                }
            }
        } catch (JSONException e) {
            Toast.makeText(getBaseContext(), "Get Post Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds a full new record with counters at zero, visible set to 1 and an empty image name.
     * The server's reply must contain a boolean "success" and a "message" string. Only on success
     * does it open MyPostsActivity and finish; otherwise it shows the server's message and stays
     * here.
     */
    private void insertPost() {
        String url = "https://posts-api.example/service/insert_post.php";

        try {
            JSONObject postData = new JSONObject();

            // أضف الحقول الرقمية بشكل طبيعي كأرقام
            postData.put("business_id", businessId); // عدد
            postData.put("title", post_title.getText().toString().trim());
            // If the user never typed or picked a classification, newText is null. org.json's put
            // with a null value removes the key, so "classification" is then left out of the body.
            postData.put("classification", newText);
            postData.put("post_text", post_text.getText().toString().trim());
            postData.put("img_scr", "");
            postData.put("open_business_count", 0); // عدد
            postData.put("likes_Count", 0); // عدد
            postData.put("visible", 1); // عدد
            // Sent as a double (0.0), while the other counters are sent as ints.
            postData.put("importance_level", 0.0); // عدد
            postData.put("lock_post", 0); // عدد

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, postData,
                    response -> {
                        try {
                            // A reply without "success" or "message" throws here and falls into
                            // the catch that shows the parse-error toast.
                            boolean success = response.getBoolean("success");
                            String message = response.getString("message");

                            if (success) {
                                Toast.makeText(this, "تم إدخال المنشور بنجاح", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Post_Add_View_Activity.this, MyPostsActivity.class);
                                intent.putExtra("trade_name", trade_name_str);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(this, "خطأ: " + message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(this, "خطأ في معالجة الرد", Toast.LENGTH_SHORT).show();
                        }
                    },
                    error -> {
                        error.printStackTrace();
                        Toast.makeText(this, "فشل الاتصال بالخادم", Toast.LENGTH_SHORT).show();
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=UTF-8");
                    return headers;
                }
            };

            MyApplication.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Alternative loader for the post_detail endpoint, which wraps the post as {"success":…,
     * "post":{…}}. Besides filling the views, it stores the classification in
     * input_classification.
     */
    private void get_Post(int postId) {
        String url = "https://posts-api.example/service/post_detail.php?id="+postId;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        if (!success) {
                            Toast.makeText(this, "المنشور غير موجود", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        JSONObject post = jsonObject.getJSONObject("post");

                        // تعيين النص
                        post_title.setText(post.getString("title"));
                        post_text.setText(post.getString("post_text"));
                        autoCompleteText_View.setText(post.getString("classification"));
                        input_classification=post.getString("classification");

                        // تعيين الصورة باستخدام Glide
                        String imageName = post.getString("img_scr");
                        if (imageName != null && !imageName.isEmpty()) {
                            // Same cache-busting timestamp as in get_Post(String), so a replaced
                            // image is fetched again.
                            String fullImageUrl = "https://posts-api.example/service/post_upload/" + imageName
                                    + "?ts=" + System.currentTimeMillis();
                            Glide.with(this)
                                    .load(fullImageUrl)
                                    .placeholder(R.drawable.balad_main_ic)
                                    .into(post_img);

                        }

                    } catch (JSONException e) {
                        Toast.makeText(this, "خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(this, "خطأ في الاتصال: " + error.getMessage(), Toast.LENGTH_SHORT).show());

        MyApplication.getInstance().addToRequestQueue(request);
    }


}
