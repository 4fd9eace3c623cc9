/*
 * Read-only list of communities; each RecordsBean gives an id, a title and an icon URL.
 * HomeFragment fills it with Gson and shows the records in its grid.
 */
package com.beldador.renovation.been;

import java.util.List;

/**
 * Communities from zxtt.jia.com's forum/community/list.
 */
public class Discovery {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private String title;
        private String icon_url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon_url() {
            return icon_url;
        }
    }
}
