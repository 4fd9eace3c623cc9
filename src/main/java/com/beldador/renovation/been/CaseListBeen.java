/*
 * Read-only model of one page of design cases: records holds one RecordsBean per case, with its
 * id, designer, house details, title, view count and cover image URL.
 */
package com.beldador.renovation.been;

import java.util.List;

/**
 * One page of zxtt.jia.com's design-case list.
 */
public class CaseListBeen {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * Primitive int, so a missing value reads as 0 rather than null; the same holds for
         * page_view.
         */
        private int design_case_id;
        private String designer_name;
        private String designer_photo_url;
        private String house_type;
        private String house_style;
        /**
         * area is text, not a number, so any unit or formatting comes along with it.
         */
        private String area;
        private String title;
        private int page_view;
        private String case_cover_image;

        public int getDesign_case_id() {
            return design_case_id;
        }

        public String getDesigner_name() {
            return designer_name;
        }

        public String getDesigner_photo_url() {
            return designer_photo_url;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getHouse_style() {
            return house_style;
        }

        public String getArea() {
            return area;
        }

        public String getTitle() {
            return title;
        }

        public int getPage_view() {
            return page_view;
        }

        public String getCase_cover_image() {
            return case_cover_image;
        }
    }
}
