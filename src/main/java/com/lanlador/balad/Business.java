/*
 * Holds one business listing as a mutable data object: ids, trade name, contact details,
 * coordinates, per-day opening hours as strings, delivery and appointment flags, counters, rating,
 * verification, ownership and join date. The two full constructors copy each argument into its
 * field. When a non-empty cover file name is given, they also derive a cover address from it. The
 * services list and the liked-by-user flag are not set by any constructor, so they stay null and
 * false until their setters run.
 */
package com.lanlador.balad;

import java.util.Date;
import java.util.List;

public class Business {
    /**
     * Stays 0 when the no-argument constructor or the constructor without a business_id argument
     * is used; only the second full constructor and setId fill it.
     */
    private int id;
    /**
     * Defaults to false; neither full constructor sets it, so it reflects the user only after
     * setLikedByUser is called.
     */
    private boolean isLikedByUser;
    /**
     * Stores the text exactly as given; an overload further down takes a double and stores its
     * decimal string instead.
     */
    public void setBusiness_location(String business_location) {
        this.business_location = business_location;
    }
    /**
     * Returns the stored int ownership value unchanged; it is not converted to a boolean.
     */
    public int isIs_owned() {
        return is_owned;
    }

    public void setIs_owned(int is_owned) {
        this.is_owned = is_owned;
    }

    /**
     * A counter kept apart from viewsCount; each is set from its own constructor argument and
     * neither is derived from the other.
     */
    private int details_view;

    public String getCover() {
        return cover;
    }

    /**
     * Replaces only the file name and does not rebuild cover_url, so getCoverUrl still returns the
     * address derived at construction or the last value passed to setCoverUrl.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Full image address built by the constructors from cover; stays null when the constructor got
     * a null or empty cover and setCoverUrl has not been called.
     */
    private String cover_url;
    public String getTrade_name() {
        return trade_name;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
    }

    private String trade_name;


    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
    /**
     * Bare file name of the cover image as passed in; cover_url is the address derived from it.
     */
    private String cover;
    public int getDetails_view() {
        return details_view;
    }

    public void setDetails_view(int details_view) {
        this.details_view = details_view;
    }
    /**
     * Reads the same field as get_Joining_date; both return the stored Date reference.
     */
    public Date getJoining_date() {
        return Joining_date;
    }

    /**
     * Leaves every field at its Java default: 0 for numbers, false for flags, and null for
     * strings, dates and the services list.
     */
    public Business(){}
    /**
     * Builds a business without an id, so id stays 0. Many neighbouring parameters are Strings, so
     * a swapped pair of arguments still compiles and lands in the wrong fields.
     */
    public Business(int clientId,  String trade_name, String businessTypeId, String payment,
                    String businessAddress, double longitude, double latitude, String description,
                    String mob, String tel, String email, String bossName, String saturdayHours,
                    String sundayHours, String mondayHours, String tuesdayHours, String wednesdayHours,
                    String thursdayHours, String fridayHours, boolean acceptsAppointments,
                    int viewsCount,int details_view, double averageRating,String business_location,
                     boolean deliveryAvailable, String deliveryRadius,
                    Date lastUpdated, boolean isVerified, int is_owned, Date joining_date,String cover
) {

        this.clientId = clientId;
        this.trade_name = trade_name;
        this.businessTypeId = businessTypeId;
        this.payment = payment;
        this.businessAddress = businessAddress;
        this.longitude = longitude;
        this.latitude = latitude;
        this.description = description;
        this.mob = mob;
        this.tel = tel;
        this.email = email;
        this.bossName = bossName;
        this.saturdayHours = saturdayHours;
        this.sundayHours = sundayHours;
        this.mondayHours = mondayHours;
        this.tuesdayHours = tuesdayHours;
        this.wednesdayHours = wednesdayHours;
        this.thursdayHours = thursdayHours;
        this.fridayHours = fridayHours;
        this.acceptsAppointments = acceptsAppointments;
        this.viewsCount = viewsCount;
        this.details_view = details_view;
        this.averageRating = averageRating;
        this.business_location = business_location;
       this.cover = cover;
        // The address is the server upload folder, then the file name, then a ts query parameter
        // holding the current time in milliseconds. For cover "a.jpg" built at 1000 ms it ends in
        // "a.jpg?ts=1000", so objects built at different moments get different addresses for the
        // same file.
        if (cover != null && !cover.isEmpty()) {
            this.cover_url = "https://app-server.example/balad/business_upload/" + cover + "?ts=" + System.currentTimeMillis();
        }
        this.deliveryAvailable = deliveryAvailable;
        this.deliveryRadius = deliveryRadius;
        this.lastUpdated = lastUpdated;
        this.isVerified = isVerified;
        this.is_owned = is_owned;
        this.Joining_date = joining_date;
    }

