/*
 * Robolectric tests for chat: opening a conversation from a post card or a business card, a
 * business's inbox, and the ChatActivity thread that sends messages and polls for new ones. Rows
 * are inserted straight into the Backend's conversations, messages, clients, businesses and posts
 * tables. ChatActivity is started with the three extras that thread builds. bubbles lays out the
 * message list and reads each row's side and text, so assertions compare plain strings such as
 * "R:" for a message on the right. Polls are triggered by advancing the main looper's clock, three
 * seconds per poll in these tests, and waitUntil then waits for the answer to be shown.
 */
package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.row;
import static com.lanlador.balad.TestSupport.text;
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
import org.junit.After;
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

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    @Test
    public void aPostCardOrABusinessCardOpensTheOneConversationAndAVisitorIsToldToLogIn() throws Exception {
        // Logs in as user 7, which becomes the conversation's client_id and the sender_id passed
        // to the chat.
        new SessionManager(RuntimeEnvironment.getApplication()).saveLogin("sami", "pw", 1, 7, "0");
        // The business belongs to user 9, not to the logged-in user, so user 7 chats as a client.
        int business = business("مطعم الشام", 9);
        post(business, "عرض خاص");

        MyPostsActivity posts = Robolectric.buildActivity(MyPostsActivity.class,
                new Intent().putExtra("trade_name", "مطعم الشام")).setup().get();
        RecyclerView postList = posts.findViewById(R.id.recyclerView_post);
        // The list fills asynchronously, so the test waits for the single post before clicking its
        // row.
        TestSupport.waitUntil("the post", () -> postList.getAdapter().getItemCount() == 1);
        row(postList, 0).findViewById(R.id.chat_posts_btn).performClick();
        // Read from the application's shadow because the row's button may start the chat from a
        // context other than the screen.
        Intent fromPost = started(ChatActivity.class);
        assertEquals(1, Backend.rows("conversations").size());
        JSONObject stored = Backend.rows("conversations").get(0);
        assertEquals(7, stored.optInt("client_id"));
        assertEquals(business, stored.optInt("business_id"));
        // The conversation id travels as a long extra, so it is compared with getLongExtra.
        assertEquals(stored.optInt("id"), fromPost.getLongExtra("conversation_id", -1));
        assertEquals(7, fromPost.getIntExtra("sender_id", -1));
        assertEquals("client", fromPost.getStringExtra("sender_class"));

        Business_Main_Activity directory = Robolectric.buildActivity(Business_Main_Activity.class).setup().get();
        RecyclerView cards = directory.findViewById(R.id.recyclerView);
        TestSupport.waitUntil("the business card", () -> cards.getAdapter().getItemCount() == 1);
        // The business card's message button must reach the same conversation; the row count
        // staying at one shows no second one was created.
        row(cards, 0).findViewById(R.id.message_btn).performClick();
        Intent fromCard = started(ChatActivity.class);
        assertEquals(stored.optInt("id"), fromCard.getLongExtra("conversation_id", -1));
        assertEquals(7, fromCard.getIntExtra("sender_id", -1));
        assertEquals(1, Backend.rows("conversations").size());

        // With the login cleared, the same post button acts for a visitor.
        new SessionManager(RuntimeEnvironment.getApplication()).clearLogin();
        MyPostsActivity visitor = Robolectric.buildActivity(MyPostsActivity.class,
                new Intent().putExtra("trade_name", "مطعم الشام")).setup().get();
        RecyclerView visitorList = visitor.findViewById(R.id.recyclerView_post);
        TestSupport.waitUntil("the post", () -> visitorList.getAdapter().getItemCount() == 1);
        row(visitorList, 0).findViewById(R.id.chat_posts_btn).performClick();
        assertEquals("يجب تسجيل الدخول", ShadowToast.getTextOfLatestToast());
        // Runs any work the click posted before checking that no conversation was added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Backend.rows("conversations").size());
    }

    @Test
    public void aBusinessInboxListsItsConversationsAndTheBusinessReplies() throws Exception {
        JSONObject client = new JSONObject();
        Backend.put(client, "f_name", "سامي");
        Backend.put(client, "l_name", "العلي");
        int clientId = Backend.insert("clients", client).optInt("id");
        int business = business("مطعم الشام", 9);
        int conversation = conversation(clientId, business);
        message(conversation, clientId, "client", "هل التوصيل متاح؟");
        // The client's thread is opened first so that, later in the test, its own poll must pick
        // up the business's reply.
        ChatActivity clientChat = Robolectric.buildActivity(ChatActivity.class,
                thread(conversation, clientId, "client")).setup().get();
        TestSupport.waitUntil("the client's thread", () -> bubbles(clientChat).size() == 1);

        // Logging in as owner 9 makes MyBusiness_Activity list the business created for that
        // owner.
        new SessionManager(RuntimeEnvironment.getApplication()).saveLogin("owner", "pw", 1, 9, "0");
        MyBusiness_Activity mine = Robolectric.buildActivity(MyBusiness_Activity.class).setup().get();
        RecyclerView cards = mine.findViewById(R.id.recyclerView_client);
        TestSupport.waitUntil("my business", () -> cards.getAdapter().getItemCount() == 1);
        row(cards, 0).findViewById(R.id.view_chat_btn).performClick();
        // The inbox is built from the intent the card button actually started, so the extras it
        // passes are what is tested.
        BusinessChatActivity inbox = Robolectric.buildActivity(BusinessChatActivity.class,
                started(BusinessChatActivity.class)).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.rvConversations);
        TestSupport.waitUntil("the inbox", () -> rows.getAdapter().getItemCount() == 1);
        View first = row(rows, 0);
        // The inbox row joins the client's first and last names with a space.
        assertEquals("سامي العلي", text(first, R.id.txtClientName));
        assertEquals("هل التوصيل متاح؟", text(first, R.id.txtLastMessage));
        assertEquals("2026-01-05 10:00:00", text(first, R.id.txtTime));
        // The one seeded message has is_read 0, giving an unread count of 1.
        assertEquals("1", text(first, R.id.txtUnread));

        first.performClick();
        Intent asBusiness = started(ChatActivity.class);
        // Opening from the inbox makes the business the sender, so its own messages go on the
        // right.
        assertEquals("business", asBusiness.getStringExtra("sender_class"));
        ChatActivity businessChat = Robolectric.buildActivity(ChatActivity.class, asBusiness).setup().get();
        TestSupport.waitUntil("the business's thread", () -> bubbles(businessChat).size() == 1);
        assertEquals("L:هل التوصيل متاح؟", bubbles(businessChat).get(0));
        send(businessChat, "نعم، مجاناً");
        TestSupport.waitUntil("the reply", () -> bubbles(businessChat).size() == 2);
        assertEquals("R:نعم، مجاناً", bubbles(businessChat).get(1));

        // Advancing three seconds lets the client's chat run a poll that fetches the reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.waitUntil("the reply at the client", () -> bubbles(clientChat).size() == 2);
        // On the client's side the business's reply is shown on the left.
        assertEquals("L:نعم، مجاناً", bubbles(clientChat).get(1));
    }

    @Test
    public void threadShowsBothSidesSendsAndReceivesByThePoll() {
        // Client 7 and business 3; the thread below is opened as the client, so client messages
        // are on the right.
        int conversation = conversation(7, 3);
        message(conversation, 7, "client", "مرحبا");
        message(conversation, 3, "business", "أهلا بك");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, thread(conversation, 7, "client")).setup().get();
        TestSupport.waitUntil("the thread", () -> bubbles(chat).size() == 2);
        assertEquals(List.of("R:مرحبا", "L:أهلا بك"), bubbles(chat));

        // The surrounding spaces are trimmed before the message is shown, and the input field is
        // emptied after sending.
        send(chat, " هل الطلب متوفر؟ ");
        TestSupport.waitUntil("the sent message", () -> bubbles(chat).size() == 3);
        assertEquals("R:هل الطلب متوفر؟", bubbles(chat).get(2));
        assertEquals("", ((EditText) chat.findViewById(R.id.etMessage)).getText().toString());
        // Index 2 is the sent message, after the two seeded ones.
        JSONObject stored = Backend.rows("messages").get(2);
        assertEquals(7, stored.optInt("sender_id"));
        assertEquals("client", stored.optString("sender_type"));

        message(conversation, 3, "business", "نعم متوفر");
        // Counted before the poll so that any extra request queue the poll creates would show as a
        // difference.
        long queues = TestSupport.volleyQueues();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.waitUntil("the polled message", () -> bubbles(chat).size() == 4);
        assertEquals("L:نعم متوفر", bubbles(chat).get(3));
        assertEquals("the poll uses the app's one queue", queues, TestSupport.volleyQueues());
    }

    @Test
    public void aMessageThatArrivesJustBeforeTheUsersOwnIsStillShown() {
        int conversation = conversation(7, 3);
        message(conversation, 7, "client", "مرحبا");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, thread(conversation, 7, "client")).setup().get();
        TestSupport.waitUntil("the thread", () -> bubbles(chat).size() == 1);

        // The business's message is stored before the user sends, so it is older than the sent one
        // yet not shown. The poll must still bring it in, giving three bubbles rather than two.
        message(conversation, 3, "business", "أهلا بك");
        send(chat, "هل الطلب متوفر؟");
        TestSupport.waitUntil("the sent message", () -> bubbles(chat).size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.waitUntil("the other party's message", () -> bubbles(chat).contains("L:أهلا بك"));
        assertEquals(3, bubbles(chat).size());
    }

    @Test
    public void overlappingPollsShowANewMessageOnce() {
        int conversation = conversation(7, 3);
        message(conversation, 7, "client", "مرحبا");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, thread(conversation, 7, "client")).setup().get();
        TestSupport.waitUntil("the thread", () -> bubbles(chat).size() == 1);

        message(conversation, 3, "business", "أهلا بك");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // two polls before either answers
        TestSupport.waitUntil("the polled message", () -> bubbles(chat).size() >= 2);
        // For half a second the looper keeps running pending work while the list is checked each
        // time, so a late duplicate answer would fail the test.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("R:مرحبا", "L:أهلا بك"), bubbles(chat));
        }
    }

    @Test
    public void emptyMessageVisitorOrMissingConversationSendsNothing() {
        int conversation = conversation(7, 3);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, thread(conversation, 7, "client")).setup().get();
        // Whitespace only counts as empty, so nothing is sent and a toast asks for a message.
        send(chat, "   ");
        assertEquals("اكتب رسالة أولاً", ShadowToast.getTextOfLatestToast());

        Intent visitor = thread(conversation, 7, "client");
        // Without sender_id the chat treats the user as not logged in.
        visitor.removeExtra("sender_id");
        send(Robolectric.buildActivity(ChatActivity.class, visitor).setup().get(), "مرحبا");
        assertEquals("يجب تسجيل الدخول", ShadowToast.getTextOfLatestToast());

        Intent noConversation = thread(conversation, 7, "client");
        // Without conversation_id sending is refused with a conversation error toast.
        noConversation.removeExtra("conversation_id");
        send(Robolectric.buildActivity(ChatActivity.class, noConversation).setup().get(), "مرحبا");
        assertEquals("خطأ في المحادثة", ShadowToast.getTextOfLatestToast());

        send(chat, "مرحبا");
        TestSupport.waitUntil("the one message sent", () -> !Backend.rows("messages").isEmpty());
        // Only this last send stored a message; none of the refused attempts added a row.
        assertEquals(1, Backend.rows("messages").size());
    }

    /**
     * A minimal business row with just the columns the chat screens read; returns its assigned id.
     */
    private static int business(String tradeName, int owner) {
        JSONObject b = new JSONObject();
        Backend.put(b, "trade_name", tradeName);
        Backend.put(b, "business_type_ID", "مطعم");
        Backend.put(b, "mob", "0911111111");
        Backend.put(b, "client_id", owner);
        return Backend.insert("businesses", b).optInt("id");
    }

    private static void post(int business, String title) {
        JSONObject p = new JSONObject();
        Backend.put(p, "business_id", business);
        Backend.put(p, "title", title);
        Backend.put(p, "post_text", "خصم على الوجبات");
        Backend.put(p, "post_date", "2026-01-05 09:00:00");
        Backend.insert("posts", p);
    }

    /** The screen started last (on any context) when it is of the given class. */
    private static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        TestSupport.waitUntil(screen.getSimpleName(), () -> {
            // Each check pops one intent from the application's queue, so earlier intents of other
            // classes are dropped until the wanted one comes up.
            found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return found[0] != null && screen.getName().equals(found[0].getComponent().getClassName());
        });
        return found[0];
    }

    private static void layOut(RecyclerView list) {
        // Measuring and laying out at a fixed 1080 by 4000 makes the RecyclerView create its child
        // rows; without this getChildCount stays at zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The extras the chat buttons give ChatActivity. */
    private static Intent thread(long conversation, int sender, String senderClass) {
        // The conversation id is a long extra, matching how the tests read it back from started
        // intents.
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
        // Stored unread, which is what gives the inbox its unread count.
        Backend.put(m, "is_read", 0);
        // Every seeded message has the same created_at value, which is the time the inbox row
        // shows.
        Backend.put(m, "created_at", "2026-01-05 10:00:00");
        Backend.insert("messages", m);
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.etMessage)).setText(text);
        // Sends through the real button, so trimming and the screen's checks all run.
        chat.findViewById(R.id.btnSend).performClick();
    }

    /** The shown bubbles in order, "R:" for the right side and "L:" for the left. */
    private static List<String> bubbles(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recyclerView_);
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) list.getChildAt(i);
            // Only rows whose horizontal gravity is exactly RIGHT count as right; any other
            // gravity, including centred, is reported as left.
            boolean right = (row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
            out.add((right ? "R:" : "L:") + ((TextView) row.findViewById(R.id.text_message)).getText());
        }
        return out;
    }
}
