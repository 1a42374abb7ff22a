/*
 * Collects the Intent extra key names for chat screens. The values match the literal keys
 * ChatActivity reads, such as conversation_id and sender_id.
 */
package com.lanlador.balad;

public class ChatConstants {

    public static final String EXTRA_CONVERSATION_ID = "conversation_id";

    public static final String EXTRA_SENDER_ID = "sender_id";

    public static final String EXTRA_RECEIVER_ID = "receiver_id";

    public static final String EXTRA_SENDER_CLASS = "sender_class";

    public static final String EXTRA_BUSINESS_ID = "business_id";

}
