package com.beldador.banner;

/**
 * One banner of FirstFragment: the image shown and the detail URL it opens.
 */
public class MoiveBannerBeen {

    private String banner_img_rul;
    private String banner_detail_url;

    public String getBanner_img_rul() {
        return banner_img_rul;
    }

    public void setBanner_img_rul(String banner_img_rul) {
        this.banner_img_rul = banner_img_rul;
    }

    public String getBanner_detail_url() {
        return banner_detail_url;
    }

    public void setBanner_detail_url(String banner_detail_url) {
        this.banner_detail_url = banner_detail_url;
    }
}
