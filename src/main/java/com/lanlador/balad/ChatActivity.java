/*
 * Shows one chat conversation and keeps it current while the screen is visible. onCreate reads the
 * conversation id, sender id, sender class and display name from the launching Intent, then
 * fetches the full history into messagesList. The adapter renders that same list. onResume starts
 * a three-second poll that asks only for messages after lastMessageId, and onPause stops it. The
 * full load, the poll and sends all change the shared list and then refresh the adapter.
 * lastMessageId links the history load to the poll, so polling continues from where the load
 * ended.
 */
package com.lanlador.balad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends AppCompatActivity {

    Toolbar chatToolbar;

    /**
     * Read from the "sender_id" extra, or -1 when the extra is absent. At -1 the send button
     * refuses to post.
     */
    private int currentUserId;
    /**
     * Normalized in onCreate to trimmed lower case, or "client" when missing. It is given to the
     * adapter and sent as sender_type.
     */
    private String currentUserType;
    private MessageAdapter adapter;
    private MessageAdapter adapter2;
    RecyclerView recyclerView;

    int senderId;
    private long sender_UserName;

    EditText messageInput;
    ImageButton sendButton;
    TextView tvToolbarTitle;

    /**
     * Stays -1 when the Intent has no "conversation_id". In that case history is never loaded and
     * sending is blocked.
     */
    private long conversationId;
    /**
     * Bound to the main looper, so every polling run and its list updates happen on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The current polling task. startPolling replaces it, and onPause removes it from the handler.
     */
    private Runnable runnable;
    /**
     * Id of the last message appended by a load or poll, sent as last_message_id. It is 0 until
     * the first batch arrives.
     */
    private long lastMessageId = 0;

    /**
     * Checked by the polling task before it reschedules itself. It is set in startPolling and
     * cleared in onPause.
     */
    private boolean isChatActive = false;
    /**
     * The same list object is handed to the adapter, so the loaders change it in place and then
     * notify the adapter.
     */
    private List<Message> messagesList = new ArrayList<>();

    private String senderClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // With decor fitting off, content draws under the system bars and keyboard. The insets
        // listener further down adds the bottom padding that keeps the input row visible.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        chatToolbar = findViewById(R.id.chatToolbar);
        setSupportActionBar(chatToolbar);

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);

        Log.d("CHAT_ACTIVITY_HASH", "Instance = " + this.hashCode());

        // Logs every extra for debugging; the values are read again below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Log.d("CHAT_INTENT_KEY", key + " = " + extras.get(key));
            }
        } else {
            Log.d("CHAT_INTENT_KEY", "No extras received");
        }

        Intent intent = getIntent();
        if (intent != null) {

            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    Log.d("INTENT_EXTRA_DEBUG", key + " = " + value);
                }
            } else {
                Log.d("INTENT_EXTRA_DEBUG", "No extras");
            }

        } else {
            Log.d("INTENT_EXTRA_DEBUG", "Intent is null");
        }

        // The display name is held in a local string that only sets the toolbar title.
        String sender_UserName = intent.getStringExtra("sender_UserName");
        // getLongExtra falls back to -1, which every later check treats as "no conversation".
        conversationId = intent.getLongExtra("conversation_id", -1);

        Log.d("FINAL_CHECK", "conversationId = " + conversationId);
        Log.d("FINAL_CHECK", "conversationId = " + conversationId);

        currentUserId = getIntent().getIntExtra("sender_id", -1);

        currentUserType = getIntent().getStringExtra("sender_class");

        // For example, " Business " becomes "business", so later comparisons and the sender_type
        // field do not depend on case or spaces.
        if (currentUserType == null) {
            currentUserType = "client";
        } else {
            currentUserType = currentUserType.trim().toLowerCase();
        }

        // A null or empty name is replaced by a fixed fallback title.
        if (sender_UserName == null || sender_UserName.isEmpty()) {
            sender_UserName = "المحادثة";
        }
        tvToolbarTitle.setText(sender_UserName);

        Log.d("CHAT_DATA", "conversation_id = " + conversationId);
        Log.d("CHAT_DATA", "sender_id = " + currentUserId);
        Log.d("CHAT_DATA", "sender_class = " + currentUserType);

        // RecyclerView
        recyclerView = findViewById(R.id.recyclerView_);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages pinned to the bottom, as in a chat view,
        // even when the list is short.
        layoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(messagesList, currentUserId, currentUserType);

        recyclerView.setAdapter(adapter);

        // load chat
        if (conversationId != -1) {
            loadMessages(conversationId);
        } else {
            Log.e("CHAT_ERROR", "conversationId is -1");
        }

        messageInput = findViewById(R.id.etMessage);
        sendButton = findViewById(R.id.btnSend);

        // Checks run in order: blank text, then missing user, then missing conversation. The first
        // failure shows a toast and stops, so no request is sent.
        sendButton.setOnClickListener(v -> {

            String messageText = messageInput.getText().toString().trim();

            if (messageText.isEmpty()) {
                Toast.makeText(this, "اكتب رسالة أولاً", Toast.LENGTH_SHORT).show();
                return;
            }

            if (currentUserId == -1) {
                Toast.makeText(this, "يجب تسجيل الدخول", Toast.LENGTH_SHORT).show();
                return;
            }

            if (conversationId == -1) {
                Toast.makeText(this, "خطأ في المحادثة", Toast.LENGTH_SHORT).show();
                return;
            }

            sendMessage(conversationId, currentUserId, currentUserType, messageText);

        });


        View rootView = findViewById(R.id.chatActivity_);
        // The bottom padding is the larger of the keyboard and system-bar insets. For example,
        // with the keyboard open at 800 px and a 48 px navigation bar the padding is 800; with the
        // keyboard closed it is 48. The insets are returned unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {

            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            int bottom = Math.max(ime.bottom, bars.bottom);

            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
            return insets;
        });

        Log.d("CHAT_READY", "Chat screen initialized successfully");
    }


    /**
     * Posts the message as four form fields. On a success reply it clears the input and appends
     * the message object the server returns. The adapter is changed directly, and lastMessageId is
     * not advanced, so the next poll still asks from the previous id.
     */
    private void sendMessage(long conversationId, int senderId, String senderType, String messageText) {

        // Repeats the blank check so that direct callers cannot post empty text either.
        if (messageText.trim().isEmpty()) return;

        String url = "https://api.example/app/send_message.php";

        Log.d("SEND_DEBUG",
                "conversationId=" + conversationId +
                        " senderId=" + senderId +
                        " senderType=" + senderType +
                        " message=" + messageText);

        Log.d("SEND_DEBUG", "senderType=[" + senderType + "]");
        Log.d("SEND_DEBUG", "conversationId=" + conversationId);
        Log.d("SEND_DEBUG", "conversationId=" + conversationId);
        Log.d("SEND_DEBUG", "senderId=" + senderId);
        Log.d("SEND_DEBUG", "senderType=" + senderType);


        StringRequest request = new StringRequest(Request.Method.POST, url,

                response -> {

                    Log.d("SEND_MESSAGE", response);

                    try {

                        JSONObject obj = new JSONObject(response);

                        // A false success shows the server's "message" as a toast. On success the
                        // same key holds an object instead of a string.
                        if (obj.getBoolean("success")) {

                            // The input is cleared only on success, so the typed text stays
                            // available after a failure.
                            messageInput.setText("");

                            // The echoed message is optional. Without it nothing is appended here,
                            // though the success toast is still shown.
                            if (obj.has("message")) {

                                JSONObject msgObj = obj.getJSONObject("message");

                                Message newMsg = new Message(
                                        msgObj.getInt("id"),
                                        msgObj.getInt("conversation_id"),
                                        msgObj.getInt("sender_id"),
                                        msgObj.getString("message"),
                                        msgObj.getString("message_type"),
                                        msgObj.getInt("is_read"),
                                        msgObj.getString("created_at"),
                                        msgObj.getString("sender_type")
                                );

                                adapter.addMessage(newMsg);
                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                            }

                            Toast.makeText(this, "تم الإرسال", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this,"خطأ في معالجة الرد", Toast.LENGTH_SHORT).show();
                    }

                },

                error -> Toast.makeText(this, "خطأ في الاتصال", Toast.LENGTH_SHORT).show()

        ) {

            // Volley form-encodes this map as the POST body. The values come from the method
            // arguments captured when the request is built.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("conversation_id", String.valueOf(conversationId));
                params.put("sender_id", String.valueOf(senderId));
                params.put("sender_type", senderType);
                params.put("message", messageText);
                return params;
            }

        };

        // Uses the application-wide request queue.
        MyApplication.getInstance().addToRequestQueue(request);
    }



    /**
     * Fetches the whole history with one GET and replaces the contents of messagesList with it.
     */
    private void loadMessages(long conversationId) {

        String url = "https://api.example/app/get_messages.php?conversation_id=" + conversationId;

        Log.d("CHAT_DEBUG_Loading_messages", "Loading messages from URL: " + url);

        StringRequest request = new StringRequest(Request.Method.GET, url,

                response -> {

                    try {

                        JSONObject obj = new JSONObject(response);

                        // A false success leaves the list untouched and shows nothing.
                        if (obj.getBoolean("success")) {

                            JSONArray arr = obj.getJSONArray("messages");

                            // Clearing first means a repeated load replaces the list instead of
                            // appending a second copy.
                            messagesList.clear();

                            for (int i = 0; i < arr.length(); i++) {

                                JSONObject m = arr.getJSONObject(i);

                                // sender_type is optional here and defaults to "client". The
                                // polling path requires it instead.
                                String senderType = m.has("sender_type")
                                        ? m.getString("sender_type")
                                        : "client";

                                // conversation_id is read as a long and narrowed to int for the
                                // Message constructor.
                                Message msg = new Message(
                                        m.getInt("id"),
                                        (int) m.getLong("conversation_id"),
                                        m.getInt("sender_id"),
                                        m.getString("message"),
                                        m.getString("message_type"),
                                        m.getInt("is_read"),
                                        m.getString("created_at"),
                                        senderType

                                );
                                Log.d("CHAT_FULL_MSG",
                                        "DB senderId=" + msg.getSenderId() +
                                                " DB senderType=" + msg.getSenderType() +
                                                " MY senderId=" + senderId +
                                                " MY senderClass=" + this.senderClass

                                );

                                messagesList.add(msg);
                                // Updated on every iteration, so after the loop it holds the id of
                                // the last array element, which is where polling starts. An empty
                                // array leaves the previous value.
                                lastMessageId = messagesList.get(messagesList.size() - 1).getId();

                            }

                            // One full refresh after the whole batch, instead of one notification
                            // per item.
                            adapter.notifyDataSetChanged();

                            recyclerView.scrollToPosition(messagesList.size() - 1);

                            Log.d("CHAT_DEBUG", "Loaded " + messagesList.size() + " messages.");
                        }

                    } catch (JSONException e) {

                        e.printStackTrace();
                        Log.e("CHAT_DEBUG", "JSON Error: " + e.getMessage());

                    }
                },

                error -> {

                    Toast.makeText(this,
                            "خطأ في الاتصال",
                            Toast.LENGTH_SHORT).show();

                    Log.e("CHAT_DEBUG", "Volley Error: " + error.getMessage());

                });

        MyApplication.getInstance().addToRequestQueue(request);
    }


    /**
     * Asks the server only for messages after lastMessageId and appends those not already in the
     * list.
     */
    private void loadNewMessages() {

        String url = "https://api.example/app/get_new_messages.php?conversation_id="
                + conversationId +
                "&last_message_id=" + lastMessageId;

        StringRequest request = new StringRequest(

                Request.Method.GET,
                url,

                response -> {

                    try {

                        JSONObject obj = new JSONObject(response);

                        if (obj.getBoolean("success")) {

                            JSONArray array = obj.getJSONArray("messages");

                            // An empty batch changes nothing and does not scroll.
                            if (array.length() > 0) {

                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject m = array.getJSONObject(i);

                                    Message message = new Message(

                                            m.getInt("id"),
                                            m.getInt("conversation_id"),
                                            m.getInt("sender_id"),
                                            m.getString("message"),
                                            m.getString("message_type"),
                                            m.getInt("is_read"),
                                            m.getString("created_at"),
                                            m.getString("sender_type")

                                    );

                                    // Deduplicates by id against the whole list. For example, if
                                    // the list holds ids 10 and 11 and a poll returns 11 and 12,
                                    // only 12 is added. The linear scan makes each poll cost list
                                    // size times batch size.
                                    boolean shown = false;
                                    for (Message old : messagesList) shown |= old.getId() == message.getId();
                                    if (!shown) messagesList.add(message);

                                    // Advances even when the message was skipped as a duplicate,
                                    // so the next poll starts after it.
                                    lastMessageId = message.getId();

                                }

                                adapter.notifyDataSetChanged();

                                recyclerView.scrollToPosition(messagesList.size() - 1);

                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                },

                error -> {}

        );

        MyApplication.getInstance().addToRequestQueue(request);

    }


    /**
     * Sets the active flag and builds a task that polls, then reposts itself 3000 ms later for as
     * long as the flag stays true. The first poll runs 3000 ms after this call, not immediately.
     */
    private void startPolling() {

        isChatActive = true;

        runnable = new Runnable() {

            @Override
            public void run() {

                if (isChatActive) {

                    loadNewMessages();

                    handler.postDelayed(this, 3000);

                }

            }

        };

        handler.postDelayed(runnable, 3000);

    }




    /**
     * Polling starts each time the screen comes to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startPolling();
    }

    /**
     * removeCallbacks drops the pending run. The cleared flag stops any run that still executes
     * from posting the next one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isChatActive = false;
        handler.removeCallbacks(runnable);
    }

    /**
     * Builds a Message from one JSON object. conversation_id is narrowed from long to int, and
     * sender_type is required, so a missing key throws JSONException.
     */
    private Message parseMessage(JSONObject m) throws JSONException {
        return new Message(
                m.getInt("id"),
                (int) m.getLong("conversation_id"),
                m.getInt("sender_id"),
                m.getString("message"),
                m.getString("message_type"),
                m.getInt("is_read"),
                m.getString("created_at"),
                m.getString("sender_type")
        );
    }
}
