/*
 * Binds a list of posts to RecyclerView rows and wires each row's controls. PostViewHolder caches
 * a row's views, and onBindViewHolder fills them from the post at that position and attaches the
 * business-name, like, share, chat and image listeners. The like button changes the post and the
 * row at once, then sends the change to the server. The chat button asks the server for a
 * conversation and opens ChatActivity with it. updateList and addMorePosts both change the same
 * postList that bind and click handlers read from.
 */
package com.lanlador.balad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {

    private Set<Integer> viewedPosts = new HashSet<>();
    private List<Post> postList;
    private onRecyclerItemViewClickListener_Post listener;
    private Context context;
    private RequestQueue queue;
    private   List<Business> businessList;
    /**
     * Starts with an empty post list for updateList or addMorePosts to fill. This constructor sets
     * no listener and no queue.
     */
    public PostAdapter(Context context, List<Business> businessList) {
        this.context = context;
        this.businessList = businessList;
        this.postList = new ArrayList<>();
    }



    public PostAdapter(Context context, List<Post> postList, onRecyclerItemViewClickListener_Post listener) {
        this.context = context;
        // A null argument becomes an empty list so getItemCount and the other methods never
        // dereference null. A non-null list is held by reference, so updateList and addMorePosts
        // change the caller's list too.
        this.postList = postList != null ? postList : new ArrayList<>();
        this.listener = listener;
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    // Initialize ViewHolder
    public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_title, tv_post_text,  classification, tv_post_date,business_name;
        private TextView likesCount_Count, OpenBusinessPage_Count;
        private ImageView iv_img_scr, business_img;

        // Social Media Buttons
        private Button like_btn, SharingPosts_btn,chat_posts_btn;

        /**
         * Looks each view up once per inflated row so every later bind reuses the references
         * instead of searching the layout again.
         */
        public PostViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.custom_post_title_tv);
            tv_post_text = itemView.findViewById(R.id.custom_post_text_tv);

            tv_post_date = itemView.findViewById(R.id.custom_post_date);

            classification = itemView.findViewById(R.id.classification_tv);
            likesCount_Count = itemView.findViewById(R.id.custom_likesCount_Count);

            OpenBusinessPage_Count = itemView.findViewById(R.id.custom_OpenBusinessPage_Count);
            iv_img_scr = itemView.findViewById(R.id.custom_post_itemImage);
            business_name = itemView.findViewById(R.id.business_name_tv);

            // Initialize social media buttons
            like_btn = itemView.findViewById(R.id.like_btn);
            SharingPosts_btn = itemView.findViewById(R.id.Sharing_posts_btn);
            chat_posts_btn = itemView.findViewById(R.id.chat_posts_btn);

            SessionManager sessionManager = new SessionManager(context);
            sessionManager.getUserId();


            itemView.setOnClickListener(this);
        }

        @SuppressLint("LogNotTimber")
        @Override
        public void onClick(View v) {
            // Reads the position at click time, not at bind time, because a recycled or moved
            // holder may now show a different post. NO_POSITION means the holder has left the
            // adapter, and then the click is ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Post post = postList.get(position);
                listener.onClickItem(v, post.getId());
            }
        }
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflates with attachToRoot false, which RecyclerView requires so that it can attach the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.b_custom_post, parent, false);
        return new PostViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        // Each bind reattaches every listener, because a holder is recycled across posts and its
        // old listeners would still point at the previous post.
        Post post = postList.get(position);

         holder.tv_title.setText("◉ " + post.getTitle()+ " :");

        makeTextInteractive(holder.tv_post_text, post.getPostText());




        holder.classification.setText(post.getClassification());
        // =============================
        // ✅ بيانات المنشآة
        // =============================

        holder.business_name.setText(post.getTrade_name());

            // Opens the business page with its id and trade name, plus a fixed business_type
            // value, as intent extras.
            holder.business_name.setOnClickListener(v -> {

                Intent intent = new Intent(context, Business_View_Activity.class);

                intent.putExtra("business_id", post.getBusiness_id());
                intent.putExtra("trade_name", post.getTrade_name());
                intent.putExtra("business_type", "default");

                context.startActivity(intent);
            });


        holder.likesCount_Count.setText(String.valueOf(post.getLikesCount()));

        // تغيير شكل الزر حسب حالة الإعجاب من السيرفر
        holder.like_btn.setText(post.isLikedByUser() ? "❤️" : "🤍");

        // Looks up the post from the holder's current position so the toggle hits the post the row
        // shows now.
        holder.like_btn.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;

            Post clickedPost = postList.get(pos);

            // 1. عكس الحالة محليًا
            boolean isLiked = clickedPost.isLikedByUser();
            // isLiked holds the state before the toggle, and it picks both the count change and
            // the server endpoint. Example: 5 likes, not liked, gives liked with 6 likes and a
            // request to the add-like endpoint.
            clickedPost.setLikedByUser(!isLiked);

            // 2. تحديث العداد محليًا
            int newCount = isLiked ? clickedPost.getLikesCount() - 1 : clickedPost.getLikesCount() + 1;
            clickedPost.setLikesCount(newCount);

            // 3. تحديث واجهة المستخدم مباشرة
            holder.like_btn.setText(clickedPost.isLikedByUser() ? "❤️" : "🤍");
            holder.likesCount_Count.setText(String.valueOf(clickedPost.getLikesCount()));

            // 4. إرسال الطلب للسيرفر
            SessionManager sessionManager = new SessionManager(context);
            int userId = sessionManager.getUserId();
            Log.d("sharedPreferences_userId", userId + "");

            // The remove endpoint is used when the post was liked before the tap, and the add
            // endpoint otherwise.
            String url = isLiked ? "https://app-backend.example/api/remove_like.php" : "https://app-backend.example/api/add_like.php";

            StringRequest request = new StringRequest(Request.Method.POST, url,
                    response -> {
                        // الاستجابة غير مستخدمة
                    },
                    error -> {
                        // لا يتم التراجع عن التغيير المحلي عند فشل الطلب
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls getParams when it builds the POST body and sends the pairs as
                    // form fields. The user id and the post id travel as decimal strings.
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", String.valueOf(userId));
                    params.put("post_id", String.valueOf(clickedPost.getId()));
                    return params;
                }
            };

            // Goes through the application-wide queue, not this adapter's queue field.
            MyApplication.getInstance().addToRequestQueue(request);
        });

        //************* Share Dialog Window Selection *************
        holder.SharingPosts_btn.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;

            Post p = postList.get(pos);
            Intent intent = new Intent(v.getContext(), PostDetailActivity.class);
            intent.putExtra("Sharing_posts_btn", p.getId());
            v.getContext().startActivity(intent);
        });


        //************* Share Dialog Window With Link *************
        holder.SharingPosts_btn.setOnClickListener(v -> {
            // Builds a plain-text message from the post title and a web link that carries the post
            // id, then lets the user pick the target app.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;

            Post p = postList.get(pos);

            String appLink = "balad://post/" + p.getId();
            String webLink = "https://app-backend.example/api/post_detail.php?id=" + p.getId();

            StringBuilder shareMessage = new StringBuilder();
            shareMessage.append("📢 لديك منشور داخل تطبيق نافذة البلد:")
                    .append("\n")
                    .append("📝 ")
                    .append(p.getTitle())
                    .append("\n\n")
                    .append("انقر على الرابط لفتح المنشور:")
                    .append("\n")
                    .append(webLink)
                    .append("\n\n")
                    .append("📲 إذا لم يكن لديك التطبيق، سيتم توجيهك لتحميله.");

            // ACTION_SEND with type text/plain and EXTRA_TEXT is the standard share intent.
            // Wrapping it in createChooser shows the app picker each time.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());

            v.getContext().startActivity(Intent.createChooser(shareIntent, "مشاركة عبر"));
        });


        // اسم المنشأة أو "غير معروف" إذا كان فارغًا
        String trade_name = post.getTrade_name();
        // Null, empty or whitespace-only trade names get the Arabic fallback text. This runs after
        // the earlier setText, so it decides what the row finally shows.
        if (trade_name != null && !post.getTrade_name().trim().isEmpty()) {
            holder.business_name.setText(post.getTrade_name());
            Log.d("business_name", String.valueOf(post.getTrade_name()));
        } else {
            holder.business_name.setText("غير معروف");
        }

        // Set Post Image using Glide
        String imagePath = post.getImgSrc();
        // The current-time query value makes the URL different on every bind, so Glide treats each
        // bind as a new load instead of reusing its cache entry for that URL. A null imgSrc
        // becomes the text null in the path.
        String fullImageUrl = "https://app-backend.example/api/post_upload/" + imagePath + "?ts=" + System.currentTimeMillis();
        Log.d("fullImageUrl", fullImageUrl);
        // Shows the app icon while the image loads and again if the load fails, crops to fill the
        // view and fades in the result.
        Glide.with(context)
                .load(fullImageUrl)
                .placeholder(R.drawable.balad_main_ic) // Placeholder if image is missing
                .error(R.drawable.balad_main_ic) // Error image if URL is invalid
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_img_scr);

