/*
 * Read-only page of picture results; each RecordsBean gives an int id, a label string, a title and
 * an image URL. records stays null when nothing fills it, so check it before use.
 */
package com.beldador.renovation.been;

import java.util.List;

/**
 * One page of zxtt.jia.com's picture search.
 */
public class EffectBeen {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private String label_str;
        private String title;
        private String img_url;

        public int getId() {
            return id;
        }

        public String getLabel_str() {
            return label_str;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
