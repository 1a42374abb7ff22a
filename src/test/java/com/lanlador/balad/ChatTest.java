package com.lanlador.balad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    @Test
    public void threadShowsBothSidesSendsAndReceivesByThePoll() {
        int conversation = conversation(7, 3);
        message(conversation, 7, "client", "مرحبا");
        message(conversation, 3, "business", "أهلا بك");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, thread(conversation, 7, "client")).setup().get();
        TestSupport.waitUntil("the thread", () -> bubbles(chat).size() == 2);
        assertEquals(List.of("R:مرحبا", "L:أهلا بك"), bubbles(chat));

        send(chat, " هل الطلب متوفر؟ ");
        TestSupport.waitUntil("the sent message", () -> bubbles(chat).size() == 3);
        assertEquals("R:هل الطلب متوفر؟", bubbles(chat).get(2));
        assertEquals("", ((EditText) chat.findViewById(R.id.etMessage)).getText().toString());
        JSONObject stored = Backend.rows("messages").get(2);
        assertEquals(7, stored.optInt("sender_id"));
        assertEquals("client", stored.optString("sender_type"));

        message(conversation, 3, "business", "نعم متوفر");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.waitUntil("the polled message", () -> bubbles(chat).size() == 4);
        assertEquals("L:نعم متوفر", bubbles(chat).get(3));
    }

    @Test
    public void emptyMessageVisitorOrMissingConversationSendsNothing() {
        int conversation = conversation(7, 3);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, thread(conversation, 7, "client")).setup().get();
        send(chat, "   ");
        assertEquals("اكتب رسالة أولاً", ShadowToast.getTextOfLatestToast());

        Intent visitor = thread(conversation, 7, "client");
        visitor.removeExtra("sender_id");
        send(Robolectric.buildActivity(ChatActivity.class, visitor).setup().get(), "مرحبا");
        assertEquals("يجب تسجيل الدخول", ShadowToast.getTextOfLatestToast());

        Intent noConversation = thread(conversation, 7, "client");
        noConversation.removeExtra("conversation_id");
        send(Robolectric.buildActivity(ChatActivity.class, noConversation).setup().get(), "مرحبا");
        assertEquals("خطأ في المحادثة", ShadowToast.getTextOfLatestToast());

        send(chat, "مرحبا");
        TestSupport.waitUntil("the one message sent", () -> !Backend.rows("messages").isEmpty());
        assertEquals(1, Backend.rows("messages").size());
    }

    /** The extras the chat buttons give ChatActivity. */
    private static Intent thread(long conversation, int sender, String senderClass) {
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("conversation_id", conversation)
                .putExtra("sender_id", sender)
                .putExtra("sender_class", senderClass);
    }

    private static int conversation(int client, int business) {
        JSONObject c = new JSONObject();
        Backend.put(c, "client_id", client);
        Backend.put(c, "business_id", business);
        return Backend.insert("conversations", c).optInt("id");
    }

    private static void message(int conversation, int sender, String senderType, String text) {
        JSONObject m = new JSONObject();
        Backend.put(m, "conversation_id", conversation);
        Backend.put(m, "sender_id", sender);
        Backend.put(m, "sender_type", senderType);
        Backend.put(m, "message", text);
        Backend.put(m, "message_type", "text");
        Backend.put(m, "is_read", 0);
        Backend.put(m, "created_at", "2026-01-05 10:00:00");
        Backend.insert("messages", m);
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.etMessage)).setText(text);
        chat.findViewById(R.id.btnSend).performClick();
    }

    /** The shown bubbles in order, "R:" for the right side and "L:" for the left. */
    private static List<String> bubbles(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recyclerView_);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) list.getChildAt(i);
            boolean right = (row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
            out.add((right ? "R:" : "L:") + ((TextView) row.findViewById(R.id.text_message)).getText());
        }
        return out;
    }
}