//        Set Post Date
        String postDate = post.getPostDate();
        holder.tv_post_date.setText(postDate != null ? postDate : "غير معروف");

        holder.chat_posts_btn.setOnClickListener(v -> {

            SessionManager sessionManager = new SessionManager(context);
            int userId = sessionManager.getUserId();

            // A user id of -1 counts as no signed-in user, and only a toast is shown; any other id
            // goes on to request a conversation.
            if (userId == -1) {

                Toast.makeText(
                        context,
                        "يجب تسجيل الدخول",
                        Toast.LENGTH_SHORT
                ).show();

            } else {

                createOrOpenChat(post.getBusiness_id());
            }
        });

        //************************************************************************************************



        // Set post ID as a tag for tracking clicks
        holder.iv_img_scr.setTag(post.getId());

        // Handle click event on image
        holder.iv_img_scr.setOnClickListener(v -> {
            // The tag is rewritten on every bind, so a recycled image view always reports the id
            // of the post it shows now.
            int postId = (int) v.getTag();
            listener.onClickItem(v, postId);
        });

        holder.OpenBusinessPage_Count.setText( String.valueOf(post.getOpenBusinessPage_Count()));

        Log.d(
                "BIND_POST",
                "post " + post.getId() + " views " + post.getOpenBusinessPage_Count()
        );
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    /**
     * An empty list is filled directly with a full refresh, since there is nothing to diff
     * against.
     */
    public void updateList(List<Post> newPostList) {
        if (postList == null) postList = new ArrayList<>();

        if (postList.isEmpty()) {
            postList.addAll(newPostList);
            notifyDataSetChanged();
        } else {
            // The diff is computed before clear while postList still holds the old posts.
            // calculateDiff finishes synchronously, so the result compares old and new even though
            // the list is emptied next.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                    new PostDiffCallback(postList, newPostList)
            );

            postList.clear();
            postList.addAll(newPostList);
            // Dispatched only after the list holds the new posts, so the moves and changes it
            // reports match what getItemCount and onBindViewHolder now see.
            diffResult.dispatchUpdatesTo(this);
        }
    }
    public void addMorePosts(List<Post> newPosts) {

        // The old size is the index of the first new row. Example: 20 rows plus 10 new posts gives
        // notifyItemRangeInserted(20, 10).
        int start = postList.size();

        postList.addAll(newPosts);

        notifyItemRangeInserted(start, newPosts.size());
    }

    //****************************************************************************************************
    //**************************** This Function To Enable URL And Phone Number Text  ********************
    private void makeTextInteractive(TextView textView, String text) {
        // Three passes add clickable spans to one spannable over the original text: web addresses,
        // phone numbers, then wa.me links.
        SpannableString spannable = new SpannableString(text);

        // 1) روابط الويب (URL)
        Pattern urlPattern = Patterns.WEB_URL;
        Matcher urlMatcher = urlPattern.matcher(text);

        while (urlMatcher.find()) {
            final String url = urlMatcher.group();
            int start = urlMatcher.start();
            int end = urlMatcher.end();

            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String link = url.matches("(?i)(https?|rtsp|ftp)://.*") ? url : "http://" + url;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    widget.getContext().startActivity(intent);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 2) أرقام الهواتف (مثلاً 09########)
        Pattern phonePattern = Pattern.compile("(09\\d{8})");
        Matcher phoneMatcher = phonePattern.matcher(text);

        while (phoneMatcher.find()) {
            final String phone = phoneMatcher.group();
            int start = phoneMatcher.start();
            int end = phoneMatcher.end();

            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    widget.getContext().startActivity(intent);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 3) روابط واتساب (wa.me)
        Pattern waPattern = Pattern.compile("(https:\\/\\/wa\\.me\\/\\d+)");
        Matcher waMatcher = waPattern.matcher(text);

        while (waMatcher.find()) {
            final String waUrl = waMatcher.group();
            int start = waMatcher.start();
            int end = waMatcher.end();

            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(waUrl));
                    widget.getContext().startActivity(intent);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannable);
        // ClickableSpan receives taps only under LinkMovementMethod. The transparent highlight
        // stops the tapped span being painted.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    // **********************************************************************************************************************
    // ****************************This Method for start chat Activity between Client Or Eser and Specific Business

    private void createOrOpenChat(int businessId) {

        // Sends client_id and business_id to the conversation endpoint. ChatActivity opens only
        // when the JSON status is exists or created, and any other status does nothing.
        StringRequest request = new StringRequest(

                Request.Method.POST,

                "https://app-backend.example/api/create_conversation.php",

                response -> {

                    try {

                        JSONObject obj = new JSONObject(response);

                        if (obj.getString("status").equals("exists") ||
                                obj.getString("status").equals("created")) {

                            // The id is read as int and widened to long, so it is stored as a long
                            // extra.
                            long conversationId =
                                    obj.getInt("conversation_id");

                            Intent intent =
                                    new Intent(context, ChatActivity.class);

                            intent.putExtra("conversation_id", conversationId);

                            SessionManager sessionManager = new SessionManager(context);
                            int userId = sessionManager.getUserId();
                            String UserName = sessionManager.getUsername();


                            intent.putExtra("sender_id", userId);
                            intent.putExtra("sender_class", "client");
                            intent.putExtra("sender_UserName", UserName);

                            // Needed because the adapter's context may not be an Activity, and
                            // starting an activity from a non-Activity context requires a new
                            // task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            context.startActivity(intent);

                        }

                    } catch (Exception e) {

                        // A missing key or a malformed body lands here; it is printed, and no
                        // screen opens and no message is shown. A network failure instead shows
                        // the toast below.
                        e.printStackTrace();

                    }

                },

                error ->
                        Toast.makeText(context,
                                "خطأ في الاتصال",
                                Toast.LENGTH_SHORT).show()
        ) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params =
                        new HashMap<>();

                SessionManager sessionManager =
                        new SessionManager(context);

                // The session is read when Volley builds the body, not when the chat button was
                // tapped.
                params.put("client_id",
                        String.valueOf(sessionManager.getUserId()));

                params.put("business_id",
                        String.valueOf(businessId));

                return params;
            }

        };

        MyApplication.getInstance()
                .addToRequestQueue(request);
    }
    // **********************************************************************************************************************//
}
