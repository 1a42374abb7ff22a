/*
 * Holds one chat message as an immutable value. All fields are final and set once in the
 * constructor, and only the id, sender id, text and sender type have getters.
 */
package com.lanlador.balad;

/** One chat message as get_messages.php and send_message.php give it. */
public class Message {

    private final int id;
    private final int conversationId;
    private final int senderId;
    private final String message;
    private final String messageType;
    /**
     * The read flag is kept as the int from the reply, not converted to a boolean.
     */
    private final int isRead;
    private final String createdAt;
    /**
     * The sender type is stored as the text given, and nothing here limits its values.
     */
    private final String senderType;

    public Message(int id, int conversationId, int senderId, String message, String messageType,
                   int isRead, String createdAt, String senderType) {
        this.id = id;
        this.conversationId = conversationId;
        this.senderId = senderId;
        this.message = message;
        this.messageType = messageType;
        this.isRead = isRead;
        this.createdAt = createdAt;
        this.senderType = senderType;
    }

    public int getId() {
        return id;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderType() {
        return senderType;
    }
}
