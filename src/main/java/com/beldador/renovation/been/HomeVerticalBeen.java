/*
 * Read-only list of recommended notes; each RecordsBean gives the note's id, author name and
 * avatar, display time, title and a list of image URLs. HomeFragment parses it with Gson and puts
 * the records into its notes list, and a tap passes the id and title on.
 */
package com.beldador.renovation.been;

import java.util.List;

/**
 * Recommended notes from zxtt.jia.com's forum/note/recommend/list.
 */
public class HomeVerticalBeen {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private String user_name;
        private String display_time;
        private String title;
        private String user_avatar;
        /**
         * May be null or empty, so check it before indexing.
         */
        private List<ImageListBean> image_list;

        public int getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getDisplay_time() {
            return display_time;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public List<ImageListBean> getImage_list() {
            return image_list;
        }

        public static class ImageListBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
