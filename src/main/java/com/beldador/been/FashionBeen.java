/*
 * Maps the picture list as a code plus data.page_data, with one entry per picture holding its id,
 * title and cover. Fashionadapter binds these entries.
 */
package com.beldador.been;

import java.util.List;

/**
 * Picture list from api.startvshow.com, shown by FashionFragment. code is the string "200" on
 * success.
 */
public class FashionBeen {

    /**
     * A String, so success must be tested with "200".equals(code), not ==, which compares
     * references.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PageDataBean> page_data;

        public List<PageDataBean> getPage_data() {
            return page_data;
        }

        public static class PageDataBean {
            private int id;
            private String title;
            private String cover;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
