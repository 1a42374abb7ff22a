/*
 * Shows a list of businesses in a RecyclerView, one card per item, and wires each card's buttons
 * to other screens and to HTTP endpoints sent through the app's shared Volley queue.
 * onBindViewHolder runs five helpers in a fixed order: visitor dimming, texts plus some click
 * handlers, the remaining buttons, the cover image, then which controls show for the source
 * screen. The list, the logged-in user id and the source screen are shared by all rows, and the id
 * -1 marks a visitor and gates the recommend, message and follow actions. Recommendation replies
 * edit the list item and rebind that row, while updateList swaps in a new list and notifies only
 * the differences.
 */
package com.lanlador.balad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are inflated from one layout, and the adapter keeps the caller's list object itself, so
 * changes made by updateList or by a recommendation reply are also visible to whoever passed the
 * list in.
 */
public class Business_Adapter extends RecyclerView.Adapter<Business_Adapter.BusinessViewHolder> {

     private   Activity activity;
     /**
      * Every row lookup, click handler and server reply indexes into this one list.
      */
     private List<Business> Business_List;
     private Context context;
     String sender_class = "client";
     /**
      * Receives card clicks from the view holder; it is null with the two-argument constructor,
      * and then taps on the card body do nothing.
      */
     private onRecyclerItemViewClickListener_Business listener;

     /**
      * Only the value "view" switches rows to the posts-and-chat layout; null or any other value
      * shows the recommend, follow and details controls.
      */
     private String sourceScreen;
     /**
      * Read from the session at construction and again when the registration label is tapped; -1
      * is treated as a visitor everywhere in this class.
      */
     private int userId; // id of the current client


    /**
     * Delegates with no listener and no source screen, so rows get the default layout and card
     * taps are ignored; the Activity also serves as the Context.
     */
    public Business_Adapter(Activity activity, List<Business> Business_List) {
        this(activity, Business_List, null, null);
        this.activity = activity;
    }

    public Business_Adapter(Context context,List<Business> Business_List,onRecyclerItemViewClickListener_Business listener,String sourceScreen) {
        this.context = context;
        this.Business_List = Business_List;
        this.listener = listener;
        this.sourceScreen = sourceScreen;
        // The user id is captured once here, so a later login is not seen by the bind code until
        // the registration label is tapped or a new adapter is built.
        SessionManager sessionManager = new SessionManager(context);
        this.userId = sessionManager.getUserId();
    }

