/*
 * Plain data holder for a user record: ids, name, partition, mobile, user code and system unit
 * code. The no-argument constructor leaves the ints at 0 and the strings null, so the setters fill
 * it in; the full constructor sets every field at once. Every field except the mobile has a setter
 * and a getter; the mobile has both too.
 */
package com.lanlador.balad;

public class User {
    private int id;
    private String username;
    private String userPartition;
    private String mob;
    private String userCode;
    private String sysUnitCode;
    private int clientId;

    public User() {
    }

    /**
     * The argument order is id, username, partition, mob, user code, system unit code, clientId,
     * which matters because five of the arguments are Strings and a swap still compiles.
     */
    public User(int id, String username, String userPartition,String mob,String userCode,String sysUnitCode, int clientId) {
        this.id = id;
        this.username = username;
        this.userPartition = userPartition;
        this.mob = mob;
        this.userCode = userCode;
        this.sysUnitCode = sysUnitCode;
        this.clientId = clientId;
    }


    // Getters والـ Setters
    public int getId() {
        return id;
    }

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public String getUsername() {
        return username;
    }

    public String getUserPartition() {
        return userPartition;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getSysUnitCode() {
        return sysUnitCode;
    }

    public int getClientId() {
        return clientId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserPartition(String userPartition) {
        this.userPartition = userPartition;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setSysUnitCode(String sysUnitCode) {
        this.sysUnitCode = sysUnitCode;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    /**
     * Leaves out the mobile number, so two users differing only in mob print the same.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", username='" + username + '\'' +
                ", userPartition='" + userPartition + '\'' +
                ", userCode='" + userCode + '\'' +
                ", sysUnitCode='" + sysUnitCode + '\'' +
                ", clientId=" + clientId +
                '}';
    }
}
