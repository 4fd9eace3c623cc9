package com.beldador.renovation.been;

import java.util.List;

/**
 * The images of one picture set, from zxtt.jia.com's picture/v2/detail.
 */
public class EffectDetailBeen {

    private List<ImgListBean> img_list;

    public List<ImgListBean> getImg_list() {
        return img_list;
    }

    public static class ImgListBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