    //-----------------onCreateViewHolder
    @Override
    public BusinessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context=parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's own layout params are applied.
        View view= LayoutInflater.from(context).inflate(R.layout.custom_business_layout,parent,false);
        return new BusinessViewHolder(view);
    }
    //---------------------onBindViewHolder
    @Override
    public void onBindViewHolder(BusinessViewHolder holder, int position) {
        // position is the index at bind time only; the click handlers set below capture this
        // business object rather than the index.
        Business business = Business_List.get(position);

        // Disable buttons for visitors (not logged in)
        handleUserPermissions(holder);

        // Bind the basic texts
        bindBasicInfo(holder, business);

        // Bind buttons and interactions
        bindButtons(holder, business, position);

        // Bind the image
        bindImage(holder,business);

        // Choose the layout according to the source screen
        bindVisibility(holder);
    }

    //----------------getItemCount()
    @Override
    public int getItemCount() {
        Log.d("ADAPTER_SIZE", "size = " + (Business_List != null ? Business_List.size() : 0));
        // A null list counts as empty instead of failing; for example a list of three businesses
        // yields 3 rows.
        return Business_List != null ? Business_List.size() : 0;
    }
    //---------------Recommend_Button(Method)
    private void toggleRecommendation(int businessId, int userId) {
        // Sends a GET with both ids in the query string; the reply is expected to be JSON with
        // success, action and message fields.
        String url = "https://service.example/api/toggle_recommendation.php?user_id=" + userId + "&business_id=" + businessId;
        Log.d("toggle_recommendation", url);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            String action = jsonObject.getString("action");
                            // The row's position now: the list may have changed since the tap
                            int position = -1;
                            // The loop does not stop at a match, so if an id appears twice the
                            // last index wins; for example ids [4, 9, 9] with businessId 9 give
                            // position 2.
                            for (int i = 0; i < Business_List.size(); i++) {
                                if (Business_List.get(i).getId() == businessId) position = i;
                            }
                            // The business is no longer in the list, so there is no row to update
                            // and no toast is shown.
                            if (position == -1) return;

                            int currentCount = Business_List.get(position).getViewsCount(); // views_count holds the recommendation count

                            if (action.equals("added")) {
                                Business_List.get(position).setViewsCount(currentCount + 1);
                            } else if (action.equals("removed")) {
                                // Math.max keeps the count from going negative; for example a
                                // count of 0 with action "removed" stays 0 instead of becoming -1.
                                Business_List.get(position).setViewsCount(Math.max(0, currentCount - 1));
                            }
                            // Any action other than "added" clears the liked flag, including an
                            // unknown action that leaves the count unchanged.
                            Business_List.get(position).setLikedByUser(action.equals("added"));

                            String msg = jsonObject.getString("message");
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            // Rebinding runs bindBasicInfo and bindButtons again, so the button
                            // text and both recommendation count labels pick up the new values.
                            notifyItemChanged(position); // refresh the row
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing key is only printed; the list and the row
                        // stay as they were.
                        e.printStackTrace();
                    }
                },
                error -> Log.e("toggleRecommend", "Error: " + error.toString())
        );

        // Volley delivers replies on the main thread, which is why the listeners can touch the
        // list, views and toasts directly.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    // Follows_Button(Method)
    private void toggleFollows(int businessId, int position, int userId, Button Follow_Btn) {
        String url = "https://service.example/api/toggle_follow.php?user_id=" + userId + "&business_id=" + businessId;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            // Only the action "followed" selects the first label; every other
                            // action shows the second label.
                            String action = obj.getString("action");

                            // Update the button text according to the response
                            if (action.equals("followed")) {
                                Follow_Btn.setText("\u062a\u0645\u062a \u0627\u0644\u0645\u062a\u0627\u0628\u0639\u0629");
                            } else {
                               Follow_Btn.setText("\u0645\u062a\u0627\u0628\u0639\u0629");
                            }

                            // Show the server message to the user
                            Toast.makeText(context, obj.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(context, "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644", Toast.LENGTH_SHORT).show()
        );

        MyApplication.getInstance().addToRequestQueue(request);
    }

    //ViewsCount(Method)
    // Updates the views counter, always sent as POST
    private void updateViewsCount(int businessId, int userId) {
        // The ids travel as form fields from getParams rather than in the URL; the reply body is
        // only logged and no row or list item is changed.
        String url = "https://service.example/api/update_views_count.php";
        Log.d("ViewsCount", "\u062a\u0645 \u062a\u062d\u062f\u064a\u062b \u0639\u062f\u062f \u0627\u0644\u0645\u0634\u0627\u0647\u062f\u0627\u062a: "+url);

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> Log.d("ViewsCount", "\u062a\u0645 \u062a\u062d\u062f\u064a\u062b \u0639\u062f\u062f \u0627\u0644\u0645\u0634\u0627\u0647\u062f\u0627\u062a"),
                error -> Log.e("ViewsCount", "\u0641\u0634\u0644 \u0627\u0644\u062a\u062d\u062f\u064a\u062b: " + error.toString())
        ) {

            // Volley calls getParams while building the POST body and encodes the map as form
            // fields.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("business_id", String.valueOf(businessId));
                params.put("user_id", String.valueOf(userId));
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(request);
    }

    //DetailsViewsCount(Method)
    private void updateDetailsViewCount(int businessId, int userId,TextView tv_DetailsCount) {
        // Posts the ids the same way as updateViewsCount, but reads the new total from the
        // details_view field and writes it straight into the label passed in.
        String url = "https://service.example/api/update_details_view.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.getBoolean("success")) {
                            int newCount = json.getInt("details_view");
                            // Only the label changes; the Business in the list keeps its earlier
                            // details count, which is what bindBasicInfo shows on the next bind.
                            tv_DetailsCount.setText(String.valueOf(newCount));
                            Log.d("DetailsView", "\u2705 \u062a\u0645 \u062a\u062d\u062f\u064a\u062b \u0627\u0644\u0645\u0634\u0627\u0647\u062f\u0627\u062a \u0625\u0644\u0649: " + newCount);
                        } else {
                            Log.e("DetailsView", "\u26a0\ufe0f \u0641\u0634\u0644: " + json.getString("message"));
                        }
                    } catch (Exception e) {
                        // The catch takes any exception, so a missing key or a wrong value type is
                        // logged instead of thrown.
                        Log.e("DetailsView", "\u274c \u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u062a\u062d\u0644\u064a\u0644: " + e.getMessage());
                    }
                },
                error -> Log.e("DetailsView", "\u26a0\ufe0f \u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0634\u0628\u0643\u0629: " + error.toString())
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("business_id", String.valueOf(businessId));
                params.put("user_id", String.valueOf(userId));
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(request);
    }


    //---------------------------------------------
    //-------------Class BusinessViewHolder---------------
    public class BusinessViewHolder extends RecyclerView.ViewHolder{
       /**
        * Views are looked up once per holder and reused for every business the holder is later
        * bound to.
        */
       Button details_Btn,Follow_Btn,message_btn,Recommend_Btn,add_post_ptn,view_posts_ptn,view_chat_btn;
        private TextView tv_DetailsCount,tv_RecommendCount,tv_FollowCount,tv_business_trade_name,
                tv_business_Address,tv_business_description,tv_business_mob,tv_business_tel,
                tv_custom_business_img,tv_business_email,tv_business_bossName,tv_business_viewsCount,
                tv_business_averageRating,tv_business_lastUpdated,tv_business_isVerified,
                tv_Registration;

        LinearLayout button_layout,chat_Layout;
         ImageView imageViewBusiness;


        public BusinessViewHolder(View itemView) {
            super(itemView);

            //---------Buttons
            details_Btn = itemView.findViewById(R.id.details_btn);
            button_layout=itemView.findViewById(R.id.button_layout);
            view_posts_ptn=itemView.findViewById(R.id.view_posts_ptn);

            chat_Layout =itemView.findViewById(R.id.chat_Layout);
            view_chat_btn=itemView.findViewById(R.id.view_chat_btn);

            Follow_Btn = itemView.findViewById(R.id.Follow_btn);
            message_btn = itemView.findViewById(R.id.message_btn);
            add_post_ptn = itemView.findViewById(R.id.add_post_ptn);
            Recommend_Btn = itemView.findViewById(R.id.Recommend_btn);

            //TextView Of Business
            tv_DetailsCount = itemView.findViewById(R.id.custom_DetailsCount);
            tv_RecommendCount = itemView.findViewById(R.id.custom_RecommendCount);
            tv_FollowCount = itemView.findViewById(R.id.custom_FollowCount);
            tv_Registration = itemView.findViewById(R.id.custom_Registration);

            tv_business_trade_name = itemView.findViewById(R.id.custom_business_trade_name);
            tv_business_Address = itemView.findViewById(R.id.custom_business_Address);
            tv_business_description = itemView.findViewById(R.id.custom_business_description);
            tv_business_mob = itemView.findViewById(R.id.custom_business_mob);
            tv_business_tel = itemView.findViewById(R.id.custom_business_tel);
            tv_business_email = itemView.findViewById(R.id.custom_business_email);
            tv_business_bossName = itemView.findViewById(R.id.custom_business_bossName);
            tv_business_viewsCount = itemView.findViewById(R.id.custom_business_viewsCount);
            tv_business_averageRating = itemView.findViewById(R.id.custom_business_averageRating);
            tv_business_lastUpdated = itemView.findViewById(R.id.custom_business_lastUpdated);
            tv_business_isVerified = itemView.findViewById(R.id.custom_business_isVerified);

            imageViewBusiness=itemView.findViewById(R.id.imageView_business);
            tv_custom_business_img=itemView.findViewById(R.id.custom_business_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the current index, which can differ from the
                    // bind-time position after inserts or removals; NO_POSITION means the row is
                    // being removed or layout is still pending.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && listener != null) {
                        // The item is read at click time, so the id and type match whatever the
                        // row shows now.
                        Business business = Business_List.get(position);
                        int id = business.getId();
                        String type = business.getBusinessTypeId();
                        listener.onClickItem(id, type); // pass id and type to the activity
                        Log.d("AdapterClick", "ID: " + id + ", Type: " + type);
                    }
                }
            });

        }
    }
    private void handleUserPermissions(BusinessViewHolder holder) {
        // Only the recommend and message buttons are dimmed; follow stays fully visible and relies
        // on its own click check. Both states are set on every bind, so a reused row never keeps a
        // previous setting.
        boolean isGuest = (userId == -1);
        holder.Recommend_Btn.setEnabled(!isGuest);
        holder.Recommend_Btn.setAlpha(isGuest ? 0.5f : 1.0f);
        holder.message_btn.setEnabled(!isGuest);
        holder.message_btn.setAlpha(isGuest ? 0.5f : 1.0f);
    }

    private void bindBasicInfo(BusinessViewHolder holder, Business business) {
        // Every field is set on each bind so a recycled row does not keep text from the business
        // it showed before.
        holder.tv_business_trade_name.setText(business.getTrade_name());
        holder.tv_business_Address.setText("\u0627\u0644\u0639\u0646\u0648\u0627\u0646: " + business.getBusinessAddress());
        holder.tv_business_description.setText("\u062e\u062f\u0645\u0627\u062a: " + business.getDescription());
        holder.tv_business_mob.setText(business.getMob());
        holder.tv_business_tel.setText(business.getTel());
        holder.tv_business_email.setText(business.getEmail());
        holder.tv_business_bossName.setText("\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u0624\u0648\u0644: " + business.getBossName());
        holder.tv_DetailsCount.setText(String.valueOf(business.getDetails_view()));
        // This label and the prefixed one below both show the recommendation count held in views
        // count.
        holder.tv_RecommendCount.setText(String.valueOf(business.getViewsCount()));
        holder.tv_business_viewsCount.setText("\u0627\u0644\u062a\u0648\u0635\u064a\u0627\u062a: " + business.getViewsCount());
        // Two decimals in the device locale; for example 4.5 shows as 4.50, with a comma separator
        // in locales that use one.
        holder.tv_business_averageRating.setText(String.format(Locale.getDefault(), "%.2f", business.getAverageRating()));

        // The English locale keeps digits Latin, and the text between date and time contains no
        // ASCII letters, so SimpleDateFormat copies it literally; a new formatter is created on
        // each bind.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd \u0627\u0644\u0633\u0627\u0639\u0629 HH:mm ", new Locale("en"));
        holder.tv_business_lastUpdated.setText("\u0622\u062e\u0631 \u062a\u062d\u062f\u064a\u062b: " + dateFormat.format(business.getLastUpdated()));

        holder.tv_business_isVerified.setText(
                business.isVerified() ? "\u0627\u0644\u062a\u062d\u0642\u0642: \u0645\u0643\u062a\u0645\u0644" : "\u0627\u0644\u062a\u062d\u0642\u0642: \u063a\u064a\u0631 \u0645\u0643\u062a\u0645\u0644 \u0628\u0639\u062f"
        );
        holder.tv_Registration.setOnClickListener(v -> {
            Context ctx = v.getContext();
            SessionManager sessionManager = new SessionManager(ctx);
            // The session is read again at tap time and written to the shared userId field, so a
            // login since construction also changes how the other buttons and later binds behave.
            userId = sessionManager.getUserId();

            Log.d("user_check", "currentUserId = " + userId + ", businessOwner = " + business.getClientId());

            if (userId == -1) {
                // User is not logged in
                Toast.makeText(ctx, "\u064a\u062c\u0628 \u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0623\u0648\u0644\u0627 \u0623\u0648 \u0623\u0646\u0634\u0626 \u062d\u0633\u0627\u0628\u0627 \u062c\u062f\u064a\u062f\u064b\u0627", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(ctx, Login_Activity.class);
                intent.putExtra("business_id", business.getId());
                intent.putExtra("src", "Business_Main_Visitor_Activity");
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's context is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);

            } else {

                // The ownership check is left to the next screen, which receives both the current
                // user id and the owner's client id.
                Intent intent = new Intent(ctx, VerifyOwnershipActivity.class);
                intent.putExtra("business_id", business.getId());
                intent.putExtra("currentUserId", userId);
                intent.putExtra("owner_Id", business.getClientId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
        });
        //-------------MessageListView Button
        holder.view_chat_btn.setOnClickListener(v -> {
            // This button is visible only in the "view" layout; the chat screen gets the business
            // id and no user id.
            int businessId = business.getId();
            Context ctx = holder.itemView.getContext();

            Intent intent = new Intent(ctx, BusinessChatActivity.class);
            intent.putExtra("business_id", businessId);

            Log.d("CHAT_OPEN", "businessId=" + businessId);

            ctx.startActivity(intent);
        });

        //-------------Add_Post_Button
        holder.add_post_ptn.setOnClickListener(new View.OnClickListener() {
            // onBindViewHolder calls bindButtons right after this method, and bindButtons sets a
            // new listener on the same button, so that later listener is the one that stays.
            @Override
            public void onClick(View view) {
                Context ctx = view.getContext();
                Intent intent = new Intent(ctx, Post_Add_View_Activity.class);
                intent.putExtra("BusinessID", business.getId());
                intent.putExtra("trade_name", business.getTrade_name());
                ctx.startActivity(intent);
            }
        });

    }

    private void bindButtons(BusinessViewHolder holder, Business business, int position) {
        // Handlers capture businessId and business from this bind, so a recycled row gets handlers
        // for its new business on each bind.
        int businessId = business.getId();

        // The text depends on isLikedByUser, which toggleRecommendation updates before asking for
        // a rebind.
        holder.Recommend_Btn.setText(business.isLikedByUser() ? " \u2764\ufe0f" : " \ud83e\udd0d");

        holder.Recommend_Btn.setOnClickListener(v -> {
            // The field is read at tap time, so a login recorded by the registration tap takes
            // effect without a rebind.
            if (userId == -1) {
                Toast.makeText(context, "\u064a\u062c\u0628 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644", Toast.LENGTH_SHORT).show();
                return;
            }
            toggleRecommendation(businessId, userId);
        });

        holder.tv_business_mob.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no call permission is needed.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:" + business.getMob()));
            context.startActivity(dialIntent);
        });

        holder.message_btn.setOnClickListener(v -> {
            if (userId == -1) {
                Toast.makeText(context, "\u064a\u062c\u0628 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644", Toast.LENGTH_SHORT).show();
                return;
            }
            createOrOpenChat(businessId);
        });

        holder.Follow_Btn.setText("\u0645\u062a\u0627\u0628\u0639\u0629"); // a reused row starts unfollowed
        holder.Follow_Btn.setOnClickListener(v -> {
            if (userId == -1) {
                Toast.makeText(context, "\u064a\u062c\u0628 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644", Toast.LENGTH_SHORT).show();
                return;
            }
            // The holder's own button is passed so the reply can relabel it directly without a
            // rebind.
            toggleFollows(businessId, position, userId, holder.Follow_Btn);
        });

        holder.details_Btn.setOnClickListener(view -> {
            // The row's context starts the screen, while the dial and recommend handlers use the
            // adapter's context.
            Context ctx = holder.itemView.getContext();
            Intent intent = new Intent(ctx, Business_View_Activity.class);
            intent.putExtra("business_id", business.getId());
            intent.putExtra("Business_Type_ID", business.getBusinessTypeId());
            intent.putExtra("BusinessSRC", "Main_Business_Activity");
            ctx.startActivity(intent);
        });

        holder.add_post_ptn.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), Post_Add_View_Activity.class);
            intent.putExtra("BusinessID", business.getId());
            intent.putExtra("trade_name", business.getTrade_name());
            holder.itemView.getContext().startActivity(intent);
        });

        holder.view_posts_ptn.setOnClickListener(v -> {
            // Only the trade name is passed, not the business id.
            Intent intent = new Intent(holder.itemView.getContext(), MyPostsActivity.class);
            intent.putExtra("trade_name", business.getTrade_name());
            holder.itemView.getContext().startActivity(intent);
        });
    }

    private void bindImage(BusinessViewHolder holder, Business business) {
        // A non-empty coverUrl is loaded and cropped to fill the view; otherwise a URL is built
        // from getCover().
        String coverUrl = business.getCoverUrl();

        if (coverUrl != null && !coverUrl.isEmpty()) {
            Glide.with(context)
                    .load(coverUrl)
                    .placeholder(R.drawable.check)
                    .error(R.drawable.balad_main_ic)
                    .centerCrop()
                    .into(holder.imageViewBusiness);
        } else {
            // The timestamp makes each bind's URL different, so Glide treats it as a new image
            // instead of matching a cached result for the same address; a null cover ends the path
            // in "null".
            String fallbackUrl = "https://service.example/api/business_upload/" + business.getCover() + "?ts=" + System.currentTimeMillis();
            Glide.with(context)
                    .load(fallbackUrl)
                    .placeholder(R.drawable.check)
                    .error(R.drawable.balad_main_ic)
                    .into(holder.imageViewBusiness);
        }
    }

    private void bindVisibility(BusinessViewHolder holder) {
        // Both branches set every one of these controls, so a recycled row never keeps the other
        // mode; putting the literal first keeps the check null-safe.
        if ("view".equals(sourceScreen)) {
            holder.Recommend_Btn.setVisibility(View.GONE);
            holder.Follow_Btn.setVisibility(View.GONE);
            holder.details_Btn.setVisibility(View.GONE);
            holder.button_layout.setVisibility(View.GONE);
            holder.add_post_ptn.setVisibility(View.VISIBLE);
            holder.view_posts_ptn.setVisibility(View.VISIBLE);
            holder.chat_Layout.setVisibility(View.VISIBLE);
        } else {
            holder.Recommend_Btn.setVisibility(View.VISIBLE);
            holder.Follow_Btn.setVisibility(View.VISIBLE);
            holder.details_Btn.setVisibility(View.VISIBLE);
            holder.button_layout.setVisibility(View.VISIBLE);
            holder.add_post_ptn.setVisibility(View.GONE);
            holder.view_posts_ptn.setVisibility(View.GONE);
            holder.chat_Layout.setVisibility(View.GONE);
        }
    }

    //-----------------Method recive_conversation Id in activity ChatActivity
    private void createOrOpenChat(int businessId) {
        // Posts client and business ids; the chat opens only when the reply's status is "exists"
        // or "created", and any other status does nothing.
        String url = "https://service.example/api/create_conversation.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("status").equals("exists") ||
                                obj.getString("status").equals("created")) {

                            // The id is read as an int and widened to long, so ChatActivity
                            // receives a long extra and has to read it as a long.
                            long conversationId = obj.getInt("conversation_id");

                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("conversation_id", conversationId);
                            // sender_id is the userId field at reply time, which the registration
                            // tap may have changed since construction.
                            intent.putExtra("sender_id", userId);
                            intent.putExtra("sender_class", "client");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // A missing status or id, or a non-JSON reply, is only printed and no
                        // screen opens.
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(context, "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644", Toast.LENGTH_SHORT).show()){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("client_id", String.valueOf(userId));
                params.put("business_id", String.valueOf(businessId));
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

   public void updateList(List<Business> newList) {

        // The copy keeps the old contents for the diff, because the shared list is cleared further
        // down.
        List<Business> oldList = new ArrayList<>(Business_List);

        // With nothing shown yet there is nothing to animate, so a full refresh is enough.
        if (Business_List.isEmpty()) {
            Business_List.addAll(newList);
            notifyDataSetChanged();   // first load only
            return;
        }

        // This must run before the list is cleared, while oldList and the visible rows still
        // match.
        DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new BusinessDiffCallback(oldList, newList));

        // The list has to hold the new items before dispatching, because the rebinds that follow
        // read rows from Business_List.
        Business_List.clear();
        Business_List.addAll(newList);

        Log.d("DIFF_TEST", "old size = " + oldList.size());
        Log.d("DIFF_TEST", "new size = " + newList.size());

        // Sends the computed changes as item-level notifications, so only affected rows are
        // rebound or animated.
        diffResult.dispatchUpdatesTo(this);


}
}
