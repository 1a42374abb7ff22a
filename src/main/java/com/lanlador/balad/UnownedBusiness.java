/*
 * Holds one row of the unowned-business list: the business id, client id, trade name, owner code,
 * mobile and an owned flag. Only the mobile can change after construction. The constructor's
 * argument order (id, tradeName, clientId, mobile, is_owned, owner_code) differs from the order of
 * the fields.
 */
package com.lanlador.balad;

public class UnownedBusiness {

    private int id;
    private String tradeName,owner_code,mobile;
    private int clientId,is_owned;

    public UnownedBusiness(int id,String tradeName, int clientId,String mobile,int is_owned,String owner_code) {
        this.id = id;
        this.tradeName = tradeName;
        this.owner_code = owner_code;
        this.clientId = clientId;
        this.is_owned = is_owned;
        this.mobile = mobile;
    }

    /**
     * getIs_owned and is_owned return the same field, as do getOwner_code and owner_code.
     */
    public int getIs_owned() {
        return is_owned;
    }

    public String getOwner_code() {
        return owner_code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getId() {
        return id;
    }

    public String getTradeName() {
        return tradeName;
    }

    public int getClientId(){
        return clientId;
    }

    public int is_owned(){
        return is_owned;
    }

    public String getMobile(){
        return mobile;
    }

    public String owner_code(){
        return owner_code;
    }
}
