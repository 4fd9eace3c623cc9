/*
 * Maps the video/get reply as a single result object. Its getters return the video's name, type,
 * remark, user head image, viUrl and first photo URL, all as strings. It shares its simple name
 * with com.beldador.banner.BannerDetailBeen, so the import decides which class is used.
 */
package com.beldador.been;

/**
 * Video detail from choujuvideo's video/get, read by VideoBannerDetailActivity.
 */
public class BannerDetailBeen {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String viName;
        private String viType;
        private String viRemark;
        private String viUserHeadImg;
        private String viUrl;
        private String viFirstPhotoUrl;

        public String getViName() {
            return viName;
        }

        public String getViType() {
            return viType;
        }

        public String getViRemark() {
            return viRemark;
        }

        public String getViUserHeadImg() {
            return viUserHeadImg;
        }

        public String getViUrl() {
            return viUrl;
        }

        public String getViFirstPhotoUrl() {
            return viFirstPhotoUrl;
        }
    }
}