    /**
     * Same as the constructor above, except that it first takes business_id, which becomes id.
     * Every other argument keeps its position, so the two differ only by that leading int.
     */
    public Business(
            int business_id,
            int clientId, String trade_name, String businessTypeId, String payment,
            String businessAddress, double longitude, double latitude, String description,
            String mob, String tel, String email, String bossName, String saturdayHours,
            String sundayHours, String mondayHours, String tuesdayHours, String wednesdayHours,
            String thursdayHours, String fridayHours, boolean acceptsAppointments,
            int viewsCount, int details_view, double averageRating,String business_location,
            boolean deliveryAvailable, String deliveryRadius,
            Date lastUpdated, boolean isVerified, int is_owned, Date joining_date,String cover
    ) {
        this.id = business_id;
        this.clientId = clientId;
        this.trade_name = trade_name;
        this.businessTypeId = businessTypeId;
        this.payment = payment;
        this.businessAddress = businessAddress;
        this.longitude = longitude;
        this.latitude = latitude;
        this.description = description;
        this.mob = mob;
        this.tel = tel;
        this.email = email;
        this.bossName = bossName;
        this.saturdayHours = saturdayHours;
        this.sundayHours = sundayHours;
        this.mondayHours = mondayHours;
        this.tuesdayHours = tuesdayHours;
        this.wednesdayHours = wednesdayHours;
        this.thursdayHours = thursdayHours;
        this.fridayHours = fridayHours;
        this.acceptsAppointments = acceptsAppointments;
        this.viewsCount = viewsCount;
        this.details_view = details_view;
        this.averageRating = averageRating;
        this.business_location = business_location;
        this.cover = cover;
        // Repeats the cover address derivation of the first constructor; a change to the address
        // format has to be made in both places.
        if (cover != null && !cover.isEmpty()) {
            this.cover_url = "https://app-server.example/balad/business_upload/" + cover + "?ts=" + System.currentTimeMillis();
        }
        this.deliveryAvailable = deliveryAvailable;
        this.deliveryRadius = deliveryRadius;
        this.lastUpdated = lastUpdated;
        this.isVerified = isVerified;
        this.is_owned = is_owned;
        this.Joining_date = joining_date;
    }


    private int clientId;
    private String businessTypeId;
    private String payment;
    private String businessAddress;
    /**
     * Coordinates are stored as given; neither the constructors nor the setters check their range.
     */
    private double longitude;
    private double latitude;
    private String description;
    private String mob;
    private String tel;
    private String email;
    private String bossName;
    /**
     * Opening hours are free-form strings per weekday, stored without parsing or validation.
     */
    private String saturdayHours;
    private String sundayHours;
    private String mondayHours;
    private String tuesdayHours;
    private String wednesdayHours;
    private String thursdayHours;
    private String fridayHours;
    private boolean acceptsAppointments;
    /**
     * Changed only by the constructor argument or setViewsCount; nothing in this class increments
     * it.
     */
    private int viewsCount;
    private double averageRating;
    private String business_location;

    public int getId() {
        return id;
    }

    public int getClientId() {
        return clientId;
    }


    public double getAverageRating() {
        return averageRating;
    }

    public String getBusiness_location() {
        return business_location;
    }
    /**
     * No constructor fills this, so it is null until setServices is called, and toString then
     * prints services=null.
     */
    private List<String> services;


    private boolean deliveryAvailable;
    /**
     * Kept as a string rather than a number, so no unit or numeric check applies here.
     */
    private String deliveryRadius;
    private Date lastUpdated;
    private boolean isVerified;

    /**
     * Ownership value stored as an int, read by isIs_owned and written by setIs_owned and both
     * full constructors.
     */
    private int is_owned;
    /**
     * Reachable through two getter and setter pairs, getJoining_date/setJoining_date and
     * get_Joining_date/set_Joining_date, which all use this one field.
     */
    private Date Joining_date;



