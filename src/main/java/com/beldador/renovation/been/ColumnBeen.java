/*
 * Read-only model of one page of a community's notes; each RecordsBean gives a note's int id,
 * title, update time, author name and cover image URL.
 */
package com.beldador.renovation.been;

import java.util.List;

/**
 * One page of a community's notes, from zxtt.jia.com's forum/note/community/search.
 */
public class ColumnBeen {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private String title;
        /**
         * Kept as the text received; nothing here parses it as a date.
         */
        private String update_time;
        private String user_name;
        private String cover_image_url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCover_image_url() {
            return cover_image_url;
        }
    }
}
