/*
 * Mutable record of one repair order: six String fields with getters and setters. Because every
 * field is a String, Java serialization copies them all when the object is passed along.
 */
package com.beldador.phone.been;

import java.io.Serializable;

/**
 * A repair order. It is Serializable because OrderDetailActivity receives it as an intent extra.
 */
public class OrderBeen implements Serializable {

    private String name;
    private String place;
    private String phoneModel;
    private String describe;
    private String content;
    private String callPhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    /**
     * describe can be set but has no getter, so it is stored and serialized yet never read back
     * through this class.
     */
    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }
}
