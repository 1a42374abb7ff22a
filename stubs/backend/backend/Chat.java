/*
 * STAND-IN backend area: chat. Conversations between a client and a business, and their messages,
 * as ChatActivity, PostAdapter, Business_Adapter and BusinessChatActivity send and read them.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Chat {

    private Chat() {}

    static void register() {
        Backend.register("create_conversation.php", Chat::createConversation);
        Backend.register("get_messages.php", r -> messages(r, 0));
        Backend.register("get_new_messages.php", r -> messages(r, r.getInt("last_message_id", 0)));
        Backend.register("send_message.php", Chat::sendMessage);
        Backend.register("get_business_conversations.php", Chat::businessConversations);
    }

    /** One conversation per client and business: {status: exists|created, conversation_id}. */
    private static Object createConversation(Backend.Request r) {
        int client = r.getInt("client_id", -1);
        int business = r.getInt("business_id", -1);
        List<JSONObject> found = Backend.select("conversations",
                c -> c.optInt("client_id") == client && c.optInt("business_id") == business);
        JSONObject conversation;
        String status;
        if (found.isEmpty()) {
            conversation = new JSONObject();
            Backend.put(conversation, "client_id", client);
            Backend.put(conversation, "business_id", business);
            Backend.insert("conversations", conversation);
            status = "created";
        } else {
            conversation = found.get(0);
            status = "exists";
        }
        JSONObject out = Backend.put(new JSONObject(), "status", status);
        return Backend.put(out, "conversation_id", conversation.optInt("id"));
    }

    /** The conversation's messages after the given id, oldest first. */
    private static Object messages(Backend.Request r, int after) {
        int conversation = r.getInt("conversation_id", -1);
        List<JSONObject> rows = Backend.select("messages",
                m -> m.optInt("conversation_id") == conversation && m.optInt("id") > after);
        return Backend.put(Backend.ok(""), "messages", Backend.array(rows));
    }

    private static Object sendMessage(Backend.Request r) {
        int conversation = r.getInt("conversation_id", -1);
        String text = r.get("message", "").trim();
        if (Backend.find("conversations", "id", conversation) == null) return Backend.fail("المحادثة غير موجودة");
        if (text.isEmpty()) return Backend.fail("الرسالة فارغة");
        JSONObject m = new JSONObject();
        Backend.put(m, "conversation_id", conversation);
        Backend.put(m, "sender_id", r.getInt("sender_id", -1));
        Backend.put(m, "message", text);
        Backend.put(m, "message_type", "text");
        Backend.put(m, "is_read", 0);
        Backend.put(m, "created_at", now());
        Backend.put(m, "sender_type", r.get("sender_type", "client"));
        Backend.insert("messages", m);
        return Backend.put(Backend.ok("تم الإرسال"), "message", m);
    }

    /** A business's inbox: each conversation with the client's name, last message and unread count. */
    private static Object businessConversations(Backend.Request r) {
        int business = r.getInt("business_id", -1);
        JSONArray out = new JSONArray();
        for (JSONObject c : Backend.select("conversations", c -> c.optInt("business_id") == business)) {
            int id = c.optInt("id");
            List<JSONObject> msgs = Backend.select("messages", m -> m.optInt("conversation_id") == id);
            JSONObject last = msgs.isEmpty() ? new JSONObject() : msgs.get(msgs.size() - 1);
            long unread = msgs.stream()
                    .filter(m -> "client".equals(m.optString("sender_type")) && m.optInt("is_read") == 0).count();
            JSONObject client = Backend.find("clients", "id", c.optInt("client_id"));
            String name = client == null ? ""
                    : (client.optString("f_name") + " " + client.optString("l_name")).trim();
            JSONObject row = new JSONObject();
            Backend.put(row, "id", id);
            Backend.put(row, "client_id", c.optInt("client_id"));
            Backend.put(row, "client_name", name);
            Backend.put(row, "last_message", last.optString("message"));
            Backend.put(row, "last_message_at", last.optString("created_at"));
            Backend.put(row, "unread_count", (int) unread);
            out.put(row);
        }
        return Backend.put(Backend.ok(""), "conversations", out);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }
}
