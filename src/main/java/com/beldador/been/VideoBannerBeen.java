package com.beldador.been;

import java.util.List;

/**
 * Banner entries from choujuvideo's getBanner: an image and the link of the video it opens.
 */
public class VideoBannerBeen {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String bcImgUrl;
            private String bcUrl;

            public String getBcImgUrl() {
                return bcImgUrl;
            }

            public String getBcUrl() {
                return bcUrl;
            }
        }
    }
}
