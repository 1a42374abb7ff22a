/*
 * Holds one post's data for the feed: title, text, date, image path, counters, visibility and lock
 * flags, and the owning business id and name. Values arrive through either full constructor or
 * through the setters. Most fields are public, so callers can also write them directly without the
 * setters. The open-business-page counter and the liked-by-user flag are private and reachable
 * only through accessors, and no constructor sets the liked flag.
 */
package com.lanlador.balad;

public class Post {
    public int id;
    public String title;
    public String postText;
    public String postDate;
    public String imgSrc;
    public int likesCount;
    public String classification;
    public boolean visible;
    public int importanceLevel;
    public int business_id;
    public String trade_name;
    public boolean lockPost;
    /**
     * Two accessor pairs touch this one field: getOpenBusinessPage_Count/setOpenBusinessPage_Count
     * and getRecommendCount/setRecommendCount.
     */
    private int OpenBusinessPage_Count;
    /**
     * Not a constructor argument, so it starts false after every constructor and changes only
     * through setLikedByUser.
     */
    private boolean likedByUser;



    // كونستركتور يدخل id
    public Post(int id, String title, String classification, String postText, String postDate,
                String imgSrc, int OpenBusinessPage_Count, int likesCount, boolean visible,
                int importanceLevel, int business_id, boolean lockPost,String trade_name) {
        // Copies each argument into the field of the same meaning, one to one. likedByUser keeps
        // its default of false.
        this.id = id;
        this.title = title;
        this.classification = classification;
        this.postText = postText;
        this.postDate = postDate;
        this.imgSrc = imgSrc;
        this.OpenBusinessPage_Count = OpenBusinessPage_Count;
        this.likesCount = likesCount;
        this.visible = visible;
        this.importanceLevel = importanceLevel;
        this.business_id = business_id;
        this.lockPost = lockPost;
        this.trade_name = trade_name;

    }

    // كونستركتور بدون id
    public Post(String title, String classification, String postText, String postDate,
                String imgSrc, int OpenBusinessPage_Count, int likesCount, boolean visible,
                int importanceLevel, int business_id, boolean lockPost,String trade_name) {
        // Same assignments as the first constructor except id, which stays 0 until setId is
        // called. Until then getShareUrl also ends in 0.
        this.title = title;
        this.classification = classification;
        this.postText = postText;
        this.postDate = postDate;
        this.imgSrc = imgSrc;
        this.OpenBusinessPage_Count = OpenBusinessPage_Count;
        this.likesCount = likesCount;
        this.visible = visible;
        this.importanceLevel = importanceLevel;
        this.business_id = business_id;
        this.lockPost = lockPost;
        this.trade_name = trade_name;

    }

    /**
     * Leaves every field at its Java default (null strings, zero numbers, false flags) until
     * setters or direct field writes fill it.
     */
    public Post() {
        // Blank Constructor
    }


    public String getTrade_name() {
        return trade_name;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String postTitle) {
        this.title = postTitle;
    }

    public String getPostText() {
        return postText;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String publishingDate) {
        this.postDate = publishingDate;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getImportanceLevel() {
        return importanceLevel;
    }

    public void setImportanceLevel(int importanceLevel) {
        this.importanceLevel = importanceLevel;
    }

    public boolean isLockPost() {
        return lockPost;
    }

    public void setLockPost(boolean lockPost) {
        this.lockPost = lockPost;
    }

    public int getRecommendCount() {
        return OpenBusinessPage_Count;
    }

    public void setRecommendCount(int recommendCount) {
        this.OpenBusinessPage_Count = recommendCount;
    }

    /**
     * Reads the likes counter, the same field getLikesCount reads, so setDetailsCount and
     * setLikesCount overwrite the same value.
     */
    public int getDetailsCount() {
        return likesCount;
    }

    public void setDetailsCount(int detailsCount) {
        this.likesCount = detailsCount;
    }

    /**
     * Appends the numeric id to a fixed app-scheme prefix, so a post with id 42 gives a string
     * ending in post/42.
     */
    public String getShareUrl() {
        return "baladapp://post/" + id;
    }

    public int getOpenBusinessPage_Count() {
        return OpenBusinessPage_Count;
    }

    public void setOpenBusinessPage_Count(int OpenBusinessPage_Count) {
        this.OpenBusinessPage_Count = OpenBusinessPage_Count;
    }

    public boolean isLikedByUser() {
        return likedByUser;
    }

    public void setLikedByUser(boolean likedByUser) {
        this.likedByUser = likedByUser;
    }

    /**
     * Returns the same flag as isLikedByUser.
     */
    public boolean getLikedByUser() {
        return likedByUser;
    }

}
