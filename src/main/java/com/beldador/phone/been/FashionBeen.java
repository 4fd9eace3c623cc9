/*
 * Response holder for a headline list: reason carries the status text, and result wraps a list of
 * DataBean items, each giving a headline's title, link, author, date and two thumbnail URLs. There
 * are only getters, so the values come in from outside and callers just read them.
 */
package com.beldador.phone.been;

import java.util.List;

/**
 * Headlines from juhe's toutiao index, shown by WangzFragment (and, as YuLeNewsBeen, by YuLeNewsFragment).
 * reason is "成功的返回" on success.
 */
public class FashionBeen {

    private String reason;
    private ResultBean result;

    public String getReason() {
        return reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null, not empty, until filled, so check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String url;
            private String author_name;
            private String date;
            private String thumbnail_pic_s;
            /**
             * A second thumbnail URL next to thumbnail_pic_s; either one may be null.
             */
            private String thumbnail_pic_s03;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getDate() {
                return date;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public String getThumbnail_pic_s03() {
                return thumbnail_pic_s03;
            }
        }
    }
}
