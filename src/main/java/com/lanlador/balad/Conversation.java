/*
 * Holds one chat conversation as a mutable bean: its id, the client, that client's display name,
 * the last message and its time, the unread count and the business. The data is filled through one
 * of two constructors or the setters and read by ConversationAdapter.
 */
package com.lanlador.balad;

public class Conversation {

    private long id;
    private int clientId;
    private String clientName;
    private String lastMessage;
    private String lastMessageAt;
    private int unreadCount;
    private int businessId;


    /**
     * Leaves clientName null and businessId 0, so a list row bound from this object shows no name.
     */
    public Conversation(long id, int clientId, String lastMessage, String lastMessageAt, int unreadCount) {
        this.id = id;
        this.clientId = clientId;
        this.lastMessage = lastMessage;
        this.lastMessageAt = lastMessageAt;
        this.unreadCount = unreadCount;
    }

    /**
     * The int id is widened to the long field, so both constructors store the same type.
     */
    public Conversation(int id, int clientId, String clientName, String lastMessage, String lastMessageAt, int unreadCount, int businessId) {
        this.id = id;
        this.clientId = clientId;
        this.clientName = clientName;
        this.lastMessage = lastMessage;
        this.lastMessageAt = lastMessageAt;
        this.unreadCount = unreadCount;
        this.businessId = businessId;
    }


    public long getId() {
        return id;
    }

    public int getClientId() {
        return clientId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageAt() {
        return lastMessageAt;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    // setters
    public void setId(long id) {
        this.id = id;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageAt(String lastMessageAt) {
        this.lastMessageAt = lastMessageAt;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
