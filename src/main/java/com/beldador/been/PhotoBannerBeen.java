package com.beldador.been;

import java.util.List;

/**
 * Picture detail from api.startvshow.com's /v16/picture/{id}/detail. code is the string "200" on
 * success; content is the HTML body.
 */
public class PhotoBannerBeen {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private List<PicturesBean> pictures;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public static class PicturesBean {
            private String url;
        }
    }
}
