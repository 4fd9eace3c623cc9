package com.beldador.been;

import java.util.List;

/**
 * Entertainment headlines from juhe's toutiao index.
 */
public class YuLeNewsBeen {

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
            private String url;
            private String title;
            private String date;
            private String author_name;
            private String thumbnail_pic_s;

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }
        }
    }
}