    // Getters & Setters
    public void setId(int id) {
        this.id = id;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBossName() {
        return bossName;
    }

    public void setBossName(String bossName) {
        this.bossName = bossName;
    }

    public String getSaturdayHours() {
        return saturdayHours;
    }

    public void setSaturdayHours(String saturdayHours) {
        this.saturdayHours = saturdayHours;
    }

    public String getSundayHours() {
        return sundayHours;
    }

    public void setSundayHours(String sundayHours) {
        this.sundayHours = sundayHours;
    }

    public String getMondayHours() {
        return mondayHours;
    }

    public void setMondayHours(String mondayHours) {
        this.mondayHours = mondayHours;
    }

    public String getTuesdayHours() {
        return tuesdayHours;
    }

    public void setTuesdayHours(String tuesdayHours) {
        this.tuesdayHours = tuesdayHours;
    }

    public String getWednesdayHours() {
        return wednesdayHours;
    }

    public void setWednesdayHours(String wednesdayHours) {
        this.wednesdayHours = wednesdayHours;
    }

    public String getThursdayHours() {
        return thursdayHours;
    }

    public void setThursdayHours(String thursdayHours) {
        this.thursdayHours = thursdayHours;
    }

    public String getFridayHours() {
        return fridayHours;
    }

    public void setFridayHours(String fridayHours) {
        this.fridayHours = fridayHours;
    }

    public boolean isAcceptsAppointments() {
        return acceptsAppointments;
    }

    public void setAcceptsAppointments(boolean acceptsAppointments) {
        this.acceptsAppointments = acceptsAppointments;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * Overload that turns the number into text with String.valueOf, so 12.5 is stored as "12.5";
     * the String overload above stores its argument unchanged.
     */
    public void setBusiness_location(double business_location) {
        this.business_location = String.valueOf(business_location);
    }

    public List<String> getServices() {
        return services;
    }

    /**
     * Keeps the caller's list reference, so later changes made through that list show up in this
     * object.
     */
    public void setServices(List<String> services) {
        this.services = services;
    }

    public boolean isDeliveryAvailable() {
        return deliveryAvailable;
    }

    public void setDeliveryAvailable(boolean deliveryAvailable) {
        this.deliveryAvailable = deliveryAvailable;
    }

    public String getDeliveryRadius() {
        return deliveryRadius;
    }

    public void setDeliveryRadius(String deliveryRadius) {
        this.deliveryRadius = deliveryRadius;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setJoining_date(Date Joining_date) {
        this.Joining_date = Joining_date;
    }

    /**
     * Writes the same field as setJoining_date.
     */
    public void set_Joining_date(Date Joining_date) {
        this.Joining_date = Joining_date;
    }
    public Date get_Joining_date() {
        return Joining_date;
    }
    public boolean isVerified() {
        return isVerified;
    }
    /**
     * Returns the same flag as isVerified.
     */
    public boolean getVerified() {
        return isVerified;
    }

    public String getCoverUrl() {
        return cover_url;
    }

    /**
     * Overwrites the derived cover address directly and leaves cover unchanged.
     */
    public void setCoverUrl(String coverUrl) {
        this.cover_url = coverUrl;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    /**
     * Prints most fields but leaves out details_view, is_owned, cover, cover_url and
     * isLikedByUser, so those never appear in text built from it.
     */
    @Override
    public String toString() {
        return "Business{" +
                "id=" + id +
                ", clientId=" + clientId +
                ", trade_name=" + trade_name +
                ", businessTypeId=" + businessTypeId +
                ", payment='" + payment + '\'' +
                ", businessAddress='" + businessAddress + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", description='" + description + '\'' +
                ", mob='" + mob + '\'' +
                ", tel='" + tel + '\'' +
                ", email='" + email + '\'' +
                ", bossName='" + bossName + '\'' +
                ", saturdayHours='" + saturdayHours + '\'' +
                ", sundayHours='" + sundayHours + '\'' +
                ", mondayHours='" + mondayHours + '\'' +
                ", tuesdayHours='" + tuesdayHours + '\'' +
                ", wednesdayHours='" + wednesdayHours + '\'' +
                ", thursdayHours='" + thursdayHours + '\'' +
                ", fridayHours='" + fridayHours + '\'' +
                ", acceptsAppointments=" + acceptsAppointments +
                ", viewsCount=" + viewsCount +
                ", averageRating=" + averageRating +
                ", business_location=" + business_location +
                ", services=" + services +
                ", deliveryAvailable=" + deliveryAvailable +
                ", deliveryRadius=" + deliveryRadius +
                ", lastUpdated=" + lastUpdated +
                ", isVerified=" + isVerified +
                ", Joining_date=" + Joining_date +

                '}';
    }

    /**
     * Returns false unless setLikedByUser(true) was called on this instance.
     */
    public boolean isLikedByUser() {
        return isLikedByUser;
    }

    public void setLikedByUser(boolean likedByUser) {
        isLikedByUser = likedByUser;
    }


}
