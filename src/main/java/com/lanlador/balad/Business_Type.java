/*
 * Holds one business category: an id, a display name, a classification and an unlisted name. Each
 * of the three constructors fills a different subset of the fields. Fields a constructor skips
 * keep Java defaults, id 0 and null strings, until a setter changes them.
 */
package com.lanlador.balad;

import androidx.annotation.NonNull;

public class Business_Type {

    private int id;
    private String businesses_name;
    private String businesses_classification;
    private String unlisted_name ;
    public Business_Type(int id, String businesses_name,String businesses_classification,String unlisted_name) {
        this.id = id;
        this.businesses_name = businesses_name;
        this.businesses_classification = businesses_classification;
        this.unlisted_name = unlisted_name;
    }

    /**
     * Leaves id at 0, so code that relies on getId gets 0 for objects built this way.
     */
    public Business_Type(String businesses_classification,String businesses_name,String unlisted_name) {
       this.businesses_classification = businesses_classification;
        this.businesses_name = businesses_name;
        this.unlisted_name = unlisted_name;

    }

    /**
     * Leaves classification and unlisted name null.
     */
    public Business_Type(int id, String businesses_name) {
        this.id = id;
        this.businesses_name = businesses_name;
    }

    public int getId() {
        return id;
    }
    public String getBusinesses_name() {
        return businesses_name;
    }

    public String getBusinesses_classification() {
        return businesses_classification;
    }

    public String getUnlisted_name() {
        return unlisted_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBusinesses_name(String businesses_name) {
        this.businesses_name = businesses_name;
    }

    public void setBusinesses_classification(String businesses_classification) {
        this.businesses_classification = businesses_classification;
    }

    public void setUnlisted_name(String unlisted_name) {
        this.unlisted_name = unlisted_name;
    }

    /**
     * Returns the same field as getBusinesses_name.
     */
    public String getName() {
        return businesses_name;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the name is returned. Anything that renders the object as text, such as an
        // ArrayAdapter's default row, shows just the name.
        return businesses_name ;
    }
}
