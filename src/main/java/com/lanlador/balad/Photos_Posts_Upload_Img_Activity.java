package com.lanlador.balad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Picks one image and uploads it as the picture its caller ("src") asks for: a client's profile
 * picture, a post's cover or a business's cover.
 */
public class Photos_Posts_Upload_Img_Activity extends AppCompatActivity {

    private Button select_image, upload_btn;
    private ImageView imageView;
    private ProgressBar progressBar;
    private Uri selectedImage;
    private String src;

    private final ActivityResultLauncher<String> pickImage =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    selectedImage = uri;
                    imageView.setImageURI(uri);
                    upload_btn.setEnabled(true);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_posts_upload_img);
        src = getIntent().getStringExtra("src");

        select_image = findViewById(R.id.select_image);
        upload_btn = findViewById(R.id.upload_btn);
        imageView = findViewById(R.id.imageView);
        progressBar = findViewById(R.id.progress_bar);
        upload_btn.setEnabled(false);

        select_image.setOnClickListener(v -> pickImage.launch("image/*"));
        upload_btn.setOnClickListener(v -> upload());
    }

    private void upload() {
        Intent intent = getIntent();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String url, fileName;
        if ("Add_Client_Activity".equals(src)) {
            String username = intent.getStringExtra("username");
            url = Config.URL_UPLOAD_CLIENT_PROFILE;
            fileName = "client_" + username + ".jpg";
            builder.addFormDataPart("username", String.valueOf(username));
        } else if ("Add_Post_Activity".equals(src)) {
            int postId = intent.getIntExtra("post_id", -1);
            url = Config.URL_UPLOAD_POST_COVER;
            fileName = "post_" + postId + ".jpg";
            builder.addFormDataPart("post_id", String.valueOf(postId));
        } else {
            int businessId = intent.getIntExtra("business_id", -1);
            url = Config.URL_UPLOAD_BUSINESS_COVER;
            fileName = "business_" + businessId + ".jpg";
            builder.addFormDataPart("business_id", String.valueOf(businessId));
        }
        byte[] image;
        try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
            image = in.readAllBytes();
        } catch (IOException e) {
            Toast.makeText(this, "تعذر تحميل الصورة", Toast.LENGTH_SHORT).show();
            return;
        }
        builder.addFormDataPart("image", fileName, RequestBody.create(MediaType.parse("image/jpeg"), image));

        Request request = new Request.Builder().url(url).post(builder.build()).build();
        progressBar.setVisibility(View.VISIBLE);
        upload_btn.setEnabled(false);
        select_image.setEnabled(false);
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> done(false, getString(R.string.upload_failed) + ": " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                response.close();
                boolean success;
                String message;
                try {
                    JSONObject obj = new JSONObject(body);
                    success = obj.getBoolean("success");
                    message = obj.getString("message");
                } catch (Exception e) {
                    success = false;
                    message = getString(R.string.upload_failed) + ": " + response.message();
                }
                boolean ok = success;
                String text = message;
                runOnUiThread(() -> done(ok, text));
            }
        });
    }

    private void done(boolean success, String message) {
        progressBar.setVisibility(View.GONE);
        upload_btn.setEnabled(true);
        select_image.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (!success) return;
        if ("Add_Post_Activity".equals(src)) {
            Intent posts = new Intent(this, MyPostsActivity.class);
            posts.putExtra("trade_name", getIntent().getStringExtra("trade_name"));
            startActivity(posts);
        } else if ("Business_View_Activity".equals(src)) {
            Intent business = new Intent(this, Business_View_Activity.class);
            business.putExtra("business_id", getIntent().getIntExtra("business_id", -1));
            business.putExtra("Business_Type_ID", getIntent().getStringExtra("Business_Type_ID"));
            business.putExtra("src", "Photos_Posts_Upload_Img_Activity");
            startActivity(business);
        }
        finish();
    }
}
