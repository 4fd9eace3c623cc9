/*
 * Plain holder for one coupon's four display strings; each setter stores its value unchanged and
 * each getter returns it, with null until set.
 */
package com.beldador.phone.been;

/**
 * A coupon of CouPonActivity. isUse is the label of its claim button.
 */
public class CouponBeen {

    private String couponName;
    private String explain;
    private String isUse;
    /**
     * type is a free-form string here; nothing in this class checks or limits its values.
     */
    private String type;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
