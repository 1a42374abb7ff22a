package com.lanlador.balad;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.lanlador.balad.databinding.ActivityPostDetailBinding;

import org.json.JSONException;
import org.json.JSONObject;

/** One post, by the id in the extra "Sharing_posts_btn": its image, title and text. */
public class PostDetailActivity extends AppCompatActivity {

    private ActivityPostDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getPost(getIntent().getIntExtra("Sharing_posts_btn", -1));
    }

    private void getPost(int postId) {
        String url = "https://posts-api.example/service/post_detail.php?id=" + postId;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.getBoolean("success")) {
                    Toast.makeText(this, "المنشور غير موجود", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject post = jsonObject.getJSONObject("post");
                binding.tvTitle.setText(post.getString("title"));
                binding.tvContent.setText(post.getString("post_text"));
                String imageName = post.getString("img_scr");
                if (!imageName.isEmpty()) {
                    Glide.with(this)
                            .load("https://posts-api.example/service/post_upload/" + imageName)
                            .placeholder(R.drawable.balad_main_ic)
                            .into(binding.ivPostImage);
                }
            } catch (JSONException e) {
                Toast.makeText(this, "خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "خطأ في الاتصال: " + error.getMessage(), Toast.LENGTH_SHORT).show());
        Volley.newRequestQueue(this).add(request);
    }
}
